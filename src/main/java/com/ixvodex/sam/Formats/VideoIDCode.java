/*
 * Maps a numeric video ID code to a resolution and refresh-rate description, and to the list of
 * codes that share it, both read from one table whose row index equals the code. LoadFormats uses
 * the description as the first column of its printed table. Codes that share a description, such
 * as 2 and 3, each have their own identical row, so a code can index its row directly.
 */
package com.ixvodex.sam.Formats;

public class VideoIDCode {

    //
    // videoIDCodeStrings is a 2 dimensional array of strings,
    // indexed by video ID code.  Index 0 of each entry is the
    // textual description of the format; index 1 holds the
    // video ID code number(s) sharing that description.
    //

    private static String[][] videoIDCodeStrings = {
        {""                                     ,"0"} ,
        {"640x480p @ 60Hz"                      ,"1"} , 
        {"720x480p @ 59.94/60Hz"                ,"2,3"} ,
        {"720x480p @ 59.94/60Hz"                ,"2,3"} ,
        {"1280x720p @ 59.94/60Hz"               ,"4"} , 
        {"1920x1080i @ 59.94/60Hz"              ,"5"} , 
        {"720(1440)x480i @ 59.94/60Hz"          ,"6,7"} , 
        {"720(1440)x480i @ 59.94/60Hz"          ,"6,7"} , 
        {"720(1440)x240p @ 59.94/60Hz"          ,"8,9"} , 
        {"720(1440)x240p @ 59.94/60Hz"          ,"8,9"} , 
        {"2880x480i @ 59.94/60Hz"               ,"10,11"} , 
        {"2880x480i @ 59.94/60Hz"               ,"10,11"} , 
        {"2880x240p @ 59.94/60Hz"               ,"12,13"} , 
        {"2880x240p @ 59.94/60Hz"               ,"12,13"} , 
        {"1440x480p @ 59.94/60Hz"               ,"14,15"} ,
        {"1440x480p @ 59.94/60Hz"               ,"14,15"} ,
        {"1920x1080p @ 59.94/60Hz"              ,"16"} , 
        {"720x576p @ 50Hz"                      ,"17,18"} , 
        {"720x576p @ 50Hz"                      ,"17,18"} , 
        {"1280x720p @ 50Hz"                     ,"19"} , 
        {"1920x1080i @ 50Hz"                    ,"20"} , 
        {"720(1440)x576i @ 50Hz"                ,"21,22"} , 
        {"720(1440)x576i @ 50Hz"                ,"21,22"} , 
        {"720(1440)x288p @ 50Hz"                ,"23,24"} ,
        {"720(1440)x288p @ 50Hz"                ,"23,24"} ,
        {"2880x576i @ 50Hz"                     ,"25,26"} , 
        {"2880x576i @ 50Hz"                     ,"25,26"} , 
        {"2880x288 @ 50Hz"                      ,"27,28"} , 
        {"2880x288 @ 50Hz"                      ,"27,28"} , 
        {"1440x576p @ 50Hz"                     ,"29,30"} , 
        {"1440x576p @ 50Hz"                     ,"29,30"} , 
        {"1920x1080p @ 50Hz"                    ,"31"} , 
        {"1920x1080p @ 23.97/24Hz"              ,"32"} , 
        {"1920x1080p @ 25Hz"                    ,"33"} , 
        {"1920x1080p @ 29.97/30Hz"              ,"34"} , 
        {"2880x480p @ 59.94/60Hz"               ,"35,36"} , 
        {"2880x480p @ 59.94/60Hz"               ,"35,36"} , 
        {"2880x576p @ 50Hz"                     ,"37,38"} , 
        {"2880x576p @ 50Hz"                     ,"37,38"} , 
        {"1920x1080i (1250 total) @ 50Hz"       ,"39"} , 
        {"1920x1080i @ 100Hz"                   ,"40"} , 
        {"1280x720p @ 100Hz"                    ,"41"} , 
        {"720x576p @ 100Hz"                     ,"42,43"} , 
        {"720x576p @ 100Hz"                     ,"42,43"} , 
        {"720(1440)x576i @ 100Hz"               ,"44,45"} , 
        {"720(1440)x576i @ 100Hz"               ,"44,45"} , 
        {"1920x1080i @ 119.88/120Hz"            ,"46"} , 
        {"1280x720p @ 119.88/120Hz"             ,"47"} , 
        {"720x480p @ 119.88/120Hz"              ,"48,49"} , 
        {"720x480p @ 119.88/120Hz"              ,"48,49"} , 
        {"720(1440)x480i @ 119.88/120Hz"        ,"50,51"} , 
        {"720(1440)x480i @ 119.88/120Hz"        ,"50,51"} , 
        {"720X576p @ 200Hz"                     ,"52,53"} , 
        {"720X576p @ 200Hz"                     ,"52,53"} , 
        {"720(1440)x576i @ 200Hz"               ,"54,55"} , 
        {"720(1440)x576i @ 200Hz"               ,"54,55"} , 
        {"720x480p @ 239.76/240Hz"              ,"56,57"} , 
        {"720x480p @ 239.76/240Hz"              ,"56,57"} , 
        {"720(1440)x480i @ 239.76/240Hz"        ,"58,59"} , 
        {"720(1440)x480i @ 239.76/240Hz"        ,"58,59"} , 
        {"1280x720p @ 23.97/24Hz"               ,"60"} , 
        {"1280x720p @ 25Hz"                     ,"61"} , 
        {"1280x720p @ 29.97/30Hz"               ,"62"} , 
        {"1920x1080p @ 119.88/120Hz"            ,"63"} , 
        {"1920x1080p @ 100Hz"                   ,"64"} ,
    };

    /**
     * Returns column 0 of the row at index dvic; the rows cover codes 0 through 64, so dvic 3
     * gives "720x480p @ 59.94/60Hz", dvic 0 gives an empty description and dvic 70 gives
     * "Unknown".
     */
    public static String getVideoIDCodeString( int dvic )
    {
        // Only the upper bound is checked, and the bound is the array length rather than a
        // constant, so adding rows at the end widens the accepted range.
        if (dvic >= videoIDCodeStrings.length)
            return "Unknown";
        return videoIDCodeStrings[dvic][0];
    }
    
    /**
     * Returns column 1, the comma-separated codes that share this row's description, so dvic 2 and
     * dvic 3 both give "2,3"; a code past the table comes back as its own decimal text, so 70
     * gives "70".
     */
    public static String getDvicString( int dvic )
    {
        if (dvic >= videoIDCodeStrings.length)
            return Integer.toString(dvic);
        return videoIDCodeStrings[dvic][1];
    }
    
}
