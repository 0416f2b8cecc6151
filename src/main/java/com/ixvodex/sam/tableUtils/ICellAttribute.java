package com.ixvodex.sam.tableUtils;

/**
 * Per-cell attributes of a table. Each call changes the size by one row or column and leaves every
 * cell plain, so the caller sets the spans, colours and borders again afterwards.
 */
public interface ICellAttribute {
    void insertRow();

    void deleteRow();

    void insertColumn(int column);

    void deleteColumn(int column);
}
