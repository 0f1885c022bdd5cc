/*
 * Stand-in for com.roguewave.chart.awt.core.v2_2.graphics.BufferedCanvas3D: a plain AWT Canvas
 * that redraws through an off-screen image, so repaints do not flicker; paint itself draws
 * straight into whatever Graphics it gets (a printer's, for example).
 */
package com.roguewave.chart.awt.core.v2_2.graphics;

import java.awt.Graphics;
import java.awt.Image;

public class BufferedCanvas3D extends Canvas3D
{
    private Image buffer;

    public void update(Graphics g)
    {
        int w = getWidth(), h = getHeight();
        if (w <= 0 || h <= 0)
            return;
        if (buffer == null || buffer.getWidth(null) != w || buffer.getHeight(null) != h)
            buffer = createImage(w, h);
        Graphics bg = buffer.getGraphics();
        paint(bg);
        bg.dispose();
        g.drawImage(buffer, 0, 0, this);
    }
}
