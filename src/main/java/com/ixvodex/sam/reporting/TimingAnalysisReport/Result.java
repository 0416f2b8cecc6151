package com.ixvodex.sam.reporting.TimingAnalysisReport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds fields directly, not through the getters and setters. The empty propOrder leaves child
 * element order unspecified, unlike TestResults, which fixes its order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        
})
@XmlRootElement(name = "result")
public class Result {
    
    // required = true only marks the element in a generated schema. An absent element leaves the
    // field null, and a null field is left out when marshalled.
    @XmlElement(required = true)
    protected String testnumber;
    // Where a name is given, it sets the XML element name, so the Java field can be renamed
    // freely.
    @XmlElement(name = "perfect_match", required = true)
    protected String perfectMatch;
    @XmlElement(name = "test_status", required = true)
    protected String testStatus;
    @XmlElement(name = "closest_format", required = true)
    protected String closestFormat;
    @XmlElement(name = "hdmi_spec_format_name", required = true)
    protected String hdmiSpecFormatName;
    // Fields without a name take their element name from the field itself, so renaming one of
    // these changes the XML that is read and written.
    @XmlElement(required = true)
    protected String dvic;
    // Every value is kept as text exactly as it appears in the XML; nothing here parses or checks
    // numbers.
    @XmlElement(required = true)
    protected String scan;
    @XmlElement(required = true)
    protected String hspp;
    @XmlElement(required = true)
    protected String vspp;
    @XmlElement(required = true)
    protected String vtot;
    @XmlElement(required = true)
    protected String htot;
    @XmlElement(required = true)
    protected String hres;
    @XmlElement(required = true)
    protected String vres;
    @XmlElement(required = true)
    protected String hspd;
    @XmlElement(required = true)
    protected String vspd;
    @XmlElement(required = true)
    protected String hspw;
    @XmlElement(required = true)
    protected String vspw;
    @XmlElement(required = true)
    protected String hvpd;
    @XmlElement(required = true)
    protected String nlnk;
    @XmlElement(required = true)
    protected String hrat;
    @XmlElement(required = true)
    protected String frat;
    @XmlElement(required = true)
    protected String vrat;
    @XmlElement(required = true)
    protected String prat;
    // This group repeats the field names above with a format_ prefix. Adding a property to one
    // group usually means adding it to the other and to both stylesheets.
    @XmlElement(name = "format_scan", required = true)
    protected String formatScan;
    @XmlElement(name = "format_hspp", required = true)
    protected String formatHspp;
    @XmlElement(name = "format_vspp", required = true)
    protected String formatVspp;
    @XmlElement(name = "format_vtot", required = true)
    protected String formatVtot;
    @XmlElement(name = "format_htot", required = true)
    protected String formatHtot;
    @XmlElement(name = "format_hres", required = true)
    protected String formatHres;
    @XmlElement(name = "format_vres", required = true)
    protected String formatVres;
    @XmlElement(name = "format_hspd", required = true)
    protected String formatHspd;
    @XmlElement(name = "format_vspd", required = true)
    protected String formatVspd;
    @XmlElement(name = "format_hspw", required = true)
    protected String formatHspw;
    @XmlElement(name = "format_vspw", required = true)
    protected String formatVspw;
    @XmlElement(name = "format_hvpd", required = true)
    protected String formatHvpd;
    @XmlElement(name = "format_nlnk", required = true)
    protected String formatNlnk;
    @XmlElement(name = "format_hrat", required = true)
    protected String formatHrat;
    @XmlElement(name = "format_frat", required = true)
    protected String formatFrat;
    @XmlElement(name = "format_vrat", required = true)
    protected String formatVrat;
    @XmlElement(name = "format_prat", required = true)
    protected String formatPrat;

    // JAXB needs this no-argument constructor to create instances while unmarshalling.
    public Result() {
        
    }

 

    /**
     * 
     * @return
     *     returns String
     */
    public String getTestnumber() {
        // Returns null if the testnumber element was absent.
        return testnumber;
    }
    
