/*
 * Turns an XML test-results stream into HTML by applying a classpath stylesheet and passing it one
 * parameter for image references. transform leaves both streams open for the caller to close. main
 * runs it once on fixed local files and then asks the operating system to open the HTML.
 */
package com.ixvodex.sam.reporting.TimingAnalysisReport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class TimingAnalysisTestResultsHTMLTransformer {
    public static void transform(InputStream inputStream, FileOutputStream outputStream) {

        StreamSource xmlSource = new StreamSource(inputStream);
        StreamSource xslSource;

        xslSource = new StreamSource(TimingAnalysisTestResultsHTMLTransformer.class.getClassLoader().getResourceAsStream("com/ixvodex/sam/reporting/TimingAnalysisReport/TimingAnalysisTestResultsHTML.xslt"));

        Transformer transformer;
        try {
            transformer = TransformerFactory.newInstance().newTransformer(xslSource);
            
            try {
                // Base address passed to the stylesheet for image references
                transformer.setParameter("imageBaseURL", "203.0.113.10");

                // The parameter has to be set before this call, because the stylesheet reads its
                // parameters during the transformation.
                transformer.transform(xmlSource, new StreamResult(outputStream));
            } catch (TransformerException e) {
                // Errors are only printed, so transform returns normally even when no HTML was
                // written.
                e.printStackTrace();
            }

        } catch (TransformerConfigurationException e) {
            e.printStackTrace();
        } catch (TransformerFactoryConfigurationError e) {
            e.printStackTrace();
        }
    }


    public static void main(String[] args) throws IOException {

        File outFile = new File("C:\\Documents and Settings\\user\\My Documents\\f.html");
        FileOutputStream outStream = new FileOutputStream(outFile);

        FileInputStream inStream = new FileInputStream(new File("C:\\Documents and Settings\\user\\My Documents\\f.xml"));
        transform(inStream, outStream);

        // The output is closed before the viewer is launched, so the HTML is flushed to disk when
        // it opens.
        inStream.close();
        outStream.close();

        // The Windows rundll32 URL handler opens the file with the default program for its type.
        String launchCmd = "rundll32 url.dll,FileProtocolHandler file://" + outFile.getPath();

        try {
            // exec starts the viewer and returns without waiting for it.
            Runtime.getRuntime().exec(launchCmd);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
