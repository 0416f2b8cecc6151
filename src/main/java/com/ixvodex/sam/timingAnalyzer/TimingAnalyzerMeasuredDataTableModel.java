/*
 * Backs a read-only Swing table of timing measurements in which each stored Result fills two
 * consecutive rows: the even row shows values measured from the input signal, and the odd row
 * shows those of the closest matching format. insertRow adds a placeholder pair, has measureData
 * measure through TimingAnalyzerEngine and store the Result at index row/2, then renumbers the
 * tests and recolors the table; deleteRow and replaceRow keep the same pairing. getValueAt picks
 * one of two column layouts from the table's HDMI CTS display filter mode. formatData merges the
 * cells that agree and highlights the ones that differ, so it runs after every change.
 */
package com.ixvodex.sam.timingAnalyzer;

import com.ixvodex.sam.Formats.VideoIDCode;
import com.ixvodex.sam.MainGui;
import com.ixvodex.sam.reporting.TimingAnalysisReport.Result;
import com.ixvodex.sam.reporting.TimingAnalysisReport.TestResults;
import com.ixvodex.sam.tableUtils.AttributiveCellTableModel;
import com.ixvodex.sam.tableUtils.ICellAttribute;
import com.ixvodex.sam.tableUtils.ICellBorder;
import com.ixvodex.sam.tableUtils.ICellColor;
import com.ixvodex.sam.tableUtils.ICellSpan;

import java.awt.Color;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.border.MatteBorder;

public class TimingAnalyzerMeasuredDataTableModel extends AttributiveCellTableModel 
{
	private static final long serialVersionUID = 1L;

    /**
     * Column indices of the standard layout, used when the HDMI CTS filter mode is off; column 0
     * holds the test number in both layouts.
     */
    public final static int DVIC_COLUMN_NUMBER = 1;
    public final static int NAME_COLUMN_NUMBER = 2;
    public final static int HTOT_COLUMN_NUMBER = 3;
    public final static int HRES_COLUMN_NUMBER = 4;
    public final static int HSPD_COLUMN_NUMBER = 5;
    public final static int HSPW_COLUMN_NUMBER = 6;
    public final static int HSPP_COLUMN_NUMBER = 7;
    public final static int HVPD_COLUMN_NUMBER = 8;
    public final static int VTOT_COLUMN_NUMBER = 9;
    public final static int VRES_COLUMN_NUMBER = 10;
    public final static int VSPD_COLUMN_NUMBER = 11;
    public final static int VSPW_COLUMN_NUMBER = 12;
    public final static int VSPP_COLUMN_NUMBER = 13;
    public final static int SCAN_COLUMN_NUMBER = 14;
    public final static int FRAT_COLUMN_NUMBER = 15;
    public final static int RESULT_COLUMN_NUMBER = 16;
    
    /**
     * Column indices of the HDMI CTS layout. They reuse 1 to 15 with other meanings (3 is pixel
     * clock here but horizontal total in the standard layout), so every lookup by index must check
     * the display mode first.
     */
    public final static int VIDEO_CODE_COLUMN_NUMBER = 1;
    public final static int FORMAT_COLUMN_NUMBER = 2;
    public final static int PIXEL_CLOCK_COLUMN_NUMBER = 3;
    public final static int H_TOTAL_COLUMN_NUMBER = 4;
    public final static int H_ACTIVE_COLUMN_NUMBER = 5;
    public final static int VIDEO_TO_HS_COLUMN_NUMBER = 6;
    public final static int HS_POLARITY_COLUMN_NUMBER = 7;
    public final static int HS_LEN_COLUMN_NUMBER = 8;

    public final static int V_TOTAL_COLUMN_NUMBER = 9;
    public final static int V_ACTIVE_COLUMN_NUMBER = 10;
    public final static int VS_TO_VIDEO_COLUMN_NUMBER = 11;
    public final static int VS_LEN_COLUMN_NUMBER = 12;
    public final static int VS_POLARITY_COLUMN_NUMBER = 13;
    public final static int HV_OFFSET_COLUMN_NUMBER = 14;
    public final static int HDMI_RESULT_COLUMN_NUMBER = 15;
    
