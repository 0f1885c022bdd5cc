/*
 * Stand-in for com.roguewave.blend.image.v2_0.SerializableImage: a plain holder of an AWT Image
 * that can cut a horizontal strip into equal images.
 */
package com.roguewave.blend.image.v2_0;

import java.awt.Canvas;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;

public class SerializableImage
{
    private final Image image;

    public SerializableImage(Image image)
    {
        this.image = image;
    }

    public Image getImage()
    {
        return image;
    }

    /** Splits the image, a strip of n images side by side, into its n parts. */
    public SerializableImage[] parse(int n)
    {
        MediaTracker tracker = new MediaTracker(new Canvas());
        tracker.addImage(image, 0);
        try
        {
            tracker.waitForID(0);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
        int w = Math.max(0, image.getWidth(null)) / n, h = Math.max(0, image.getHeight(null));
        SerializableImage[] parts = new SerializableImage[n];
        for (int i = 0; i < n; i++)
            parts[i] = new SerializableImage(Toolkit.getDefaultToolkit().createImage(
                new FilteredImageSource(image.getSource(), new CropImageFilter(i * w, 0, w, h))));
        return parts;
    }
}
