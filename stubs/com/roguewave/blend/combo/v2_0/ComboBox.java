/*
 * Stand-in for com.roguewave.blend.combo.v2_0.ComboBox: a plain AWT drop-down base (a Canvas)
 * that paints a sunken field with the current text and a drop button, and on a mouse press opens
 * the subclass's picker in a popup window under the field; the popup closes when it loses the
 * focus or the subclass picks a value.
 */
package com.roguewave.blend.combo.v2_0;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public abstract class ComboBox extends Canvas
{
    private int verticalAlignment = 1;
    private boolean constrainWidth = false;
    private Window popup;
    /** When the popup last closed; a press on the field that closed it must not reopen it. */
    private long closedAt;

    protected ComboBox()
    {
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

    /** Text position in the field: 0 top, 1 centre, 2 bottom. */
    public void setVerticalAlignment(int alignment)
    {
        verticalAlignment = alignment;
        repaint();
    }

    /** When true the drop-down is exactly as wide as the field, else as wide as it needs. */
    public void setConstrainWidth(boolean b)
    {
        constrainWidth = b;
    }

    /** Text shown in the field. */
    protected abstract String getText();

    /** Builds the picker shown in the drop-down. */
    protected abstract Component createDropDown();

    protected void closeDropDown()
    {
        if (popup != null)
        {
            popup.dispose();
            popup = null;
            closedAt = System.currentTimeMillis();
        }
        repaint();
    }

    private void openDropDown()
    {
        Container c = getParent();
        while (c != null && !(c instanceof Window))
            c = c.getParent();
        if (c == null)
            return;
        Component picker = createDropDown();
        popup = new Window((Window) c);
        popup.add(picker);
        popup.pack();
        Dimension d = popup.getSize();
        int w = constrainWidth ? getWidth() : Math.max(getWidth(), d.width);
        Point p = getLocationOnScreen();
        popup.setBounds(p.x, p.y + getHeight(), w, d.height);
        popup.addWindowFocusListener(new WindowAdapter()
        {
            public void windowLostFocus(WindowEvent e)
            {
                closeDropDown();
            }
        });
        popup.setVisible(true);
        picker.requestFocus();
    }

    protected void processMouseEvent(MouseEvent e)
    {
        if (e.getID() == MouseEvent.MOUSE_PRESSED && isEnabled())
        {
            if (popup == null && System.currentTimeMillis() - closedAt > 300)
                openDropDown();
            else
                closeDropDown();
        }
        super.processMouseEvent(e);
    }

    public Dimension getPreferredSize()
    {
        FontMetrics fm = getFontMetrics(getFont() != null ? getFont() : new java.awt.Font("Dialog", 0, 12));
        return new Dimension(fm.stringWidth(String.valueOf(getText())) + 30, fm.getHeight() + 8);
    }

    public void paint(Graphics g)
    {
        int w = getWidth(), h = getHeight(), b = Math.min(h - 4, 16);
        g.setColor(Color.white);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.gray);
        g.drawLine(0, 0, w - 1, 0);
        g.drawLine(0, 0, 0, h - 1);
        g.setColor(SystemColor.control);
        g.fillRect(w - b - 2, 2, b, h - 4);
        g.setColor(Color.darkGray);
        g.drawRect(w - b - 2, 2, b - 1, h - 5);
        int cx = w - 2 - b / 2, cy = h / 2;
        g.fillPolygon(new int[] {cx - 4, cx + 4, cx}, new int[] {cy - 2, cy - 2, cy + 2}, 3);
        String text = getText();
        if (text == null)
            return;
        g.setFont(getFont());
        FontMetrics fm = g.getFontMetrics();
        int y;
        if (verticalAlignment == 0)
            y = 2 + fm.getAscent();
        else if (verticalAlignment == 2)
            y = h - 2 - fm.getDescent();
        else
            y = (h + fm.getAscent() - fm.getDescent()) / 2;
        g.setColor(isEnabled() ? getForeground() : Color.gray);
        g.drawString(text, 4, y);
    }
}
