package com.ixvodex.sam.tableUtils;

import java.awt.Color;

/**
 * Background and foreground colours of single cells; null means the table's own.
 */
public interface ICellColor {
    void setBackground(Color color, int row, int column);

    void setForeground(Color color, int row, int column);

    Color getBackground(int row, int column);

    Color getForeground(int row, int column);
}
