package com.ixvodex.sam.timingAnalyzer;

import com.ixvodex.sam.MainGui;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Keeps row-pair selection and enables the measurement buttons only while a row is selected.
 */
public class TimingAnalyzerMeasuredDataTableListener implements ListSelectionListener {
  JTable table;

  // It is necessary to keep the table since it is not possible
  // to determine the table from the event's source
  public TimingAnalyzerMeasuredDataTableListener(JTable table) {
    this.table = table;
  }

  public void valueChanged(ListSelectionEvent e) {
    // setRowSelectionInterval fires a new event that comes back here. That call reselects the same
    // pair, which changes nothing, so no further event follows.
    if (e.getSource() == table.getSelectionModel() && table.getRowSelectionAllowed()) {
      // Rows come in pairs, so extend the selection to the whole pair
      if ((table.getSelectedRow() != -1) && (table.getRowCount() > 0) && ((table.getRowCount()%2) == 0)) {
        if ((table.getSelectedRow() % 2) == 0) {
          table.setRowSelectionInterval(table.getSelectedRow(), table.getSelectedRow()+1);
        } else {
          table.setRowSelectionInterval(table.getSelectedRow()-1, table.getSelectedRow());
        }
      }
      
      if ((table.getSelectedRow() != -1) && (table.getRowCount() > 0)) {
        MainGui.getReplaceMeasurementButton().setEnabled(true);
        MainGui.getInsertMeasurementButton().setEnabled(true);
        MainGui.getDeleteMeasurementButton().setEnabled(true);
      }else {
        MainGui.getReplaceMeasurementButton().setEnabled(false);
        MainGui.getInsertMeasurementButton().setEnabled(false);
        MainGui.getDeleteMeasurementButton().setEnabled(false);
      }
    }
  }
}
