/*
 * Keeps four parallel rows-by-columns arrays, one each for spans, backgrounds, foregrounds and
 * borders, all indexed [row][column] and guarded by the same bounds check. Every size change goes
 * through setSize, which allocates fresh arrays, so inserting or deleting a row or column drops
 * every earlier span, colour and border. A merge is stored as a row count on its top cell and 0 on
 * each cell it covers.
 */
package com.ixvodex.sam.tableUtils;

import java.awt.Color;

import javax.swing.border.Border;

/**
 * Spans, colours and borders of a rows by columns grid of cells. A cell outside the grid reads as
 * plain, and setting one there is ignored.
 */
public class DefaultCellAttribute implements ICellAttribute, ICellSpan, ICellColor, ICellBorder {
    private int rowCount;
    private int columnCount;
    /**
     * 1 marks a plain cell, n > 1 the top of an n-row merge, and 0 a cell covered from above.
     */
    private int[][] span;
    private Color[][] background;
    private Color[][] foreground;
    private Border[][] border;

    public DefaultCellAttribute(int rowCount, int columnCount) {
        setSize(rowCount, columnCount);
    }

    private void setSize(int rows, int columns) {
        rowCount = rows;
        columnCount = columns;
        // New int arrays hold 0, which would read as covered, so the loop below resets every span
        // to 1.
        span = new int[rows][columns];
        background = new Color[rows][columns];
        foreground = new Color[rows][columns];
        border = new Border[rows][columns];
        for (int[] row : span) {
            java.util.Arrays.fill(row, 1);
        }
    }

    private boolean inside(int row, int column) {
        return row >= 0 && row < rowCount && column >= 0 && column < columnCount;
    }

    public void insertRow() {
        setSize(rowCount + 1, columnCount);
    }

    public void deleteRow() {
        // Math.max keeps the size at 0 when deleting from an empty grid, because a negative array
        // size throws.
        setSize(Math.max(rowCount - 1, 0), columnCount);
    }

    public void insertColumn(int column) {
        setSize(rowCount, columnCount + 1);
    }

    public void deleteColumn(int column) {
        setSize(rowCount, Math.max(columnCount - 1, 0));
    }

    public void combine(int firstRow, int lastRow, int column) {
        // Example: combine(2, 4, 1) sets span[2][1] to 3 and rows 3 and 4 of column 1 to 0; a
        // range partly outside the grid or reversed changes nothing.
        if (!inside(firstRow, column) || !inside(lastRow, column) || lastRow < firstRow) {
            return;
        }
        span[firstRow][column] = lastRow - firstRow + 1;
        for (int row = firstRow + 1; row <= lastRow; row++) {
            span[row][column] = 0;
        }
    }

    public int getSpan(int row, int column) {
        return inside(row, column) ? span[row][column] : 1;
    }

    public void setBackground(Color color, int row, int column) {
        if (inside(row, column)) {
            background[row][column] = color;
        }
    }

    public void setForeground(Color color, int row, int column) {
        if (inside(row, column)) {
            foreground[row][column] = color;
        }
    }

    public Color getBackground(int row, int column) {
        return inside(row, column) ? background[row][column] : null;
    }

    public Color getForeground(int row, int column) {
        return inside(row, column) ? foreground[row][column] : null;
    }

    public void setBorder(Border b, int row, int column) {
        if (inside(row, column)) {
            border[row][column] = b;
        }
    }

    public Border getBorder(int row, int column) {
        return inside(row, column) ? border[row][column] : null;
    }
}
