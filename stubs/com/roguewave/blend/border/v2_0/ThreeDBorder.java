/*
 * Stand-in for com.roguewave.blend.border.v2_0.ThreeDBorder: a plain AWT 3-D bevel, raised or
 * sunken, with highlight and shadow derived from the border colour.
 */
package com.roguewave.blend.border.v2_0;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.SystemColor;

public class ThreeDBorder extends Border
{
    protected boolean raised = true;

    public ThreeDBorder()
    {
        borderColor = SystemColor.control;
    }

    public void setRaised(boolean raised)
    {
        this.raised = raised;
    }

    protected Color topLeft()
    {
        return raised ? borderColor.brighter().brighter() : borderColor.darker().darker();
    }

    protected Color bottomRight()
    {
        return raised ? borderColor.darker().darker() : borderColor.brighter().brighter();
    }

    public void paint(Graphics g, int x, int y, int w, int h)
    {
        g.setColor(topLeft());
        g.drawLine(x, y, x + w - 1, y);
        g.drawLine(x, y, x, y + h - 1);
        g.setColor(bottomRight());
        g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
        g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
    }
}
