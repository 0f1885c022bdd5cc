/*
 * Stand-in for com.roguewave.blend.button.v2_0.BBase: a plain AWT push-button base (a Canvas)
 * that paints a raised or pressed bevel in its face colour and fires an ActionEvent, with itself
 * as source, when the mouse is released over it while enabled. Subclasses paint the content.
 */
package com.roguewave.blend.button.v2_0;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

public class BBase extends Canvas
{
    private ActionListener actionListener;
    private String actionCommand;
    private Object object;
    private Color buttonFaceColor = SystemColor.control;
    /** True while the mouse is held down over the button. */
    protected boolean pressed;

    public BBase()
    {
        enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.FOCUS_EVENT_MASK);
    }

    public void addActionListener(ActionListener l)
    {
        actionListener = AWTEventMulticaster.add(actionListener, l);
    }

    public void setActionCommand(String command)
    {
        actionCommand = command;
    }

    /** The command set, or the default of the subclass (its caption) when none was set. */
    public String getActionCommand()
    {
        return actionCommand != null ? actionCommand : getDefaultCommand();
    }

    protected String getDefaultCommand()
    {
        return "";
    }

    public void setObject(Object object)
    {
        this.object = object;
    }

    public Object getObject()
    {
        return object;
    }

    public Color getButtonFaceColor()
    {
        return buttonFaceColor;
    }

    public void setButtonFaceColor(Color c)
    {
        buttonFaceColor = c;
        repaint();
    }

    protected void processMouseEvent(MouseEvent e)
    {
        if (isEnabled())
        {
            switch (e.getID())
            {
            case MouseEvent.MOUSE_PRESSED:
                pressed = true;
                if (isFocusable())
                    requestFocus();
                repaint();
                break;
            case MouseEvent.MOUSE_RELEASED:
                boolean fire = pressed && contains(e.getX(), e.getY());
                pressed = false;
                repaint();
                if (fire && actionListener != null)
                    actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand()));
                break;
            case MouseEvent.MOUSE_EXITED:
                if (pressed)
                {
                    pressed = false;
                    repaint();
                }
                break;
            }
        }
        super.processMouseEvent(e);
    }

    public void setEnabled(boolean b)
    {
        super.setEnabled(b);
        repaint();
    }

    /** Paints the face and the bevel (sunken while pressed), then the content. */
    public void paint(Graphics g)
    {
        int w = getWidth(), h = getHeight();
        g.setColor(buttonFaceColor);
        g.fillRect(0, 0, w, h);
        if (isBevelled())
        {
            g.setColor(pressed ? Color.darkGray : Color.white);
            g.drawLine(0, 0, w - 1, 0);
            g.drawLine(0, 0, 0, h - 1);
            g.setColor(pressed ? Color.white : Color.darkGray);
            g.drawLine(w - 1, 0, w - 1, h - 1);
            g.drawLine(0, h - 1, w - 1, h - 1);
        }
        int shift = pressed ? 1 : 0;
        g.translate(shift, shift);
        paintContent(g, w, h);
        g.translate(-shift, -shift);
    }

    protected boolean isBevelled()
    {
        return true;
    }

    protected void paintContent(Graphics g, int w, int h)
    {
    }

    public void update(Graphics g)
    {
        paint(g);
    }
}
