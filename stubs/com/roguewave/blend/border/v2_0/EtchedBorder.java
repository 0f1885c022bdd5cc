/*
 * Stand-in for com.roguewave.blend.border.v2_0.EtchedBorder: a plain AWT etched frame (a shadow
 * line with a highlight line beside it), optionally with rounded corners; raised swaps the two.
 */
package com.roguewave.blend.border.v2_0;

import java.awt.Graphics;

public class EtchedBorder extends RoundedBorder
{
    public EtchedBorder()
    {
        this(false);
    }

    public EtchedBorder(boolean raised)
    {
        this.raised = raised;
    }

    public void paint(Graphics g, int x, int y, int w, int h)
    {
        int arc = arc(w, h);
        g.setColor(borderColor.darker());
        g.drawRoundRect(x + (raised ? 1 : 0), y + (raised ? 1 : 0), w - 2, h - 2, arc, arc);
        g.setColor(borderColor.brighter().brighter());
        g.drawRoundRect(x + (raised ? 0 : 1), y + (raised ? 0 : 1), w - 2, h - 2, arc, arc);
    }
}
