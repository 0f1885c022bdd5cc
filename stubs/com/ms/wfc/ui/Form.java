// Stand-in for WFC's com.ms.wfc.ui.Form: a Control on a plain AWT dialog window. showDialog shows
// it modally (the window takes the client size, and the screen centre for start position 1,
// before it is created, so it opens where it stays) and returns when the form is disposed; Escape
// clicks the cancel button; without a control box the window's close button does nothing. The
// auto-scale base size is kept only (no scaling).
package com.ms.wfc.ui;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Form extends Control
{
    private final Dialog window;
    private Button cancelButton;
    private boolean controlBox = true;
    private int startPosition;
    private Point clientSize;
    private Point autoScaleBaseSize;

    private final KeyEventDispatcher escape = new KeyEventDispatcher()
    {
        public boolean dispatchKeyEvent(KeyEvent e)
        {
            if (cancelButton != null && e.getID() == KeyEvent.KEY_PRESSED
                && e.getKeyCode() == KeyEvent.VK_ESCAPE && inWindow(e.getComponent()))
            {
                cancelButton.performClick();
                return true;
            }
            return false;
        }
    };

    public Form()
    {
        super(new Dialog((Frame) null));
        window = (Dialog) peer;
        window.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                if (controlBox)
                {
                    dispose();
                }
            }
        });
    }

    public void setText(String text)
    {
        super.setText(text);
        window.setTitle(text);
    }

    public void setAutoScaleBaseSize(Point size)
    {
        autoScaleBaseSize = size;
    }

    public void setCancelButton(Button button)
    {
        cancelButton = button;
    }

    public void setClientSize(Point size)
    {
        clientSize = size;
    }

    public void setControlBox(boolean controlBox)
    {
        this.controlBox = controlBox;
    }

    public void setStartPosition(int startPosition)
    {
        this.startPosition = startPosition;
    }

    public void setTopMost(boolean topMost)
    {
        window.setAlwaysOnTop(topMost);
    }

    public void showDialog()
    {
        if (clientSize != null)
        {
            window.setSize(clientSize.x, clientSize.y);
        }
        if (startPosition == 1)
        {
            window.setLocationRelativeTo(null);
        }
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(escape);
        try
        {
            window.setModal(true);
            window.setVisible(true);
        }
        finally
        {
            KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(escape);
        }
    }

    private boolean inWindow(Component c)
    {
        while (c != null && c != window)
        {
            c = c.getParent();
        }
        return c == window;
    }
}
