package com.ixvodex.sam.Formats;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Root of formats.xml: one FormatType for each repeated format element, in file order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "formats")
public class Formats {

    protected List<FormatType> format;

    // Never returns null: the list is created on first call. The returned list is live, so adding
    // to it changes this object directly.
    public List<FormatType> getFormat() {
        if (this.format == null) {
            this.format = new ArrayList<FormatType>();
        }
        return this.format;
    }
}