    /**
     * Holds one Result per row pair, so row r reads entry r/2; rows and entries have to be added
     * and removed together to stay in step.
     */
    private TestResults testResults = new TestResults();
    /**
     * Supplies the display mode and the model whose cell attributes get rows added or removed
     * alongside the data rows.
     */
    TimingAnalyzerMeasuredDataTable table;

    public TimingAnalyzerMeasuredDataTableModel(Vector rowData, int numColumns, TimingAnalyzerMeasuredDataTable table){
    	super(rowData, numColumns);
    	this.table = table;
    }
    /**
     * Every cell is read-only; values come only from measurements.
     */
    public boolean isCellEditable(int row, int col){
        return false;
    }
    
    
    /**
     * Measures a new signal into the pair of rows starting at i, which is expected to be even,
     * because the result is stored at i/2.
     */
    public void insertRow (int i)
    {
    	
    	// Adds the two placeholder rows before measuring; the code below either keeps them and
    	// adds matching cell-attribute rows, or removes them again.
    	insertRow(i, (Vector)null);
    	insertRow(i, (Vector)null);
    	
    	// measureData returns -1 when no closest format was found (a result is still stored), 0 on
    	// a full measurement, and 2803 when nothing was stored.
    	switch (measureData(i))
    	{
    		// The measured values were stored as their own format, so the row pair stays; the
    		// status bar is only changed here and for 2803.
    		case -1:
				MainGui.getStatus().setForeground(Color.RED);
				MainGui.getStatus().setText("Closest Matching Format Not Found!");
				ICellAttribute cellAtt = ((AttributiveCellTableModel)table.getModel()).getCellAttribute();
    			cellAtt.insertRow();
    			cellAtt.insertRow();
    			break;
    		// Success: the cell attributes get two rows to match the two data rows, and the status
    		// bar is left as it was.
    		case 0:
    			 cellAtt = ((AttributiveCellTableModel)table.getModel()).getCellAttribute();
    			 cellAtt.insertRow();
    			 cellAtt.insertRow();
    			break;
    		//No Input Signal
    		case 2803:
    			// No Result was added, so both placeholder rows must go, or getValueAt would read
    			// an index past the end of the results.
    			this.removeRow(i);
    			this.removeRow(i);
    			MainGui.getStatus().setForeground(Color.RED);
    			MainGui.getStatus().setText("No Input Signal!");
    			break;
    		default:
    			
    	}
    	
		// Rewrite test numbers behind
		for(int count = 0; count < testResults.getResult().size(); count++)
			testResults.getResult().get(count).setTestnumber(new Integer(count+1).toString());
		
		// Runs after the renumbering, so merged and colored cells match the current rows.
		formatData();
    }
	
	/**
	 * Re-measures the pair at i. If the new measurement returns 2803, the pair is removed rather
	 * than restored.
	 */
	public void replaceRow (int i)
	{
		this.deleteRow(i);
		this.insertRow(i);
	}
   
    /**
     * Removes the pair starting at i, where i must be the even row, and its Result at i/2. The
     * cell-attribute rows are dropped as well, so the attribute grid keeps the same number of rows
     * as the data.
     */
    public void deleteRow(int i)
    {
    	this.removeRow(i);
    	this.removeRow(i);
    	// After the two removeRow calls, i/2 still names the Result of the removed pair; for
    	// example, i = 4 removes rows 4 and 5 and Result 2.
    	testResults.getResult().remove(i/2);
    	
    	// Rewrite test numbers behind
    	for(int count = 0; count < testResults.getResult().size(); count++)
    		testResults.getResult().get(count).setTestnumber(new Integer(count+1).toString());
    	
    	ICellAttribute cellAtt = ((AttributiveCellTableModel)table.getModel()).getCellAttribute();
    	cellAtt.deleteRow();
    	cellAtt.deleteRow();
    	
    	formatData();
    }

