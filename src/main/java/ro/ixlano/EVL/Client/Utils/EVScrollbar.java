package ro.ixlano.EVL.Client.Utils;

import java.awt.Scrollbar;

/**
 * A Scrollbar carrying the object it scrolls, so one adjustment listener can serve several
 * scrollbars and read the target back from the event source.
 */
public class EVScrollbar extends Scrollbar
{
    private Object object;

    public EVScrollbar(int orientation, int value, int visible, int minimum, int maximum)
    {
        // Takes the same arguments as Scrollbar; the carried object starts as null.
        super(orientation, value, visible, minimum, maximum);
    }

    public void setObject(Object object)
    {
        this.object = object;
    }

    public Object getObject()
    {
        // Null until setObject is called; listeners cast it back to the type they set.
        return object;
    }
}
