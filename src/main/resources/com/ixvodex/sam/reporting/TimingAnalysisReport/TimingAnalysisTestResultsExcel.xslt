<?xml version="1.0" encoding="UTF-8"?>
<!-- test_results XML to an Excel 2003 XML (SpreadsheetML) workbook: a header row and a row per
     result. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns="urn:schemas-microsoft-com:office:spreadsheet"
    xmlns:ss="urn:schemas-microsoft-com:office:spreadsheet">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>
  <xsl:variable name="fields" select="'testnumber dvic closest_format htot hres hspd hspw hspp hvpd vtot vres vspd vspw vspp scan frat test_status '"/>
  <xsl:template match="/test_results">
    <xsl:processing-instruction name="mso-application">progid="Excel.Sheet"</xsl:processing-instruction>
    <Workbook>
      <Worksheet ss:Name="Test Results">
        <Table>
          <Row>
            <xsl:call-template name="cells"><xsl:with-param name="names" select="$fields"/></xsl:call-template>
          </Row>
          <xsl:for-each select="result">
            <Row>
              <xsl:call-template name="cells">
                <xsl:with-param name="names" select="$fields"/>
                <xsl:with-param name="result" select="."/>
              </xsl:call-template>
            </Row>
          </xsl:for-each>
        </Table>
      </Worksheet>
    </Workbook>
  </xsl:template>
  <!-- One String cell for each name in the list: the name itself, or the result's value of it. -->
  <xsl:template name="cells">
    <xsl:param name="names"/>
    <xsl:param name="result"/>
    <xsl:if test="$names != ''">
      <xsl:variable name="name" select="substring-before($names, ' ')"/>
      <Cell><Data ss:Type="String">
        <xsl:choose>
          <xsl:when test="$result"><xsl:value-of select="$result/*[local-name() = $name]"/></xsl:when>
          <xsl:otherwise><xsl:value-of select="$name"/></xsl:otherwise>
        </xsl:choose>
      </Data></Cell>
      <xsl:call-template name="cells">
        <xsl:with-param name="names" select="substring-after($names, ' ')"/>
        <xsl:with-param name="result" select="$result"/>
      </xsl:call-template>
    </xsl:if>
  </xsl:template>
</xsl:stylesheet>
