/*
 * Matches a measured video timing against the list of known formats. An exact match on twelve
 * timing fields wins; otherwise the list is narrowed field by field to the nearest entry.
 * findClosestFormat keeps a window of indices [startIndex, endIndex], first limited to the
 * contiguous run sharing the measured scan, then shrunk in turn by hres, vres, vtot, htot, hspw,
 * vspw, hspd and vspd, and finally decided by the nearest hrat. After each shrink, DetermineIfDone
 * checks whether one or two entries remain and, if so, picks the answer.
 */
package com.ixvodex.sam.Formats;

import java.util.List;

import javax.xml.bind.JAXBException;

public class FindClosestFormat {
    /**
     * Runs the search once with fixed measured values set on a fresh FormatType and prints the
     * chosen name; "format not found" appears only when findClosestFormat returns null.
     */
    public static void main(String[] args) throws JAXBException {
        com.ixvodex.sam.SignalAnalysisModule.runningAsApplet = false;
        FormatType measuredFormat = new FormatType();
        Formats f = LoadFormats.loadFormats();
        
        measuredFormat.setScan(1);
        measuredFormat.setHres(720);               
        measuredFormat.setVres(480);               
        measuredFormat.setVtot(525);   
        measuredFormat.setHtot(858);            
        measuredFormat.setHrat(60000.0);             
        measuredFormat.setHspw(64);             
        measuredFormat.setVspw(3);          
        measuredFormat.setHspd(32);             
        measuredFormat.setVspd(32);            
        measuredFormat.setHspp(1);            
        measuredFormat.setVspp(1);
        
        FormatType closest = findClosestFormat(f, measuredFormat);
        if (closest == null)
            System.out.println("format not found");
        else
            System.out.println("closest format is " + closest.getName());
    }
    
