/*
 * Stand-in for com.roguewave.chart.awt.standard.v2_2.Chart: a plain AWT chart component. It
 * paints the model's name as title, a legend of the row labels, a value axis from 0 with grid
 * lines, the column labels and the column-axis title, and lets its ChartBuilder draw the data
 * (columns along x when the orientation is vertical, along y otherwise). It redraws whenever its
 * DataModel changes (a ScrolledData being scrolled), and a mouse press on a drawn cell sends a
 * ChartClickEvent to its ChartClickListeners before the MouseListeners get the event.
 */
package com.roguewave.chart.awt.standard.v2_2;

import com.roguewave.chart.awt.core.v2_2.ChartBuilder;
import com.roguewave.chart.awt.core.v2_2.DataModel;
import com.roguewave.chart.awt.core.v2_2.graphics.BufferedCanvas3D;
import com.roguewave.chart.awt.standard.v2_2.events.ChartClickEvent;
import com.roguewave.chart.awt.standard.v2_2.events.ChartClickListener;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class Chart extends BufferedCanvas3D
{
    private static final Font DEFAULT_FONT = new Font("Dialog", Font.PLAIN, 10);
    private static final int TICKS = 5;
    private final ChartBuilder builder;
    private final DataModel data;
    private boolean vertical = true;
    private Color titleBackground, legendBackground;
    private Font titleFont, legendFont;
    private final Vector clickListeners = new Vector();
    /** Cells drawn by the last paint, as {x, y, width, height, row, column}. */
    private final Vector hits = new Vector();

    /** The int callers pass (2, or 0 when printing) selects nothing different here. */
    public Chart(ChartBuilder style, int unused, DataModel data)
    {
        builder = style;
        this.data = data;
        data.addPropertyChangeListener(e -> repaint());
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

    public void addChartClickListener(ChartClickListener l)
    {
        clickListeners.addElement(l);
    }

    /** True puts the columns along the x axis (vertical bars), false along the y axis. */
    public void setChartOrientation(boolean vertical)
    {
        this.vertical = vertical;
        repaint();
    }

    public void setTitleBackgroundColor(Color c)
    {
        titleBackground = c;
        repaint();
    }

    public void setTitleFont(Font f)
    {
        titleFont = f;
        repaint();
    }

    public void setLegendBackgroundColor(Color c)
    {
        legendBackground = c;
        repaint();
    }

    public void setLegendItemFont(Font f)
    {
        legendFont = f;
        repaint();
    }

    public Dimension getPreferredSize()
    {
        return new Dimension(400, 300);
    }

    protected void processMouseEvent(MouseEvent e)
    {
        if (e.getID() == MouseEvent.MOUSE_PRESSED)
        {
            for (int i = hits.size() - 1; i >= 0; i--)
            {
                int[] h = (int[]) hits.elementAt(i);
                if (new Rectangle(h[0], h[1], h[2], h[3]).contains(e.getX(), e.getY()))
                {
                    ChartClickEvent ce = new ChartClickEvent(this, data, h[4], h[5]);
                    for (int j = 0; j < clickListeners.size(); j++)
                        ((ChartClickListener) clickListeners.elementAt(j)).chartClick(ce);
                    break;
                }
            }
        }
        super.processMouseEvent(e);
    }

    private static String text(String s)
    {
        return s == null ? "" : s;
    }

    /** Cuts s down (ending in "..") until it fits in width pixels. */
    private static String fit(String s, FontMetrics fm, int width)
    {
        if (fm.stringWidth(s) <= width)
            return s;
        while (s.length() > 0 && fm.stringWidth(s + "..") > width)
            s = s.substring(0, s.length() - 1);
        return s + "..";
    }

    /** The value axis top: 1, 2, 2.5 or 5 times a power of ten, at least max. */
    private static double niceMaximum(double max)
    {
        if (max <= 0)
            return 1;
        double p = Math.pow(10, Math.floor(Math.log10(max)));
        double[] steps = {1, 2, 2.5, 5, 10};
        for (int i = 0; i < steps.length; i++)
            if (steps[i] * p >= max)
                return steps[i] * p;
        return 10 * p;
    }

    private static String valueLabel(double v, double max)
    {
        return max >= TICKS * 2 ? String.valueOf(Math.round(v)) : String.valueOf(Math.round(v * 100) / 100.0);
    }

    /** Paints the whole chart into any Graphics, at the component's size or else its preferred size. */
    public void paint(Graphics g)
    {
        Dimension d = getSize();
        if (d.width <= 0 || d.height <= 0)
            d = getPreferredSize();
        int w = d.width, h = d.height;
        Color background = getBackground() != null ? getBackground() : Color.white;
        Font font = getFont() != null ? getFont() : DEFAULT_FONT;
        g.setColor(background);
        g.fillRect(0, 0, w, h);

        int top = 4;
        if (data.getName() != null)
        {
            g.setFont(titleFont != null ? titleFont : font);
            FontMetrics fm = g.getFontMetrics();
            top = fm.getHeight() + 6;
            g.setColor(titleBackground != null ? titleBackground : background);
            g.fillRect(0, 0, w, top);
            g.setColor(Color.black);
            g.drawString(data.getName(), (w - fm.stringWidth(data.getName())) / 2, 3 + fm.getAscent());
        }

        int rows = data.getRowCount(), cols = data.getColumnCount();
        g.setFont(legendFont != null ? legendFont : font);
        FontMetrics lfm = g.getFontMetrics();
        int legendWidth = 0;
        for (int r = 0; r < rows; r++)
            legendWidth = Math.max(legendWidth, lfm.stringWidth(text(data.getRowLabel(r))));
        legendWidth = Math.min(legendWidth + 24, w / 3);
        int lh = lfm.getHeight() + 2;
        g.setColor(legendBackground != null ? legendBackground : background);
        g.fillRect(w - legendWidth - 4, top + 4, legendWidth, rows * lh + 4);
        g.setColor(Color.gray);
        g.drawRect(w - legendWidth - 4, top + 4, legendWidth, rows * lh + 4);
        for (int r = 0; r < rows; r++)
        {
            int y = top + 6 + r * lh;
            g.setColor(ChartBuilder.getRowColor(r));
            g.fillRect(w - legendWidth + 1, y + (lh - 8) / 2, 8, 8);
            g.setColor(Color.black);
            g.drawString(fit(text(data.getRowLabel(r)), lfm, legendWidth - 18), w - legendWidth + 13, y + lfm.getAscent());
        }

        g.setFont(font);
        FontMetrics fm = g.getFontMetrics();
        double max = niceMaximum(builder.getMaximum(data));
        int valueWidth = 0;
        for (int i = 0; i <= TICKS; i++)
            valueWidth = Math.max(valueWidth, fm.stringWidth(valueLabel(max * i / TICKS, max)));
        int columnWidth = 0;
        for (int c = 0; c < cols; c++)
            columnWidth = Math.max(columnWidth, fm.stringWidth(text(data.getColumnLabel(c))));
        String axisTitle = data.getColumnVariableName();
        int titleHeight = axisTitle != null ? fm.getHeight() : 0;
        Rectangle plot;
        if (vertical)
            plot = new Rectangle(8 + valueWidth, top + 8, 0, 0);
        else
            plot = new Rectangle(8 + Math.min(columnWidth, w / 4), top + 8 + titleHeight, 0, 0);
        plot.width = w - legendWidth - 12 - plot.x;
        plot.height = h - 6 - fm.getHeight() - (vertical ? titleHeight : 0) - plot.y;
        if (plot.width <= 0 || plot.height <= 0 || cols == 0)
            return;

        for (int i = 0; i <= TICKS; i++)
        {
            String s = valueLabel(max * i / TICKS, max);
            g.setColor(Color.lightGray);
            if (vertical)
            {
                int y = plot.y + plot.height - plot.height * i / TICKS;
                g.drawLine(plot.x, y, plot.x + plot.width, y);
                g.setColor(Color.black);
                g.drawString(s, plot.x - 4 - fm.stringWidth(s), y + fm.getAscent() / 2);
            }
            else
            {
                int x = plot.x + plot.width * i / TICKS;
                g.drawLine(x, plot.y, x, plot.y + plot.height);
                g.setColor(Color.black);
                g.drawString(s, x - fm.stringWidth(s) / 2, plot.y + plot.height + 2 + fm.getAscent());
            }
        }
        double band = (vertical ? plot.width : plot.height) / (double) cols;
        for (int c = 0; c < cols; c++)
        {
            int mid = (int) Math.round(band * (c + 0.5));
            if (vertical)
            {
                String s = fit(text(data.getColumnLabel(c)), fm, (int) band - 2);
                g.drawString(s, plot.x + mid - fm.stringWidth(s) / 2, plot.y + plot.height + 2 + fm.getAscent());
            }
            else
            {
                String s = fit(text(data.getColumnLabel(c)), fm, plot.x - 8);
                g.drawString(s, plot.x - 4 - fm.stringWidth(s), plot.y + mid + fm.getAscent() / 2);
            }
        }
        if (axisTitle != null)
        {
            if (vertical)
                g.drawString(axisTitle, plot.x + (plot.width - fm.stringWidth(axisTitle)) / 2, plot.y + plot.height + 2 + fm.getHeight() + fm.getAscent());
            else
                g.drawString(axisTitle, 4, plot.y - 4);
        }

        Vector drawn = new Vector();
        builder.draw(g, data, plot, vertical, max, drawn);
        hits.removeAllElements();
        hits.addAll(drawn);
        g.setColor(Color.black);
        g.drawLine(plot.x, plot.y, plot.x, plot.y + plot.height);
        g.drawLine(plot.x, plot.y + plot.height, plot.x + plot.width, plot.y + plot.height);
    }
}
