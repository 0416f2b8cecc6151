package com.ixvodex.sam.tableUtils;

import javax.swing.border.Border;

/**
 * Borders of single cells; null means the renderer's own.
 */
public interface ICellBorder {
    void setBorder(Border border, int row, int column);

    Border getBorder(int row, int column);
}
