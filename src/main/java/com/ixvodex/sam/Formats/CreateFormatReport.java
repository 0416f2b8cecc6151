/*
 * Writes a TestResults object as indented XML with JAXB to a fixed file, turns that file into HTML
 * with the formatReport.xslt stylesheet, then hands the HTML file to the Windows shell to open.
 * generateReport runs all three steps. main skips the JAXB step and re-transforms the XML file
 * already on disk, so it needs an earlier generateReport run to have written it. Both entry points
 * share transform, which leaves closing the XML and HTML streams to its caller.
 */
package com.ixvodex.sam.Formats;

import com.ixvodex.sam.reporting.TimingAnalysisReport.TestResults;
import com.ixvodex.sam.reporting.TimingAnalysisReport.TimingAnalysisTestResultsHTMLTransformer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class CreateFormatReport {
    public static void generateReport(TestResults testResults) throws JAXBException, IOException, TransformerFactoryConfigurationError, TransformerException {
        File formatFile = new File("C:\\Documents and Settings\\jdoe\\Desktop\\formats.xml");
        File outputFile = new File("C:\\Documents and Settings\\jdoe\\Desktop\\formats.html");

        // The context knows TestResults and the types it references, and the formatted-output
        // property makes the written XML indented.
        final JAXBContext context = JAXBContext.newInstance(TestResults.class);
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        
        FileOutputStream fos = new FileOutputStream(formatFile);
        marshaller.marshal(testResults, fos);
        // The XML stream is closed before the same file is reopened for reading, so the transform
        // sees the complete marshalled document.
        fos.close();
        FileInputStream fis = new FileInputStream(formatFile);
        // The fos variable is reused for the HTML output; both streams are closed in the finally
        // block even if the transform throws.
        fos = new FileOutputStream(outputFile);
        try {
            transform(fis, fos);
        } finally {
            fis.close();
            fos.close();
        }
        
        // Builds a file URL from the output path and passes it to rundll32 with url.dll's
        // FileProtocolHandler, which opens the file with the program Windows associates with it.
        String cmd = "rundll32 url.dll,FileProtocolHandler file://" + outputFile.getPath();
        
        try {
            // A failure to start the command is only printed; both files are already written and
            // the method still returns normally.
            Runtime.getRuntime().exec(cmd); 
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Applies formatReport.xslt, loaded through the class loader of
     * TimingAnalysisTestResultsHTMLTransformer, to the XML stream. Closes the stylesheet stream but
     * neither argument stream; both stay owned by the caller.
     */
    public static void transform(InputStream inputStream, FileOutputStream fileOutputStream) throws TransformerFactoryConfigurationError, TransformerException, IOException
    {
        Source xmlSource = new StreamSource(inputStream);
        InputStream xsltInputStream =  TimingAnalysisTestResultsHTMLTransformer.class.getClassLoader().getResourceAsStream("com/ixvodex/sam/formats/formatReport.xslt");
        Source xsltSource = new StreamSource(xsltInputStream);
        TransformerFactory transFact = TransformerFactory.newInstance();
        Transformer trans;
        try {
            // The stylesheet is compiled into the Transformer before its stream is closed, so
            // closing it here, in finally even when compilation fails, does not affect the
            // transform below.
            trans = transFact.newTransformer(xsltSource);
        } finally {
            xsltInputStream.close();
        }
        trans.transform(xmlSource, new StreamResult(fileOutputStream));
    }

    /**
     * Reads formats.xml as it already exists on disk; opening the FileInputStream throws if no
     * earlier run wrote it.
     */
    public static void main(String[] args) throws IOException, TransformerFactoryConfigurationError, TransformerException {
        File formatFile = new File("C:\\Documents and Settings\\jdoe\\Desktop\\formats.xml");
        File outputFile = new File("C:\\Documents and Settings\\jdoe\\Desktop\\formats.html");
        FileInputStream fis = new FileInputStream(formatFile);
        FileOutputStream fos = new FileOutputStream(outputFile);
        try {
            transform(fis, fos);
        } finally {
            fis.close();
            fos.close();
        }
        
        String cmd = "rundll32 url.dll,FileProtocolHandler file://" + outputFile.getPath();
        
        try {
            Runtime.getRuntime().exec(cmd); 
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
