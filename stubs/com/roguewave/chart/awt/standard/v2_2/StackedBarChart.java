/*
 * Stand-in for com.roguewave.chart.awt.standard.v2_2.StackedBarChart: draws one bar per column
 * with the rows' values stacked on top of each other.
 */
package com.roguewave.chart.awt.standard.v2_2;

import com.roguewave.chart.awt.core.v2_2.ChartBuilder;
import com.roguewave.chart.awt.core.v2_2.DataModel;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

public class StackedBarChart extends ChartBuilder
{
    public double getMaximum(DataModel m)
    {
        double max = 0;
        for (int c = 0; c < m.getColumnCount(); c++)
        {
            double sum = 0;
            for (int r = 0; r < m.getRowCount(); r++)
                sum += m.getValue(r, c);
            max = Math.max(max, sum);
        }
        return max;
    }

    public void draw(Graphics g, DataModel m, Rectangle plot, boolean vertical, double max, Vector hits)
    {
        int cols = m.getColumnCount();
        for (int c = 0; c < cols; c++)
        {
            double sum = 0;
            for (int r = 0; r < m.getRowCount(); r++)
            {
                double v = m.getValue(r, c);
                bar(g, hits, cell(plot, vertical, cols, c, 0, 1, sum, sum + v, max), r, c);
                sum += v;
            }
        }
    }
}
