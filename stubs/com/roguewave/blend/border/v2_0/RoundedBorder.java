/*
 * Stand-in for com.roguewave.blend.border.v2_0.RoundedBorder: a plain AWT 3-D frame with rounded
 * corners, the corner radius given as a percentage of the shorter side.
 */
package com.roguewave.blend.border.v2_0;

import java.awt.Graphics;

public class RoundedBorder extends ThreeDBorder
{
    protected int percentRounded = 0;

    public void setPercentRounded(int percent)
    {
        percentRounded = percent;
    }

    protected int arc(int w, int h)
    {
        return Math.min(w, h) * percentRounded / 100;
    }

    public void paint(Graphics g, int x, int y, int w, int h)
    {
        int arc = arc(w, h);
        g.setColor(bottomRight());
        g.drawRoundRect(x, y, w - 1, h - 1, arc, arc);
        g.setColor(topLeft());
        g.drawRoundRect(x, y, w - 2, h - 2, arc, arc);
    }
}
