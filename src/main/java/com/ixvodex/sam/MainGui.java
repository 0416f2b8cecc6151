/*
 * Builds a two-tab Swing interface on a given applet, with every component placed by absolute
 * position and size: a Timing Analysis tab and a Packet Report tab. The Timing Analysis tab
 * collects source device details, offers an HDMI input port choice that is sent straight to the
 * remote instrument, provides command buttons that edit and save the measurement table through its
 * TimingAnalyzerMeasuredDataTableModel, and shows a status line. SignalAnalysisModule.init calls
 * createGUI before start. Later, start connects the instrument the port listener uses and
 * refreshes the logo text from a one-second timer, while println writes to the status label.
 */
package com.ixvodex.sam;

import com.ixvodex.sam.Formats.FormatTest;
import com.ixvodex.sam.packetReport.PacketReportPanel;
import com.ixvodex.sam.reporting.TimingAnalysisReport.ReportSaveFilter;
import com.ixvodex.sam.reporting.TimingAnalysisReport.TimingAnalysisReportGenerator;
import com.ixvodex.sam.timingAnalyzer.TimingAnalyzerMeasuredDataTable;
import com.ixvodex.sam.timingAnalyzer.TimingAnalyzerMeasuredDataTableModel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Holds every component of the "Timing Analysis" tab in static fields, so there is one GUI
 * per JVM. The getters below return null until createGUI has run, and calling createGUI again
 * replaces the references.
 */
public class MainGui {

	private static final long serialVersionUID = 1L;
	private static JTabbedPane jTabbedPane1;
	private static JPanel TimingAnalysisPanel;
	private static JPanel sourceDeviceInfoPanel;
	private static JLabel sourceDeviceTypeLabel;
	private static JTextField sourceDeviceTypeTextField;
	private static JLabel sourceDeviceMakeLabel;
	private static JTextField sourceDeviceMakeTextField;
	private static JLabel sourceDeviceModelLabel;
	private static JTextField sourceDeviceModelTextField;
	private static JLabel sourceDeviceSerialNumberLabel;
	private static JButton saveResultsButton;
	private static JButton emailResultsButton;
	private static JButton quitButton;
	private static JScrollPane jScrollPane1;
	private static JButton deleteMeasurementButton;
	private static JButton insertMeasurementButton;
	private static JButton replaceMeasurementButton;
	private static JButton appendMeasurementButton;
	private static JPanel ButtonPanel;
	private static JTextField sourceDeviceSerialNumberTextField;
	private static JLabel HDMIPortLabel;
	private static JComboBox HDMIPortComboBox;
	private static TimingAnalyzerMeasuredDataTable timingAnalyzerMeasuredDataTable;
	private static JLabel qdLogo;
	/**
	 * Kept only so the Quit button can call stop on the same applet that createGUI was given.
	 */
	private static JApplet myApplet;
	/**
	 * Each command button's listener clears this label before acting, and
	 * SignalAnalysisModule.println writes its messages into it.
	 */
	private static JLabel status;

