/*
 * Stand-in for com.roguewave.blend.image.v2_0.ImageButton: a plain AWT button that paints an
 * image centred on a raised face and fires ActionEvents.
 */
package com.roguewave.blend.image.v2_0;

import com.roguewave.blend.button.v2_0.BBase;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

public class ImageButton extends BBase
{
    private final Image image;

    public ImageButton(SerializableImage image)
    {
        this.image = image.getImage();
    }

    public Dimension getPreferredSize()
    {
        return new Dimension(Math.max(0, image.getWidth(this)) + 8, Math.max(0, image.getHeight(this)) + 8);
    }

    protected void paintContent(Graphics g, int w, int h)
    {
        g.drawImage(image, (w - image.getWidth(this)) / 2, (h - image.getHeight(this)) / 2, this);
    }
}
