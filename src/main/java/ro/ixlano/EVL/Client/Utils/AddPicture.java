package ro.ixlano.EVL.Client.Utils;

import java.awt.Image;
import java.awt.Panel;

/**
 * Loads an image file and hands out a panel painting it (an ImgDisplay), for dialogs and screens.
 */
public class AddPicture
{
    private String path;
    private ImgDisplay panel;

    /**
     * The path is kept so getImage can load from the file again.
     */
    public AddPicture(String absolutePath)
    {
        path = absolutePath;
        panel = new ImgDisplay(absolutePath);
    }

    /**
     * The same panel on every call; callers with a null layout place it with setNewBounds first.
     */
    public Panel getPanelWithImage()
    {
        return panel;
    }

    public void setNewBounds(int x, int y, int w, int h)
    {
        panel.setBounds(x, y, w, h);
    }

    public Image getImage()
    {
        // Asks the toolkit for the image at the stored path, not for the panel's own image object.
        return panel.getToolkit().getImage(path);
    }
}
