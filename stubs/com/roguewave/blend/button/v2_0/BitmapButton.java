/*
 * Stand-in for com.roguewave.blend.button.v2_0.BitmapButton: a plain AWT image button with an
 * optional caption, either centred under the image (alignment 0) or to its right (2). It fires
 * ActionEvents whose default command is the caption; a disabled button does not fire.
 */
package com.roguewave.blend.button.v2_0;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.FocusEvent;

public class BitmapButton extends BBase
{
    private static final int GAP = 4;
    private Image image;
    private String caption;
    private int style3D = 0;
    private int alignment = 0;
    private boolean border = true;
    private boolean showFocus = false;

    public BitmapButton(Image image, String caption)
    {
        this.image = image;
        this.caption = caption;
        if (image != null)
        {
            MediaTracker tracker = new MediaTracker(this);
            tracker.addImage(image, 0);
            try
            {
                tracker.waitForID(0);
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
            }
        }
    }

    public String getCaption()
    {
        return caption;
    }

    protected String getDefaultCommand()
    {
        return caption;
    }

    /** 0 draws a 3-D bevel; 1 draws no bevel except a sunken one while pressed. */
    public void set3DStyle(int style)
    {
        style3D = style;
        repaint();
    }

    /** 0 centres the image with the caption below it; 2 puts the caption right of the image. */
    public void setAlignment(int alignment)
    {
        this.alignment = alignment;
        repaint();
    }

    /** Draws a dark frame line around the button. */
    public void setBorder(boolean border)
    {
        this.border = border;
        repaint();
    }

    /** Draws a dotted rectangle while the button has the focus. */
    public void setShowFocus(boolean showFocus)
    {
        this.showFocus = showFocus;
        repaint();
    }

    public void setFocusTraversable(boolean b)
    {
        setFocusable(b);
    }

    public void SizeToFit()
    {
        setSize(getPreferredSize());
    }

    private int imageWidth()
    {
        return image == null ? 0 : Math.max(0, image.getWidth(this));
    }

    private int imageHeight()
    {
        return image == null ? 0 : Math.max(0, image.getHeight(this));
    }

    private boolean hasCaption()
    {
        return caption != null && caption.length() > 0;
    }

    public Dimension getPreferredSize()
    {
        FontMetrics fm = getFontMetrics(getFont() != null ? getFont() : new java.awt.Font("Dialog", 0, 12));
        int tw = hasCaption() ? fm.stringWidth(caption) : 0;
        int th = hasCaption() ? fm.getHeight() : 0;
        int gap = hasCaption() && image != null ? GAP : 0;
        if (alignment == 2)
            return new Dimension(imageWidth() + gap + tw + 2 * GAP, Math.max(imageHeight(), th) + 2 * GAP);
        return new Dimension(Math.max(imageWidth(), tw) + 2 * GAP, imageHeight() + gap + th + 2 * GAP);
    }

    protected void processFocusEvent(FocusEvent e)
    {
        super.processFocusEvent(e);
        repaint();
    }

    protected boolean isBevelled()
    {
        return style3D == 0 || pressed;
    }

    public void paint(Graphics g)
    {
        super.paint(g);
        int w = getWidth(), h = getHeight();
        if (border)
        {
            g.setColor(Color.black);
            g.drawRect(0, 0, w - 1, h - 1);
        }
        if (showFocus && hasFocus())
        {
            g.setColor(Color.darkGray);
            for (int x = 2; x < w - 2; x += 2)
            {
                g.drawLine(x, 2, x, 2);
                g.drawLine(x, h - 3, x, h - 3);
            }
            for (int y = 2; y < h - 2; y += 2)
            {
                g.drawLine(2, y, 2, y);
                g.drawLine(w - 3, y, w - 3, y);
            }
        }
    }

    protected void paintContent(Graphics g, int w, int h)
    {
        g.setFont(getFont());
        FontMetrics fm = g.getFontMetrics();
        int iw = imageWidth(), ih = imageHeight();
        int tw = hasCaption() ? fm.stringWidth(caption) : 0;
        int gap = hasCaption() && image != null ? GAP : 0;
        int ix, iy, tx, ty;
        if (alignment == 2)
        {
            ix = (w - iw - gap - tw) / 2;
            iy = (h - ih) / 2;
            tx = ix + iw + gap;
            ty = (h + fm.getAscent() - fm.getDescent()) / 2;
        }
        else
        {
            int th = hasCaption() ? fm.getHeight() : 0;
            ix = (w - iw) / 2;
            iy = (h - ih - gap - th) / 2;
            tx = (w - tw) / 2;
            ty = iy + ih + gap + fm.getAscent();
        }
        if (image != null)
            g.drawImage(image, ix, iy, this);
        if (hasCaption())
        {
            g.setColor(isEnabled() ? getForeground() : Color.gray);
            g.drawString(caption, tx, ty);
        }
    }
}
