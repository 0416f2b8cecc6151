/*
 * Lays out report format check boxes in a 200 by 50 panel, with HTML preselected and Excel shown
 * cleared and disabled; callers read the chosen formats through the three generate methods.
 */
package com.ixvodex.sam.reporting.TimingAnalysisReport;

import java.awt.Dimension;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

public class ReportSaveFilter extends JPanel {
	private static final long serialVersionUID = 1L;
	private JCheckBox htmlCheckBox;
	private JCheckBox excelCheckBox;
	private JCheckBox pdfCheckBox;
	
	public ReportSaveFilter( JFileChooser fc ) {
		super();
		
		setPreferredSize(new Dimension(200, 50));

		htmlCheckBox = new JCheckBox("Generate HTML Report");
		htmlCheckBox.setSelected(true);
		add(htmlCheckBox);

		excelCheckBox = new JCheckBox("Generate Excel Report");
		excelCheckBox.setSelected(false);
		// Being disabled and unselected, this box makes generateExcelFile return false unless
		// other code changes it.
		excelCheckBox.setEnabled(false);
		add(excelCheckBox);
		return;
	}

	public boolean generateExcelFile() { return (excelCheckBox.isSelected()); }
	public boolean generateHtmlFile() { return (htmlCheckBox.isSelected()); }
	// The PDF check box is never created, so no PDF report is requested then
	public boolean generatePdfFile() { return (pdfCheckBox != null && pdfCheckBox.isSelected()); }
}
