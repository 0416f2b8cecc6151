/*
 * Extracts the domain part of an email address.
 */
package com.ixvodex.sam.emailUtils;

import java.util.StringTokenizer;

public class EmailUtils
{
    public static String getDomainNameFromEmailAddress( String addr )
    {
        String domainName = null;
        StringTokenizer st = new StringTokenizer( addr, "@" );
        
        while (st.hasMoreTokens() )
        {
            // The last '@'-separated token wins, so "name@host" gives "host", a string with no '@'
            // comes back whole and an empty string yields null.
            domainName = st.nextToken();
        }
        
        return domainName;
    }
    
    public static void main( String[] args )
    {
        System.out.println(getDomainNameFromEmailAddress( "user@sample.example" ));
    }
}
