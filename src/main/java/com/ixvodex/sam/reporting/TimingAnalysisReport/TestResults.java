package com.ixvodex.sam.reporting.TimingAnalysisReport;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order of child elements when marshalled. Every bound field must appear in
 * the list by its Java name, or creating the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "date",
        "time",
        "generatorId",
        "generatorGatewareVersion",
        "sourceDeviceType",
        "sourceDeviceMake",
        "sourceDeviceModel",
        "sourceDeviceSerialNumber",
        "sourceDeviceHdmiPort",
        "presentUsingHdmi",
        "result"
})
@XmlRootElement(name = "test_results")
public class TestResults {

    // Kept as text as received; no date or time parsing is done.
    @XmlElement(required = true)
    protected String date;
    @XmlElement(required = true)
    protected String time;
    // The name attribute gives the snake_case element name, so the Java field can be renamed
    // without changing the XML.
    @XmlElement(name = "generator_id", required = true)
    protected String generatorId;
    @XmlElement(name = "generator_gateware_version", required = true)
    protected String generatorGatewareVersion;
    @XmlElement(name = "source_device_type", required = true)
    protected String sourceDeviceType;
    @XmlElement(name = "source_device_make", required = true)
    protected String sourceDeviceMake;
    @XmlElement(name = "source_device_model", required = true)
    protected String sourceDeviceModel;
    @XmlElement(name = "source_device_serial_number", required = true)
    protected String sourceDeviceSerialNumber;
    @XmlElement(name = "source_device_hdmi_port", required = true)
    protected String sourceDeviceHdmiPort;
    @XmlElement(name = "present_using_hdmi", required = true)
    protected String presentUsingHdmi;

    // Each Result is written as its own repeated result element, in list order. There is no
    // setter, so entries are added through getResult().
    @XmlElement(required = true)
    protected List<Result> result;


    public TestResults() {

    }



    /**
     *
     * @return
     *     returns String
     */
    public String getDate() {
        return date;
    }

    /**
     *
     * @param date
     *     the value for the date property
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     *
     * @return
     *     returns String
     */
    public String getTime() {
        return time;
    }

    /**
     *
     * @param time
     *     the value for the time property
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     *
     * @return
     *     returns String
     */
    public String getGeneratorId() {
        return generatorId;
    }

    /**
     *
     * @param generatorId
     *     the value for the generatorId property
     */
    public void setGeneratorId(String generatorId) {
        this.generatorId = generatorId;
    }

    /**
     *
     * @return
     *     returns String
     */
    public String getGeneratorGatewareVersion() {
        return generatorGatewareVersion;
    }

    /**
     *
     * @param generatorGatewareVersion
     *     the value for the generatorGatewareVersion property
     */
    public void setGeneratorGatewareVersion(String generatorGatewareVersion) {
        this.generatorGatewareVersion = generatorGatewareVersion;
    }

    /**
     *
     * @return
     *     returns String
     */
    public String getSourceDeviceType() {
        return sourceDeviceType;
    }

    /**
     *
     * @param sourceDeviceType
     *     the value for the sourceDeviceType property
     */
    public void setSourceDeviceType(String sourceDeviceType) {
        this.sourceDeviceType = sourceDeviceType;
    }

    /**
     *
     * @return
     *     returns String
     */
    public String getSourceDeviceMake() {
        return sourceDeviceMake;
    }

    /**
     *
     * @param sourceDeviceMake
     *     the value for the sourceDeviceMake property
     */
    public void setSourceDeviceMake(String sourceDeviceMake) {
        this.sourceDeviceMake = sourceDeviceMake;
    }

    /**
     *
     * @return
     *     returns String
     */
    public String getSourceDeviceModel() {
        return sourceDeviceModel;
    }

    /**
     *
     * @param sourceDeviceModel
     *     the value for the sourceDeviceModel property
     */
    public void setSourceDeviceModel(String sourceDeviceModel) {
        this.sourceDeviceModel = sourceDeviceModel;
    }

    /**
     *
     * @return
     *     returns String
     */
    public String getSourceDeviceSerialNumber() {
        return sourceDeviceSerialNumber;
    }

    /**
     *
     * @param sourceDeviceSerialNumber
     *     the value for the sourceDeviceSerialNumber property
     */
    public void setSourceDeviceSerialNumber(String sourceDeviceSerialNumber) {
        this.sourceDeviceSerialNumber = sourceDeviceSerialNumber;
    }

    /**
     *
     * @return
     *     returns String
     */
    public String getSourceDeviceHdmiPort() {
        return sourceDeviceHdmiPort;
    }

    /**
     *
     * @param sourceDeviceHdmiPort
     *     the value for the sourceDeviceHdmiPort property
     */
    public void setSourceDeviceHdmiPort(String sourceDeviceHdmiPort) {
        this.sourceDeviceHdmiPort = sourceDeviceHdmiPort;
    }
    
    /**
     *
     * @return
     *     returns String
     */
    public String getPresentUsingHdmi() {
        return presentUsingHdmi;
    }

    /**
     *
     * @param presentUsingHdmi
     *     the value for the presentUsingHdmi property
     */
    public void setPresentUsingHdmi(String presentUsingHdmi) {
        this.presentUsingHdmi = presentUsingHdmi;
    }


    // Never returns null: the list is created on first call. The returned list is live, so adding
    // to it changes this object directly.
    public List<Result> getResult() {
        if (this.result == null) {
            this.result = new ArrayList<Result>();
        }
        return this.result;
    }   
}