	public static void createGUI(JApplet applet) 
	{
		myApplet = applet;
		// With a null layout nothing is sized or placed automatically, so each component below
		// needs explicit setSize and setLocation calls or it stays at zero size and does not show.
		applet.getContentPane().setLayout(null);
		applet.setName("Signal Analysis Module");
		applet.getContentPane().setBackground(Color.WHITE);
		applet.setSize(1000, 750);
		{
			jTabbedPane1 = new JTabbedPane();
			applet.getContentPane().add(jTabbedPane1);
			// The 980 by 700 tab area at offset 10,10 ends at 990 by 710, leaving margins inside
			// the 1000 by 750 applet.
			jTabbedPane1.setSize(980, 700);
			jTabbedPane1.setLocation(10, 10);
			{
				TimingAnalysisPanel = new JPanel();
				TimingAnalysisPanel.setBackground(Color.WHITE);
				jTabbedPane1.addTab("Timing Analysis", null, TimingAnalysisPanel, null);
				TimingAnalysisPanel.setLayout(null);
				{
					URL imageURL = MainGui.class.getClassLoader().getResource("com/ixvodex/sam/images/logo_ixvodex.gif");
					Date currentDate = Calendar.getInstance().getTime();
					 String date = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(currentDate);
					// The label must be assigned before setQDLogoText runs, because that method
					// writes through qdLogo. The text given here is replaced at once by the
					// version with the date.
					qdLogo = new JLabel("<html><center>Signal Analysis Module+<br>Version 1.2<br><br></center></html>", new ImageIcon(imageURL),SwingConstants.CENTER);
					setQDLogoText(date);
					TimingAnalysisPanel.add(qdLogo);
					qdLogo.setHorizontalTextPosition(SwingConstants.CENTER);
					qdLogo.setVerticalTextPosition(SwingConstants.BOTTOM);
					qdLogo.setLocation(10, 17);
					qdLogo.setSize(200, 220);
					qdLogo.setBorder(BorderFactory.createTitledBorder(""));
				}
				{
					sourceDeviceInfoPanel = new JPanel();
					sourceDeviceInfoPanel.setLayout(null);
					sourceDeviceInfoPanel.setBorder(BorderFactory.createTitledBorder("Source Device Information"));
					TimingAnalysisPanel.add(sourceDeviceInfoPanel);
					sourceDeviceInfoPanel.setLocation(220, 10);
					sourceDeviceInfoPanel.setSize(370, 160);
					sourceDeviceInfoPanel.setBackground(Color.WHITE);
					// Input fields share this x column while labels sit at x 10. Rows step down 25
					// pixels (20, 45, 70, 95, 120), so each label lines up with its field.
					final int TextLocationX = 150;

					{
						sourceDeviceTypeLabel = new JLabel();
						sourceDeviceTypeLabel.setLocation(10, 20);
						sourceDeviceTypeLabel.setSize(120, 20);
						sourceDeviceInfoPanel.add(sourceDeviceTypeLabel);
						sourceDeviceTypeLabel.setText("Source Device Type");
					}
					
					{
						sourceDeviceTypeTextField = new JTextField();
						sourceDeviceInfoPanel.add(sourceDeviceTypeTextField);
						sourceDeviceTypeTextField.setLocation(TextLocationX, 20);
						sourceDeviceTypeTextField.setSize(200, 20);
					}
					{
						sourceDeviceMakeLabel = new JLabel();
						sourceDeviceInfoPanel.add(sourceDeviceMakeLabel);
						sourceDeviceMakeLabel.setText("Source Device Make");
						sourceDeviceMakeLabel.setSize(120, 20);
						sourceDeviceMakeLabel.setLocation(10, 45);
					}
					{
						sourceDeviceMakeTextField = new JTextField();
						sourceDeviceInfoPanel.add(sourceDeviceMakeTextField);
						sourceDeviceMakeTextField.setSize(200, 20);
						sourceDeviceMakeTextField.setLocation(TextLocationX, 45);
					}
					{
						sourceDeviceModelLabel = new JLabel();
						sourceDeviceInfoPanel.add(sourceDeviceModelLabel);
						sourceDeviceModelLabel.setText("Source Device Model");
						sourceDeviceModelLabel.setSize(120, 20);
						sourceDeviceModelLabel.setLocation(10, 70);
					}
					{
						sourceDeviceModelTextField = new JTextField();
						sourceDeviceInfoPanel.add(sourceDeviceModelTextField);
						sourceDeviceModelTextField.setSize(200, 20);
						sourceDeviceModelTextField.setLocation(TextLocationX, 70);
					}
					{
						sourceDeviceSerialNumberLabel = new JLabel();
						sourceDeviceInfoPanel.add(sourceDeviceSerialNumberLabel);
						sourceDeviceSerialNumberLabel.setText("Source Device Serial Number");
						sourceDeviceSerialNumberLabel.setSize(180, 20);
						sourceDeviceSerialNumberLabel.setLocation(10, 95);
					}
					{
						sourceDeviceSerialNumberTextField = new JTextField();
						sourceDeviceInfoPanel.add(sourceDeviceSerialNumberTextField);
						sourceDeviceSerialNumberTextField.setSize(200, 20);
						sourceDeviceSerialNumberTextField.setLocation(TextLocationX, 95);
					}
					{
						HDMIPortLabel = new JLabel();
						sourceDeviceInfoPanel.add(HDMIPortLabel);
						HDMIPortLabel.setText("HDMI Input Port Number");
						HDMIPortLabel.setSize(140, 20);
						HDMIPortLabel.setLocation(10, 120);
					}
					{
						// The two entries map to indices 0 and 1. The listener below reads only
						// the index, not the text.
						String model[] = { "Port 1", "Port 2" };
						ComboBoxModel HDMIPortComboBoxModel = 
							new DefaultComboBoxModel(model);
						HDMIPortComboBox = new JComboBox(HDMIPortComboBoxModel);
						sourceDeviceInfoPanel.add(HDMIPortComboBox);
						HDMIPortComboBox.setSize(120, 20);
						HDMIPortComboBox.setBackground(Color.WHITE);
						HDMIPortComboBox.setLocation(TextLocationX, 120);
						HDMIPortComboBox.addActionListener(new ActionListener() 
						{
							public void actionPerformed(ActionEvent e)
							{
								// Index 0 selects input 1 and every other index selects input 2.
								// SignalAnalysisModule.ri is assigned in start, so a selection is
								// sent only once start has created the instrument.
								if(HDMIPortComboBox.getSelectedIndex()==0)
									SignalAnalysisModule.ri.sendCmd("xvsi:in 1");
								else
									SignalAnalysisModule.ri.sendCmd("xvsi:in 2");
								
							}
						});
					}
				}
			
				{
					ButtonPanel = new JPanel();
					ButtonPanel.setBorder(BorderFactory.createTitledBorder("Commands"));
					ButtonPanel.setBackground(Color.WHITE);
					ButtonPanel.setLayout(null);
					ButtonPanel.setSize(220, 280);
					ButtonPanel.setLocation(600, 10);
					// Buttons share width and x position and step down 25 pixels from y 20, with
					// Quit at y 170. This leaves room for the checkbox at y 190 inside the
					// 280-pixel-high panel.
					final int BUTTON_WIDTH=150, BUTTON_X= 30;
					TimingAnalysisPanel.add(ButtonPanel);
					{
						appendMeasurementButton = new JButton();
						ButtonPanel.add(appendMeasurementButton);
						appendMeasurementButton.setText("Append Measurement");
						appendMeasurementButton.setSize(BUTTON_WIDTH, 20);
						appendMeasurementButton.setLocation(BUTTON_X, 20);
						appendMeasurementButton.setFocusable(true);
						appendMeasurementButton.setMnemonic('A');
						appendMeasurementButton.addActionListener(new ActionListener() 
						{
							public void actionPerformed(ActionEvent e)
							{
								status.setText("");
									// The model is fetched on each click from the static table
									// field. The table is created after this panel, but the
									// listener only reads the field when clicked.
									TimingAnalyzerMeasuredDataTableModel ta = (TimingAnalyzerMeasuredDataTableModel)timingAnalyzerMeasuredDataTable.getModel();
									// Passing the current row count as the index puts the new
									// measurement after the last row, for example at index 3 when
									// the table holds rows 0 to 2.
									ta.insertRow(ta.getRowCount());
							}
						});
					}
					{
						replaceMeasurementButton = new JButton();
						ButtonPanel.add(replaceMeasurementButton);
						replaceMeasurementButton.setText("Replace Measurement");
						replaceMeasurementButton.setSize(BUTTON_WIDTH, 20);
						replaceMeasurementButton.setLocation(BUTTON_X, 45);
						// Replace, Insert and Delete all start disabled. Their getters at the end
						// of this class are how code elsewhere reaches them to change that.
						replaceMeasurementButton.setEnabled(false);
						replaceMeasurementButton.setMnemonic('R');
						replaceMeasurementButton.addActionListener(new ActionListener() 
						{
							public void actionPerformed(ActionEvent e)
							{
								status.setText("");
								TimingAnalyzerMeasuredDataTableModel ta = (TimingAnalyzerMeasuredDataTableModel)timingAnalyzerMeasuredDataTable.getModel();
								// The selection is read before replaceRow because the replacement
								// can alter the table and its selection.
								int x = timingAnalyzerMeasuredDataTable.getSelectedRow();
								// getSelectedRow returns -1 when no row is selected, and then no
								// row is replaced or selected.
								if(timingAnalyzerMeasuredDataTable.getSelectedRow() != -1)
								{
									// The same saved index x is reused afterwards to restore the
									// highlight on the replaced row.
									ta.replaceRow(x);
									//ensure highlighted row has changed to the new measurement; without a
									//signal the pair is gone, and x may be past the last row
									if(x < timingAnalyzerMeasuredDataTable.getRowCount())
										timingAnalyzerMeasuredDataTable.setRowSelectionInterval(x,x);
								}
								
							}
						});
					}
					{
						insertMeasurementButton = new JButton();
						ButtonPanel.add(insertMeasurementButton);
						insertMeasurementButton.setText("Insert Measurement");
						insertMeasurementButton.setSize(BUTTON_WIDTH, 20);
						insertMeasurementButton.setLocation(BUTTON_X, 70);
						// Unlike Append, this button and Delete are not focusable, so clicking
						// them leaves keyboard focus (and, with it, the table's selection) where
						// it was.
						insertMeasurementButton.setFocusable(false);
						insertMeasurementButton.setEnabled(false);
						insertMeasurementButton.setMnemonic('I');
						insertMeasurementButton.addActionListener(new ActionListener() 
						{
							public void actionPerformed(ActionEvent e)
							{
								status.setText("");
									TimingAnalyzerMeasuredDataTableModel ta = (TimingAnalyzerMeasuredDataTableModel)timingAnalyzerMeasuredDataTable.getModel();
									// The new measurement goes at the selected index, for example
									// at index 2 when row 2 is selected. With no selection (-1)
									// the click does nothing.
									if(timingAnalyzerMeasuredDataTable.getSelectedRow() != -1)
										ta.insertRow(timingAnalyzerMeasuredDataTable.getSelectedRow());
							}
						});
					}
					{
						deleteMeasurementButton = new JButton();
						ButtonPanel.add(deleteMeasurementButton);
						deleteMeasurementButton.setText("Delete Measurement");
						deleteMeasurementButton.setSize(BUTTON_WIDTH, 20);
						deleteMeasurementButton.setLocation(BUTTON_X, 95);
						deleteMeasurementButton.setFocusable(false);
						deleteMeasurementButton.setEnabled(false);
						deleteMeasurementButton.setMnemonic('D');
						deleteMeasurementButton.addActionListener(new ActionListener() 
						{
							public void actionPerformed(ActionEvent e)
							{
								status.setText("");
									TimingAnalyzerMeasuredDataTableModel ta = (TimingAnalyzerMeasuredDataTableModel)timingAnalyzerMeasuredDataTable.getModel();
									int x = timingAnalyzerMeasuredDataTable.getSelectedRow();
									// With no row selected (-1) nothing is deleted.
									if(x == -1) return;
									// After the delete, the selection is moved so a row stays
									// highlighted whenever any rows remain. With zero rows left,
									// nothing is selected.
									ta.deleteRow(x);
									if(timingAnalyzerMeasuredDataTable.getRowCount() >0)
									{
										// the last row was deleted: select the new last row
										if(timingAnalyzerMeasuredDataTable.getRowCount()==x)
											timingAnalyzerMeasuredDataTable.setRowSelectionInterval(x-1,x-1);
										else
											timingAnalyzerMeasuredDataTable.setRowSelectionInterval(x,x);
									}
								
							}
						});
					}
					{
						saveResultsButton = new JButton();
						ButtonPanel.add(saveResultsButton);
						saveResultsButton.setText("Save Results");
						saveResultsButton.setSize(BUTTON_WIDTH, 20);
						saveResultsButton.setLocation(BUTTON_X, 120);
						saveResultsButton.setMnemonic('S');
						saveResultsButton.addActionListener(new ActionListener() 
						{
							public void actionPerformed(ActionEvent e)
							{
								// Check to see if we have a button press action
								if (e.getSource() == saveResultsButton) 
								{
									// Create an instance of JFileChooser
									JFileChooser fc = new JFileChooser();
									// The same filter object is both shown inside the chooser and
									// passed to generateReport, so the options picked in the
									// dialog reach the report generator.
									ReportSaveFilter saveFilterObj= new ReportSaveFilter(fc);	//class ReportSaveFilter to add the save filter options to the jfilechooser
									fc.setAccessory(saveFilterObj);	//place accessory to jfilechooser
									// showSaveDialog blocks until the dialog closes. Any result
									// other than APPROVE_OPTION, such as cancel, writes nothing.
									int rval = fc.showSaveDialog(ButtonPanel);// show the save dialog box
									// Now process what was clicked
									if (rval == JFileChooser.APPROVE_OPTION)// user clicked on OK
											TimingAnalysisReportGenerator.generateReport(fc.getSelectedFile(),saveFilterObj,((TimingAnalyzerMeasuredDataTableModel)getTimingAnalyzerMeasuredDataTable().getModel()).getTr());
								}
							}
						});
					}
					{
						emailResultsButton = new JButton();
						ButtonPanel.add(emailResultsButton);
						// The button is built and wired but hidden, so users cannot click it
						// unless code elsewhere makes it visible.
						emailResultsButton.setVisible(false);
						emailResultsButton.setText("Email Results");
						emailResultsButton.setSize(BUTTON_WIDTH, 20);
						emailResultsButton.setLocation(BUTTON_X, 145);
						emailResultsButton.setMnemonic('E');
						emailResultsButton.addActionListener(new ActionListener() 
						{
							public void actionPerformed(ActionEvent e)
							{
								// For each entry in FormatTest.tolerableHDMIformats, three
								// commands are sent in order (load, unquiet, query), and then one
								// Append click is simulated. The result is one appended row per
								// format.
								for(int index = 0; index < FormatTest.tolerableHDMIformats.length; index++)
								{
									SignalAnalysisModule.ri.sendCmd("fmtl "+FormatTest.tolerableHDMIformats[index]);//load format
									SignalAnalysisModule.ri.sendCmd("fmtu");//unquiet
									SignalAnalysisModule.ri.sendCmd("fmtu?");//wait until unquiet
									// doClick runs the Append listener on the calling thread,
									// holding the button visibly pressed for 10 ms, so each row is
									// appended before the loop moves to the next format.
									appendMeasurementButton.doClick(10);//click on the Append Measurement Button to take a measurement
								}
								
							}
						});
					}
					{
						quitButton = new JButton();
						ButtonPanel.add(quitButton);
						quitButton.setText("Quit");
						quitButton.setSize(BUTTON_WIDTH, 20);
						quitButton.setLocation(BUTTON_X, 170);
						quitButton.addActionListener(new ActionListener() 
						{
							public void actionPerformed(ActionEvent e){
								// stop is called before exit so that, when the applet is a
								// SignalAnalysisModule, its clock timer halts and the instrument
								// disconnects first. System.exit then ends the whole JVM.
								myApplet.stop();
								System.exit(0);
							}
						});
					}
					{
						// The checkbox is only a local variable, so no getter exposes it. Its
						// state matters only through the listener below.
						JCheckBox HDMISpecHeadersCheckbox = new JCheckBox("<html>Display Headers And Values<br>Using HDMI Compliance Test <br>Specification Nomenclature</html>");
						HDMISpecHeadersCheckbox.setToolTipText("Display Column Headings Using the HDMI Compliance Test Spec Naming Conventions");
						HDMISpecHeadersCheckbox.setSize(200, 80);
						HDMISpecHeadersCheckbox.setBackground(Color.WHITE);
						HDMISpecHeadersCheckbox.setLocation(10, 190);
						ButtonPanel.add(HDMISpecHeadersCheckbox);
						HDMISpecHeadersCheckbox.addActionListener(new ActionListener() 
						{
							public void actionPerformed(
									ActionEvent evt) {
								// The scroll pane is passed along with the mode, which lets the
								// table change its presentation inside the pane that holds it.
								if(((JCheckBox)evt.getSource()).isSelected())
									timingAnalyzerMeasuredDataTable.setHDMICTSDisplayFilterMode(true, jScrollPane1);
								else
									timingAnalyzerMeasuredDataTable.setHDMICTSDisplayFilterMode(false, jScrollPane1);

					 		}
					 	});
					}

				}

				{
					// The table is created here, after the button panel, so its static field is
					// null while the listeners above are registered. They read the field only when
					// clicked, by which point it is set.
					timingAnalyzerMeasuredDataTable = new TimingAnalyzerMeasuredDataTable();
					jScrollPane1 = new JScrollPane(timingAnalyzerMeasuredDataTable);
					jScrollPane1.setSize(730, 300);
					jScrollPane1.setLocation(10, 300);
					// The viewport background is set separately, because the area below the last
					// row belongs to the viewport, not the table.
					jScrollPane1.getViewport().setBackground(Color.WHITE);
					TimingAnalysisPanel.add(jScrollPane1);
				}
				{
					// Placed at y 620, below the table that spans y 300 to 600.
					status = new JLabel();
					status.setSize(800, 40);
					status.setLocation(10, 620);
					status.setBorder(BorderFactory.createTitledBorder("Status"));
					TimingAnalysisPanel.add(status);
				}
			}
			// The Packet Report tab is added after the Timing Analysis tab, so it sits second in
			// the tab order.
			jTabbedPane1.addTab("Packet Report", null, new PacketReportPanel(), null);
		}
	}

