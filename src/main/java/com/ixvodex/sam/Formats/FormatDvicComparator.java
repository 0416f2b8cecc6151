package com.ixvodex.sam.Formats;

import java.util.Comparator;

public class FormatDvicComparator implements Comparator<FormatType> {

    /**
     * Ascending by dvic, the difference of the two codes.
     */
    public int compare(FormatType o1, FormatType o2) {
         return o1.getDvic() - o2.getDvic();
    }
    
}
