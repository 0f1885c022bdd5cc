// Stand-in for WFC's com.ms.wfc.ui.Button: a Control on a plain AWT button; a click calls the
// handlers given to addOnClick.
package com.ms.wfc.ui;

import com.ms.lang.Delegate;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

public class Button extends Control
{
    private EventHandler onClick;

    public Button()
    {
        super(new java.awt.Button());
        ((java.awt.Button) peer).addActionListener(e -> performClick());
    }

    public void setText(String text)
    {
        super.setText(text);
        ((java.awt.Button) peer).setLabel(text);
    }

    public void addOnClick(EventHandler handler)
    {
        onClick = (EventHandler) Delegate.combine(onClick, handler);
    }

    void performClick()
    {
        if (onClick != null)
        {
            onClick.invoke(this, new Event());
        }
    }
}