    /**
     * Returns the first entry equal to measuredFormat in all twelve fields, or else the nearest
     * entry with the same scan, or null when no entry has that scan, which includes an empty list.
     * The list is only read, never reordered. The narrowing below takes the list as grouped by
     * scan and treats each window as ascending in the field being narrowed.
     */
    public static FormatType findClosestFormat(Formats f, FormatType measuredFormat) {
        List<FormatType> formatList = f.getFormat();
        int i = 0;
        
        for (i = 0; i < formatList.size(); i++) {
            // The first entry in list order that equals the measurement in every field is
            // returned, so duplicates resolve to the earliest. hrat is a double compared with ==,
            // so it must be exactly equal. hspp and vspp are checked only here; the narrowing
            // below ignores them.
            if (formatList.get(i).getScan() == measuredFormat.getScan() &&
                formatList.get(i).getHres() == measuredFormat.getHres() &&
                formatList.get(i).getHtot() == measuredFormat.getHtot() &&
                formatList.get(i).getVres() == measuredFormat.getVres() &&
                formatList.get(i).getVtot() == measuredFormat.getVtot() &&
                formatList.get(i).getHspd() == measuredFormat.getHspd() &&
                formatList.get(i).getHspw() == measuredFormat.getHspw() &&
                formatList.get(i).getVspd() == measuredFormat.getVspd() &&
                formatList.get(i).getVspw() == measuredFormat.getVspw() &&
                formatList.get(i).getHspp() == measuredFormat.getHspp() &&
                formatList.get(i).getVspp() == measuredFormat.getVspp() &&
                formatList.get(i).getHrat() == measuredFormat.getHrat()) {
                return formatList.get(i);
            }
        }
        
        // Reached only without an exact match; the measured values are printed to standard output
        // before the approximate search starts.
        System.out.println("measured scan: " + measuredFormat.getScan());
        System.out.println("measured hres: " + measuredFormat.getHres());
        System.out.println("measured vres: " + measuredFormat.getVres());
        System.out.println("measured vtot: " + measuredFormat.getVtot());
        System.out.println("measured htot: " + measuredFormat.getHtot());
        System.out.println("measured hrat: " + measuredFormat.getHrat());
        System.out.println("measured hspw: " + measuredFormat.getHspw());
        System.out.println("measured vspw: " + measuredFormat.getVspw());
        System.out.println("measured hspd: " + measuredFormat.getHspd());
        System.out.println("measured vspd: " + measuredFormat.getVspd());
        System.out.println("measured hspp: " + measuredFormat.getHspp());
        System.out.println("measured vspp: " + measuredFormat.getVspp());

        // no exact match -- search list for format that looks closest
        int startIndex = 0; 
        int endIndex = formatList.size() - 1;
        
        // Finds the first entry sharing the measured scan; if none does, i ends equal to the list
        // size and null is returned.
        for (i = 0; i < formatList.size(); i++) {
            if (measuredFormat.getScan() == formatList.get(i).getScan())
                break;
        }
        if (i == formatList.size()) 
            return null;        
        startIndex = i;
        // Extends the window to the last entry of that contiguous scan run. Example: scans 0, 0,
        // 1, 1, 1, 0 with measured scan 1 give startIndex 2 and endIndex 4, and the trailing 0
        // entry is never considered.
        for (i = startIndex; i < formatList.size(); i++) {
            if (measuredFormat.getScan() != formatList.get(i).getScan())
                break;
        }
        endIndex = i-1;
        
        // -1 means more than two entries remain; any other value is the index of the answer.
        i = DetermineIfDone(startIndex, endIndex, formatList, measuredFormat);
        if (i != -1)
            return formatList.get(i);
        

        // start checking for closest match

        i = startIndex;
        // Forward step for hres: startIndex moves to the first entry equal to the measurement, or
        // to the entry just before the first larger one, so the nearest smaller candidate stays in
        // the window. If the very first entry is already larger, it stays as the start. Example:
        // hres 640, 720, 1280 at indices 3 to 5 with measured 800: 1280 is the first larger value,
        // so startIndex becomes 4.
        while (i <= endIndex) {
            if (measuredFormat.getHres() == formatList.get(i).getHres()) {
                startIndex = i;
                break;
            } else if (measuredFormat.getHres() < formatList.get(i).getHres()) {
                if (i != startIndex) --i;
                startIndex = i;
                break;
            }
            ++i;
        }
        // Every entry was smaller, so only the last, largest one is kept; startIndex equals
        // endIndex and DetermineIfDone returns it.
        if (i > endIndex) startIndex = endIndex;
        i = DetermineIfDone(startIndex, endIndex, formatList, measuredFormat);
        if (i != -1)
            return formatList.get(i);
        
        // Backward step for hres: endIndex moves to the last entry equal to the measurement, or to
        // the entry just after the last smaller one. In the example above, 720 at index 4 is
        // smaller than 800, so endIndex becomes 5, leaving [4, 5]. DetermineIfDone then picks 720,
        // since |800-720| = 80 is less than |800-1280| = 480. With an equal value, the two steps
        // cut the window to the run of entries sharing it, and the next field decides among them.
        for (i = endIndex; i >= startIndex; i--) {
            if (measuredFormat.getHres() == formatList.get(i).getHres()) {
                endIndex = i;
                break;
            } else if (measuredFormat.getHres() > formatList.get(i).getHres()) {
                endIndex = i+1;
                break;
            }
        }
        // Every entry from endIndex down was larger, so only startIndex is kept.
        if (i < startIndex) endIndex = startIndex;
        i = DetermineIfDone(startIndex, endIndex, formatList, measuredFormat);
        if (i != -1)
            return formatList.get(i);

        // The same forward and backward pair repeats for vres, then vtot, htot, hspw, vspw, hspd
        // and vspd. Each pair shrinks the window left by the previous field, and each step is
        // followed by a DetermineIfDone check.
        i = startIndex;
        while (i <= endIndex) {
            if (measuredFormat.getVres() == formatList.get(i).getVres()) {
                startIndex = i;
                break;
            } else if (measuredFormat.getVres() < formatList.get(i).getVres()) {
                if (i != startIndex) --i;
                startIndex = i;
                break;
            }
            ++i;
        }
        if (i > endIndex) startIndex = endIndex;
        i = DetermineIfDone(startIndex, endIndex, formatList, measuredFormat);
        if (i != -1)
            return formatList.get(i);
        
        for (i = endIndex; i >= startIndex; i--) {
            if (measuredFormat.getVres() == formatList.get(i).getVres()) {
                endIndex = i;
                break;
            } else if (measuredFormat.getVres() > formatList.get(i).getVres()) {
                endIndex = i+1;
                break;
            }
        }
        if (i < startIndex) endIndex = startIndex;
        i = DetermineIfDone(startIndex, endIndex, formatList, measuredFormat);
        if (i != -1)
            return formatList.get(i);
        
        i = startIndex;
        while (i <= endIndex) {
            if (measuredFormat.getVtot() == formatList.get(i).getVtot()) {
                startIndex = i;
                break;
            } else if (measuredFormat.getVtot() < formatList.get(i).getVtot()) {
                if (i != startIndex) --i;
                startIndex = i;
                break;
            }
            ++i;
        }
        if (i > endIndex) startIndex = endIndex;
        i = DetermineIfDone(startIndex, endIndex, formatList, measuredFormat);
        if (i != -1)
            return formatList.get(i);
        
        for (i = endIndex; i >= startIndex; i--) {
            if (measuredFormat.getVtot() == formatList.get(i).getVtot()) {
                endIndex = i;
                break;
            } else if (measuredFormat.getVtot() > formatList.get(i).getVtot()) {
                endIndex = i+1;
                break;
            }
        }
        if (i < startIndex) endIndex = startIndex;
        i = DetermineIfDone(startIndex, endIndex, formatList, measuredFormat);
        if (i != -1)
            return formatList.get(i);

        // htot is narrowed after vtot, the same relative order DetermineIfDone uses for these two
        // fields.
        i = startIndex;
        while (i <= endIndex) {
            if (measuredFormat.getHtot() == formatList.get(i).getHtot()) {
                startIndex = i;
                break;
            } else if (measuredFormat.getHtot() < formatList.get(i).getHtot()) {
                if (i != startIndex) --i;
                startIndex = i;
                break;
            }
            ++i;
        }
        if (i > endIndex) startIndex = endIndex;
        i = DetermineIfDone(startIndex, endIndex, formatList, measuredFormat);
        if (i != -1)
            return formatList.get(i);
        
        for (i = endIndex; i >= startIndex; i--) {
            if (measuredFormat.getHtot() == formatList.get(i).getHtot()) {
                endIndex = i;
                break;
            } else if (measuredFormat.getHtot() > formatList.get(i).getHtot()) {
                endIndex = i+1;
                break;
            }
        }
        if (i < startIndex) endIndex = startIndex;
        i = DetermineIfDone(startIndex, endIndex, formatList, measuredFormat);
        if (i != -1)
            return formatList.get(i);

        // hrat is not narrowed here but left to the final nearest-value pick, whereas
        // DetermineIfDone compares hrat right after htot.
        i = startIndex;
        while (i <= endIndex) {
            if (measuredFormat.getHspw() == formatList.get(i).getHspw()) {
                startIndex = i;
                break;
            } else if (measuredFormat.getHspw() < formatList.get(i).getHspw()) {
                if (i != startIndex) --i;
                startIndex = i;
                break;
            }
            ++i;
        }
        if (i > endIndex) startIndex = endIndex;
        i = DetermineIfDone(startIndex, endIndex, formatList, measuredFormat);
        if (i != -1)
            return formatList.get(i);
        
        for (i = endIndex; i >= startIndex; i--) {
            if (measuredFormat.getHspw() == formatList.get(i).getHspw()) {
                endIndex = i;
                break;
            } else if (measuredFormat.getHspw() > formatList.get(i).getHspw()) {
                endIndex = i+1;
                break;
            }
        }
        if (i < startIndex) endIndex = startIndex;
        i = DetermineIfDone(startIndex, endIndex, formatList, measuredFormat);
        if (i != -1)
            return formatList.get(i);
        
        i = startIndex;
        while (i <= endIndex) {
            if (measuredFormat.getVspw() == formatList.get(i).getVspw()) {
                startIndex = i;
                break;
            } else if (measuredFormat.getVspw() < formatList.get(i).getVspw()) {
                if (i != startIndex) --i;
                startIndex = i;
                break;
            }
            ++i;
        }
        if (i > endIndex) startIndex = endIndex;
        i = DetermineIfDone(startIndex, endIndex, formatList, measuredFormat);
        if (i != -1)
            return formatList.get(i);
        
        for (i = endIndex; i >= startIndex; i--) {
            if (measuredFormat.getVspw() == formatList.get(i).getVspw()) {
                endIndex = i;
                break;
            } else if (measuredFormat.getVspw() > formatList.get(i).getVspw()) {
                endIndex = i+1;
                break;
            }
        }
        if (i < startIndex) endIndex = startIndex;
        i = DetermineIfDone(startIndex, endIndex, formatList, measuredFormat);
        if (i != -1)
            return formatList.get(i);
        
        i = startIndex;
        while (i <= endIndex) {
            if (measuredFormat.getHspd() == formatList.get(i).getHspd()) {
                startIndex = i;
                break;
            } else if (measuredFormat.getHspd() < formatList.get(i).getHspd()) {
                if (i != startIndex) --i;
                startIndex = i;
                break;
            }
            ++i;
        }
        if (i > endIndex) startIndex = endIndex;
        i = DetermineIfDone(startIndex, endIndex, formatList, measuredFormat);
        if (i != -1)
            return formatList.get(i);
        
        for (i = endIndex; i >= startIndex; i--) {
            if (measuredFormat.getHspd() == formatList.get(i).getHspd()) {
                endIndex = i;
                break;
            } else if (measuredFormat.getHspd() > formatList.get(i).getHspd()) {
                endIndex = i+1;
                break;
            }
        }
        if (i < startIndex) endIndex = startIndex;
        i = DetermineIfDone(startIndex, endIndex, formatList, measuredFormat);
        if (i != -1)
            return formatList.get(i);
        
        // vspd is the last integer field narrowed; if more than two entries still survive, hrat
        // decides below.
        i = startIndex;
        while (i <= endIndex) {
            if (measuredFormat.getVspd() == formatList.get(i).getVspd()) {
                startIndex = i;
                break;
            } else if (measuredFormat.getVspd() < formatList.get(i).getVspd()) {
                if (i != startIndex) --i;
                startIndex = i;
                break;
            }
            ++i;
        }
        if (i > endIndex) startIndex = endIndex;
        i = DetermineIfDone(startIndex, endIndex, formatList, measuredFormat);
        if (i != -1)
            return formatList.get(i);
        
        for (i = endIndex; i >= startIndex; i--) {
            if (measuredFormat.getVspd() == formatList.get(i).getVspd()) {
                endIndex = i;
                break;
            } else if (measuredFormat.getVspd() > formatList.get(i).getVspd()) {
                endIndex = i+1;
                break;
            }
        }
        if (i < startIndex) endIndex = startIndex;
        i = DetermineIfDone(startIndex, endIndex, formatList, measuredFormat);
        if (i != -1)
            return formatList.get(i);

        // remaining candidates: pick the one with the nearest horizontal rate
        i = startIndex;
        int selectIndex = -1;
        double diffHrat;
        // Any difference below this value replaces it, so the first such entry sets selectIndex.
        double minDiffHrat = 10000000;
        while (i <= endIndex) {
            diffHrat = Math.abs(measuredFormat.getHrat() - formatList.get(i).getHrat());
            if (diffHrat < minDiffHrat) {
                minDiffHrat = diffHrat;
                selectIndex = i;
            }
            ++i;
        }
        
        return formatList.get(selectIndex);
    }
    
