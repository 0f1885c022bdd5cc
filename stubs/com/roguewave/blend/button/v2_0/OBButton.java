/*
 * Stand-in for com.roguewave.blend.button.v2_0.OBButton: a plain AWT Outlook-bar group header
 * button that paints its label centred on a raised face (vertically for a non-zero text
 * orientation) and fires ActionEvents whose default command is the label.
 */
package com.roguewave.blend.button.v2_0;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class OBButton extends BBase
{
    private String label;
    private Color textColor = Color.black;
    private int textOrientation = 0;

    public OBButton(String label)
    {
        this.label = label;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
        repaint();
    }

    /** 0 draws the label horizontally, any other value bottom to top. */
    public void setTextOrientation(int orientation)
    {
        textOrientation = orientation;
        repaint();
    }

    public Color getTextColor()
    {
        return textColor;
    }

    public void setTextColor(Color c)
    {
        textColor = c;
        repaint();
    }

    protected String getDefaultCommand()
    {
        return label;
    }

    protected void paintContent(Graphics g, int w, int h)
    {
        if (label == null)
            return;
        g.setFont(getFont());
        FontMetrics fm = g.getFontMetrics();
        g.setColor(isEnabled() ? textColor : Color.gray);
        if (textOrientation == 0)
        {
            g.drawString(label, (w - fm.stringWidth(label)) / 2, (h + fm.getAscent() - fm.getDescent()) / 2);
            return;
        }
        Graphics2D g2 = (Graphics2D) g.create();
        g2.rotate(-Math.PI / 2);
        g2.drawString(label, -(h + fm.stringWidth(label)) / 2, (w + fm.getAscent() - fm.getDescent()) / 2);
        g2.dispose();
    }
}
