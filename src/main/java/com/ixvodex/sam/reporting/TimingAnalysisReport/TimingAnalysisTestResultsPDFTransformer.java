/*
 * Produces a PDF from an XML test-results stream in two stages. A classpath stylesheet first turns
 * the XML into XSL-FO, written to a fixed intermediate file. Apache FOP then renders that file
 * into the caller's output stream. Unlike the HTML and Excel transformers, failures reach the
 * caller as exceptions. transform leaves the caller's streams open, and main opens and closes them
 * around one run.
 */
package com.ixvodex.sam.reporting.TimingAnalysisReport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.fop.apps.Driver;
import org.apache.fop.apps.FOPException;
import org.xml.sax.InputSource;

public class TimingAnalysisTestResultsPDFTransformer {
    public static void transform(InputStream inputStream, FileOutputStream outputStream)
            throws IOException, TransformerException, FOPException {

        StreamSource xmlSource = new StreamSource(inputStream);
        StreamSource xslSource;

        xslSource = new StreamSource(TimingAnalysisTestResultsPDFTransformer.class.getClassLoader().getResourceAsStream("com/ixvodex/sam/reporting/TimingAnalysisReport/TimingAnalysisTestResultsPDF.xslt"));

        Transformer transformer;
        // Compiling the stylesheet happens here. A configuration error surfaces as a
        // TransformerException subclass before any file is created.
        transformer = TransformerFactory.newInstance().newTransformer(xslSource);

        // Write the XSL-FO output to an intermediate file
        File foFile = new File("C:\\Documents and Settings\\user\\My Documents\\f.fo");
        // Opening this stream creates the intermediate file, or truncates it if it exists.
        FileOutputStream foOutputStream = new FileOutputStream(foFile);
        try {
            transformer.transform(xmlSource, new StreamResult(foOutputStream));
        } finally {
            // The FO file is closed in finally so it is complete on disk before FOP reads it back,
            // and it is released even if the transformation throws.
            foOutputStream.close();
        }

        // Setup FOP to convert from the intermediate file to PDF
        Driver fopDriver = new Driver();

        // FOP is told to render PDF into the caller's stream, which this method writes to but
        // never closes.
        fopDriver.setRenderer(Driver.RENDER_PDF);
        fopDriver.setOutputStream(outputStream);

        InputStream foInputStream = new FileInputStream(foFile);

        try {
            fopDriver.setInputSource(new InputSource(foInputStream));
            // run parses the whole FO file and writes the PDF, and the finally closes only the FO
            // input.
            fopDriver.run();
        } finally {
            foInputStream.close();
        }
    }

    /**
     * Converts a fixed XML file to a fixed PDF file.
     */
    public static void main(String[] args) throws IOException, TransformerException, FOPException {
        File xmlFile = new File("C:\\Documents and Settings\\user\\My Documents\\f.xml");
        File outFile = new File("C:\\Documents and Settings\\user\\My Documents\\f.pdf");

        FileInputStream inStream = new FileInputStream(xmlFile);
        FileOutputStream outStream = new FileOutputStream(outFile);
        try {
            // The finally closes both files even when the transformation or rendering throws.
            transform(inStream, outStream);
        } finally {
            inStream.close();
            outStream.close();
        }
    }
}