    /**
     * 
     * @param testnumber
     *     the value for the testnumber property
     */
    public void setTestnumber(String testnumber) {
        this.testnumber = testnumber;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getPerfectMatch() {
        // Returned as the raw text from the XML; no boolean conversion is applied.
        return perfectMatch;
    }
    
    /**
     * 
     * @param perfectMatch
     *     the value for the perfectMatch property
     */
    public void setPerfectMatch(String perfectMatch) {
        this.perfectMatch = perfectMatch;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getTestStatus() {
        // Returned unchanged; any set of allowed status values is not enforced here.
        return testStatus;
    }

    /**
     * 
     * @param testStatus
     *     the value for the testStatus property
     */
    public void setTestStatus(String testStatus) {
        this.testStatus = testStatus;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getClosestFormat() {
        return closestFormat;
    }

    /**
     * 
     * @param closestFormat
     *     the value for the closestFormat property
     */
    public void setClosestFormat(String closestFormat) {
        this.closestFormat = closestFormat;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getHdmiSpecFormatName() {
        return hdmiSpecFormatName;
    }

    /**
     * 
     * @param hdmiSpecFormatName
     *     the value for the hdmiSpecFormatName property
     */
    public void setHdmiSpecFormatName(String hdmiSpecFormatName) {
        this.hdmiSpecFormatName = hdmiSpecFormatName;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getDvic() {
        return dvic;
    }

    /**
     * 
     * @param dvic
     *     the value for the dvic property
     */
    public void setDvic(String dvic) {
        this.dvic = dvic;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getScan() {
        // Setters and getters below do no checking or copying, so any string, including null or
        // empty, round-trips as given.
        return scan;
    }

    /**
     * 
     * @param scan
     *     the value for the scan property
     */
    public void setScan(String scan) {
        this.scan = scan;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getHspp() {
        return hspp;
    }

    /**
     * 
     * @param hspp
     *     the value for the hspp property
     */
    public void setHspp(String hspp) {
        this.hspp = hspp;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getVspp() {
        return vspp;
    }

    /**
     * 
     * @param vspp
     *     the value for the vspp property
     */
    public void setVspp(String vspp) {
        this.vspp = vspp;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getVtot() {
        return vtot;
    }

    /**
     * 
     * @param vtot
     *     the value for the vtot property
     */
    public void setVtot(String vtot) {
        this.vtot = vtot;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getHtot() {
        return htot;
    }

    /**
     * 
     * @param htot
     *     the value for the htot property
     */
    public void setHtot(String htot) {
        this.htot = htot;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getHres() {
        return hres;
    }

    /**
     * 
     * @param hres
     *     the value for the hres property
     */
    public void setHres(String hres) {
        this.hres = hres;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getVres() {
        return vres;
    }

    /**
     * 
     * @param vres
     *     the value for the vres property
     */
    public void setVres(String vres) {
        this.vres = vres;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getHspd() {
        return hspd;
    }

    /**
     * 
     * @param hspd
     *     the value for the hspd property
     */
    public void setHspd(String hspd) {
        this.hspd = hspd;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getVspd() {
        return vspd;
    }

    /**
     * 
     * @param vspd
     *     the value for the vspd property
     */
    public void setVspd(String vspd) {
        this.vspd = vspd;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getHspw() {
        return hspw;
    }

    /**
     * 
     * @param hspw
     *     the value for the hspw property
     */
    public void setHspw(String hspw) {
        this.hspw = hspw;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getVspw() {
        return vspw;
    }

    /**
     * 
     * @param vspw
     *     the value for the vspw property
     */
    public void setVspw(String vspw) {
        this.vspw = vspw;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getHvpd() {
        return hvpd;
    }

    /**
     * 
     * @param hvpd
     *     the value for the hvpd property
     */
    public void setHvpd(String hvpd) {
        this.hvpd = hvpd;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getNlnk() {
        // Returns null if the element was absent, the same as every other getter in this class.
        return nlnk;
    }

    /**
     * 
     * @param nlnk
     *     the value for the nlnk property
     */
    public void setNlnk(String nlnk) {
        this.nlnk = nlnk;
    }

    
    /**
     * 
     * @return
     *     returns String
     */
    public String getHrat() {
        return hrat;
    }

    /**
     * 
     * @param hrat
     *     the value for the hrat property
     */
    public void setHrat(String hrat) {
        this.hrat = hrat;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getFrat() {
        return frat;
    }

    /**
     * 
     * @param frat
     *     the value for the frat property
     */
    public void setFrat(String frat) {
        this.frat = frat;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getVrat() {
        return vrat;
    }

    /**
     * 
     * @param vrat
     *     the value for the vrat property
     */
    public void setVrat(String vrat) {
        this.vrat = vrat;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getPrat() {
        return prat;
    }

    /**
     * 
     * @param prat
     *     the value for the prat property
     */
    public void setPrat(String prat) {
        this.prat = prat;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getFormatScan() {
        // The format_ getters follow the same rule: null when the element was missing.
        return formatScan;
    }

    /**
     * 
     * @param formatScan
     *     the value for the formatScan property
     */
    public void setFormatScan(String formatScan) {
        this.formatScan = formatScan;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getFormatHspp() {
        return formatHspp;
    }

    /**
     * 
     * @param formatHspp
     *     the value for the formatHspp property
     */
    public void setFormatHspp(String formatHspp) {
        this.formatHspp = formatHspp;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getFormatVspp() {
        return formatVspp;
    }

    /**
     * 
     * @param formatVspp
     *     the value for the formatVspp property
     */
    public void setFormatVspp(String formatVspp) {
        this.formatVspp = formatVspp;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getFormatVtot() {
        return formatVtot;
    }

    /**
     * 
     * @param formatVtot
     *     the value for the formatVtot property
     */
    public void setFormatVtot(String formatVtot) {
        this.formatVtot = formatVtot;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getFormatHtot() {
        return formatHtot;
    }

    /**
     * 
     * @param formatHtot
     *     the value for the formatHtot property
     */
    public void setFormatHtot(String formatHtot) {
        this.formatHtot = formatHtot;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getFormatHres() {
        return formatHres;
    }

    /**
     * 
     * @param formatHres
     *     the value for the formatHres property
     */
    public void setFormatHres(String formatHres) {
        this.formatHres = formatHres;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getFormatVres() {
        return formatVres;
    }

    /**
     * 
     * @param formatVres
     *     the value for the formatVres property
     */
    public void setFormatVres(String formatVres) {
        this.formatVres = formatVres;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getFormatHspd() {
        return formatHspd;
    }

    /**
     * 
     * @param formatHspd
     *     the value for the formatHspd property
     */
    public void setFormatHspd(String formatHspd) {
        this.formatHspd = formatHspd;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getFormatVspd() {
        return formatVspd;
    }

    /**
     * 
     * @param formatVspd
     *     the value for the formatVspd property
     */
    public void setFormatVspd(String formatVspd) {
        this.formatVspd = formatVspd;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getFormatHspw() {
        return formatHspw;
    }

    /**
     * 
     * @param formatHspw
     *     the value for the formatHspw property
     */
    public void setFormatHspw(String formatHspw) {
        this.formatHspw = formatHspw;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getFormatVspw() {
        return formatVspw;
    }

    /**
     * 
     * @param formatVspw
     *     the value for the formatVspw property
     */
    public void setFormatVspw(String formatVspw) {
        this.formatVspw = formatVspw;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getFormatHvpd() {
        return formatHvpd;
    }

    /**
     * 
     * @param formatHvpd
     *     the value for the formatHvpd property
     */
    public void setFormatHvpd(String formatHvpd) {
        this.formatHvpd = formatHvpd;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getFormatNlnk() {
        return formatNlnk;
    }

    /**
     * 
     * @param formatNlnk
     *     the value for the formatNlnk property
     */
    public void setFormatNlnk(String formatNlnk) {
        this.formatNlnk = formatNlnk;
    }

    
    /**
     * 
     * @return
     *     returns String
     */
    public String getFormatHrat() {
        return formatHrat;
    }

    /**
     * 
     * @param formatHrat
     *     the value for the formatHrat property
     */
    public void setFormatHrat(String formatHrat) {
        this.formatHrat = formatHrat;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getFormatFrat() {
        return formatFrat;
    }

    /**
     * 
     * @param formatFrat
     *     the value for the formatFrat property
     */
    public void setFormatFrat(String formatFrat) {
        this.formatFrat = formatFrat;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getFormatVrat() {
        return formatVrat;
    }

    /**
     * 
     * @param formatVrat
     *     the value for the formatVrat property
     */
    public void setFormatVrat(String formatVrat) {
        this.formatVrat = formatVrat;
    }
    
    /**
     * 
     * @return
     *     returns String
     */
    public String getFormatPrat() {
        return formatPrat;
    }

    /**
     * 
     * @param formatPrat
     *     the value for the formatPrat property
     */
    public void setFormatPrat(String formatPrat) {
        this.formatPrat = formatPrat;
    }
    
 
}
