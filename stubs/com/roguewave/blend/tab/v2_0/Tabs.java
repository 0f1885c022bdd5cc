/*
 * Stand-in for com.roguewave.blend.tab.v2_0.Tabs: a plain AWT tabbed container. It always holds
 * seven children of its own ahead of the pages: the tab strip, two scroll arrows for a strip
 * wider than the control, and the four edges of the page frame. Pages follow in tab order; only
 * the current page is visible. Tabs may carry an icon registered with setImage.
 */
package com.roguewave.blend.tab.v2_0;

import com.roguewave.blend.button.v2_0.Arrow;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;

public class Tabs extends Panel
{
    private static final int OWN_CHILDREN = 7;
    private static final int ARROW_W = 16;
    /** One {label, image id} pair per page. */
    private final Vector tabs = new Vector();
    private final Hashtable images = new Hashtable();
    private int current = -1;
    private int firstTab = 0;
    private boolean showButtons = true;
    private final Strip strip = new Strip();
    private final Arrow left = new Arrow(3);
    private final Arrow right = new Arrow(4);
    private final Edge[] edges = {new Edge(0), new Edge(1), new Edge(2), new Edge(3)};

    public Tabs()
    {
        super(null);
        add(strip);
        add(left);
        add(right);
        for (int i = 0; i < edges.length; i++)
            add(edges[i]);
        left.addActionListener(e -> scroll(-1));
        right.addActionListener(e -> scroll(1));
    }

    /** The style value callers pass (1) selects nothing different: tabs are always on top. */
    public Tabs(int style)
    {
        this();
    }

    public void addPage(String label, Panel page)
    {
        addPage(label, 0, page);
    }

    /** Adds a page whose tab shows the image registered under imageId, if any. */
    public void addPage(String label, int imageId, Panel page)
    {
        tabs.addElement(new Object[] {label, Integer.valueOf(imageId)});
        page.setVisible(false);
        add(page);
        if (current < 0)
            setCurrentPageAt(0);
        invalidate();
        strip.repaint();
    }

    public void setImage(int id, Image image)
    {
        images.put(Integer.valueOf(id), image);
        strip.repaint();
    }

    public int getCurrentPageAt()
    {
        return current;
    }

    public void setCurrentPageAt(int index)
    {
        if (index < 0 || index >= tabs.size())
            return;
        if (current >= 0 && current < tabs.size())
            getComponent(OWN_CHILDREN + current).setVisible(false);
        current = index;
        getComponent(OWN_CHILDREN + index).setVisible(true);
        validate();
        strip.repaint();
        edges[0].repaint();
    }

    /** Removes the page; the current page stays current, or its right neighbour (or the last page) if it was removed. */
    public void removePageAt(int index)
    {
        remove(OWN_CHILDREN + index);
        tabs.removeElementAt(index);
        if (index < current || current >= tabs.size())
            current--;
        if (firstTab >= tabs.size())
            firstTab = Math.max(0, tabs.size() - 1);
        if (current >= 0)
            getComponent(OWN_CHILDREN + current).setVisible(true);
        invalidate();
        strip.repaint();
    }

    public String getLabelAt(int index)
    {
        return (String) ((Object[]) tabs.elementAt(index))[0];
    }

    /** False keeps the strip scroll arrows hidden even when the tabs do not fit. */
    public void setShowButtons(boolean b)
    {
        showButtons = b;
        invalidate();
    }

    private void scroll(int step)
    {
        firstTab = Math.max(0, Math.min(tabs.size() - 1, firstTab + step));
        strip.repaint();
        edges[0].repaint();
    }

    private Image image(Object[] tab)
    {
        return (Image) images.get(tab[1]);
    }

    private int stripHeight()
    {
        FontMetrics fm = getFontMetrics(getFont());
        int h = fm.getHeight() + 8;
        Object[] t = tabs.toArray();
        for (int i = 0; i < t.length; i++)
        {
            Image img = image((Object[]) t[i]);
            if (img != null)
                h = Math.max(h, img.getHeight(this) + 6);
        }
        return h;
    }

