/*
 * Orders formats ascending by scan, then hres, vres, vtot, htot, hrat, hspw, vspw, hspd, vspd,
 * hspp and vspp, deciding at the first field where the two differ.
 */
package com.ixvodex.sam.Formats;

import java.util.Comparator;

public class FormatHdmiComparator implements Comparator<FormatType> {

    /**
     * Walks the fields in that order while they are equal. result becomes 1 as soon as o1's field
     * is smaller and stays 0 when o1's is larger. Example: equal scans with hres 720 against 1280
     * set result to 1 and return -1, so the 720 entry sorts first; with the arguments swapped, 1
     * is returned.
     */
    public int compare(FormatType o1, FormatType o2) {
        // Records whether o1 was found lower, not the returned value; it is mapped to -1 or 1 at
        // the end.
        int result = 0;
        if (o1.getScan() < o2.getScan())
            result = 1;
        else if (o1.getScan() == o2.getScan())
            if (o1.getHres() < o2.getHres())
                result = 1;
            else if (o1.getHres() == o2.getHres())
                if (o1.getVres() < o2.getVres())
                    result = 1;
                else if (o1.getVres() == o2.getVres())
                    if (o1.getVtot() < o2.getVtot())
                        result = 1;
                    else if (o1.getVtot() == o2.getVtot())
                        if (o1.getHtot() < o2.getHtot())
                            result = 1;
                        else if (o1.getHtot() == o2.getHtot())
                            if (o1.getHrat() < o2.getHrat())
                                result = 1;
                            else if (o1.getHrat() == o2.getHrat())
                                if (o1.getHspw() < o2.getHspw())
                                    result = 1;
                                else if (o1.getHspw() == o2.getHspw())
                                    if (o1.getVspw() < o2.getVspw())
                                        result = 1;
                                    else if (o1.getVspw() == o2.getVspw())
                                        if (o1.getHspd() < o2.getHspd())
                                            result = 1;
                                        else if (o1.getHspd() == o2.getHspd())
                                            if (o1.getVspd() < o2.getVspd())
                                                result = 1;
                                            else if (o1.getVspd() == o2.getVspd())
                                                if (o1.getHspp() < o2.getHspp())
                                                    result = 1;
                                                else if (o1.getHspp() == o2.getHspp())
                                                    if (o1.getVspp() < o2.getVspp())
                                                        result = 1;
                                                    else if (o1.getVspp() == o2.getVspp())
                                                        return 0;
        // Entries equal in every compared field give 0; any other pair where o1 is not found
        // lower returns 1.
        if (result == 1)
            return -1;
        else
            return 1;
    }
    
}