    /**
     * Returns startIdx when the window holds one entry, and -1 when it holds more than two or
     * endIdx is below startIdx. With exactly two entries, it takes the first field on which they
     * differ, in the order hres, vres, vtot, htot, hrat, hspw, vspw, hspd, vspd, and returns
     * whichever entry is nearer the measurement. scan, hspp and vspp are not compared.
     */
    private static int DetermineIfDone(int startIdx, int endIdx, List<FormatType> formatList, FormatType measuredFormat) {

        if (startIdx == endIdx)
            return startIdx;
        else if (startIdx+1 == endIdx) {
            int distMeasTostartIdx;
            int distMeasToendIdx;

            // determine if resolution is different
            if (formatList.get(startIdx).getHres() != formatList.get(endIdx).getHres()) {
                distMeasTostartIdx = measuredFormat.getHres() - formatList.get(startIdx).getHres();
                distMeasToendIdx = measuredFormat.getHres() - formatList.get(endIdx).getHres();
                // <= sends a tie to startIdx. Example: measured hres 1000 between 720 and 1280
                // gives 280 for each, so the lower entry wins.
                if (Math.abs(distMeasTostartIdx) <= Math.abs(distMeasToendIdx)) {
                    return startIdx;
                }
                else
                    return endIdx;
            }            
            else if (formatList.get(startIdx).getVres() != formatList.get(endIdx).getVres()) {
                distMeasTostartIdx = measuredFormat.getVres() - formatList.get(startIdx).getVres();
                distMeasToendIdx = measuredFormat.getVres() - formatList.get(endIdx).getVres();
                if (Math.abs(distMeasTostartIdx) <= Math.abs(distMeasToendIdx))
                    return startIdx;
                else
                    return endIdx;
            }
            else if (formatList.get(startIdx).getVtot() != formatList.get(endIdx).getVtot()) {
                distMeasTostartIdx = measuredFormat.getVtot() - formatList.get(startIdx).getVtot();
                distMeasToendIdx = measuredFormat.getVtot() - formatList.get(endIdx).getVtot();
                if (Math.abs(distMeasTostartIdx) <= Math.abs(distMeasToendIdx))
                    return startIdx;
                else
                    return endIdx;
            }
            else if (formatList.get(startIdx).getHtot() != formatList.get(endIdx).getHtot()) {
                distMeasTostartIdx = measuredFormat.getHtot() - formatList.get(startIdx).getHtot();
                distMeasToendIdx = measuredFormat.getHtot() - formatList.get(endIdx).getHtot();
                if (Math.abs(distMeasTostartIdx) <= Math.abs(distMeasToendIdx))
                    return startIdx;
                else
                    return endIdx;
            }
            else if (formatList.get(startIdx).getHrat() != formatList.get(endIdx).getHrat()) {
                // hrat is a double, so its distances use separate double variables instead of the
                // int ones.
                double distMeasTostartIdxDbl = measuredFormat.getHrat() - formatList.get(startIdx).getHrat();
                double distMeasToendIdxDbl = measuredFormat.getHrat() - formatList.get(endIdx).getHrat();
                if (Math.abs(distMeasTostartIdxDbl) <= Math.abs(distMeasToendIdxDbl))
                    return startIdx;
                else
                    return endIdx;
            }
            else if (formatList.get(startIdx).getHspw() != formatList.get(endIdx).getHspw()) {
                distMeasTostartIdx = measuredFormat.getHspw() - formatList.get(startIdx).getHspw();
                distMeasToendIdx = measuredFormat.getHspw() - formatList.get(endIdx).getHspw();
                if (Math.abs(distMeasTostartIdx) <= Math.abs(distMeasToendIdx))
                    return startIdx;
                else
                    return endIdx;
            }
            else if (formatList.get(startIdx).getVspw() != formatList.get(endIdx).getVspw()) {
                distMeasTostartIdx = measuredFormat.getVspw() - formatList.get(startIdx).getVspw();
                distMeasToendIdx = measuredFormat.getVspw() - formatList.get(endIdx).getVspw();
                if (Math.abs(distMeasTostartIdx) <= Math.abs(distMeasToendIdx))
                    return startIdx;
                else
                    return endIdx;
            }
            else if (formatList.get(startIdx).getHspd() != formatList.get(endIdx).getHspd()) {
                distMeasTostartIdx = measuredFormat.getHspd() - formatList.get(startIdx).getHspd();
                distMeasToendIdx = measuredFormat.getHspd() - formatList.get(endIdx).getHspd();
                if (Math.abs(distMeasTostartIdx) <= Math.abs(distMeasToendIdx))
                    return startIdx;
                else
                    return endIdx;
            }
            else if (formatList.get(startIdx).getVspd() != formatList.get(endIdx).getVspd()) {
                distMeasTostartIdx = measuredFormat.getVspd() - formatList.get(startIdx).getVspd();
                distMeasToendIdx = measuredFormat.getVspd() - formatList.get(endIdx).getVspd();
                if (Math.abs(distMeasTostartIdx) <= Math.abs(distMeasToendIdx))
                    return startIdx;
                else
                    return endIdx;
            } else  {
                // The two entries agree in every field compared here, so the earlier one is
                // returned.
                return startIdx;
            }
        }
        return -1;
    }

}