    /** Left x and width of each of the tabs t, measured from the strip's left edge. */
    private int[][] tabBounds(Object[] t)
    {
        FontMetrics fm = getFontMetrics(getFont());
        int[][] b = new int[t.length][2];
        int x = 2;
        for (int i = 0; i < t.length; i++)
        {
            Image img = image((Object[]) t[i]);
            int w = fm.stringWidth((String) ((Object[]) t[i])[0]) + 16 + (img != null ? img.getWidth(this) + 4 : 0);
            b[i][0] = i < firstTab ? -1000 : x;
            b[i][1] = w;
            if (i >= firstTab)
                x += w;
        }
        return b;
    }

    public void doLayout()
    {
        if (getFont() == null)
            return;
        int w = getWidth(), h = getHeight(), sh = stripHeight();
        int[][] b = tabBounds(tabs.toArray());
        int total = 0;
        for (int i = 0; i < b.length; i++)
            total += b[i][1];
        boolean arrows = showButtons && (total + 4 > w || firstTab > 0);
        strip.setBounds(0, 0, arrows ? w - 2 * ARROW_W : w, sh);
        left.setBounds(w - 2 * ARROW_W, 2, ARROW_W, sh - 4);
        right.setBounds(w - ARROW_W, 2, ARROW_W, sh - 4);
        left.setVisible(arrows);
        right.setVisible(arrows);
        edges[0].setBounds(0, sh, w, 2);
        edges[1].setBounds(0, sh + 2, 2, h - sh - 2);
        edges[2].setBounds(w - 2, sh + 2, 2, h - sh - 2);
        edges[3].setBounds(2, h - 2, w - 4, 2);
        for (int i = OWN_CHILDREN; i < getComponentCount(); i++)
            getComponent(i).setBounds(2, sh + 2, w - 4, h - sh - 4);
    }

    /** Paints the tabs; a click on a tab makes its page current. */
    private class Strip extends Canvas
    {
        Strip()
        {
            addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent e)
                {
                    int[][] b = tabBounds(tabs.toArray());
                    for (int i = 0; i < b.length; i++)
                        if (e.getX() >= b[i][0] && e.getX() < b[i][0] + b[i][1])
                            setCurrentPageAt(i);
                }
            });
        }

        public void paint(Graphics g)
        {
            Object[] t = tabs.toArray();
            int[][] b = tabBounds(t);
            int h = getHeight();
            g.setFont(Tabs.this.getFont());
            FontMetrics fm = g.getFontMetrics();
            for (int i = firstTab; i < b.length; i++)
            {
                int x = b[i][0], w = b[i][1], y = i == current ? 0 : 2;
                g.setColor(Color.white);
                g.drawLine(x, h, x, y + 2);
                g.drawLine(x, y + 2, x + 2, y);
                g.drawLine(x + 2, y, x + w - 3, y);
                g.setColor(Color.darkGray);
                g.drawLine(x + w - 2, y + 1, x + w - 1, y + 2);
                g.drawLine(x + w - 1, y + 2, x + w - 1, h);
                int tx = x + 8;
                Image img = image((Object[]) t[i]);
                if (img != null)
                {
                    g.drawImage(img, tx, (h - img.getHeight(this)) / 2 + y / 2, this);
                    tx += img.getWidth(this) + 4;
                }
                g.setColor(Tabs.this.getForeground());
                g.drawString((String) ((Object[]) t[i])[0], tx, (h + fm.getAscent() - fm.getDescent()) / 2 + y / 2);
            }
        }
    }

    /** One side of the page frame: 0 top (open under the current tab), 1 left, 2 right, 3 bottom. */
    private class Edge extends Canvas
    {
        private final int side;

        Edge(int side)
        {
            this.side = side;
        }

        public void paint(Graphics g)
        {
            int w = getWidth(), h = getHeight();
            g.setColor(side < 2 ? Color.white : Color.darkGray);
            if (side == 0)
            {
                g.drawLine(0, 0, w, 0);
                int[][] b = tabBounds(tabs.toArray());
                if (current >= firstTab && current < b.length)
                {
                    g.setColor(getBackground());
                    g.drawLine(b[current][0] + 1, 0, b[current][0] + b[current][1] - 2, 0);
                }
                g.setColor(Color.white);
                g.drawLine(0, 0, 0, h);
            }
            else if (side == 3)
                g.drawLine(0, h - 1, w, h - 1);
            else
                g.drawLine(side == 1 ? 0 : w - 1, 0, side == 1 ? 0 : w - 1, h);
        }
    }
}
