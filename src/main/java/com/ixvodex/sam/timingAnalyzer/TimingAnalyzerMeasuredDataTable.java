/*
 * Shows measured timing results in a Swing table with two layouts: a default layout of 17 columns
 * and an HDMI CTS layout of 16 columns with different headers and widths. The constructor builds
 * the default columns, a TimingAnalyzerMeasuredDataTableModel bound to this table, a shared header
 * renderer, and row-only selection watched by TimingAnalyzerMeasuredDataTableListener.
 * setHDMICTSDisplayFilterMode switches layouts by changing the cell attributes, the column model
 * and the model's column count together. It then has the model reformat its data and resets every
 * header, every width and the scroll pane size. Columns are addressed by view index throughout,
 * which works because reordering is turned off.
 */
package com.ixvodex.sam.timingAnalyzer;

import com.ixvodex.sam.tableUtils.AttributiveCellTableModel;
import com.ixvodex.sam.tableUtils.MultiSpanCellTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class TimingAnalyzerMeasuredDataTable extends MultiSpanCellTable {
  private static final long serialVersionUID = 1L;
  /**
   * Used only as the initial capacity of the name vector; the table's column count comes from the
   * 17 names added below.
   */
  private static final int TimingAnalyzerMeasuredDataNumberOfColumns = 18;
  
  /**
   * When we display hdmi format information, we need to adjust a few things
   * in the table. 
   */
  private boolean hdmiCTSDisplayFilterMode = false;
  
  public boolean isHdmiCTSDisplayFilterMode() {
	return hdmiCTSDisplayFilterMode;
  }

	/**
	 * Builds the default layout with no rows; hdmiCTSDisplayFilterMode starts false, matching the
	 * layout built here.
	 */
	public TimingAnalyzerMeasuredDataTable() {
      //Background
      setBackground(Color.WHITE);

	  //Create the column names
      Vector<String> columnNames = new Vector<String>(TimingAnalyzerMeasuredDataNumberOfColumns);
      columnNames.add("<html>Test Number</html>");
      columnNames.add("<html>DVIC</html>");
      columnNames.add("<html>NAME</html>");
      columnNames.add("<html>HTOT</html>");
      columnNames.add("<html>HRES</html>");
      columnNames.add("<html>HSPD</html>");
      columnNames.add("<html>HSPW</html>");
      columnNames.add("<html>HSPP</html>");
      columnNames.add("<html>HVPD</html>");
      columnNames.add("<html>VTOT</html>");
      columnNames.add("<html>VRES</html>");
      columnNames.add("<html>VSPD</html>");
      columnNames.add("<html>VSPW</html>");
      columnNames.add("<html>VSPP</html>");
      columnNames.add("<html>SCAN</html>");
      columnNames.add("<html>FRAT</html>");
      columnNames.add("<html>RESULT</html>");
      
	  //Setup the table model  
      AttributiveCellTableModel model = new TimingAnalyzerMeasuredDataTableModel(columnNames, 0, this);

      // The column widths below are set on the column model after this call, which must come first
      // so that the columns exist.
      setModel(model);

      //Get the table header for adding renderer
      JTableHeader header = getTableHeader();
	  // One renderer instance paints every header cell and returns itself, so each call sets all
	  // of its text and looks. The header's height comes from the renderer's preferred height, so
	  // 50 leaves room for the two-line HDMI labels. The width of 1 does not affect the columns,
	  // whose widths come from the column model.
	  header.setDefaultRenderer(
	    new DefaultTableCellRenderer()
	    {
            private static final long serialVersionUID = 1L;
          
            @Override
            public Component getTableCellRendererComponent(JTable table, 
                          Object value, 
                          boolean isSelected, 
                          boolean hasFocus,
                          int row, 
                          int column)
            {
              //Set text for this particular renderer, after converting it to a string if neccesary
              this.setText(value == null ? "" : value.toString());
               
              //Set the appearance of the header here
              this.setBorder(UIManager.getBorder  ("TableHeader.cellBorder"));
              this.setHorizontalAlignment(JLabel.CENTER);
              this.setVerticalAlignment(JLabel.TOP);
              this.setPreferredSize(new Dimension(1,50));
			  this.setBackground(Color.WHITE);
			  return this;
		  }
		}
	  );
      // With auto-resize off, the preferred widths below stand as set instead of being stretched
      // or shrunk to fit the viewport.
      setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	  //Set the column widths
	  TableColumnModel cm = getColumnModel();
      // These widths sum to 715 pixels: 45 and 40 for the first two columns, 60 for NAME, 40 for
      // each of the twelve timing columns, and 45 each for FRAT and RESULT.
      cm.getColumn(0).setPreferredWidth(45);
      cm.getColumn(2).setPreferredWidth(60);
      cm.getColumn(1).setPreferredWidth(40);
      cm.getColumn(3).setPreferredWidth(40);
      cm.getColumn(4).setPreferredWidth(40);
      cm.getColumn(5).setPreferredWidth(40);
      cm.getColumn(6).setPreferredWidth(40);
      cm.getColumn(8).setPreferredWidth(40);
      cm.getColumn(7).setPreferredWidth(40);
      cm.getColumn(9).setPreferredWidth(40);
      cm.getColumn(10).setPreferredWidth(40);
      cm.getColumn(11).setPreferredWidth(40);
      cm.getColumn(12).setPreferredWidth(40);
      cm.getColumn(13).setPreferredWidth(40);
      cm.getColumn(14).setPreferredWidth(40);
      cm.getColumn(15).setPreferredWidth(45);
      cm.getColumn(16).setPreferredWidth(45);
      
	  // Adjust the spacing between the columns
	  setIntercellSpacing(new Dimension(0,0));

	  //Setup the header 
	  header.setResizingAllowed(false);
	  // With reordering off, each view index equals its model index. The switch method relies on
	  // this when it sets headers by position and removes the last column.
	  header.setReorderingAllowed(false);
	  header.setBackground(Color.WHITE);

      // Only one contiguous range of rows can be selected
      setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      // Cells are selected as whole rows; when the row count is even, the listener widens a single
      // selected row to its pair.
      setColumnSelectionAllowed(false);
      setRowSelectionAllowed(true);
      
      TimingAnalyzerMeasuredDataTableListener tableListener = new TimingAnalyzerMeasuredDataTableListener(this);
      getSelectionModel().addListSelectionListener(tableListener);
	}
	
	/**
	 * Switches between the two layouts and records the mode, then resizes measuredDataTablePane to
	 * fit the new total width. Nothing checks the previous mode, so each false call inserts a
	 * column at 16 and each true call deletes one.
	 */
	public void setHDMICTSDisplayFilterMode(boolean hdmiCTSDisplayFilterMode, JScrollPane measuredDataTablePane) {
		TableColumnModel cm = getColumnModel();
	  
		this.hdmiCTSDisplayFilterMode = hdmiCTSDisplayFilterMode;
		
		// Restores column 16 in the cell attributes, the column model and the model, in that
		// order, so all three agree on 17 columns before formatData runs.
		if(hdmiCTSDisplayFilterMode == false) {
			//Add the extra column back and restore the headers
			((AttributiveCellTableModel) getModel()).getCellAttribute().insertColumn(16);			
			 cm.addColumn(new TableColumn());
			((DefaultTableModel)getModel()).setColumnCount(17);
	      
			  //Format the cells
		      ((TimingAnalyzerMeasuredDataTableModel)getModel()).formatData();
		      
		      //Set the headers and widths
		      TableColumn tc = cm.getColumn(0);
		      // Every header and width is reset, because the HDMI layout changed them all.
		      tc.setHeaderValue("<html>TEST NUMBER</html>");
			  tc.setPreferredWidth(45);
			
			  tc = cm.getColumn(1);
			  tc.setHeaderValue("<html>DVIC</html>");
			  tc.setPreferredWidth(40);
			
			  tc = cm.getColumn(2);
			  tc.setHeaderValue("<html>NAME</html>");
			  tc.setPreferredWidth(60);
			  
			  tc = cm.getColumn(3);
			  tc.setHeaderValue("<html>HTOT</html>");
			  tc.setPreferredWidth(40);
			
			  tc = cm.getColumn(4);
			  tc.setHeaderValue("<html>HRES</html>");
			  tc.setPreferredWidth(40);
			  
			  tc = cm.getColumn(5);
			  tc.setHeaderValue("<html>HSPD</html>");
			  tc.setPreferredWidth(40);  
		      
			  tc = cm.getColumn(6);
			  tc.setHeaderValue("<html>HSPW</html>");
			  tc.setPreferredWidth(40);
			  
			  tc = cm.getColumn(7);
			  tc.setHeaderValue("<html>HSPP</html");
			  tc.setPreferredWidth(40);
			  
			  tc = cm.getColumn(8);
			  tc.setHeaderValue("<html>HVPD</html>");
			  tc.setPreferredWidth(40);
			  
			  tc = cm.getColumn(9);
			  tc.setHeaderValue("<html>VTOT</html>");
			  tc.setPreferredWidth(40);
			  
			  tc = cm.getColumn(10);
			  tc.setHeaderValue("<html>VRES</html>");
			  tc.setPreferredWidth(40);
			  
			  tc = cm.getColumn(11);
			  tc.setHeaderValue("<html>VSPD</html>");
			  tc.setPreferredWidth(40);
			  
			  tc = cm.getColumn(12);
			  tc.setHeaderValue("<html>VSPW</html>");
			  tc.setPreferredWidth(40);
			  
			  tc = cm.getColumn(13);
			  tc.setHeaderValue("<html>VSPP</html>");
			  tc.setPreferredWidth(40);
			  
			  tc = cm.getColumn(14);
			  tc.setHeaderValue("<html>SCAN</html>");
			  tc.setPreferredWidth(40);
			  
			  tc = cm.getColumn(15);
			  tc.setHeaderValue("<html>FRAT</html>");
			  tc.setPreferredWidth(45);
			  
			  tc = cm.getColumn(16);
			  tc.setHeaderValue("<html>RESULT</html>");
			  tc.setPreferredWidth(45);
			  
			  // 735 is the 715 pixels of default column widths plus 20.
			  measuredDataTablePane.setSize(735, 300);
		} else {
			//Remove the last column and switch to the HDMI headers
			((AttributiveCellTableModel) getModel()).getCellAttribute().deleteColumn(16);			
		    // With 17 columns the last view column is index 16, the same column just deleted from
		    // the cell attributes.
		    cm.removeColumn(cm.getColumn(cm.getColumnCount()-1));

		    ((DefaultTableModel)getModel()).setColumnCount(16);
		      
			  //Format the cells
		      ((TimingAnalyzerMeasuredDataTableModel)getModel()).formatData();
		      
		      //Set the headers and widths
		      TableColumn tc = cm.getColumn(0);
		      tc.setHeaderValue("<html>TEST NUMBER</html>");
			  tc.setPreferredWidth(45);
			
			  tc = cm.getColumn(1);
			  tc.setHeaderValue("<html>VIDEO CODE</html>");
			  tc.setPreferredWidth(40);
			
			  tc = cm.getColumn(2);
			  tc.setHeaderValue("<html>FORMAT</html>");
			  // FORMAT is the widest HDMI column, at 155 pixels.
			  tc.setPreferredWidth(155);
			  
			  tc = cm.getColumn(3);
			  tc.setHeaderValue("<html>PIXEL CLOCK (MHz)</html>");
			  tc.setPreferredWidth(55);
			
			  tc = cm.getColumn(4);
			  tc.setHeaderValue("<html>H_TOTAL</html>");
			  tc.setPreferredWidth(55);
			  
			  tc = cm.getColumn(5);
			  tc.setHeaderValue("<html>H_ACTIVE</html>");
			  tc.setPreferredWidth(60);  
		      
			  tc = cm.getColumn(6);
			  // Labels broken with <BR> fit because the header renderer's preferred height is 50.
			  tc.setHeaderValue("<html>VIDEO_<BR>TO_HS</html>");
			  tc.setPreferredWidth(50);
			  
			  tc = cm.getColumn(7);
			  tc.setHeaderValue("<html><font size=2>HS_<br>POLARITY</html>");
			  tc.setPreferredWidth(55);
			  
			  tc = cm.getColumn(8);
			  tc.setHeaderValue("<html>HS_LEN</html>");
			  tc.setPreferredWidth(50);
			  
			  tc = cm.getColumn(9);
			  tc.setHeaderValue("<html>V_TOTAL</html>");
			  tc.setPreferredWidth(55);
			  
			  tc = cm.getColumn(10);
			  tc.setHeaderValue("<html>V_ACTIVE</html>");
			  tc.setPreferredWidth(55);
			  
			  tc = cm.getColumn(11);
			  tc.setHeaderValue("<html>VS_TO_<br>VIDEO</html>");
			  tc.setPreferredWidth(50);
			  
			  tc = cm.getColumn(12);
			  tc.setHeaderValue("<html>VS_LEN</html>");
			  tc.setPreferredWidth(50);
			  
			  tc = cm.getColumn(13);
			  tc.setHeaderValue("<html><font size=2>VS_<br>POLARITY</html>");
			  tc.setPreferredWidth(55);
			  
			  tc = cm.getColumn(14);
			  tc.setHeaderValue("<html>HV_<BR>OFFSET</html>");
			  tc.setPreferredWidth(50);
			  
			  tc = cm.getColumn(15);
			  tc.setHeaderValue("<html>RESULT</html>");
			  tc.setPreferredWidth(55);
			  
			  // The HDMI widths add up to 935 (45+40+155+55+55+60+50+55+50+55+55+50+50+55+50+55),
			  // and 955 adds the same margin of 20 used by the default layout.
			  measuredDataTablePane.setSize(955, 300);
		}
	}
}