    // Each result spans two rows: even rows show the measured values,
    // odd rows those of the closest matching format.
    public Object getValueAt(int row, int col)
    {
    	// Both rows of a pair read the same Result; row % 2 below picks the measured or the format
    	// value.
    	Result r = testResults.getResult().get(row / 2);
    	
    	// HDMI CTS layout: some cells are reformatted or derived rather than shown as raw strings.
    	if (table.isHdmiCTSDisplayFilterMode())
    	{
    		switch (col) {
				case 0:
					return r.getTestnumber();
				case VIDEO_CODE_COLUMN_NUMBER:
					return VideoIDCode.getDvicString(Integer.parseInt(r.getDvic()));
				case FORMAT_COLUMN_NUMBER:
					// A DVIC of "0" means no video code is known, so the closest format name is
					// shown; otherwise the code's name is wrapped in small HTML text.
					if (!r.getDvic().equalsIgnoreCase("0"))
						return "<HTML><font size=2>"+ VideoIDCode.getVideoIDCodeString(Integer.parseInt(r.getDvic())) + "</HTML>";
					else
						return r.getClosestFormat();
				case PIXEL_CLOCK_COLUMN_NUMBER:
					// Pixel rate in Hz becomes MHz with three decimals, e.g. "148500000" gives
					// 148.500.
					DecimalFormat rate = new DecimalFormat("##.000");
					double mhz = 0;
					if (row % 2 == 0)
						mhz= Double.parseDouble(r.getPrat()) / 1000000;
					else
						mhz= Double.parseDouble(r.getFormatPrat()) / 1000000;
					return rate.format(mhz);

				case H_TOTAL_COLUMN_NUMBER:
					if (row % 2 == 0) return (r.getHtot()); else return (r.getFormatHtot());
				case H_ACTIVE_COLUMN_NUMBER:
					if (row % 2 == 0) return r.getHres(); else return (r.getFormatHres());
				case VIDEO_TO_HS_COLUMN_NUMBER:
					if (row % 2 == 0) return r.getHspd(); else return (r.getFormatHspd());
				case HS_POLARITY_COLUMN_NUMBER:
					// The raw polarity "1" is shown as "+", and anything else as "-".
					return ((row % 2 == 0)?((r.getHspp().equals("1"))?"+":"-"):((r.getFormatHspp().equals("1"))?"+":"-"));
				case HS_LEN_COLUMN_NUMBER:
					if (row % 2 == 0) return r.getHspw(); else return (r.getFormatHspw()); 
				case V_TOTAL_COLUMN_NUMBER:
					// Divides the line total by the scan value and truncates, e.g. vtot 1125 with
					// scan 2 gives 562.
					double vtot = 0;
				    if (row % 2 == 0) 
				    	vtot = Double.parseDouble(r.getVtot()) / Double.parseDouble(r.getScan());
				    else 
				    	vtot = Double.parseDouble(r.getFormatVtot()) / Double.parseDouble(r.getFormatScan());
					return new Integer(new Double(vtot).intValue()).toString();
				case V_ACTIVE_COLUMN_NUMBER:
					double vres = 0;
				    if (row % 2 == 0) 		
				    	vres = Double.parseDouble(r.getVres()) / Double.parseDouble(r.getScan());
				    else
				    	vres = Double.parseDouble(r.getFormatVres()) / Double.parseDouble(r.getFormatScan());
					return new Integer(new Double(vres).intValue()).toString();
				// Computes lines from VS to video. With an even vtot this is vtot/scan − vres/scan
				// − vspd; with an odd vtot, scan − 1 is taken off vtot first. Example: vtot 1125,
				// scan 2, vres 1080, vspd 2 gives 562 − 540 − 2 = 20. With vtot 750, scan 1, vres
				// 720, vspd 5 it gives 25. The result is truncated to an int.
				case VS_TO_VIDEO_COLUMN_NUMBER:
					double vsp = 0;
					double scan;
					double vspd;
					int vtot_int;
					if (row % 2 == 0) 
					{
						vtot= Double.parseDouble(r.getVtot());
						scan = Double.parseDouble(r.getScan());
						vres = Double.parseDouble(r.getVres());
						vspd = Double.parseDouble(r.getVspd());
						vtot_int = Integer.parseInt(r.getVtot());
					}
					else
					{
						vtot= Double.parseDouble(r.getFormatVtot());
						scan = Double.parseDouble(r.getFormatScan());
						vres = Double.parseDouble(r.getFormatVres()); 
						vspd = Double.parseDouble(r.getFormatVspd());
						vtot_int = Integer.parseInt(r.getFormatVtot());
				    }
					if (vtot_int % 2 == 0)
						vsp = (vtot / scan) -(vres / scan) - vspd;
					else
						vsp = ((vtot - scan + 1) / scan) - (vres / scan) - vspd;
					return new Integer(new Double(vsp).intValue()).toString();
				case VS_LEN_COLUMN_NUMBER:
					if (row % 2 == 0) 		return r.getVspw();
					else					return (r.getFormatVspw());
				case VS_POLARITY_COLUMN_NUMBER:
					if (row % 2 == 0) 		return (r.getVspp().equals("1"))?"+":"-";
					else					return (r.getFormatVspp().equals("1"))?"+":"-";
				case HV_OFFSET_COLUMN_NUMBER:
					if (row % 2 == 0) 		return r.getHvpd();
					else					return (r.getFormatHvpd());
				case HDMI_RESULT_COLUMN_NUMBER:
					return (r.getTestStatus());
			}
    	}
    	else
    	{
	        // Standard layout: raw strings from the Result, except the frame rate, which is
	        // derived.
	        switch (col)
	        {
		    	case 0:
		    		return r.getTestnumber();
		    	case DVIC_COLUMN_NUMBER:
		    		return VideoIDCode.getDvicString(Integer.parseInt(r.getDvic()));
		    	case NAME_COLUMN_NUMBER:
		    		return r.getClosestFormat();
			    case HTOT_COLUMN_NUMBER:
			    	if (row % 2 == 0) return (r.getHtot()); else return (r.getFormatHtot());
			    case HRES_COLUMN_NUMBER:
			    	if (row % 2 == 0) return r.getHres(); else return (r.getFormatHres());
			    case HSPD_COLUMN_NUMBER:
			    	if (row % 2 == 0) return r.getHspd(); else return (r.getFormatHspd());
			    case HSPW_COLUMN_NUMBER:
			    	if (row % 2 == 0) return r.getHspw(); else return (r.getFormatHspw()); 
			    case HSPP_COLUMN_NUMBER:
			    	if (row % 2 == 0) 		return r.getHspp();
			    	else					return (r.getFormatHspp());
			    case HVPD_COLUMN_NUMBER:
			    	if (row % 2 == 0) 		return (r.getHvpd());
			    	else					return (r.getFormatHvpd());
			    case VTOT_COLUMN_NUMBER:
			    	if (row % 2 == 0) 		return r.getVtot();
			    	else					return (r.getFormatVtot());
			    case VRES_COLUMN_NUMBER:
			    	if (row % 2 == 0) 		return r.getVres();
			    	else					return (r.getFormatVres());
			    case VSPD_COLUMN_NUMBER:
			    	if (row % 2 == 0) 		return r.getVspd();
			    	else					return (r.getFormatVspd());
			    case VSPW_COLUMN_NUMBER:
			    	if (row % 2 == 0) 		return r.getVspw();
			    	else					return (r.getFormatVspw());
			    case VSPP_COLUMN_NUMBER:
			    	if (row % 2 == 0) 		return r.getVspp();
			    	else					return (r.getFormatVspp());
			    case SCAN_COLUMN_NUMBER:
			    	if (row % 2 == 0) 		return r.getScan();
			    	else					return (r.getFormatScan());
			    case FRAT_COLUMN_NUMBER:
			    	// Frame rate is the horizontal rate over the total lines, e.g. 67500 / 1125
			    	// gives 60.000.
			    	double frat = 0;
			    	if (row % 2 == 0) 
						frat= Double.parseDouble(r.getHrat()) / Double.parseDouble(r.getVtot());
			    	else 
			    		frat= Double.parseDouble(r.getFormatHrat()) / Double.parseDouble(r.getFormatVtot());
					DecimalFormat fr = new DecimalFormat("##.000");
					return fr.format(frat);
			    case RESULT_COLUMN_NUMBER:
			    	return (r.getTestStatus());	        	
		    }
    	}
    	// A column outside the current layout reaches here and yields null.
    	return null;
    }
    
