<?xml version="1.0" encoding="UTF-8"?>
<!-- test_results XML, as TimingAnalysisReportGenerator writes it, to an HTML page. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8" indent="yes"/>
  <xsl:template match="/test_results">
    <html>
      <head><title>HDMI Timing Analysis Report</title></head>
      <body>
        <h1>HDMI Timing Analysis Report</h1>
        <table border="0">
          <tr><td>Date</td><td><xsl:value-of select="date"/></td></tr>
          <tr><td>Time</td><td><xsl:value-of select="time"/></td></tr>
          <tr><td>Generator ID</td><td><xsl:value-of select="generator_id"/></td></tr>
          <tr><td>Generator Gateware Version</td><td><xsl:value-of select="generator_gateware_version"/></td></tr>
          <tr><td>Source Device Type</td><td><xsl:value-of select="source_device_type"/></td></tr>
          <tr><td>Source Device Make</td><td><xsl:value-of select="source_device_make"/></td></tr>
          <tr><td>Source Device Model</td><td><xsl:value-of select="source_device_model"/></td></tr>
          <tr><td>Source Device Serial Number</td><td><xsl:value-of select="source_device_serial_number"/></td></tr>
          <tr><td>HDMI Input Port</td><td><xsl:value-of select="source_device_hdmi_port"/></td></tr>
        </table>
        <table border="1" cellspacing="0">
          <tr>
            <th>TEST NUMBER</th><th>DVIC</th><th>CLOSEST FORMAT</th><th>HTOT</th><th>HRES</th>
            <th>HSPD</th><th>HSPW</th><th>HSPP</th><th>HVPD</th><th>VTOT</th><th>VRES</th>
            <th>VSPD</th><th>VSPW</th><th>VSPP</th><th>SCAN</th><th>FRAT</th><th>RESULT</th>
          </tr>
          <xsl:for-each select="result">
            <tr>
              <td><xsl:value-of select="testnumber"/></td>
              <td><xsl:value-of select="dvic"/></td>
              <td><xsl:value-of select="closest_format"/></td>
              <td><xsl:value-of select="htot"/></td>
              <td><xsl:value-of select="hres"/></td>
              <td><xsl:value-of select="hspd"/></td>
              <td><xsl:value-of select="hspw"/></td>
              <td><xsl:value-of select="hspp"/></td>
              <td><xsl:value-of select="hvpd"/></td>
              <td><xsl:value-of select="vtot"/></td>
              <td><xsl:value-of select="vres"/></td>
              <td><xsl:value-of select="vspd"/></td>
              <td><xsl:value-of select="vspw"/></td>
              <td><xsl:value-of select="vspp"/></td>
              <td><xsl:value-of select="scan"/></td>
              <td><xsl:value-of select="frat"/></td>
              <td><xsl:value-of select="test_status"/></td>
            </tr>
          </xsl:for-each>
        </table>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
