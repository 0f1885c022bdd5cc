/*
 * Stand-in for com.roguewave.blend.toolbar.v2_0.ToolBar: a plain AWT Panel that lines its buttons
 * up from the left and paints a raised frame around them.
 */
package com.roguewave.blend.toolbar.v2_0;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Panel;

public class ToolBar extends Panel
{
    public ToolBar()
    {
        super(new FlowLayout(FlowLayout.LEFT, 2, 2));
    }

    public void paint(Graphics g)
    {
        g.setColor(Color.white);
        g.drawLine(0, 0, getWidth() - 1, 0);
        g.setColor(Color.gray);
        g.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1);
        super.paint(g);
    }
}
