/*
 * Stand-in for com.roguewave.blend.listbox.v2_0.ListBox: a plain AWT list (a Panel that paints its
 * rows) with optional columns, column header, grid lines and a row icon strip, and scrollbars
 * shown when needed. A mouse press updates the selection and notifies ItemListeners before the
 * MouseEvent reaches MouseListeners with the ListBox itself as source, so a click or double click
 * handler reads the new selection.
 */
package com.roguewave.blend.listbox.v2_0;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class ListBox extends Panel implements ItemSelectable
{
    private static final int SB = 16;
    final Vector items = new Vector();
    private final Vector columns = new Vector();
    private boolean columnHeader;
    private int headerHeight = 20;
    private boolean gridLines;
    private Color gridLineColor = Color.lightGray;
    private int gridLineStyle = 0;
    private boolean alwaysShowScrollbars;
    private boolean hScrollbarHidden;
    private boolean multipleSelections;
    private Image imageList;
    private ItemListener itemListener;
    private final Scrollbar vBar = new Scrollbar(Scrollbar.VERTICAL);
    private final Scrollbar hBar = new Scrollbar(Scrollbar.HORIZONTAL);
    private Image buffer;

    /** A column: title, width in pixels (-1 = fill when alone) and alignment 0 left, 1 centre, 2 right. */
    private static class Column
    {
        String title;
        int width;
        int align;

        Column(String title, int width, int align)
        {
            this.title = title;
            this.width = width;
            this.align = align;
        }
    }

    public ListBox()
    {
        this(false);
    }

    /** @param columnHeader shows the column header from the start */
    public ListBox(boolean columnHeader)
    {
        super(null);
        this.columnHeader = columnHeader;
        columns.addElement(new Column("", -1, 0));
        setBackground(Color.white);
        add(vBar);
        add(hBar);
        vBar.addAdjustmentListener(e -> repaint());
        hBar.addAdjustmentListener(e -> repaint());
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

    // ---- rows

    public void addItem(String text)
    {
        ListItem item = new ListItem();
        item.setText(text);
        addItem(item, -1, true);
    }

    /** Appends the item; redraw repaints the list at once. */
    public void addItem(ListItem item, boolean redraw)
    {
        addItem(item, 0, redraw);
    }

    /** Appends the item showing icon number image of the image strip (when one is set). */
    public void addItem(ListItem item, int image, boolean redraw)
    {
        item.image = image;
        item.selected = false;
        items.addElement(item);
        changed(redraw);
    }

    public void delItem(int index)
    {
        items.removeElementAt(index);
        changed(true);
    }

    public void deleteItem(int index)
    {
        delItem(index);
    }

    /** Deletes the rows from..to, both included. */
    public void delItems(int from, int to)
    {
        for (int i = to; i >= from; i--)
            items.removeElementAt(i);
        changed(true);
    }

    public int countItems()
    {
        return items.size();
    }

    public int getItemCount()
    {
        return items.size();
    }

    public ListItem getItemAt(int index)
    {
        return (ListItem) items.elementAt(index);
    }

    /** The first-column texts of all rows. */
    public String[] getItems()
    {
        String[] s = new String[items.size()];
        for (int i = 0; i < s.length; i++)
            s[i] = getItemAt(i).getText();
        return s;
    }

    public void modifySubItem(int row, int col, String text)
    {
        getItemAt(row).setSubItem(col, text);
        changed(true);
    }

    void changed(boolean redraw)
    {
        layoutBars();
        if (redraw)
            repaint();
    }

    // ---- selection

    public int getSelectedIndex()
    {
        for (int i = 0; i < items.size(); i++)
            if (getItemAt(i).selected)
                return i;
        return -1;
    }

    public int[] getSelectedIndexes()
    {
        int n = 0;
        for (int i = 0; i < items.size(); i++)
            if (getItemAt(i).selected)
                n++;
        int[] s = new int[n];
        for (int i = 0, j = 0; i < items.size(); i++)
            if (getItemAt(i).selected)
                s[j++] = i;
        return s;
    }

    public String getSelectedItem()
    {
        ListItem item = getSelectedListItem();
        return item == null ? null : item.getText();
    }

    public ListItem getSelectedListItem()
    {
        int i = getSelectedIndex();
        return i < 0 ? null : getItemAt(i);
    }

    public Object[] getSelectedObjects()
    {
        int[] s = getSelectedIndexes();
        if (s.length == 0)
            return null;
        Object[] o = new Object[s.length];
        for (int i = 0; i < s.length; i++)
            o[i] = getItemAt(s[i]);
        return o;
    }

    /** Selects the row (added to the selection in multiple mode); an index out of range is ignored, as in an AWT List. */
    public void select(int index)
    {
        if (index < 0 || index >= items.size())
            return;
        if (!multipleSelections)
            clearSelection();
        getItemAt(index).selected = true;
        repaint();
    }

    /** Clears the selection; notify sends a DESELECTED ItemEvent for each row that was selected. */
    public void deselectAll(boolean notify)
    {
        int[] s = getSelectedIndexes();
        clearSelection();
        repaint();
        for (int i = 0; notify && i < s.length; i++)
            fireItem(s[i], ItemEvent.DESELECTED);
    }

    private void clearSelection()
    {
        for (int i = 0; i < items.size(); i++)
            getItemAt(i).selected = false;
    }

    /** In multiple mode a click toggles a row instead of replacing the selection. */
    public void setMultipleSelections(boolean b)
    {
        multipleSelections = b;
    }

    public void addItemListener(ItemListener l)
    {
        itemListener = AWTEventMulticaster.add(itemListener, l);
    }

    public void removeItemListener(ItemListener l)
    {
        itemListener = AWTEventMulticaster.remove(itemListener, l);
    }

    void fireItem(int index, int state)
    {
        if (itemListener != null)
            itemListener.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, getItemAt(index), state));
    }

    /** Scrolls so that the row is visible. */
    void makeVisible(int index)
    {
        int visible = Math.max(1, vBar.getVisibleAmount());
        if (index < vBar.getValue())
            vBar.setValue(index);
        else if (index >= vBar.getValue() + visible)
            vBar.setValue(index - visible + 1);
        repaint();
    }

    protected void processMouseEvent(MouseEvent e)
    {
        if (e.getID() == MouseEvent.MOUSE_PRESSED)
        {
            requestFocus();
            int row = rowAt(e.getY());
            if (row >= 0)
            {
                ListItem item = getItemAt(row);
                if (!multipleSelections)
                    clearSelection();
                item.selected = !multipleSelections || !item.selected;
                repaint();
                fireItem(row, item.selected ? ItemEvent.SELECTED : ItemEvent.DESELECTED);
            }
        }
        super.processMouseEvent(e);
    }

    private int rowAt(int y)
    {
        if (getFont() == null)
            return -1;
        int top = columnHeader ? headerHeight : 0;
        if (y < top)
            return -1;
        int row = vBar.getValue() + (y - top) / rowHeight(getFontMetrics(getFont()));
        return row < items.size() ? row : -1;
    }

    // ---- columns and look

    public void setColumnHeader(boolean b)
    {
        columnHeader = b;
        changed(true);
    }

    public void setColumnHeaderHeight(int h)
    {
        headerHeight = h;
        changed(true);
    }

    public void setColumnText(int col, String title)
    {
        column(col).title = title;
        repaint();
    }

    /**
     * Inserts a column at index (-1 appends) with the given title, alignment (0 left, 1 centre,
     * 2 right) and width; the last two values callers pass (-1, true) are not used here.
     */
    public void insertColumn(int index, String title, int align, int width, int unused1, boolean unused2)
    {
        columns.insertElementAt(new Column(title, width, align), index < 0 ? columns.size() : index);
        changed(true);
    }

    public void setColumnWidth(int col, int width)
    {
        column(col).width = width;
        changed(true);
    }

    /** 0 left, 1 centre, 2 right. */
    public void setColumnAlignment(int col, int align)
    {
        column(col).align = align;
        repaint();
    }

    private Column column(int col)
    {
        return (Column) columns.elementAt(col);
    }

    private int columnWidth(int col, int viewWidth)
    {
        int w = column(col).width;
        if (w >= 0)
            return w;
        return columns.size() == 1 ? viewWidth : 100;
    }

    private int totalWidth(int viewWidth)
    {
        int w = 0;
        for (int c = 0; c < columns.size(); c++)
            w += columnWidth(c, viewWidth);
        return w;
    }

    public void setGridLines(boolean b)
    {
        gridLines = b;
        repaint();
    }

    public void setGridLineColor(Color c)
    {
        gridLineColor = c;
        repaint();
    }

    /** 0 solid lines, any other value dotted. */
    public void setGridLineStyle(int style)
    {
        gridLineStyle = style;
        repaint();
    }

    /** Keeps both scrollbars on screen even when everything fits. */
    public void setAlwaysShowScrollbars(boolean b)
    {
        alwaysShowScrollbars = b;
        changed(true);
    }

    public void hideHScrollbar()
    {
        hScrollbarHidden = true;
        changed(true);
    }

    public void setDefaultFont(Font f)
    {
        setFont(f);
        changed(true);
    }

    public void setTextColor(Color c)
    {
        setForeground(c);
        repaint();
    }

    /** A strip of square icons; each row shows the icon its addItem call named. */
    public void setImageList(Image image)
    {
        imageList = image;
        changed(true);
    }

    private int iconSize()
    {
        return imageList == null ? 0 : Math.max(0, imageList.getHeight(this));
    }

    private int rowHeight(FontMetrics fm)
    {
        return Math.max(fm.getHeight() + 4, iconSize() + 2);
    }

    // ---- layout and painting

    public void doLayout()
    {
        layoutBars();
    }

    private void layoutBars()
    {
        int w = getWidth(), h = getHeight();
        if (getFont() == null || w <= 0 || h <= 0)
            return;
        int rowH = rowHeight(getFontMetrics(getFont()));
        int top = columnHeader ? headerHeight : 0;
        boolean needV = alwaysShowScrollbars || items.size() * rowH > h - top;
        boolean needH = !hScrollbarHidden && (alwaysShowScrollbars || totalWidth(w - (needV ? SB : 0)) > w - (needV ? SB : 0));
        if (!needV && needH)
            needV = items.size() * rowH > h - top - SB;
        int viewW = w - (needV ? SB : 0), viewH = h - (needH ? SB : 0);
        int visibleRows = Math.max(1, (viewH - top) / rowH);
        vBar.setValues(needV ? vBar.getValue() : 0, visibleRows, 0, Math.max(items.size(), visibleRows));
        vBar.setBlockIncrement(visibleRows);
        hBar.setValues(needH ? hBar.getValue() : 0, viewW, 0, Math.max(totalWidth(viewW), viewW));
        hBar.setUnitIncrement(10);
        vBar.setBounds(viewW, 0, SB, viewH);
        hBar.setBounds(0, viewH, viewW, SB);
        vBar.setVisible(needV);
        hBar.setVisible(needH);
    }

    public void update(Graphics g)
    {
        paint(g);
    }

    public void paint(Graphics g)
    {
        int w = getWidth(), h = getHeight();
        if (w <= 0 || h <= 0)
            return;
        if (buffer == null || buffer.getWidth(null) != w || buffer.getHeight(null) != h)
            buffer = createImage(w, h);
        Graphics bg = buffer.getGraphics();
        draw(bg, w, h);
        bg.dispose();
        g.drawImage(buffer, 0, 0, this);
    }

    private void draw(Graphics g, int w, int h)
    {
        g.setColor(getBackground());
        g.fillRect(0, 0, w, h);
        g.setFont(getFont());
        FontMetrics fm = g.getFontMetrics();
        int rowH = rowHeight(fm);
        int top = columnHeader ? headerHeight : 0;
        int viewW = w - (vBar.isVisible() ? SB : 0), viewH = h - (hBar.isVisible() ? SB : 0);
        int x0 = hBar.isVisible() ? -hBar.getValue() : 0;
        int rowsEnd = top;
        Object[] rows = items.toArray();
        for (int r = vBar.isVisible() ? vBar.getValue() : 0; r < rows.length && rowsEnd < viewH; r++, rowsEnd += rowH)
        {
            ListItem item = (ListItem) rows[r];
            if (item.selected)
            {
                g.setColor(SystemColor.textHighlight);
                g.fillRect(0, rowsEnd, Math.max(viewW, x0 + totalWidth(viewW)), rowH);
            }
            int x = x0;
            for (int c = 0; c < columns.size(); c++)
            {
                int cw = columnWidth(c, viewW);
                Graphics cg = g.create(x, rowsEnd, cw, rowH);
                int tx = 3;
                if (c == 0 && item.image >= 0 && iconSize() > 0)
                {
                    int s = iconSize();
                    cg.drawImage(imageList, tx, (rowH - s) / 2, tx + s, (rowH - s) / 2 + s,
                        item.image * s, 0, item.image * s + s, s, this);
                    tx += s + 3;
                }
                cg.setColor(item.selected ? SystemColor.textHighlightText : getForeground());
                drawText(cg, fm, item.getSubItem(c), tx, cw - 3, rowH, column(c).align);
                cg.dispose();
                x += cw;
            }
            if (gridLines)
                line(g, 0, rowsEnd + rowH - 1, viewW, rowsEnd + rowH - 1);
        }
        if (gridLines)
        {
            for (int c = 0, x = x0; c < columns.size(); c++)
            {
                x += columnWidth(c, viewW);
                line(g, x - 1, top, x - 1, viewH);
            }
        }
        if (columnHeader)
        {
            g.setColor(SystemColor.control);
            g.fillRect(0, 0, viewW, top);
            for (int c = 0, x = x0; c < columns.size(); c++)
            {
                int cw = columnWidth(c, viewW);
                g.setColor(Color.white);
                g.drawLine(x, 0, x + cw - 1, 0);
                g.drawLine(x, 0, x, top - 1);
                g.setColor(Color.gray);
                g.drawLine(x + cw - 1, 0, x + cw - 1, top - 1);
                g.drawLine(x, top - 1, x + cw - 1, top - 1);
                Graphics cg = g.create(x, 0, cw, top);
                cg.setColor(Color.black);
                drawText(cg, fm, column(c).title, 4, cw - 4, top, column(c).align);
                cg.dispose();
                x += cw;
            }
        }
        if (vBar.isVisible() && hBar.isVisible())
        {
            g.setColor(SystemColor.control);
            g.fillRect(viewW, viewH, SB, SB);
        }
    }

    private void drawText(Graphics g, FontMetrics fm, String s, int left, int right, int height, int align)
    {
        if (s == null)
            return;
        int x = left;
        if (align == 1)
            x = (left + right - fm.stringWidth(s)) / 2;
        else if (align == 2)
            x = right - fm.stringWidth(s);
        g.drawString(s, x, (height + fm.getAscent() - fm.getDescent()) / 2);
    }

    private void line(Graphics g, int x1, int y1, int x2, int y2)
    {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor(gridLineColor);
        if (gridLineStyle != 0)
            g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[] {1, 1}, 0));
        g2.drawLine(x1, y1, x2, y2);
        g2.dispose();
    }
}
