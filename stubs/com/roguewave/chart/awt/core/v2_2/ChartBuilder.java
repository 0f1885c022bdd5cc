/*
 * Stand-in for com.roguewave.chart.awt.core.v2_2.ChartBuilder: the plain base of the chart
 * styles. The Chart stand-in lays out title, legend, axes and labels; a builder draws the data
 * into the plot rectangle, with columns along the category axis and one colour per row, and
 * records each drawn cell so that a click can be mapped back to its row and column.
 */
package com.roguewave.chart.awt.core.v2_2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public abstract class ChartBuilder
{
    private static final Color[] COLORS = {
        new Color(51, 102, 204), new Color(220, 57, 18), new Color(255, 153, 0), new Color(16, 150, 24),
        new Color(153, 0, 153), new Color(0, 153, 198), new Color(221, 68, 119), new Color(102, 170, 0)};

    /** Colour of the given row, shared by the bars, lines or areas and the legend. */
    public static Color getRowColor(int row)
    {
        Color c = COLORS[row % COLORS.length];
        for (int i = row / COLORS.length; i > 0; i--)
            c = c.darker();
        return c;
    }

    /** The largest value the value axis has to show. */
    public double getMaximum(DataModel m)
    {
        double max = 0;
        for (int r = 0; r < m.getRowCount(); r++)
            for (int c = 0; c < m.getColumnCount(); c++)
                max = Math.max(max, m.getValue(r, c));
        return max;
    }

    /**
     * Draws the model into plot, whose value axis runs from 0 to max; vertical puts the columns
     * along the x axis. Each drawn cell is added to hits as {x, y, width, height, row, column}.
     */
    public abstract void draw(Graphics g, DataModel m, Rectangle plot, boolean vertical, double max, Vector hits);

    /** The part from..to of slot number slot (of slots) inside the band of column col. */
    protected static Rectangle cell(Rectangle p, boolean vertical, int cols, int col, int slot, int slots, double from, double to, double max)
    {
        double band = (vertical ? p.width : p.height) / (double) cols;
        int a = (int) Math.round(band * (col + 0.1 + 0.8 * slot / slots));
        int b = (int) Math.round(band * (col + 0.1 + 0.8 * (slot + 1) / slots));
        int len = vertical ? p.height : p.width;
        int lo = (int) Math.round(len * from / max), hi = (int) Math.round(len * to / max);
        if (vertical)
            return new Rectangle(p.x + a, p.y + p.height - hi, Math.max(1, b - a), hi - lo);
        return new Rectangle(p.x + lo, p.y + a, hi - lo, Math.max(1, b - a));
    }

    /** The point for value v at the middle of the band of column col. */
    protected static Point point(Rectangle p, boolean vertical, int cols, int col, double v, double max)
    {
        double band = (vertical ? p.width : p.height) / (double) cols;
        int a = (int) Math.round(band * (col + 0.5));
        int l = (int) Math.round((vertical ? p.height : p.width) * v / max);
        return vertical ? new Point(p.x + a, p.y + p.height - l) : new Point(p.x + l, p.y + a);
    }

    protected static void addHit(Vector hits, Rectangle r, int row, int col)
    {
        hits.addElement(new int[] {r.x, r.y, r.width, r.height, row, col});
    }

    /** Fills the rectangle in the row colour with a dark outline and records it. */
    protected static void bar(Graphics g, Vector hits, Rectangle r, int row, int col)
    {
        g.setColor(getRowColor(row));
        g.fillRect(r.x, r.y, r.width, r.height);
        g.setColor(Color.darkGray);
        g.drawRect(r.x, r.y, r.width, r.height);
        addHit(hits, r, row, col);
    }
}
