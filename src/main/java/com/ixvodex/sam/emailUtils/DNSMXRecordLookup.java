/*
 * Finds the mail server for a domain by querying its DNS MX records through the JNDI DNS provider
 * and returning the host of the record with the lowest preference number, or null when no usable
 * record exists.
 */
package com.ixvodex.sam.emailUtils;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

public class DNSMXRecordLookup
{
    public static String LookupDNSMXRecord( String domainName ) throws NamingException
    {
        DirContext ctx = new InitialDirContext();
        String serverName = null;
        
        Attributes attrs;
        try {
            // The "dns:" prefix selects the JNDI DNS provider, and the attribute filter asks for
            // MX records only.
            attrs = ctx.getAttributes("dns:" + domainName, new String[] { "MX" });
        } catch (NamingException e) {
            // A failed lookup closes the context too.
            ctx.close();
            throw e;
        }
        Attribute attr = attrs.get("MX");
        if (attr != null) 
        {
            Enumeration records = attr.getAll();
            // Sorted by preference, so the first entry is the preferred server
            TreeMap map = new TreeMap();
            // Each MX value is expected as a preference number, a space and a host; values of any
            // other shape are skipped.
            Pattern pattern = Pattern.compile("(\\d+) (.+)");
            while (records.hasMoreElements()) 
            {
                String item = (String)records.nextElement();
                Matcher matcher = pattern.matcher(item.trim());
                if (matcher.matches() && matcher.groupCount() == 2) 
                {
                    // Preferences are the keys, so when two records share a preference only the
                    // host seen last is kept; with "10 a." and "5 b." the first entry, and the
                    // result, is "b.".
                    map.put(Integer.parseInt(matcher.group(1)), matcher.group(2));
                }
            }
            
            if (map.size() > 0)
            {
                Iterator i = map.entrySet().iterator();
                if ( i.hasNext() )
                    serverName = (String)((Map.Entry)i.next()).getValue();
            }
        }
        ctx.close();
        return serverName;
    }
    
    public static void main( String[] args ) throws NamingException
    {
        String serverName = LookupDNSMXRecord("sample.example");
        
        if (serverName != null)
        {
            System.out.println( serverName );
        }
        
    }
}
