package com.ixvodex.sam.tableUtils;

/**
 * Merges rows of one column into a single cell.
 */
public interface ICellSpan {
    /** Merges rows firstRow to lastRow of the column into one cell. */
    void combine(int firstRow, int lastRow, int column);

    /**
     * The number of rows the cell starting at this row spans: 1 for a plain cell, 0 for a cell
     * covered by a merged cell above it.
     */
    int getSpan(int row, int column);
}
