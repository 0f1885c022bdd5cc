/*
 * Stand-in for com.roguewave.chart.awt.standard.v2_2.AreaChart: draws one filled area per row
 * between the value axis base and the line through its values; earlier rows lie in front.
 */
package com.roguewave.chart.awt.standard.v2_2;

import com.roguewave.chart.awt.core.v2_2.ChartBuilder;
import com.roguewave.chart.awt.core.v2_2.DataModel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public class AreaChart extends ChartBuilder
{
    public void draw(Graphics g, DataModel m, Rectangle plot, boolean vertical, double max, Vector hits)
    {
        int cols = m.getColumnCount();
        for (int r = m.getRowCount() - 1; r >= 0; r--)
        {
            int[] xs = new int[cols + 2], ys = new int[cols + 2];
            for (int c = 0; c < cols; c++)
            {
                Point p = point(plot, vertical, cols, c, m.getValue(r, c), max);
                xs[c + 1] = p.x;
                ys[c + 1] = p.y;
                addHit(hits, cell(plot, vertical, cols, c, 0, 1, 0, m.getValue(r, c), max), r, c);
            }
            if (cols == 0)
                continue;
            Point first = point(plot, vertical, cols, 0, 0, max), last = point(plot, vertical, cols, cols - 1, 0, max);
            xs[0] = first.x;
            ys[0] = first.y;
            xs[cols + 1] = last.x;
            ys[cols + 1] = last.y;
            g.setColor(getRowColor(r));
            g.fillPolygon(xs, ys, cols + 2);
            g.setColor(Color.darkGray);
            g.drawPolygon(xs, ys, cols + 2);
        }
    }
}
