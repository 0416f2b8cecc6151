/*
 * Applies an XSLT stylesheet bundled on the classpath to an XML test-results stream and writes the
 * result to a stream the caller supplies. The caller opens and closes both streams, and transform
 * only reads and writes them.
 */
package com.ixvodex.sam.reporting.TimingAnalysisReport;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class TimingAnalysisTestResultsExcelTransformer {
    public static void main(String[] args) {
    }

    public static void transform(FileInputStream inputStream, FileOutputStream outputStream) {

        StreamSource xmlSource = new StreamSource(inputStream);
        StreamSource xslSource;

        // The stylesheet is looked up through the HTML transformer class's class loader, by a path
        // from the classpath root, so it must be packaged under this package's directory.
        xslSource = new StreamSource(TimingAnalysisTestResultsHTMLTransformer.class.getClassLoader().getResourceAsStream("com/ixvodex/sam/reporting/TimingAnalysisReport/TimingAnalysisTestResultsExcel.xslt"));

        Transformer transformer;
        try {
            transformer = TransformerFactory.newInstance().newTransformer(xslSource);

            try {
                // Failures while setting up or running the transformation are printed, not
                // rethrown. transform then returns normally, and the output may be empty or
                // partial.
                transformer.transform(xmlSource, new StreamResult(outputStream));
            } catch (TransformerException e) {
                e.printStackTrace();
            }

        } catch (TransformerConfigurationException e) {
            e.printStackTrace();
        } catch (TransformerFactoryConfigurationError e) {
            e.printStackTrace();
        }
    }

}
