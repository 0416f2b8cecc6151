package com.ixvodex.sam.Formats;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class FormatTranscoder {

	/**
	 * Applies the XSLT stylesheet given as the second argument to the XML file
	 * given as the first argument and writes the result to the third argument.
	 */
	public static void main(String[] args) throws IOException, TransformerFactoryConfigurationError, TransformerException {
		// Expects exactly three arguments in order: input XML, stylesheet, output. Fewer than
		// three throws ArrayIndexOutOfBoundsException here, before any file is touched.
		File myFormat=new File(args[0]);
		File xslt=new File(args[1]);
		File output=new File(args[2]);
		FileInputStream fis=new FileInputStream(myFormat);
		FileInputStream xin=new FileInputStream(xslt);
		// Opening the output creates or truncates it before the stylesheet is compiled, so a bad
		// stylesheet still leaves an empty output file.
		FileOutputStream fos=new FileOutputStream(output);
		try {
			StreamSource ss=new StreamSource(fis);
			StreamSource xss=new StreamSource(xin);
			TransformerFactory tf=TransformerFactory.newInstance();
			Transformer t=tf.newTransformer(xss);
			StreamResult sr=new StreamResult(fos);
			// Example: the formats.xml written by FormatTest as the input, plus any stylesheet,
			// produces the transformed document.
			t.transform(ss, sr);	
		} finally {
			fis.close();
			xin.close();
			fos.close();
		}
	}

}
