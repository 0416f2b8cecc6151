<?xml version="1.0" encoding="UTF-8"?>
<!-- The test results CreateFormatReport marshals to an HTML page, a row per result. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8" indent="yes"/>
  <xsl:template match="/test_results">
    <html>
      <head><title>Format Report</title></head>
      <body>
        <table border="1" cellspacing="0">
          <tr>
            <th>TEST NUMBER</th><th>CLOSEST FORMAT</th><th>HDMI SPEC FORMAT NAME</th><th>DVIC</th><th>RESULT</th>
          </tr>
          <xsl:for-each select="result">
            <tr>
              <td><xsl:value-of select="testnumber"/></td>
              <td><xsl:value-of select="closest_format"/></td>
              <td><xsl:value-of select="hdmi_spec_format_name"/></td>
              <td><xsl:value-of select="dvic"/></td>
              <td><xsl:value-of select="test_status"/></td>
            </tr>
          </xsl:for-each>
        </table>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
