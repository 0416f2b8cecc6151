package com.ixvodex.sam.tableUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicTableUI;
import javax.swing.table.TableCellRenderer;

/**
 * A table that draws each cell with the colours and border of its model's cell attribute, and a
 * combined range of rows as one cell showing its value once, centred over its rows. Cells are plain
 * while the model is not an AttributiveCellTableModel.
 */
public class MultiSpanCellTable extends JTable {
    private static final long serialVersionUID = 1L;

    public MultiSpanCellTable() {
        setUI(new MultiSpanCellTableUI());
    }

    private ICellAttribute getAttribute() {
        return getModel() instanceof AttributiveCellTableModel
            ? ((AttributiveCellTableModel) getModel()).getCellAttribute() : null;
    }

    /** The first row of the merged cell that holds this cell. */
    public int getAnchorRow(int row, int column) {
        ICellAttribute attribute = getAttribute();
        if (!(attribute instanceof ICellSpan)) {
            return row;
        }
        while (row > 0 && ((ICellSpan) attribute).getSpan(row, column) == 0) {
            row--;
        }
        return row;
    }

    /** The rectangle of the whole merged cell that holds this cell. */
    @Override
    public Rectangle getCellRect(int row, int column, boolean includeSpacing) {
        ICellAttribute attribute = getAttribute();
        if (!(attribute instanceof ICellSpan) || row < 0 || row >= getRowCount()) {
            return super.getCellRect(row, column, includeSpacing);
        }
        int anchor = getAnchorRow(row, column);
        int last = Math.min(anchor + Math.max(((ICellSpan) attribute).getSpan(anchor, column), 1), getRowCount()) - 1;
        Rectangle rect = super.getCellRect(anchor, column, includeSpacing);
        return rect.union(super.getCellRect(last, column, includeSpacing));
    }

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component c = super.prepareRenderer(renderer, row, column);
        ICellAttribute attribute = getAttribute();
        if (attribute instanceof ICellColor && !isRowSelected(row)) {
            Color background = ((ICellColor) attribute).getBackground(row, column);
            Color foreground = ((ICellColor) attribute).getForeground(row, column);
            c.setBackground(background != null ? background : getBackground());
            c.setForeground(foreground != null ? foreground : getForeground());
        }
        if (attribute instanceof ICellBorder && c instanceof JComponent) {
            Border border = ((ICellBorder) attribute).getBorder(row, column);
            if (border != null) {
                ((JComponent) c).setBorder(border);
            }
        }
        return c;
    }

    /** Paints every cell once, a merged cell over all its rows, with no line inside it. */
    static class MultiSpanCellTableUI extends BasicTableUI {
        @Override
        public void paint(Graphics g, JComponent c) {
            MultiSpanCellTable t = (MultiSpanCellTable) c;
            Rectangle clip = g.getClipBounds();
            if (t.getRowCount() == 0 || t.getColumnCount() == 0) {
                return;
            }
            int firstRow = t.rowAtPoint(new Point(0, clip.y));
            int lastRow = t.rowAtPoint(new Point(0, clip.y + clip.height - 1));
            firstRow = firstRow == -1 ? 0 : firstRow;
            lastRow = lastRow == -1 ? t.getRowCount() - 1 : lastRow;
            for (int column = 0; column < t.getColumnCount(); column++) {
                for (int row = firstRow; row <= lastRow; row++) {
                    int anchor = t.getAnchorRow(row, column);
                    if (anchor != row && row != firstRow) {
                        continue;
                    }
                    Rectangle rect = t.getCellRect(anchor, column, true);
                    Component renderer = t.prepareRenderer(t.getCellRenderer(anchor, column), anchor, column);
                    rendererPane.paintComponent(g, renderer, t, rect.x, rect.y, rect.width, rect.height, true);
                }
            }
            rendererPane.removeAll();
        }
    }
}
