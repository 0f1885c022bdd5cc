/*
 * Stand-in for com.roguewave.blend.group.v2_0.GroupBox: a plain AWT Panel that paints its frame
 * (an etched border by default) and an optional title set into the top edge. Title and frame are
 * painted, not child components, so the children are only those the caller adds.
 */
package com.roguewave.blend.group.v2_0;

import com.roguewave.blend.border.v2_0.Border;
import com.roguewave.blend.border.v2_0.EtchedBorder;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

public class GroupBox extends Panel
{
    private String title;
    private Border border = new EtchedBorder();

    public GroupBox()
    {
        this(null);
    }

    public GroupBox(String title)
    {
        this.title = title;
    }

    public void setTitle(String title)
    {
        this.title = title;
        invalidate();
        repaint();
    }

    public void setBorder(Border border)
    {
        this.border = border;
        invalidate();
        repaint();
    }

    private boolean hasTitle()
    {
        return title != null && title.length() > 0;
    }

    /** Children laid out by a layout manager stay inside the frame and below the title. */
    public Insets getInsets()
    {
        Insets in = border.getInsets();
        int top = hasTitle() && getFont() != null ? getFontMetrics(getFont()).getHeight() : in.top;
        return new Insets(top + 2, in.left + 2, in.bottom + 2, in.right + 2);
    }

    public void paint(Graphics g)
    {
        int top = 0;
        FontMetrics fm = null;
        if (hasTitle())
        {
            g.setFont(getFont());
            fm = g.getFontMetrics();
            top = fm.getAscent() / 2;
        }
        border.paint(g, 0, top, getWidth(), getHeight() - top);
        if (fm != null)
        {
            g.setColor(getBackground());
            g.fillRect(6, 0, fm.stringWidth(title) + 4, fm.getHeight());
            g.setColor(getForeground());
            g.drawString(title, 8, fm.getAscent());
        }
        super.paint(g);
    }
}