    //Measures the signal, retrieves data from the instruments, then detects and
    //measures the closest matching format.
    public int measureData (int nInsertAt)
    {
	    //Measure the signal. If this returns null then there is no input signal.
	    //Otherwise the returned Result object holds the measured data.
	    Result result = TimingAnalyzerEngine.retrieveDataFromInstrument(true);
	    // A null measurement means there is no input signal; the caller then removes its
	    // placeholder rows.
	    if (result == null) return 2803;

	    //Save the name of the format that is currently set on the generator.
	    String currentFormat = TimingAnalyzerEngine.getCurrentFormatName();

	    //Get the name of the format that most closely matches the measured signal.
	    String closestFormat = TimingAnalyzerEngine.getClosestFormatName();

	    //If the closest format was found, then use the Gen function to set
	    //the format and then measure the specs of the closest format.
	    if ( (closestFormat == null) || (closestFormat.equals("")) ||
	    !TimingAnalyzerEngine.setClosestFormat(closestFormat))
	    {
	    	//Closest format was not found and/or set. Use the measured values
	    	//as format values and mark the format as unknown.
	    	result.setFormatScan(result.getScan());
	    	// Without a usable closest format, each format field copies the measured value. The
	    	// pair therefore shows equal values and formatData merges every data cell.
	    	result.setFormatHres(result.getHres()); 
	    	result.setFormatVres(result.getVres());
	    	result.setFormatVtot(result.getVtot());
	    	result.setFormatHtot(result.getHtot());
	    	result.setFormatHrat(result.getHrat());
	    	result.setFormatHspw(result.getHspw());
	    	result.setFormatVspw(result.getVspw());
	    	result.setFormatHspd(result.getHspd());
	    	result.setFormatVspd(result.getVspd());
	    	result.setFormatHspp(result.getHspp());
	    	result.setFormatVspp(result.getVspp());
	    	result.setFormatHvpd(result.getHvpd());
	    	// A DVIC of "0" makes getValueAt show the closest format name, here "UNKNOWN", in the
	    	// HDMI format column.
	    	result.setClosestFormat("UNKNOWN");
	    	result.setDvic("0");
	    	result.setHdmiSpecFormatName("UNKNOWN");
	    	result.setFormatPrat(result.getPrat());
	    	// The frame rate is horizontal rate over total lines with three decimals; the format
	    	// frame rate copies it.
	    	result.setFrat(new DecimalFormat("##.000").format(Double.parseDouble(result.getHrat()) / Double.parseDouble(result.getVtot())));
	    	result.setFormatFrat(result.getFrat());
	    	// "??" is neither PASS nor FAIL, and formatData colors the result cell red for any
	    	// status other than PASS.
	    	result.setTestStatus("??");
	      	result.setPerfectMatch("0");
	    	// Provisional number; insertRow renumbers every result right after this returns.
	    	result.setTestnumber(new Integer((nInsertAt / 2) + 1).toString());
	      	// Inserts at the pair's index, so results stay ordered like the rows.
	      	testResults.getResult().add(nInsertAt / 2, result);
	      	return -1;
	    }

	    //Measure timings of the closest matching format.
	    Result closestFormatResult = TimingAnalyzerEngine.retrieveDataFromInstrument(false);
	    // The generator was set to the closest format above, so this second measurement captures
	    // that format's own timings.
	    String closestFormatDvic = TimingAnalyzerEngine.getClosestFormatDvic();

	    //Restore the format that the generator was on prior to this measurement.
	    if (currentFormat != null)
	    	TimingAnalyzerEngine.restorePreviousFormat(currentFormat);

	    //Make sure the closest format was measured and its Dvic was retrieved.
	    if ((closestFormatResult != null) && (closestFormatDvic != null))
	    {
        	// Restoring the previous format happens before this check, so the generator is put
        	// back even when the closest format could not be measured.
        	result.setFormatScan(closestFormatResult.getScan());
        	result.setFormatHres(closestFormatResult.getHres());
        	result.setFormatVres(closestFormatResult.getVres());
        	result.setFormatVtot(closestFormatResult.getVtot());
        	result.setFormatHtot(closestFormatResult.getHtot());
        	result.setFormatHrat(closestFormatResult.getHrat());
        	result.setFormatHspw(closestFormatResult.getHspw());
        	result.setFormatVspw(closestFormatResult.getVspw());
        	result.setFormatHspd(closestFormatResult.getHspd());
        	result.setFormatVspd(closestFormatResult.getVspd());
        	result.setFormatHspp(closestFormatResult.getHspp());
        	result.setFormatVspp(closestFormatResult.getVspp());
        	result.setFormatHvpd(closestFormatResult.getHvpd());
        	result.setClosestFormat(closestFormat);
        	result.setDvic(closestFormatDvic);
        	// DVIC 0 keeps the closest format's own name; any other code is named through
        	// VideoIDCode.
        	if (Integer.valueOf(closestFormatDvic).intValue() == 0)
        		result.setHdmiSpecFormatName(closestFormat);
        	else
        		result.setHdmiSpecFormatName(VideoIDCode.getVideoIDCodeString(
        				Integer.valueOf(closestFormatDvic)));
        	result.setFormatPrat(closestFormatResult.getPrat());
        	// All twelve timing fields must match exactly as strings; pixel rate is not compared.
        	// Any mismatch gives FAIL.
        	if (	result.getHtot().equals(result.getFormatHtot()) &&
        			result.getHres().equals(result.getFormatHres()) &&
        			result.getHspd().equals(result.getFormatHspd()) &&
        			result.getHspw().equals(result.getFormatHspw()) &&
        			result.getHspp().equals(result.getFormatHspp()) &&
        			result.getHvpd().equals(result.getFormatHvpd()) &&
        			result.getVtot().equals(result.getFormatVtot()) &&
        			result.getVres().equals(result.getFormatVres()) &&
        			result.getVspd().equals(result.getFormatVspd()) &&
        			result.getVspw().equals(result.getFormatVspw()) &&
        			result.getVspp().equals(result.getFormatVspp()) &&
        			result.getScan().equals(result.getFormatScan()))
        	{
        		// A perfect match needs the horizontal rate string to match too, but PASS only
        		// needs it within the tolerance below.
        		if (result.getHrat().equals(result.getFormatHrat()))
        			result.setPerfectMatch("1");
        		else
        			result.setPerfectMatch("0");
        		double dHrat = Double.parseDouble(result.getHrat());
        		double dClosestHrat = Double.parseDouble(result.getFormatHrat());
        		// Allows −0.6% to +0.5% around the format's horizontal rate. For 67500 that is
        		// 67095 to 67837.5, so a measured 67432 passes.
        		if ((dHrat >= (dClosestHrat*.994)) && dHrat <= (dClosestHrat*1.005))
        		{
        			result.setTestStatus("PASS");
        		}
        		else
        		{
        			result.setTestStatus("FAIL");
        		}
        	}
        	else
        	{
        		result.setTestStatus("FAIL");
         		result.setPerfectMatch("0");
        	}
        	//Append "result" to the global Test Result Vector
        	result.setTestnumber(new Integer((nInsertAt / 2) + 1).toString());
        	// Both frame rates are horizontal rate over total lines, formatted with three
        	// decimals.
        	double dHperV = Double.parseDouble(result.getHrat()) / Double.parseDouble(result.getVtot());
        	result.setFrat(new DecimalFormat("##.000").format(dHperV));
        	
        	double dFormatHperV = Double.parseDouble(closestFormatResult.getHrat()) / 
        			Double.parseDouble(closestFormatResult.getVtot());

        	result.setFormatFrat(new DecimalFormat("##.000").format(dFormatHperV));
        	
        	// Only this path and the unknown-format path store a Result; any other return leaves
        	// the results unchanged.
        	testResults.getResult().add(nInsertAt / 2, result);
	        return 0;
	    }
	
    	// The closest format was not measured: no result is stored, so the placeholder rows go
    	// as they do without a signal.
    	return 2803;
    }
    
