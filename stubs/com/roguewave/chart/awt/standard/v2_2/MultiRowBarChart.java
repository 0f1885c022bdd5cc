/*
 * Stand-in for com.roguewave.chart.awt.standard.v2_2.MultiRowBarChart: draws, for every column,
 * one bar per row side by side.
 */
package com.roguewave.chart.awt.standard.v2_2;

import com.roguewave.chart.awt.core.v2_2.ChartBuilder;
import com.roguewave.chart.awt.core.v2_2.DataModel;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

public class MultiRowBarChart extends ChartBuilder
{
    public void draw(Graphics g, DataModel m, Rectangle plot, boolean vertical, double max, Vector hits)
    {
        int rows = m.getRowCount(), cols = m.getColumnCount();
        for (int c = 0; c < cols; c++)
            for (int r = 0; r < rows; r++)
                bar(g, hits, cell(plot, vertical, cols, c, r, rows, 0, m.getValue(r, c), max), r, c);
    }
}
