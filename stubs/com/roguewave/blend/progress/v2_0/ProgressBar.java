/*
 * Stand-in for com.roguewave.blend.progress.v2_0.ProgressBar: a plain AWT progress bar that fills
 * the share of min..max reached in the bar colour, writes the percentage over it in the
 * foreground colour and paints its border (a sunken 3-D one by default).
 */
package com.roguewave.blend.progress.v2_0;

import com.roguewave.blend.border.v2_0.Border;
import com.roguewave.blend.border.v2_0.ThreeDBorder;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

public class ProgressBar extends Canvas
{
    private int minimum = 0, maximum = 100, progress = 0;
    private Color barColor = Color.blue;
    private Border border;

    public ProgressBar()
    {
        ThreeDBorder b = new ThreeDBorder();
        b.setRaised(false);
        border = b;
    }

    public void setMinimum(int v)
    {
        minimum = v;
        repaint();
    }

    public void setMaximum(int v)
    {
        maximum = v;
        repaint();
    }

    public int getProgress()
    {
        return progress;
    }

    public void setProgress(int v)
    {
        progress = v;
        repaint();
    }

    public void setBarColor(Color c)
    {
        barColor = c;
        repaint();
    }

    public void setBorder(Border b)
    {
        border = b;
        repaint();
    }

    public void paint(Graphics g)
    {
        int w = getWidth(), h = getHeight();
        Insets in = border.getInsets();
        double share = maximum > minimum ? (progress - minimum) / (double) (maximum - minimum) : 0;
        share = Math.max(0, Math.min(1, share));
        g.setColor(barColor);
        g.fillRect(in.left, in.top, (int) ((w - in.left - in.right) * share), h - in.top - in.bottom);
        border.paint(g, 0, 0, w, h);
        String text = Math.round(share * 100) + "%";
        g.setFont(getFont());
        FontMetrics fm = g.getFontMetrics();
        g.setColor(getForeground());
        g.drawString(text, (w - fm.stringWidth(text)) / 2, (h + fm.getAscent() - fm.getDescent()) / 2);
    }
}
