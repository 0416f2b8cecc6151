<?xml version="1.0" encoding="UTF-8"?>
<!-- test_results XML to XSL-FO for FOP: the header fields and a table of the results. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:fo="http://www.w3.org/1999/XSL/Format">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>
  <xsl:template match="/test_results">
    <fo:root>
      <fo:layout-master-set>
        <fo:simple-page-master master-name="page" page-width="29.7cm" page-height="21cm" margin="1cm">
          <fo:region-body/>
        </fo:simple-page-master>
      </fo:layout-master-set>
      <fo:page-sequence master-reference="page">
        <fo:flow flow-name="xsl-region-body" font-size="8pt">
          <fo:block font-size="14pt" space-after="6pt">HDMI Timing Analysis Report</fo:block>
          <fo:block>Date: <xsl:value-of select="date"/>  Time: <xsl:value-of select="time"/></fo:block>
          <fo:block>Generator ID: <xsl:value-of select="generator_id"/></fo:block>
          <fo:block>Generator Gateware Version: <xsl:value-of select="generator_gateware_version"/></fo:block>
          <fo:block>Source Device Type: <xsl:value-of select="source_device_type"/></fo:block>
          <fo:block>Source Device Make: <xsl:value-of select="source_device_make"/></fo:block>
          <fo:block>Source Device Model: <xsl:value-of select="source_device_model"/></fo:block>
          <fo:block>Source Device Serial Number: <xsl:value-of select="source_device_serial_number"/></fo:block>
          <fo:block space-after="6pt">HDMI Input Port: <xsl:value-of select="source_device_hdmi_port"/></fo:block>
          <fo:table border-style="solid" border-width="0.5pt">
            <fo:table-column column-width="1.6cm"/>
            <fo:table-column column-width="3cm"/>
            <fo:table-column column-width="2.2cm"/>
            <fo:table-column column-width="1.4cm" number-columns-repeated="12"/>
            <fo:table-column column-width="1.6cm"/>
            <fo:table-column column-width="1.6cm"/>
            <fo:table-body>
              <fo:table-row font-weight="bold">
                <fo:table-cell><fo:block>TEST</fo:block></fo:table-cell>
                <fo:table-cell><fo:block>DVIC</fo:block></fo:table-cell>
                <fo:table-cell><fo:block>FORMAT</fo:block></fo:table-cell>
                <fo:table-cell><fo:block>HTOT</fo:block></fo:table-cell>
                <fo:table-cell><fo:block>HRES</fo:block></fo:table-cell>
                <fo:table-cell><fo:block>HSPD</fo:block></fo:table-cell>
                <fo:table-cell><fo:block>HSPW</fo:block></fo:table-cell>
                <fo:table-cell><fo:block>HSPP</fo:block></fo:table-cell>
                <fo:table-cell><fo:block>HVPD</fo:block></fo:table-cell>
                <fo:table-cell><fo:block>VTOT</fo:block></fo:table-cell>
                <fo:table-cell><fo:block>VRES</fo:block></fo:table-cell>
                <fo:table-cell><fo:block>VSPD</fo:block></fo:table-cell>
                <fo:table-cell><fo:block>VSPW</fo:block></fo:table-cell>
                <fo:table-cell><fo:block>VSPP</fo:block></fo:table-cell>
                <fo:table-cell><fo:block>SCAN</fo:block></fo:table-cell>
                <fo:table-cell><fo:block>FRAT</fo:block></fo:table-cell>
                <fo:table-cell><fo:block>RESULT</fo:block></fo:table-cell>
              </fo:table-row>
              <xsl:for-each select="result">
                <fo:table-row>
                  <fo:table-cell><fo:block><xsl:value-of select="testnumber"/></fo:block></fo:table-cell>
                  <fo:table-cell><fo:block><xsl:value-of select="dvic"/></fo:block></fo:table-cell>
                  <fo:table-cell><fo:block><xsl:value-of select="closest_format"/></fo:block></fo:table-cell>
                  <fo:table-cell><fo:block><xsl:value-of select="htot"/></fo:block></fo:table-cell>
                  <fo:table-cell><fo:block><xsl:value-of select="hres"/></fo:block></fo:table-cell>
                  <fo:table-cell><fo:block><xsl:value-of select="hspd"/></fo:block></fo:table-cell>
                  <fo:table-cell><fo:block><xsl:value-of select="hspw"/></fo:block></fo:table-cell>
                  <fo:table-cell><fo:block><xsl:value-of select="hspp"/></fo:block></fo:table-cell>
                  <fo:table-cell><fo:block><xsl:value-of select="hvpd"/></fo:block></fo:table-cell>
                  <fo:table-cell><fo:block><xsl:value-of select="vtot"/></fo:block></fo:table-cell>
                  <fo:table-cell><fo:block><xsl:value-of select="vres"/></fo:block></fo:table-cell>
                  <fo:table-cell><fo:block><xsl:value-of select="vspd"/></fo:block></fo:table-cell>
                  <fo:table-cell><fo:block><xsl:value-of select="vspw"/></fo:block></fo:table-cell>
                  <fo:table-cell><fo:block><xsl:value-of select="vspp"/></fo:block></fo:table-cell>
                  <fo:table-cell><fo:block><xsl:value-of select="scan"/></fo:block></fo:table-cell>
                  <fo:table-cell><fo:block><xsl:value-of select="frat"/></fo:block></fo:table-cell>
                  <fo:table-cell><fo:block><xsl:value-of select="test_status"/></fo:block></fo:table-cell>
                </fo:table-row>
              </xsl:for-each>
            </fo:table-body>
          </fo:table>
        </fo:flow>
      </fo:page-sequence>
    </fo:root>
  </xsl:template>
</xsl:stylesheet>
