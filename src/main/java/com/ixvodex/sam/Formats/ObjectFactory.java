package com.ixvodex.sam.Formats;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the com.ixvodex.sam.Formats package. 
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ixvodex.sam.Formats
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Formats }
     * 
     */
    public Formats createFormats() {
        // Each call returns a new instance with no formats in its list.
        return new Formats();
    }

    /**
     * Create an instance of {@link FormatType }
     * 
     */
    public FormatType createFormatType() {
        // Each call returns a new instance with all fields at their defaults, for JAXB to fill
        // from one format element.
        return new FormatType();
    }

}
