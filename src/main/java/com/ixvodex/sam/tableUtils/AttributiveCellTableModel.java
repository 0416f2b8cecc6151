package com.ixvodex.sam.tableUtils;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * A table model with an attribute per cell. The attribute is sized to the model when it is made
 * and is not changed by the model itself: whoever adds or removes rows or columns calls the
 * attribute's insert and delete methods too.
 */
public class AttributiveCellTableModel extends DefaultTableModel {
    private static final long serialVersionUID = 1L;
    protected ICellAttribute cellAtt;

    public AttributiveCellTableModel(Vector columnNames, int numRows) {
        super(columnNames, numRows);
        cellAtt = new DefaultCellAttribute(numRows, columnNames.size());
    }

    public ICellAttribute getCellAttribute() {
        return cellAtt;
    }
}
