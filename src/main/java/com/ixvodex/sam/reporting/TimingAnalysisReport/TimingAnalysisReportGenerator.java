/*
 * Builds report files from a TestResults object. It first copies into that object the device
 * fields from the main window, the current date and time, and two replies from the shared
 * instrument. It then writes an XML file and, when the save filter asks for it, an HTML table and
 * an empty .xls file, all beside the chosen save file. While the files are written, the numeric
 * video code in each Result is swapped for a name, and it is put back afterwards. The HTML layout
 * follows the present-using-HDMI flag, and printHeader emits the matching column titles.
 */
package com.ixvodex.sam.reporting.TimingAnalysisReport;

import com.ixvodex.sam.Formats.VideoIDCode;
import com.ixvodex.sam.MainGui;
import com.ixvodex.sam.SignalAnalysisModule;
import com.ixvodex.std.InstrumentResponse;
import com.ixvodex.std.RemoteInstrument;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Has only static methods and holds no state. Everything it uses comes from the arguments and from
 * static members of MainGui and SignalAnalysisModule, so those must already be set up when a
 * report is generated.
 */
public class TimingAnalysisReportGenerator {

    /**
     * Writes the report for one run. Steps happen in this order: fill result from the window and
     * the instrument, rename codes, write XML, optionally write HTML and Excel, then restore
     * codes. I/O failures are printed and never returned, so the caller cannot tell whether a file
     * was written. For example, saveFile C:\reports\run1.txt yields run1.xml and, if HTML is on,
     * run1.html and run1.xls in C:\reports. The extension of saveFile itself is dropped.
     */
    public static void generateReport(File saveFile, ReportSaveFilter saveFilter, TestResults result) {
        // The window values are copied into result before any file is opened. Both the XML and the
        // HTML then read the same stored strings, not the live UI.
        result.setSourceDeviceType(MainGui.getSourceDeviceTypeTextField().getText());
        result.setSourceDeviceMake(MainGui.getSourceDeviceMakeTextField().getText());
        result.setSourceDeviceModel(MainGui.getSourceDeviceModelTextField().getText());
        result.setSourceDeviceSerialNumber(MainGui.getSourceDeviceSerialNumberTextField().getText());
        // getSelectedItem returns Object, so the combo box must hold strings for this cast to
        // succeed. The HTML part later compares this value with "" to decide whether to write
        // &nbsp;.
        result.setSourceDeviceHdmiPort((String) MainGui.getHDMIPortComboBox().getSelectedItem());

        /**
         * output stream of the report file being generated
         */
        FileOutputStream fout;
        /**
         * writer for the report file being generated
         */
        PrintWriter pout;
        /**
         * Get current time and date
         */
        Date d = Calendar.getInstance().getTime();
        // One Date d is formatted twice, so date and time describe the same instant. MEDIUM style
        // with the default locale decides the text, so the same run can read differently on
        // machines with other locale settings.
        DateFormat df;
        /**
         * put in current date
         */
        df = DateFormat.getDateInstance(DateFormat.MEDIUM);
        // Stored as formatted text. Both report files print this string as it is and never reparse
        // it.
        result.setDate(df.format(d));
        /**
         * put in current time
         */
        df = DateFormat.getTimeInstance(DateFormat.MEDIUM);
        result.setTime(df.format(d));

        // Two queries go to the shared instrument connection in a fixed order. A reply flagged
        // with isError is stored as an empty string, so the report is still written with empty
        // generator elements and cells.
        RemoteInstrument ri = SignalAnalysisModule.ri;
        InstrumentResponse ir;
        String id;
        String ver;

        // The response text is stored unchanged only when isError is false. The empty string on
        // error keeps later string concatenation and HTML output from failing on this field.
        ir = ri.sendCmd("*idn?");
        if (!ir.isError()) {
            id = ir.getResponse();
        } else {
            id = "";
        }
        result.setGeneratorId(id);

        // Same pattern as the first query. The reply becomes the gateware version, or "" when the
        // response reports an error.
        ir = ri.sendCmd("VERG?");
        if (!ir.isError()) {
            ver = ir.getResponse();
        } else {
            ver = "";
        }
        result.setGeneratorGatewareVersion(ver);

        // The flag is kept as the string "1" or "0". The HTML loop and printHeader both test
        // equals("0") for the non-CTS layout, so headers and rows always follow the same layout,
        // and any value other than "0" gets the CTS one.
        result.setPresentUsingHdmi(MainGui.getTimingAnalyzerMeasuredDataTable().isHdmiCTSDisplayFilterMode() ? "1" : "0");

        // Holds each Result's original code at the same index. The restore loop at the end pairs
        // by index, so the result list must keep its size and order between these two loops.
        String[] dvicsPreXform = new String[result.getResult().size()];

        for (int i = 0; i < result.getResult().size(); i++) {
            Result r = result.getResult().get(i);
            /**
             * change code to the vic name and set
             */
            dvicsPreXform[i] = r.getDvic();
            // Integer.parseInt throws NumberFormatException on a non-numeric code. Nothing here
            // catches it, so the method exits before any file is written. After this line, dvic
            // holds the name from VideoIDCode, and both the XML dvic element and the HTML DVIC
            // column show that name.
            r.setDvic(VideoIDCode.getDvicString(Integer.parseInt(r.getDvic())));
        }

        /**
         * Generate xml file
         */
        try {
            // The path comes from getXMLPathName: same folder and base name as saveFile, with
            // ".xml". FileOutputStream without the append flag truncates any existing file, so an
            // earlier report of the same name is replaced.
            File outxml = new File(getXMLPathName(saveFile));
            fout = new FileOutputStream(outxml);
            // Autoflush is true, so every println flushes; see the close below. The text is UTF-8, as
            // the declaration says.
            pout = new PrintWriter(new OutputStreamWriter(fout, "UTF-8"), true);

            // The declared encoding matches the UTF-8 OutputStreamWriter wrapped around fout, so
            // non-ASCII text typed into the device fields is read back correctly.
            pout.println("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>");
            pout.println("<test_results>");
            // Date, time, generator id, gateware version, port and the present flag are written as
            // stored. Only the four typed device fields go through escapeText.
            pout.println("  <date>" + result.getDate() + "</date>");
            pout.println("  <time>" + result.getTime() + "</time>");
            pout.println("  <generator_id>" + result.getGeneratorId() + "</generator_id>");
            pout.println("  <generator_gateware_version>" + result.getGeneratorGatewareVersion()
                + "</generator_gateware_version>");
            // These four values come straight from free-text fields, so escapeText turns &, < and
            // > into entities. For example, make "A&B" becomes "A&amp;B", which keeps the document
            // well-formed.
            pout.println("  <source_device_type>" + escapeText(result.getSourceDeviceType()) + "</source_device_type>");
            pout.println("  <source_device_make>" + escapeText(result.getSourceDeviceMake()) + "</source_device_make>");
            pout.println("  <source_device_model>" + escapeText(result.getSourceDeviceModel()) + "</source_device_model>");
            pout.println("  <source_device_serial_number>" + escapeText(result.getSourceDeviceSerialNumber())
                + "</source_device_serial_number>");
            pout.println("  <source_device_hdmi_port>" + result.getSourceDeviceHdmiPort()
                + "</source_device_hdmi_port>");
            pout.println("  <present_using_hdmi>" + result.getPresentUsingHdmi() + "</present_using_hdmi>");

            // Emits one result element per Result, in list order: measured timing fields first,
            // then their format_ counterparts. An empty list produces a test_results element with
            // only the header elements.
            for (int i = 0; i < result.getResult().size(); i++) {
                Result r = result.getResult().get(i);
                pout.println("  <result>");
                // Values are written with plain string concatenation, so a null getter result
                // would appear as the text "null" inside the element.
                pout.println("    <testnumber>" + r.getTestnumber() + "</testnumber>");
                pout.println("    <perfect_match>" + r.getPerfectMatch() + "</perfect_match>");
                pout.println("    <test_status>" + r.getTestStatus() + "</test_status>");
                pout.println("    <closest_format>" + r.getClosestFormat() + "</closest_format>");
                pout.println("    <hdmi_spec_format_name>" + r.getHdmiSpecFormatName() + "</hdmi_spec_format_name>");
                pout.println("    <dvic>" + r.getDvic() + "</dvic>");
                pout.println("    <scan>" + r.getScan() + "</scan>");
                pout.println("    <hspp>" + r.getHspp() + "</hspp>");
                pout.println("    <vspp>" + r.getVspp() + "</vspp>");
                pout.println("    <vtot>" + r.getVtot() + "</vtot>");
                pout.println("    <htot>" + r.getHtot() + "</htot>");
                pout.println("    <hres>" + r.getHres() + "</hres>");
                pout.println("    <vres>" + r.getVres() + "</vres>");
                pout.println("    <hspd>" + r.getHspd() + "</hspd>");
                pout.println("    <vspd>" + r.getVspd() + "</vspd>");
                pout.println("    <hspw>" + r.getHspw() + "</hspw>");
                pout.println("    <vspw>" + r.getVspw() + "</vspw>");
                pout.println("    <hvpd>" + r.getHvpd() + "</hvpd>");
                pout.println("    <hrat>" + r.getHrat() + "</hrat>");
                pout.println("    <frat>" + r.getFrat() + "</frat>");
                pout.println("    <prat>" + r.getPrat() + "</prat>");
                // The format_ fields hold the reference values for the closest format. The HTML
                // part compares each one with its measured field by String.equals, so "2200" and
                // "2200.0" count as different.
                pout.println("    <format_scan>" + r.getFormatScan() + "</format_scan>");
                pout.println("    <format_hspp>" + r.getFormatHspp() + "</format_hspp>");
                pout.println("    <format_vspp>" + r.getFormatVspp() + "</format_vspp>");
                pout.println("    <format_vtot>" + r.getFormatVtot() + "</format_vtot>");
                pout.println("    <format_htot>" + r.getFormatHtot() + "</format_htot>");
                pout.println("    <format_hres>" + r.getFormatHres() + "</format_hres>");
                pout.println("    <format_vres>" + r.getFormatVres() + "</format_vres>");
                pout.println("    <format_hspd>" + r.getFormatHspd() + "</format_hspd>");
                pout.println("    <format_vspd>" + r.getFormatVspd() + "</format_vspd>");
                pout.println("    <format_hspw>" + r.getFormatHspw() + "</format_hspw>");
                pout.println("    <format_vspw>" + r.getFormatVspw() + "</format_vspw>");
                pout.println("    <format_hvpd>" + r.getFormatHvpd() + "</format_hvpd>");
                pout.println("    <format_hrat>" + r.getFormatHrat() + "</format_hrat>");
                pout.println("    <format_frat>" + r.getFormatFrat() + "</format_frat>");
                pout.println("    <format_prat>" + r.getFormatPrat() + "</format_prat>");

                pout.println("  </result>");
            }
            // Closes the root element opened after the declaration. Every result element above
            // sits inside it.
            pout.println("</test_results>");

            // Closing fout bypasses the writer. That is enough only because autoflush already
            // pushed every println through the OutputStreamWriter into fout, so no text is still
            // buffered in pout.
            fout.close();

        } catch (FileNotFoundException e) {
            // Raised when the XML path cannot be opened, for example a missing folder or a
            // read-only file. The stack trace is printed and the method goes on to the HTML step
            // regardless.
            e.printStackTrace();
        } catch (IOException e) {
            // Covers UnsupportedEncodingException from the writer constructor and failures of
            // close. PrintWriter.println never throws; it only records an error flag, so write
            // failures during the lines above do not land here.
            e.printStackTrace();
        }

        // Both the HTML and the Excel steps sit inside this check. The Excel file is only
        // considered when HTML generation is enabled, whatever generateExcelFile returns.
        if (saveFilter.generateHtmlFile()) {
            try {
                /**
                 * Generate html File
                 */
                File htmlout = new File(getHTMLPathName(saveFile));
                // Reuses the same two local variables for the HTML file. The XML stream was
                // already closed in the block above, unless its try block failed first.
                fout = new FileOutputStream(htmlout);
                pout = new PrintWriter(new OutputStreamWriter(fout, "UTF-8"), true);

                pout.println("<html>");
                pout.println("  <head>");
                // The meta charset matches the UTF-8 writer, so a browser decodes escaped device
                // text and names the same way the XML declares.
                pout.println("    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">");
                pout.println("    <title>HDMI Timing Analysis Report</title>");
                // Defines the classes the cells use: bordered for header cells, bordered_left for
                // device values, bordered_bottom for row separators and bordered_around for the
                // device box. The cell classes written below must match these names.
                pout.println("    <style>");
                pout
                    .println("      table{FONT-WEIGHT: bold; FONT-SIZE: 10px; COLOR: #000000; FONT-FAMILY: Verdana, Arial, Helvetica, sans-serif}");
                pout.println("      th.bordered{border-bottom: 1px solid black; color: white; background: #666666}");
                pout.println("      td.bordered_left{border-left: 1px solid black;}");
                pout
                    .println("      td.bordered_left_bottom{border-left: 1px solid black; border-bottom: 1px solid black;}");
                pout.println("      td.bordered_bottom{border-bottom: 1px solid black;}");
                pout
                    .println("      td.bordered_left_bottom_right{border-left: 1px solid black; border-bottom: 1px solid black; border-right: 1px solid black}");
                pout.println("      td.bordered_around{border: 1px solid black;}");
                pout.println("    </style>");
                pout.println("  </head>");
                pout.println("  <body bgcolor=\"white\">");

                // The top block is an outer table. The logo spans two rows on the left, the title
                // and a small date/time table fill row one, and row two holds the bordered
                // device-information box.
                pout.println("    <table border=\"0\" cellspacing=\"0\">");
                pout.println("      <tr>");
                // The file holds only a link. The logo is fetched over HTTP from the generator's
                // address whenever the page is opened, so it appears only while that address
                // answers.
                pout.println("        <td rowspan=\"2\"><img src=\"http://" + SignalAnalysisModule.generatorIP
                    + "/images/logo_ixvodex.gif\"></td>");
                pout.println("        <td align=\"left\"><h3>HDMI Timing Analysis Report</h3></td>");
                pout.println("        <td align=\"right\">");

                pout.println("          <table>");
                pout.println("            <tr><td>Date</td><td>" + result.getDate() + "</td></tr>");
                pout.println("            <tr><td>Time</td><td>" + result.getTime() + "</td></tr>");
                pout.println("          </table>");
                pout.println("        </td>");
                pout.println("      </tr>");
                pout.println("      <tr>");
                // The device box takes two columns of the outer table beside the logo. Its inner
                // table pairs each label with a bordered_left value cell.
                pout.println("        <td class=\"bordered_around\" colspan=\"2\">");
                pout.println("          <table border=\"0\" cellspacing=\"0\">");
                pout.println("            <tr>");
                pout.println("              <td align=\"left\">Generator ID</td>");
                pout.println("              <td class=\"bordered_left\">" + result.getGeneratorId() + "</td>");
                pout.println("            </tr>");
                pout.println("            <tr>");
                pout.println("              <td align=\"left\">Gateware</td>");
                pout.println("              <td class=\"bordered_left\">" + result.getGeneratorGatewareVersion()
                    + "</td>");
                pout.println("            </tr>");
                pout.println("            <tr>");
                pout.println("              <td align=\"left\">DUT Type</td>");
                // An empty field is written as &nbsp;, so the bordered cell keeps its height and
                // left border instead of collapsing.
                pout.println("              <td class=\"bordered_left\">"
                    + (result.getSourceDeviceType().equals("") ? "&nbsp;" : escapeText(result.getSourceDeviceType())) + "</td>");
                pout.println("            </tr>");
                pout.println("            <tr>");
                pout.println("              <td align=\"left\">DUT Make</td>");
                pout.println("              <td class=\"bordered_left\">"
                    + (result.getSourceDeviceMake().equals("") ? "&nbsp;" : escapeText(result.getSourceDeviceMake())) + "</td>");
                pout.println("            </tr>");
                pout.println("            <tr>");
                pout.println("              <td align=\"left\">DUT Model</td>");
                pout
                    .println("              <td class=\"bordered_left\">"
                        + (result.getSourceDeviceModel().equals("") ? "&nbsp;" : escapeText(result.getSourceDeviceModel()))
                        + "</td>");
                pout.println("            </tr>");
                pout.println("            <tr>");
                pout.println("              <td align=\"left\">DUT Serial Number</td>");
                pout.println("              <td class=\"bordered_left\">"
                    + (result.getSourceDeviceSerialNumber().equals("") ? "&nbsp;" : escapeText(result
                        .getSourceDeviceSerialNumber())) + "</td>");
                pout.println("            </tr>");
                pout.println("            <tr>");
                pout.println("              <td align=\"left\">HDMI Input</td>");
                pout.println("              <td class=\"bordered_left\">"
                    + (result.getSourceDeviceHdmiPort().equals("") ? "&nbsp;" : result.getSourceDeviceHdmiPort())
                    + "</td>");
                pout.println("            </tr>");
                pout.println("          </table>");
                pout.println("        </td>");
                pout.println("      </tr>");
                pout.println("    </table>");
                // Empty paragraphs add vertical space between the device box and the results
                // table.
                pout.println("    <p></p><p></p><p></p><p></p>");

                // A single table holds all results. Headers are repeated inside it instead of
                // starting a new table, so every column keeps one width across the whole report.
                pout.println("    <table border=\"0\" cellspacing=\"0\" cellpadding=\"4\">");
                // Each Result becomes one of four row shapes: non-CTS or CTS layout, each as a
                // single row for a perfect match or as a two-row pair that shows measured and
                // expected values together.
                for (int i = 0; i < result.getResult().size(); i++) {

                    Result r = result.getResult().get(i);
                    // Repeats the header before every tenth result, at i = 0, 10, 20 and so on.
                    // With 25 results, headers appear before results 1, 11 and 21, and no header
                    // follows the last group.
                    if (i % 10 == 0) {
                        printHeader(result, pout);
                    }
                    // The same test as in printHeader. Rows and header columns therefore always
                    // come from the same layout within one report.
                    if (result.getPresentUsingHdmi().equals("0")) {

                        // Only the exact string "1" counts as a perfect match. The single row uses
                        // no rowspan, and its result cell is always PASS without consulting
                        // testStatus.
                        if (r.getPerfectMatch().equals("1")) // perfect match
                        {
                            pout.println("<tr>");
                            pout.println("  <td class=\"bordered_bottom\" align=\"center\">");
                            pout.println("    " + r.getTestnumber());
                            pout.println("  </td>");
                            pout.println("  <td class=\"bordered_bottom\" align=\"center\">");
                            pout.println("    " + r.getDvic());
                            pout.println("  </td>");
                            pout.println("  <td class=\"bordered_bottom\" align=\"center\">");
                            pout.println("    " + r.getClosestFormat());
                            pout.println("  </td>");
                            pout.println("  <td class=\"bordered_bottom\" align=\"center\">");
                            pout.println("    " + r.getHtot());
                            pout.println("  </td>");
                            pout.println("  <td class=\"bordered_bottom\" align=\"center\">");
                            pout.println("    " + r.getHres());
                            pout.println("  </td>");
                            pout.println("  <td class=\"bordered_bottom\" align=\"center\">");
                            pout.println("    " + r.getHspd());
                            pout.println("  </td>");
                            pout.println("  <td class=\"bordered_bottom\" align=\"center\">");
                            pout.println("    " + r.getHspw());
                            pout.println("  </td>");
                            pout.println("  <td class=\"bordered_bottom\" align=\"center\">");
                            pout.println("    " + r.getHspp());
                            pout.println("  </td>");
                            pout.println("  <td class=\"bordered_bottom\" align=\"center\">");
                            pout.println("    " + r.getHvpd());
                            pout.println("  </td>");
                            pout.println("  <td class=\"bordered_bottom\" align=\"center\">");
                            pout.println("    " + r.getVtot());
                            pout.println("  </td>");
                            pout.println("  <td class=\"bordered_bottom\" align=\"center\">");
                            pout.println("    " + r.getVres());
                            pout.println("  </td>");
                            pout.println("  <td class=\"bordered_bottom\" align=\"center\">");
                            pout.println("    " + r.getVspd());
                            pout.println("  </td>");
                            pout.println("  <td class=\"bordered_bottom\" align=\"center\">");
                            pout.println("    " + r.getVspw());
                            pout.println("  </td>");
                            pout.println("  <td class=\"bordered_bottom\" align=\"center\">");
                            pout.println("    " + r.getVspp());
                            pout.println("  </td>");
                            pout.println("  <td class=\"bordered_bottom\" align=\"center\">");
                            pout.println("    " + r.getScan());
                            pout.println("  </td>");
                            pout.println("  <td class=\"bordered_bottom\" align=\"center\">");
                            pout.println("    " + r.getFrat());
                            pout.println("  </td>");

                            // The PASS cell here is fixed text, so a perfect-match row shows PASS
                            // even if testStatus holds another value.
                            pout
                                .println("  <td class=\"bordered_bottom\" bgcolor=\"#00ff00\" valign=\"middle\" align=\"center\">");
                            pout.println("    PASS");
                            pout.println("  </td>");
                            pout.println("</tr>");

                        } else { // some of the key elements not perfect match

                            // Starts a two-row pair. Every column gets either one cell with
                            // rowspan 2, when the field matches, or a measured cell in this row
                            // plus an expected cell in the next. For example, Htot 2200 against
                            // 2200 spans both rows, while Hres 1920 against 1280 shows 1920 in red
                            // here and 1280 in red below.
                            pout.println("<tr>");
                            // test number
                            pout.println("<td class=\"bordered_bottom\" align=\"center\" valign=\"middle\" rowspan=\"2\">");
                            pout.println(r.getTestnumber());
                            pout.println("</td>");

                            // dvic
                            pout.println("<td class=\"bordered_bottom\" align=\"center\" valign=\"middle\" rowspan=\"2\">");
                            pout.println(r.getDvic());
                            pout.println("</td>");

                            // closest format
                            pout.println("<td class=\"bordered_bottom\" align=\"center\" valign=\"middle\" rowspan=\"2\">");
                            pout.println(r.getClosestFormat());
                            pout.println("</td>");

                            // Htotal
                            if (r.getHtot().equals(r.getFormatHtot())) {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println(r.getHtot());
                                pout.println("</td>");
                            } else {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getHtot());
                                pout.println("</td>");
                            }
                            // HRES
                            if (r.getHres().equals(r.getFormatHres())) {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println(r.getHres());
                                pout.println("</td>");
                            } else {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getHres());
                                pout.println("</td>");
                            }
                            // HSPD
                            if (r.getHspd().equals(r.getFormatHspd())) {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println(r.getHspd());
                                pout.println("</td>");
                            } else {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getHspd());
                                pout.println("</td>");
                            }
                            // HSPW
                            if (r.getHspw().equals(r.getFormatHspw())) {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println(r.getHspw());
                                pout.println("</td>");
                            } else {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getHspw());
                                pout.println("</td>");
                            }
                            // HSPP
                            if (r.getHspp().equals(r.getFormatHspp())) {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println(r.getHspp());
                                pout.println("</td>");
                            } else {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getHspp());
                                pout.println("</td>");
                            }
                            // HVPD
                            if (r.getHvpd().equals(r.getFormatHvpd())) {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println(r.getHvpd());
                                pout.println("</td>");
                            } else {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getHvpd());
                                pout.println("</td>");
                            }
                            // VTOT
                            if (r.getVtot().equals(r.getFormatVtot())) {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println(r.getVtot());
                                pout.println("</td>");
                            } else {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getVtot());
                                pout.println("</td>");
                            }
                            // VRES
                            if (r.getVres().equals(r.getFormatVres())) {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println(r.getVres());
                                pout.println("</td>");
                            } else {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getVres());
                                pout.println("</td>");
                            }
                            // VSPD
                            if (r.getVspd().equals(r.getFormatVspd())) {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println(r.getVspd());
                                pout.println("</td>");
                            } else {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getVspd());
                                pout.println("</td>");
                            }
                            // VSPW
                            if (r.getVspw().equals(r.getFormatVspw())) {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println(r.getVspw());
                                pout.println("</td>");
                            } else {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getVspw());
                                pout.println("</td>");
                            }
                            // VSPP
                            if (r.getVspp().equals(r.getFormatVspp())) {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println(r.getVspp());
                                pout.println("</td>");
                            } else {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getVspp());
                                pout.println("</td>");
                            }
                            // Scan
                            if (r.getScan().equals(r.getFormatScan())) {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println(r.getScan());
                                pout.println("</td>");
                            } else {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getScan());
                                pout.println("</td>");
                            }
                            // FRAT
                            if (r.getFrat().equals(r.getFormatFrat())) {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println(r.getFrat());
                                pout.println("</td>");
                            } else {
                                pout.println("<td bgcolor=\"#fdb823\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getFrat());
                                pout.println("</td>");
                            }
                            // RESULT
                            if (r.getTestStatus().equals("FAIL")) {
                                pout
                                    .println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println("FAIL");
                                pout.println("</td>");

                            } else {

                                pout
                                    .println("<td class=\"bordered_bottom\" bgcolor=\"#00ff00\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println("PASS");
                                pout.println("</td>");
                            }
                            pout.println("</tr>");
                            // The second row writes one expected-value cell per mismatched field,
                            // in the same column order as the top row. Each test must be the exact
                            // negation of its top-row test, or cells slide under the wrong
                            // headers.
                            pout.println("<tr>");
                            if (!r.getHtot().equals(r.getFormatHtot())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getFormatHtot());
                                pout.println("</td>");
                            }
                            if (!r.getHres().equals(r.getFormatHres())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getFormatHres());
                                pout.println("</td>");
                            }
                            if (!r.getHspd().equals(r.getFormatHspd())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getFormatHspd());
                                pout.println("</td>");
                            }
                            if (!r.getHspw().equals(r.getFormatHspw())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getFormatHspw());
                                pout.println("</td>");
                            }
                            if (!r.getHspp().equals(r.getFormatHspp())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getFormatHspp());
                                pout.println("</td>");
                            }
                            if (!r.getHvpd().equals(r.getFormatHvpd())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getFormatHvpd());
                                pout.println("</td>");
                            }
                            if (!r.getVtot().equals(r.getFormatVtot())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getFormatVtot());
                                pout.println("</td>");
                            }
                            if (!r.getVres().equals(r.getFormatVres())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getFormatVres());
                                pout.println("</td>");
                            }
                            if (!r.getVspd().equals(r.getFormatVspd())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getFormatVspd());
                                pout.println("</td>");
                            }
                            if (!r.getVspw().equals(r.getFormatVspw())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getFormatVspw());
                                pout.println("</td>");
                            }
                            if (!r.getVspp().equals(r.getFormatVspp())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getFormatVspp());
                                pout.println("</td>");
                            }
                            if (!r.getScan().equals(r.getFormatScan())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getFormatScan());
                                pout.println("</td>");
                            }
                            if (!r.getFrat().equals(r.getFormatFrat())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"#fdb823\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getFormatFrat());
                                pout.println("</td>");
                            }
                            pout.println("</tr>");
                        }
                    } else { // HDMI CTS display mode

                        // In the CTS layout the columns are the HDMI spec format name, the pixel
                        // clock, derived vertical values and +/- polarities, in the order
                        // printHeader lists them.
                        if (r.getPerfectMatch().equals("1")) // perfect match
                        {
                            pout.println("<tr>");
                            // test number
                            pout.println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\">");
                            pout.println(r.getTestnumber());
                            pout.println("</td>");
                            // dvic
                            pout.println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\">");
                            pout.println(r.getDvic());
                            pout.println("</td>");
                            // format
                            pout.println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\">");
                            pout.println(r.getHdmiSpecFormatName());
                            pout.println("</td>");
                            // prat
                            pout.println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\">");
                            // The pixel rate is divided by 1,000,000 and shown with at least two
                            // integer digits and three decimals. For example, 148500000 gives
                            // 148.500, and 5000000 gives 05.000. A non-numeric value throws
                            // NumberFormatException, which no catch here handles.
                            DecimalFormat throughDigits = new DecimalFormat("00.000");
                            pout.println(throughDigits.format((Double.parseDouble(r.getPrat()) / 1000000)));
                            pout.println("</td>");
                            // Htotal
                            pout.println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\">");
                            pout.println(r.getHtot());
                            pout.println("</td>");
                            // HRES
                            pout.println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\">");
                            pout.println(r.getHres());
                            pout.println("</td>");
                            // HSPD
                            pout.println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\">");
                            pout.println(r.getHspd());
                            pout.println("</td>");
                            // HSPP
                            pout.println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\">");
                            // Polarity "1" shows as "+", and every other value, including an empty
                            // string, shows as "-".
                            pout.println(r.getHspp().equals("1") ? "+" : "-");
                            pout.println("</td>");
                            // HSPW
                            pout.println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\">");
                            pout.println(r.getHspw());
                            pout.println("</td>");
                            // VTOT
                            pout.println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\">");
                            // Double division, so 1125 over scan 2 prints 562.5 and 750 over 1
                            // prints 750.0. A scan of "0" gives Infinity instead of an exception.
                            // The mismatch form below uses integer division and would show 562.
                            pout.println(Double.parseDouble(r.getVtot()) / Double.parseDouble(r.getScan()));
                            pout.println("</td>");
                            // VRES
                            pout.println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\">");
                            pout.println(Double.parseDouble(r.getVres()) / Double.parseDouble(r.getScan()));
                            pout.println("</td>");
                            // VSPD
                            pout.println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\">");
                            // Parity of vtot picks the formula. Even: vtot 750, scan 1, vres 720,
                            // vspd 5 gives 750 - 720 - 5 = 25. Odd: vtot 1125, scan 2, vres 1080,
                            // vspd 2 gives (1125 - 2 + 1) / 2 = 562, minus 540, minus 2, which is
                            // 20. With scan 1 both forms agree. Integer division by a scan of 0
                            // throws ArithmeticException.
                            if (Integer.parseInt(r.getVtot()) % 2 == 0) {
                                pout.println((Integer.parseInt(r.getVtot()) / Integer.parseInt(r.getScan()))
                                    - (Integer.parseInt(r.getVres()) / Integer.parseInt(r.getScan()))
                                    - Integer.parseInt(r.getVspd()));
                            } else {
                                pout
                                    .println((((Integer.parseInt(r.getVtot()) - Integer.parseInt(r.getScan())) + 1) / Integer
                                        .parseInt(r.getScan()))
                                        - (Integer.parseInt(r.getVres()) / Integer.parseInt(r.getScan()))
                                        - Integer.parseInt(r.getVspd()));
                            }

                            pout.println("</td>");
                            // VSPW
                            pout.println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\">");
                            pout.println(r.getVspw());
                            pout.println("</td>");
                            // VSPP
                            pout.println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\">");
                            pout.println(r.getVspp().equals("1") ? "+" : "-");
                            pout.println("</td>");
                            // HVPD
                            pout.println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\">");
                            pout.println(r.getHvpd());
                            pout.println("</td>");
                            // RESULT
                            pout
                                .println("<td class=\"bordered_bottom\" bgcolor=\"#00ff00\" valign=\"middle\" align=\"center\">");
                            pout.println("PASS");
                            pout.println("</td>");
                            pout.println("</tr>");

                        } else {
                            // Same two-row scheme as the non-CTS form. Test number, code and
                            // format name always span both rows, and each compared field spans
                            // them only when it matches.
                            pout.println("<tr>");
                            // test number
                            pout.println("<td class=\"bordered_bottom\" align=\"center\" rowspan=\"2\">");
                            pout.println(r.getTestnumber());
                            pout.println("</td>");
                            // dvic
                            pout.println("<td class=\"bordered_bottom\" align=\"center\" rowspan=\"2\">");
                            pout.println(r.getDvic());
                            pout.println("</td>");
                            // format
                            pout.println("<td class=\"bordered_bottom\" align=\"center\" rowspan=\"2\">");
                            pout.println(r.getHdmiSpecFormatName());
                            pout.println("</td>");
                            // prat

                            if (!r.getPrat().equals(r.getFormatPrat())) {
                                pout.println("<td bgcolor=\"#fdb823\" align=\"center\">");
                                DecimalFormat throughDigits = new DecimalFormat("00.000");
                                pout.println(throughDigits.format((Double.parseDouble(r.getPrat()) / 1000000)));
                                pout.println("</td>");
                            } else {
                                pout.println("<td class=\"bordered_bottom\" align=\"center\" rowspan=\"2\">");
                                DecimalFormat throughDigits = new DecimalFormat("00.000");
                                pout.println(throughDigits.format((Double.parseDouble(r.getPrat()) / 1000000)));
                                pout.println("</td>");
                            }

                            // Htotal
                            if (!r.getHtot().equals(r.getFormatHtot())) {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getHtot());
                                pout.println("</td>");
                            } else {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println(r.getHtot());
                                pout.println("</td>");
                            }
                            // HRES
                            if (!r.getHres().equals(r.getFormatHres())) {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getHres());
                                pout.println("</td>");
                            } else {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println(r.getHres());
                                pout.println("</td>");
                            }
                            // HSPD
                            if (!r.getHspd().equals(r.getFormatHspd())) {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getHspd());
                                pout.println("</td>");
                            } else {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println(r.getHspd());
                                pout.println("</td>");
                            }

                            // HSPP
                            if (!r.getHspp().equals(r.getFormatHspp())) {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                // The polarity sign is derived the same way in both branches. Only
                                // the cell class, colour and rowspan differ, which keeps the
                                // column filled in either case.
                                pout.println(r.getHspp().equals("1") ? "+" : "-");
                                pout.println("</td>");
                            } else {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println(r.getHspp().equals("1") ? "+" : "-");
                                pout.println("</td>");
                            }

                            // HSPW
                            if (!r.getHspw().equals(r.getFormatHspw())) {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getHspw());
                                pout.println("</td>");
                            } else {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println(r.getHspw());
                                pout.println("</td>");
                            }
                            // VTOT
                            if (r.getVtot().equals(r.getFormatVtot()) && r.getScan().equals(r.getFormatScan())) {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println((Integer.parseInt(r.getVtot()) / Integer.parseInt(r.getScan())));
                                pout.println("</td>");
                            } else {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println((Integer.parseInt(r.getVtot()) / Integer.parseInt(r.getScan())));
                                pout.println("</td>");
                            }

                            // VRES
                            if (r.getVres().equals(r.getFormatVres()) && r.getScan().equals(r.getFormatScan())) {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println((Integer.parseInt(r.getVres()) / Integer.parseInt(r.getScan())));
                                pout.println("</td>");
                            } else {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println((Integer.parseInt(r.getVres()) / Integer.parseInt(r.getScan())));
                                pout.println("</td>");
                            }

                            // VSPD
                            if (!r.getVtot().equals(r.getFormatVtot()) || !r.getScan().equals(r.getFormatScan())
                                || !r.getVres().equals(r.getFormatVres()) || !r.getVspd().equals(r.getFormatVspd())) {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                if (Integer.parseInt(r.getVtot()) % 2 == 0) {
                                    pout.println((Integer.parseInt(r.getVtot()) / Integer.parseInt(r.getScan()))
                                        - (Integer.parseInt(r.getVres()) / Integer.parseInt(r.getScan()))
                                        - Integer.parseInt(r.getVspd()));
                                } else {
                                    pout
                                        .println((((Integer.parseInt(r.getVtot()) - Integer.parseInt(r.getScan())) + 1) / Integer
                                            .parseInt(r.getScan()))
                                            - (Integer.parseInt(r.getVres()) / Integer.parseInt(r.getScan()))
                                            - Integer.parseInt(r.getVspd()));
                                }
                                pout.println("</td>");
                            } else {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                if (Integer.parseInt(r.getVtot()) % 2 == 0) {
                                    pout.println((Integer.parseInt(r.getVtot()) / Integer.parseInt(r.getScan()))
                                        - (Integer.parseInt(r.getVres()) / Integer.parseInt(r.getScan()))
                                        - Integer.parseInt(r.getVspd()));
                                } else {
                                    pout
                                        .println((((Integer.parseInt(r.getVtot()) - Integer.parseInt(r.getScan())) + 1) / Integer
                                            .parseInt(r.getScan()))
                                            - (Integer.parseInt(r.getVres()) / Integer.parseInt(r.getScan()))
                                            - Integer.parseInt(r.getVspd()));
                                }
                                pout.println("</td>");
                            }

                            // VSPW
                            if (!r.getVspw().equals(r.getFormatVspw())) {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getVspw());
                                pout.println("</td>");
                            } else {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println(r.getVspw());
                                pout.println("</td>");
                            }
                            // VSPP
                            if (!r.getVspp().equals(r.getFormatVspp())) {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getVspp().equals("1") ? "+" : "-");
                                pout.println("</td>");
                            } else {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println(r.getVspp().equals("1") ? "+" : "-");
                                pout.println("</td>");
                            }
                            // HVPD
                            if (!r.getHvpd().equals(r.getFormatHvpd())) {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getHvpd());
                                pout.println("</td>");
                            } else {
                                pout
                                    .println("<td class=\"bordered_bottom\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println(r.getHvpd());
                                pout.println("</td>");
                            }
                            // RESULT
                            if (r.getTestStatus().equals("FAIL")) {
                                pout
                                    .println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println("FAIL");
                                pout.println("</td>");

                            } else {
                                pout
                                    .println("<td class=\"bordered_bottom\" bgcolor=\"#00ff00\" valign=\"middle\" align=\"center\" rowspan=\"2\">");
                                pout.println("PASS");
                                pout.println("</td>");
                            }

                            pout.println("</tr>");
                            // The second row follows the top-row column order: pixel rate, htot,
                            // hres, hspd, hspp, hspw, vtot, vres, vspd, vspw, vspp, hvpd. Only
                            // mismatched columns get a cell here.
                            pout.println("<tr>");

                            if (!r.getPrat().equals(r.getFormatPrat())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"#fdb823\" align=\"center\">");
                                DecimalFormat throughDigits = new DecimalFormat("00.000");
                                pout.println(throughDigits.format((Double.parseDouble(r.getFormatPrat()) / 1000000)));
                                pout.println("</td>");
                            }

                            if (!r.getHtot().equals(r.getFormatHtot())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getFormatHtot());
                                pout.println("</td>");
                            }
                            if (!r.getHres().equals(r.getFormatHres())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getFormatHres());
                                pout.println("</td>");
                            }
                            if (!r.getHspd().equals(r.getFormatHspd())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getFormatHspd());
                                pout.println("</td>");
                            }
                            if (!r.getHspp().equals(r.getFormatHspp())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getFormatHspp().equals("1") ? "+" : "-");
                                pout.println("</td>");
                            }
                            if (!r.getHspw().equals(r.getFormatHspw())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getFormatHspw());
                                pout.println("</td>");
                            }
                            if (!r.getVtot().equals(r.getFormatVtot()) || !r.getScan().equals(r.getFormatScan())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                // The expected value is computed from the format fields exactly as
                                // the measured one was, so both cells of a column are in the same
                                // units.
                                pout.println((Integer.parseInt(r.getFormatVtot()) / Integer.parseInt(r.getFormatScan())));
                                pout.println("</td>");
                            }
                            if (!r.getVres().equals(r.getFormatVres()) || !r.getScan().equals(r.getFormatScan())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println((Integer.parseInt(r.getFormatVres()) / Integer.parseInt(r.getFormatScan())));
                                pout.println("</td>");
                            }

                            if (!r.getVtot().equals(r.getFormatVtot()) || !r.getScan().equals(r.getFormatScan())
                                || !r.getVres().equals(r.getFormatVres()) || !r.getVspd().equals(r.getFormatVspd())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                // The parity test and formula mirror the measured side but use
                                // formatVtot, formatScan, formatVres and formatVspd. For example,
                                // format values 1125, 2, 1080, 2 give 20.
                                if (Integer.parseInt(r.getFormatVtot()) % 2 == 0) {
                                    pout.println((Integer.parseInt(r.getFormatVtot()) / Integer.parseInt(r
                                        .getFormatScan()))
                                        - (Integer.parseInt(r.getFormatVres()) / Integer.parseInt(r.getFormatScan()))
                                        - Integer.parseInt(r.getFormatVspd()));
                                } else {
                                    pout.println((((Integer.parseInt(r.getFormatVtot()) - Integer.parseInt(r
                                        .getFormatScan())) + 1) / Integer.parseInt(r.getFormatScan()))
                                        - (Integer.parseInt(r.getFormatVres()) / Integer.parseInt(r.getFormatScan()))
                                        - Integer.parseInt(r.getFormatVspd()));
                                }
                                pout.println("</td>");
                            }

                            if (!r.getVspw().equals(r.getFormatVspw())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getFormatVspw());
                                pout.println("</td>");
                            }
                            if (!r.getVspp().equals(r.getFormatVspp())) {
                                pout.println("<td bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getFormatVspp().equals("1") ? "+" : "-");
                                pout.println("</td>");
                            }
                            if (!r.getHvpd().equals(r.getFormatHvpd())) {
                                pout.println("<td class=\"bordered_bottom\" bgcolor=\"red\" valign=\"middle\" align=\"center\">");
                                pout.println(r.getFormatHvpd());
                                pout.println("</td>");
                            }
                            pout.println("</tr>");
                        }
                    }
                }
                // Closes the results table and the document after the last row. With an empty
                // result list, the table is written with no header and no rows.
                pout.println("    </table>");
                pout.println("  </body>");
                pout.println("</html>");

                // As with the XML, closing fout suffices because autoflush has already pushed
                // every line into it.
                fout.close();

                // open the report with the system's default handler
                String cmd = "rundll32 url.dll,FileProtocolHandler file://" + htmlout.getPath();
                // Runtime.exec returns as soon as the process starts and the report step does not
                // wait for it. If the command cannot start, the IOException goes to the catch
                // below after the HTML file is already complete.
                Runtime.getRuntime().exec(cmd);
            } catch (IOException e) {
                // FileNotFoundException is a subclass of IOException, so failing to open the HTML
                // path also ends up here. The stack trace is printed and the Excel step still
                // runs.
                e.printStackTrace();
            }
            // This runs after the HTML try block whether that block finished or its IOException
            // was printed.
            if (saveFilter.generateExcelFile()) {
                try {
                    /**
                     * Generate excel File - only an empty file is made
                     */
                    File excelout = new File(getExcelPathName(saveFile));
                    // Opening the stream creates the file, or truncates an existing one. Closing
                    // it at once is what leaves the size at zero.
                    fout = new FileOutputStream(excelout);

                    fout.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        // Writes back the codes saved in dvicsPreXform, so the caller's Results again hold numeric
        // codes. It runs after every caught I/O failure, because those failures do not leave the
        // method.
        for (int i = 0; i < result.getResult().size(); i++) {
            result.getResult().get(i).setDvic(dvicsPreXform[i]);
        }
    }

    /**
     * Writes one header row. Titles must follow the cell order of the rows in generateReport: 17
     * titles for the non-CTS layout and 16 for the CTS one, each set ending with RESULT.
     */
    private static void printHeader(TestResults result, PrintWriter pout) {
        pout.println("      <tr>");
        if (result.getPresentUsingHdmi().equals("0")) // change header for non CTS
        {
            pout.println("<th class=\"bordered\">TEST NUMBER</th>");
            pout.println("<th class=\"bordered\">DVIC</th>");
            pout.println("<th class=\"bordered\">NAME</th>");
            pout.println("<th class=\"bordered\">HTOT</th>");
            pout.println("<th class=\"bordered\">HRES</th>");
            pout.println("<th class=\"bordered\">HSPD</th>");
            pout.println("<th class=\"bordered\">HSPW</th>");
            pout.println("<th class=\"bordered\">HSPP</th>");
            pout.println("<th class=\"bordered\">HVPD</th>");
            pout.println("<th class=\"bordered\">VTOT</th>");
            pout.println("<th class=\"bordered\">VRES</th>");
            pout.println("<th class=\"bordered\">VSPD</th>");
            pout.println("<th class=\"bordered\">VSPW</th>");
            pout.println("<th class=\"bordered\">VSPP</th>");
            pout.println("<th class=\"bordered\">SCAN</th>");
            pout.println("<th class=\"bordered\">FRAT</th>");
            pout.println("<th class=\"bordered\">RESULT</th>");
        } else {
            pout.println("<th class=\"bordered\">TEST NUMBER</th>");
            pout.println("<th class=\"bordered\">VIDEO CODE</th>");
            pout.println("<th class=\"bordered\">FORMAT</th>");
            pout.println("<th class=\"bordered\">PIXEL CLOCK (MHZ)</th>");
            pout.println("<th class=\"bordered\">H_TOTAL</th>");
            pout.println("<th class=\"bordered\">H_ACTIVE</th>");
            pout.println("<th class=\"bordered\">VIDEO_TO_HS</th>");
            pout.println("<th class=\"bordered\">HS_POLARITY</th>");
            pout.println("<th class=\"bordered\">HS_LEN</th>");
            pout.println("<th class=\"bordered\">V_TOTAL</th>");
            pout.println("<th class=\"bordered\">V_ACTIVE</th>");
            pout.println("<th class=\"bordered\">VS_TO_VIDEO</th>");
            pout.println("<th class=\"bordered\">VS_LEN</th>");
            pout.println("<th class=\"bordered\">VS_POLARITY</th>");
            pout.println("<th class=\"bordered\">HV_OFFSET</th>");
            pout.println("<th class=\"bordered\">RESULT</th>");
        }
        pout.println("      </tr>");
    }

    /**
     * Escapes the characters that XML and HTML text may not hold as they are.
     */
    private static String escapeText(String text) {
        // The ampersand is replaced first; otherwise the & inside &lt; would be escaped again,
        // giving &amp;lt;. For example, "A&B<1>" becomes "A&amp;B&lt;1&gt;". Quotes are left as
        // they are, since this text goes only into element content.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * All three path helpers join the save file's parent folder, the base name and a new
     * extension. The File must carry a parent directory, since getParent is concatenated as it is.
     */
    private static String getExcelPathName(File file) {
        return file.getParent() + File.separator + getFileBaseName(file) + ".xls";
    }

    private static String getHTMLPathName(File file) {
        return file.getParent() + File.separator + getFileBaseName(file) + ".html";
    }

    private static String getXMLPathName(File file) {
        return file.getParent() + File.separator + getFileBaseName(file) + ".xml";
    }

    /**
     * Removes only the last extension. "run1.txt" becomes "run1", "a.b.txt" becomes "a.b", a name
     * without a dot stays unchanged, and ".hidden" becomes an empty string.
     */
    private static String getFileBaseName(File file) {
        String name = file.getName();
        if (name.lastIndexOf('.') != -1) {
            name = name.substring(0, name.lastIndexOf('.'));
        }
        return name;
    }
}