    /**
     * Styles every row again from the current values; it needs an even row count, because row i+1
     * is read for each even i.
     */
    public void formatData()
    {
    	MatteBorder mb = BorderFactory.createMatteBorder(0, 0, 1, 0, Color.black);
    	// A single cell-attribute object serves as color, span and border handler through three
    	// casts.
    	ICellColor cellCol = (ICellColor) getCellAttribute();
    	ICellSpan cellSpan = (ICellSpan) getCellAttribute();
    	ICellBorder cellBor = (ICellBorder) getCellAttribute();
    	
        for (int i = 0; i < this.getRowCount(); ++i)
        {
        	// Even rows compare each cell with the one below: equal values become one cell
        	// spanning both rows, and different values are highlighted.
        	if ((i % 2) == 0)
        	{
	        	for (int j = 0; j < this.getColumnCount(); ++j)
	        	{
		    		// Test number and, for DVIC and name, values that come from one field are
		    		// always equal in both rows, so those columns always merge.
		    		if (((String) this.getValueAt (i, j)).equals((String)this.getValueAt (i+1, j)))
		    		{
		            	cellSpan.combine (i, i+1, j);
		    			cellBor.setBorder(mb, i, j);
		    		}
		    		else
		    		{
		    			// A mismatch in pixel clock (HDMI layout) or frame rate (standard layout)
		    			// is marked orange, and any other mismatch red with white text. The mode
		    			// checks are needed because indices 3 and 15 mean different columns in the
		    			// two layouts.
		    			if (table.isHdmiCTSDisplayFilterMode() && (j == PIXEL_CLOCK_COLUMN_NUMBER))
		    			{
		    				cellCol.setBackground (new Color(253,184,35), i, j);
		    			}
		    			else if (j == FRAT_COLUMN_NUMBER && !table.isHdmiCTSDisplayFilterMode())
		    			{
		    				cellCol.setBackground (new Color(253,184,35), i, j);
		    			}
		    			else
		    			{
		    				cellCol.setBackground (Color.RED, i, j);
		    				cellCol.setForeground (Color.WHITE, i, j);
		    			}
		    		}
	        	}
        	}
        	else
        	{
        		// Odd rows get a bottom border on every column, closing off the pair.
        		for (int j = 0; j < this.getColumnCount(); ++j)
        			cellBor.setBorder(mb, i, j);
        	}
           	
            // The last column is colored per row: green for PASS, and red with white text for
            // FAIL, "??" or any other status.
            if (testResults.getResult().get((i/2)).getTestStatus().equals("PASS"))
            {
            	cellCol.setBackground (Color.GREEN, i, this.getColumnCount() - 1);
            }
            else
            {
            	cellCol.setBackground (Color.RED, i, this.getColumnCount() - 1);
            	cellCol.setForeground (Color.WHITE, i, this.getColumnCount() - 1);
            }
        }
    }
    
    /**
     * Returns the model's own results holder, the one every row reads from.
     */
    public TestResults getTr() {
		return testResults;
	}
}
