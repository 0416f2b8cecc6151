/*
 * Loads the video format list from formats.xml through JAXB, multiplies each format's horizontal
 * resolution, total, sync delay and sync width by its clocks-per-pixel count, and sorts the list.
 * loadFormats is the entry point for the rest of the program: it reads from the applet code base
 * or from the classpath and always sorts with the HDMI comparator. main repeats the load and
 * scaling for the command line, prints a fixed-width table when given "-s" and a sort key, and
 * then writes the list out as Java source for a FormatTable class.
 */
package com.ixvodex.sam.Formats;

import com.ixvodex.sam.SignalAnalysisModule;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class LoadFormats
{
    public static void main(String[] args) throws JAXBException, FileNotFoundException
    {
        JAXBContext jc = JAXBContext.newInstance( Formats.class );
        
        // create an Unmarshaller
        Unmarshaller u = jc.createUnmarshaller();
        // The file is always read from the classpath here, unlike loadFormats, which may read it
        // from the applet code base.
        Formats formats = (Formats)u.unmarshal(
                LoadFormats.class.getClassLoader().getResourceAsStream("com/ixvodex/sam/Formats/formats.xml" ) );
        
        // Both the "-s" flag and a sort key are required; with fewer arguments or another flag
        // only the usage line prints, and nothing is scaled or sorted.
        if ( args.length >= 2 && args[0].equals("-s") ) 
        {
            List<FormatType> formatList = formats.getFormat();
            
            for ( int i = 0 ; i < formats.getFormat().size() ; ++i )
            {
                FormatType ft = formatList.get(i);
                // The scaling runs once on a freshly unmarshalled list, so for example hres 720
                // with ncpp 2 becomes 1440.
                ft.setHres( ft.getHres() * ft.getNcpp() );
                ft.setHtot( ft.getHtot() * ft.getNcpp() );
                ft.setHspd( ft.getHspd() * ft.getNcpp() );
                ft.setHspw( ft.getHspw() * ft.getNcpp() );
            }
            
            // A sort key other than name, dvic or hdmi leaves the list in file order.
            sortFormatList( formats.getFormat(), args[1] );
            
            // These column widths match the per-field widths in DumpFormat, so each header sits
            // over its values; DVIC is 32 wide to fit the description text.
            System.out.format("%1$32s%2$15s%3$6s%4$6s%5$6s%6$6s%7$6s%8$6s%9$10s%10$6s%11$6s%12$6s%13$6s%14$6s%15$6s%n",
                    "DVIC" , "NAME" , "NCPP" , "SCAN" , "HRES" , "VRES" , "VTOT" , "HTOT" , "HRAT" , "HSPW" , "VSPW" , "HSPD" , "VSPD" , "HSPP" , "VSPP" );
            for ( int i = 0 ; i < formats.getFormat().size() ; ++i )
            {
                DumpFormat( formats.getFormat().get(i) );
            }
        }
        else
        {
            System.out.println( "usage: java LoadFormats -s \"name\" | \"dvic\"" );
        }
                
        // This runs after either branch, so the generated table holds scaled, sorted values after
        // "-s" and the raw file values in file order otherwise.
        CreateFormatTableDotJava(formats.getFormat());
    }

    public static Formats loadFormats() throws JAXBException {
        Formats formats = null;
        
        JAXBContext jc = JAXBContext.newInstance( Formats.class );    
        Unmarshaller u = jc.createUnmarshaller();
        
        // In applet mode formats.xml must sit at the applet's code base, not on the classpath.
        if ( SignalAnalysisModule.runningAsApplet ) {
            try {
            	String fileLocation = SignalAnalysisModule.sam.getCodeBase() + "/formats.xml";
            	
                // Any load error is thrown to the caller as a JAXBException.
                formats = (Formats) u.unmarshal(new URL(fileLocation).openStream() );
            } catch (IOException ex) {
                // Also covers a MalformedURLException; a JAXBException passes through as it is.
                throw new JAXBException(ex);
            }
        } else {
            formats = (Formats) u.unmarshal(LoadFormats.class.
                    getClassLoader().getResourceAsStream("com/ixvodex/sam/Formats/formats.xml"));
        }
        
        // Scale the horizontal resolution, total, sync delay and sync width by the number of clocks per pixel
        List<FormatType> formatList = formats.getFormat();
        // Each call unmarshals a new list, so the scaling is applied exactly once to the objects
        // returned; for example htot 858 with ncpp 2 becomes 1716.
        for (int i = 0; i < formats.getFormat().size(); i++) {
            FormatType ft = formatList.get(i);
            ft.setHres(ft.getHres() * ft.getNcpp());
            ft.setHtot(ft.getHtot() * ft.getNcpp());
            ft.setHspd(ft.getHspd() * ft.getNcpp());
            ft.setHspw(ft.getHspw() * ft.getNcpp());
        }
        
        // Callers always receive the list in HDMI comparator order, whatever order formats.xml
        // uses.
        Collections.sort(formats.getFormat(), new FormatHdmiComparator());
        
        return formats; 
    }

    /**
     * Matching ignores case, so "NAME" also selects the name comparator; the list passed in is
     * sorted in place.
     */
    private static void sortFormatList(List<FormatType> formatList, String sortBy) {
        if (sortBy.equalsIgnoreCase("name"))
            Collections.sort(formatList, new FormatStringComparator());
        else if (sortBy.equalsIgnoreCase("dvic"))
            Collections.sort(formatList, new FormatDvicComparator());
        else if (sortBy.equalsIgnoreCase("hdmi"))
            Collections.sort(formatList, new FormatHdmiComparator());
    }

    private static void CreateFormatTableDotJava(List<FormatType> formatList) throws FileNotFoundException
    {
        // The path is relative to the working directory; PrintWriter throws FileNotFoundException
        // if those directories do not exist, and it overwrites an existing file.
        PrintWriter pw = new PrintWriter("com/ixvodex/sam/Formats/FormatTable.java");
        
        pw.println( "package com.ixvodex.sam.Formats;" );
        pw.println( "import java.util.List;" );
        pw.println( "public class FormatTable { " );
        pw.println( "private static Formats formats;" );
        pw.println( "static {" );
        pw.println( "formats = new Formats();" );
        pw.println( "List<FormatType> ftl = formats.getFormat();" );
        // The generated class fills one static Formats in a static initialiser, so its list is
        // built once, when FormatTable is first loaded.
        pw.println( "FormatType ft;\n\n" );
        
        // Formats are emitted in the list's current order, so FormatTable keeps whatever order
        // main left.
        for ( int i = 0 ; i < formatList.size(); i++ )
        {
            FormatType ft = formatList.get(i);
            
            pw.println( "ft = new FormatType();" );
            // Only the name is written inside quotes, exactly as it stands; every other field is
            // written as a bare literal from its getter.
            pw.println( "ft.setName(\"" + ft.getName() + "\");" );
            pw.println( "ft.setDvic(" + ft.getDvic() + ");" );
            pw.println( "ft.setScan(" + ft.getScan() + ");" );
            pw.println( "ft.setHtot(" + ft.getHtot() + ");" );
            pw.println( "ft.setVtot(" + ft.getVtot() + ");" );
            pw.println( "ft.setHres(" + ft.getHres() + ");" );
            pw.println( "ft.setVres(" + ft.getVres() + ");" );
            pw.println( "ft.setHspw(" + ft.getHspw() + ");" );
            pw.println( "ft.setVspw(" + ft.getVspw() + ");" );
            pw.println( "ft.setHspd(" + ft.getHspd() + ");" );
            pw.println( "ft.setVspd(" + ft.getVspd() + ");" );
            pw.println( "ft.setHspp(" + ft.getHspp() + ");" );
            // Hvpd, Frat and Prat go into the generated table even though DumpFormat does not
            // print them.
            pw.println( "ft.setHvpd(" + ft.getHvpd() + ");" );
            pw.println( "ft.setVspp(" + ft.getVspp() + ");" );
            pw.println( "ft.setHrat(" + ft.getHrat() + ");" );
            pw.println( "ft.setFrat(" + ft.getFrat() + ");" );
            pw.println( "ft.setPrat(" + ft.getPrat() + ");" );
            pw.println( "ft.setNcpp(" + ft.getNcpp() + ");" );
            
            pw.println( "ftl.add(ft);" );
        }
        
        pw.println( "}" );
        pw.println( "public static Formats getFormats()" );
        pw.println( "{" );
        pw.println( " return formats;" );
        // The two braces close getFormats and then the class.
        pw.println( "}}" );
        
        pw.flush();
        pw.close();

    }
    
    private static void DumpFormat( FormatType ft )
    {
        // The first column shows the VideoIDCode description rather than the raw code.
        System.out.format("%1$32s" , VideoIDCode.getVideoIDCodeString(ft.getDvic()) );
        System.out.format("%1$15s" , ft.getName() );
        System.out.format("%1$6s" , ft.getNcpp() );
        System.out.format("%1$6s" , ft.getScan() );
        System.out.format("%1$6s" , ft.getHres() );
        System.out.format("%1$6s" , ft.getVres() );
        System.out.format("%1$6s" , ft.getVtot() );
        System.out.format("%1$6s" , ft.getHtot() );
        System.out.format("%1$10s" , ft.getHrat() );
        System.out.format("%1$6s" , ft.getHspw() );
        System.out.format("%1$6s" , ft.getVspw() );
        System.out.format("%1$6s" , ft.getHspd() );
        System.out.format("%1$6s" , ft.getVspd() );
        System.out.format("%1$6s" , ft.getHspp() );
        // Only this last field ends the row with %n; the earlier fields print without a line
        // break.
        System.out.format("%1$6s%n" , ft.getVspp() );
    }
}
