package com.ixvodex.sam.reporting.TimingAnalysisReport;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _Prat_QNAME = new QName("", "prat");
    private final static QName _GeneratorId_QNAME = new QName("", "generator_id");
    private final static QName _Hspp_QNAME = new QName("", "hspp");
    private final static QName _Htot_QNAME = new QName("", "htot");
    private final static QName _Time_QNAME = new QName("", "time");
    private final static QName _Date_QNAME = new QName("", "date");
    private final static QName _GeneratorGatewareVersion_QNAME = new QName("", "generator_gateware_version");
    private final static QName _FormatVspd_QNAME = new QName("", "format_vspd");
    private final static QName _FormatNlnk_QNAME = new QName("", "format_nlnk");
    private final static QName _SourceDeviceSerialNumber_QNAME = new QName("", "source_device_serial_number");
    private final static QName _Vspp_QNAME = new QName("", "vspp");
    private final static QName _Vrat_QNAME = new QName("", "vrat");
    private final static QName _Scan_QNAME = new QName("", "scan");
    private final static QName _FormatFrat_QNAME = new QName("", "format_frat");
    private final static QName _FormatScan_QNAME = new QName("", "format_scan");
    private final static QName _FormatVspp_QNAME = new QName("", "format_vspp");
    private final static QName _Hspd_QNAME = new QName("", "hspd");
    private final static QName _SourceDeviceType_QNAME = new QName("", "source_device_type");
    private final static QName _Hrat_QNAME = new QName("", "hrat");
    private final static QName _Testnumber_QNAME = new QName("", "testnumber");
    /**
     * Most measured names, such as hres, have a format_ twin such as format_hres. The dvic, time,
     * date, source_device and generator names have none.
     */
    private final static QName _FormatHres_QNAME = new QName("", "format_hres");
    private final static QName _FormatPrat_QNAME = new QName("", "format_prat");
    private final static QName _Hres_QNAME = new QName("", "hres");
    private final static QName _Dvic_QNAME = new QName("", "dvic");
    private final static QName _SourceDeviceModel_QNAME = new QName("", "source_device_model");
    private final static QName _FormatVres_QNAME = new QName("", "format_vres");
    private final static QName _Frat_QNAME = new QName("", "frat");
    private final static QName _Vspd_QNAME = new QName("", "vspd");
    private final static QName _FormatVtot_QNAME = new QName("", "format_vtot");
    private final static QName _PresentUsingHdmi_QNAME = new QName("", "present_using_hdmi");
    private final static QName _Nlnk_QNAME = new QName("", "nlnk");
    private final static QName _Vtot_QNAME = new QName("", "vtot");
    private final static QName _Hvpd_QNAME = new QName("", "hvpd");
    private final static QName _HdmiSpecFormatName_QNAME = new QName("", "hdmi_spec_format_name");
    private final static QName _PerfectMatch_QNAME = new QName("", "perfect_match");
    private final static QName _SourceDeviceMake_QNAME = new QName("", "source_device_make");
    private final static QName _TestStatus_QNAME = new QName("", "test_status");
    private final static QName _Vres_QNAME = new QName("", "vres");
    private final static QName _FormatHrat_QNAME = new QName("", "format_hrat");
    private final static QName _FormatVrat_QNAME = new QName("", "format_vrat");
    private final static QName _FormatHspd_QNAME = new QName("", "format_hspd");
    private final static QName _Hspw_QNAME = new QName("", "hspw");
    private final static QName _FormatHtot_QNAME = new QName("", "format_htot");
    private final static QName _FormatHvpd_QNAME = new QName("", "format_hvpd");
    private final static QName _FormatHspp_QNAME = new QName("", "format_hspp");
    private final static QName _FormatHspw_QNAME = new QName("", "format_hspw");
    private final static QName _ClosestFormat_QNAME = new QName("", "closest_format");
    private final static QName _SourceDeviceHdmiPort_QNAME = new QName("", "source_device_hdmi_port");
    private final static QName _Vspw_QNAME = new QName("", "vspw");
    private final static QName _FormatVspw_QNAME = new QName("", "format_vspw");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ixvodex.sam.reporting.TimingAnalysisReport
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Result }
     * 
     */
    public Result createResult() {
        // Returns a new instance on each call; nothing is cached or shared between callers.
        return new Result();
    }

    /**
     * Create an instance of {@link TestResults }
     * 
     */
    public TestResults createTestResults() {
        // Also a fresh instance per call.
        return new TestResults();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "prat")
    public JAXBElement<String> createPrat(String value) {
        // The null scope marks a global element rather than one local to a containing type. With
        // String.class as the declared type, the value is written as text with no format check. A
        // null value is allowed; the element then reports isNil().
        return new JAXBElement<String>(_Prat_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "generator_id")
    public JAXBElement<String> createGeneratorId(String value) {
        return new JAXBElement<String>(_GeneratorId_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "hspp")
    public JAXBElement<String> createHspp(String value) {
        // Numeric timing values like this one are carried as Strings, so converting them to
        // numbers is left to whoever reads them.
        return new JAXBElement<String>(_Hspp_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "htot")
    public JAXBElement<String> createHtot(String value) {
        return new JAXBElement<String>(_Htot_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "time")
    public JAXBElement<String> createTime(String value) {
        // time is a plain String, not a calendar type, so any text is marshalled unchanged and
        // unmarshalled without parsing.
        return new JAXBElement<String>(_Time_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "date")
    public JAXBElement<String> createDate(String value) {
        // date is a String too, so no date format is checked in either direction.
        return new JAXBElement<String>(_Date_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "generator_gateware_version")
    public JAXBElement<String> createGeneratorGatewareVersion(String value) {
        return new JAXBElement<String>(_GeneratorGatewareVersion_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "format_vspd")
    public JAXBElement<String> createFormatVspd(String value) {
        return new JAXBElement<String>(_FormatVspd_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "format_nlnk")
    public JAXBElement<String> createFormatNlnk(String value) {
        return new JAXBElement<String>(_FormatNlnk_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "source_device_serial_number")
    public JAXBElement<String> createSourceDeviceSerialNumber(String value) {
        return new JAXBElement<String>(_SourceDeviceSerialNumber_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "vspp")
    public JAXBElement<String> createVspp(String value) {
        return new JAXBElement<String>(_Vspp_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "vrat")
    public JAXBElement<String> createVrat(String value) {
        return new JAXBElement<String>(_Vrat_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "scan")
    public JAXBElement<String> createScan(String value) {
        return new JAXBElement<String>(_Scan_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "format_frat")
    public JAXBElement<String> createFormatFrat(String value) {
        return new JAXBElement<String>(_FormatFrat_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "format_scan")
    public JAXBElement<String> createFormatScan(String value) {
        return new JAXBElement<String>(_FormatScan_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "format_vspp")
    public JAXBElement<String> createFormatVspp(String value) {
        return new JAXBElement<String>(_FormatVspp_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "hspd")
    public JAXBElement<String> createHspd(String value) {
        return new JAXBElement<String>(_Hspd_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "source_device_type")
    public JAXBElement<String> createSourceDeviceType(String value) {
        return new JAXBElement<String>(_SourceDeviceType_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "hrat")
    public JAXBElement<String> createHrat(String value) {
        return new JAXBElement<String>(_Hrat_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "testnumber")
    public JAXBElement<String> createTestnumber(String value) {
        // testnumber is a String, so a non-numeric value is accepted.
        return new JAXBElement<String>(_Testnumber_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "format_hres")
    public JAXBElement<String> createFormatHres(String value) {
        return new JAXBElement<String>(_FormatHres_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "format_prat")
    public JAXBElement<String> createFormatPrat(String value) {
        return new JAXBElement<String>(_FormatPrat_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "hres")
    public JAXBElement<String> createHres(String value) {
        return new JAXBElement<String>(_Hres_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "dvic")
    public JAXBElement<String> createDvic(String value) {
        return new JAXBElement<String>(_Dvic_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "source_device_model")
    public JAXBElement<String> createSourceDeviceModel(String value) {
        return new JAXBElement<String>(_SourceDeviceModel_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "format_vres")
    public JAXBElement<String> createFormatVres(String value) {
        return new JAXBElement<String>(_FormatVres_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "frat")
    public JAXBElement<String> createFrat(String value) {
        return new JAXBElement<String>(_Frat_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "vspd")
    public JAXBElement<String> createVspd(String value) {
        return new JAXBElement<String>(_Vspd_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "format_vtot")
    public JAXBElement<String> createFormatVtot(String value) {
        return new JAXBElement<String>(_FormatVtot_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "present_using_hdmi")
    public JAXBElement<String> createPresentUsingHdmi(String value) {
        // present_using_hdmi is a String, not a boolean, so any text passes through.
        return new JAXBElement<String>(_PresentUsingHdmi_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "nlnk")
    public JAXBElement<String> createNlnk(String value) {
        return new JAXBElement<String>(_Nlnk_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "vtot")
    public JAXBElement<String> createVtot(String value) {
        return new JAXBElement<String>(_Vtot_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "hvpd")
    public JAXBElement<String> createHvpd(String value) {
        return new JAXBElement<String>(_Hvpd_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "hdmi_spec_format_name")
    public JAXBElement<String> createHdmiSpecFormatName(String value) {
        return new JAXBElement<String>(_HdmiSpecFormatName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "perfect_match")
    public JAXBElement<String> createPerfectMatch(String value) {
        // perfect_match is also a String rather than a boolean.
        return new JAXBElement<String>(_PerfectMatch_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "source_device_make")
    public JAXBElement<String> createSourceDeviceMake(String value) {
        return new JAXBElement<String>(_SourceDeviceMake_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "test_status")
    public JAXBElement<String> createTestStatus(String value) {
        // No set of allowed values is enforced for test_status; any text is accepted.
        return new JAXBElement<String>(_TestStatus_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "vres")
    public JAXBElement<String> createVres(String value) {
        return new JAXBElement<String>(_Vres_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "format_hrat")
    public JAXBElement<String> createFormatHrat(String value) {
        return new JAXBElement<String>(_FormatHrat_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "format_vrat")
    public JAXBElement<String> createFormatVrat(String value) {
        return new JAXBElement<String>(_FormatVrat_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "format_hspd")
    public JAXBElement<String> createFormatHspd(String value) {
        return new JAXBElement<String>(_FormatHspd_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "hspw")
    public JAXBElement<String> createHspw(String value) {
        return new JAXBElement<String>(_Hspw_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "format_htot")
    public JAXBElement<String> createFormatHtot(String value) {
        return new JAXBElement<String>(_FormatHtot_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "format_hvpd")
    public JAXBElement<String> createFormatHvpd(String value) {
        return new JAXBElement<String>(_FormatHvpd_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "format_hspp")
    public JAXBElement<String> createFormatHspp(String value) {
        return new JAXBElement<String>(_FormatHspp_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "format_hspw")
    public JAXBElement<String> createFormatHspw(String value) {
        return new JAXBElement<String>(_FormatHspw_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "closest_format")
    public JAXBElement<String> createClosestFormat(String value) {
        return new JAXBElement<String>(_ClosestFormat_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "source_device_hdmi_port")
    public JAXBElement<String> createSourceDeviceHdmiPort(String value) {
        return new JAXBElement<String>(_SourceDeviceHdmiPort_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "vspw")
    public JAXBElement<String> createVspw(String value) {
        return new JAXBElement<String>(_Vspw_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "format_vspw")
    public JAXBElement<String> createFormatVspw(String value) {
        return new JAXBElement<String>(_FormatVspw_QNAME, String.class, null, value);
    }

}
