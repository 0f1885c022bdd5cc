/*
 * Stand-in for com.roguewave.blend.status.v2_0.StatusBar: a plain AWT status line that paints
 * a one-line message in a sunken frame.
 */
package com.roguewave.blend.status.v2_0;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class StatusBar extends Canvas
{
    private String status = "";

    public StatusBar()
    {
    }

    public void setStatus(String status)
    {
        this.status = status;
        repaint();
    }

    public Dimension getPreferredSize()
    {
        FontMetrics fm = getFontMetrics(getFont() != null ? getFont() : new java.awt.Font("Dialog", 0, 12));
        return new Dimension(100, fm.getHeight() + 8);
    }

    public void paint(Graphics g)
    {
        int w = getWidth(), h = getHeight();
        g.setColor(Color.gray);
        g.drawLine(1, 1, w - 2, 1);
        g.drawLine(1, 1, 1, h - 2);
        g.setColor(Color.white);
        g.drawLine(w - 2, 1, w - 2, h - 2);
        g.drawLine(1, h - 2, w - 2, h - 2);
        if (status == null)
            return;
        g.setColor(getForeground());
        FontMetrics fm = g.getFontMetrics();
        g.drawString(status, 6, (h + fm.getAscent() - fm.getDescent()) / 2);
    }
}
