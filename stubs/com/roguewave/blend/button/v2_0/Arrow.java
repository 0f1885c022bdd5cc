/*
 * Stand-in for com.roguewave.blend.button.v2_0.Arrow: a plain AWT arrow button that paints a
 * filled triangle pointing up (1), down (2), left (3) or right (4) and fires ActionEvents.
 */
package com.roguewave.blend.button.v2_0;

import java.awt.Color;
import java.awt.Graphics;

public class Arrow extends BBase
{
    private static final int UP = 1, DOWN = 2, LEFT = 3;
    private int orientation;
    private Color arrowColor = Color.black;

    public Arrow(int orientation)
    {
        this.orientation = orientation;
    }

    public void setOrientation(int orientation)
    {
        this.orientation = orientation;
        repaint();
    }

    public void setArrowColor(Color c)
    {
        arrowColor = c;
        repaint();
    }

    protected void paintContent(Graphics g, int w, int h)
    {
        int cx = w / 2, cy = h / 2;
        int r = Math.max(1, Math.min(w, h) / 4);
        int[] xs, ys;
        switch (orientation)
        {
        case UP:
            xs = new int[] {cx - r, cx + r, cx};
            ys = new int[] {cy + r / 2, cy + r / 2, cy - r / 2 - 1};
            break;
        case DOWN:
            xs = new int[] {cx - r, cx + r, cx};
            ys = new int[] {cy - r / 2, cy - r / 2, cy + r / 2 + 1};
            break;
        case LEFT:
            xs = new int[] {cx + r / 2, cx + r / 2, cx - r / 2 - 1};
            ys = new int[] {cy - r, cy + r, cy};
            break;
        default:
            xs = new int[] {cx - r / 2, cx - r / 2, cx + r / 2 + 1};
            ys = new int[] {cy - r, cy + r, cy};
            break;
        }
        g.setColor(isEnabled() ? arrowColor : Color.gray);
        g.fillPolygon(xs, ys, 3);
        g.drawPolygon(xs, ys, 3);
    }
}
