/*
 * Stand-in for com.roguewave.blend.combo.v2_0.OBCalendar: a plain AWT drop-down date picker. The
 * field shows the date as MM/dd/yyyy; the drop-down shows one month with buttons for the previous
 * and next month, and clicking a day sets the date and closes it.
 */
package com.roguewave.blend.combo.v2_0;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class OBCalendar extends ComboBox
{
    private static final String[] DAYS = {"Su", "Mo", "Tu", "We", "Th", "Fr", "Sa"};
    private static final int CELL_W = 26, CELL_H = 18;
    private Calendar date = Calendar.getInstance();

    public OBCalendar()
    {
    }

    public Calendar getDate()
    {
        return (Calendar) date.clone();
    }

    public void setDate(Calendar c)
    {
        date = (Calendar) c.clone();
        repaint();
    }

    public void setDateToNow()
    {
        setDate(Calendar.getInstance());
    }

    protected String getText()
    {
        return new SimpleDateFormat("MM/dd/yyyy").format(date.getTime());
    }

    protected Component createDropDown()
    {
        final Calendar month = (Calendar) date.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        final Label title = new Label("", Label.CENTER);
        final Canvas days = new Canvas()
        {
            public Dimension getPreferredSize()
            {
                return new Dimension(7 * CELL_W, 7 * CELL_H);
            }

            public void paint(Graphics g)
            {
                FontMetrics fm = g.getFontMetrics();
                int first = month.get(Calendar.DAY_OF_WEEK) - 1;
                int count = month.getActualMaximum(Calendar.DAY_OF_MONTH);
                boolean shown = month.get(Calendar.YEAR) == date.get(Calendar.YEAR)
                    && month.get(Calendar.MONTH) == date.get(Calendar.MONTH);
                for (int i = 0; i < 7; i++)
                {
                    g.setColor(Color.darkGray);
                    g.drawString(DAYS[i], i * CELL_W + (CELL_W - fm.stringWidth(DAYS[i])) / 2, fm.getAscent() + 2);
                }
                for (int d = 1; d <= count; d++)
                {
                    int cell = first + d - 1;
                    int x = (cell % 7) * CELL_W, y = (cell / 7 + 1) * CELL_H;
                    if (shown && d == date.get(Calendar.DAY_OF_MONTH))
                    {
                        g.setColor(SystemColor.textHighlight);
                        g.fillRect(x + 1, y + 1, CELL_W - 2, CELL_H - 2);
                        g.setColor(SystemColor.textHighlightText);
                    }
                    else
                        g.setColor(Color.black);
                    String s = String.valueOf(d);
                    g.drawString(s, x + (CELL_W - fm.stringWidth(s)) / 2, y + fm.getAscent() + 2);
                }
            }
        };
        days.setBackground(Color.white);
        days.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                int cell = (e.getY() / CELL_H - 1) * 7 + e.getX() / CELL_W;
                int d = cell - (month.get(Calendar.DAY_OF_WEEK) - 1) + 1;
                if (e.getY() < CELL_H || d < 1 || d > month.getActualMaximum(Calendar.DAY_OF_MONTH))
                    return;
                Calendar c = (Calendar) month.clone();
                c.set(Calendar.DAY_OF_MONTH, d);
                setDate(c);
                closeDropDown();
            }
        });
        Button prev = new Button("<");
        Button next = new Button(">");
        Runnable show = () ->
        {
            title.setText(new SimpleDateFormat("MMMM yyyy").format(month.getTime()));
            days.repaint();
        };
        prev.addActionListener(e -> { month.add(Calendar.MONTH, -1); show.run(); });
        next.addActionListener(e -> { month.add(Calendar.MONTH, 1); show.run(); });
        show.run();
        Panel head = new Panel(new BorderLayout());
        head.add("West", prev);
        head.add("Center", title);
        head.add("East", next);
        Panel p = new Panel(new BorderLayout());
        p.setBackground(SystemColor.control);
        p.add("North", head);
        p.add("Center", days);
        return p;
    }
}
