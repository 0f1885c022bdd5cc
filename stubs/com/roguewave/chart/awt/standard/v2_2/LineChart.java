/*
 * Stand-in for com.roguewave.chart.awt.standard.v2_2.LineChart: draws one line per row through
 * its values at the middle of each column, with a marker at every point.
 */
package com.roguewave.chart.awt.standard.v2_2;

import com.roguewave.chart.awt.core.v2_2.ChartBuilder;
import com.roguewave.chart.awt.core.v2_2.DataModel;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public class LineChart extends ChartBuilder
{
    public void draw(Graphics g, DataModel m, Rectangle plot, boolean vertical, double max, Vector hits)
    {
        int cols = m.getColumnCount();
        for (int r = 0; r < m.getRowCount(); r++)
        {
            int[] xs = new int[cols], ys = new int[cols];
            for (int c = 0; c < cols; c++)
            {
                Point p = point(plot, vertical, cols, c, m.getValue(r, c), max);
                xs[c] = p.x;
                ys[c] = p.y;
            }
            g.setColor(getRowColor(r));
            g.drawPolyline(xs, ys, cols);
            for (int c = 0; c < cols; c++)
            {
                g.fillRect(xs[c] - 2, ys[c] - 2, 5, 5);
                addHit(hits, new Rectangle(xs[c] - 4, ys[c] - 4, 9, 9), r, c);
            }
        }
    }
}
