/*
 * Stand-in for com.roguewave.blend.border.v2_0.Border: a plain AWT frame painter that draws a
 * one-pixel line in the border colour around a component's bounds; the subclasses draw bevels.
 */
package com.roguewave.blend.border.v2_0;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

public class Border
{
    protected Color borderColor = Color.gray;

    public void setBorderColor(Color c)
    {
        borderColor = c;
    }

    /** Room the frame takes on each side. */
    public Insets getInsets()
    {
        return new Insets(2, 2, 2, 2);
    }

    /** Draws the frame inside the rectangle x, y, w, h. */
    public void paint(Graphics g, int x, int y, int w, int h)
    {
        g.setColor(borderColor);
        g.drawRect(x, y, w - 1, h - 1);
    }
}