	/**
	 * These getters return the shared static references, so every caller sees the most recent GUI
	 * that createGUI built.
	 */
	public static JButton getReplaceMeasurementButton() {
		return replaceMeasurementButton;
	}

	public static JButton getInsertMeasurementButton() {
		return insertMeasurementButton;
	}

	public static JButton getDeleteMeasurementButton() {
		return deleteMeasurementButton;
	}
	
	public static JTextField getSourceDeviceTypeTextField(){
		return sourceDeviceTypeTextField;
	}
	
	public static JTextField getSourceDeviceMakeTextField(){
		return sourceDeviceMakeTextField;
	}
	
	public static JTextField getSourceDeviceModelTextField(){
		return sourceDeviceModelTextField;
	}

	public static JComboBox getHDMIPortComboBox(){
		return HDMIPortComboBox;
	}

	public static JTextField getSourceDeviceSerialNumberTextField() {
		return sourceDeviceSerialNumberTextField;
	}

	/**
	 * Callers cast this table's model to TimingAnalyzerMeasuredDataTableModel, as the Save
	 * listener does, to reach the measurement data.
	 */
	public static TimingAnalyzerMeasuredDataTable getTimingAnalyzerMeasuredDataTable() {
		return timingAnalyzerMeasuredDataTable;
	}
	
	/**
	 * SignalAnalysisModule.println goes through this getter, so println works only after createGUI
	 * has assigned the label.
	 */
	public static JLabel getStatus()
	{
		return status;
	}
	
	public static void setQDLogoText(String text)
	{
		// The whole HTML string is rebuilt on each call, so the fixed heading lines are kept and
		// only the trailing text changes. SignalAnalysisModule's timer calls this every second
		// with the current date and time.
		qdLogo.setText("<html><center>Signal Analysis Module+<br>Version 1.2<br><br>"+text+"</center></html>");
	}
}
