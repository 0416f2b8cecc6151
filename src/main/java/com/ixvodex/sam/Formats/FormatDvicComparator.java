package com.ixvodex.sam.Formats;

import java.util.Comparator;

public class FormatDvicComparator implements Comparator<FormatType> {

    /**
     * Ascending by dvic, each value truncated to int before subtracting.
     */
    public int compare(FormatType o1, FormatType o2) {
         return (int)o1.getDvic() - (int)o2.getDvic();
    }
    
}
