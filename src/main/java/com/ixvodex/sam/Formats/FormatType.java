/*
 * Holds one format record for XML binding, with one field per element that FormatTest writes
 * inside a format element: the name plus the seventeen queried parameters under the same names.
 * Field access means the binding reads and writes the fields directly and never calls the getters
 * and setters. The empty propOrder lets the child elements appear in any order, so the query order
 * in FormatTest does not matter here.
 */
package com.ixvodex.sam.Formats;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for formatType complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "formatType", propOrder = {

})
public class FormatType {

    // required marks name as mandatory only in a schema generated from this class; it does not
    // reject a record without a name at runtime.
    @XmlElement(required = true)
    protected String name;
    // The int fields have no annotation, so each binds to an element of the same name. If that
    // element is missing, the field keeps Java's default of 0, and a missing value cannot be told
    // apart from a real zero.
    protected int dvic;
    protected int scan;
    protected int htot;
    protected int vtot;
    protected int hres;
    protected int vres;
    protected int hspw;
    protected int vspw;
    protected int hspd;
    protected int vspd;
    protected int hspp;
    protected int hvpd;
    protected int vspp;
    // hrat, frat and prat are doubles, so fractional replies for these three fit without loss. All
    // the other parameters must be whole numbers to bind into their int fields.
    protected double hrat;
    protected double frat;
    protected double prat;
    protected int ncpp;
    
    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    public int getDvic() {
		return dvic;
	}

	public void setDvic(int dvic) {
		this.dvic = dvic;
	}

	public int getScan() {
		return scan;
	}

	public void setScan(int scan) {
		this.scan = scan;
	}

	public int getHtot() {
		return htot;
	}

	public void setHtot(int htot) {
		this.htot = htot;
	}

	public int getVtot() {
		return vtot;
	}

	public void setVtot(int vtot) {
		this.vtot = vtot;
	}

	public int getHres() {
		return hres;
	}

	public void setHres(int hres) {
		this.hres = hres;
	}

	public int getVres() {
		return vres;
	}

	public void setVres(int vres) {
		this.vres = vres;
	}

	public int getHspw() {
		return hspw;
	}

	public void setHspw(int hspw) {
		this.hspw = hspw;
	}

	public int getVspw() {
		return vspw;
	}

	public void setVspw(int vspw) {
		this.vspw = vspw;
	}

	public int getHspd() {
		return hspd;
	}

	public void setHspd(int hspd) {
		this.hspd = hspd;
	}

	public int getVspd() {
		return vspd;
	}

	public void setVspd(int vspd) {
		this.vspd = vspd;
	}

	public int getHspp() {
		return hspp;
	}

	public void setHspp(int hspp) {
		this.hspp = hspp;
	}

	public int getHvpd() {
		return hvpd;
	}

	public void setHvpd(int hvpd) {
		this.hvpd = hvpd;
	}

	public int getVspp() {
		return vspp;
	}

	public void setVspp(int vspp) {
		this.vspp = vspp;
	}

	public double getHrat() {
		return hrat;
	}

	public void setHrat(double hrat) {
		this.hrat = hrat;
	}

	public double getFrat() {
		return frat;
	}

	public void setFrat(double frat) {
		this.frat = frat;
	}

	public double getPrat() {
		return prat;
	}

	public void setPrat(double prat) {
		this.prat = prat;
	}

	public int getNcpp() {
		return ncpp;
	}

	public void setNcpp(int ncpp) {
		this.ncpp = ncpp;
	}

}
