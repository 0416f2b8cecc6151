/*
 * Orders formats by name with String.compareTo, which is case-sensitive and lexicographic.
 */
package com.ixvodex.sam.Formats;

import java.util.Comparator;

public class FormatStringComparator implements Comparator<FormatType> {

    public int compare(FormatType o1, FormatType o2) {
        return ( o1.getName().compareTo( o2.getName() ) );
    }
    
}
