/*
 * Stand-in for com.roguewave.blend.spin.v2_0.Spinner: a plain AWT integer field with up and down
 * arrow buttons, kept within min..max (wrapping round at the ends when asked). Every change of
 * the value, by the buttons, by typing a number and Enter, or by setValue, goes through
 * Component.firePropertyChange("value", ...) with the spinner as source; listeners hear only
 * that property, not the AWT ones (font, graphicsConfiguration, ...).
 */
package com.roguewave.blend.spin.v2_0;

import com.roguewave.blend.button.v2_0.Arrow;

import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeListener;

public class Spinner extends Panel
{
    private final int min, max;
    private final boolean wrap;
    private int value;
    private final TextField field = new TextField();
    private final Arrow up = new Arrow(1);
    private final Arrow down = new Arrow(2);

    /** @param wrap steps past max continue at min and the other way round */
    public Spinner(int min, int max, boolean wrap)
    {
        super(null);
        this.min = min;
        this.max = max;
        this.wrap = wrap;
        value = min;
        field.setText(String.valueOf(value));
        add(field);
        add(up);
        add(down);
        up.addActionListener(e -> step(1));
        down.addActionListener(e -> step(-1));
        field.addActionListener(e -> typed());
        field.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                typed();
            }
        });
    }

    public void addPropertyChangeListener(PropertyChangeListener l)
    {
        addPropertyChangeListener("value", l);
    }

    public int getValue()
    {
        return value;
    }

    /** Sets the value, limited to min..max. */
    public void setValue(int v)
    {
        int old = value;
        value = Math.max(min, Math.min(max, v));
        field.setText(String.valueOf(value));
        firePropertyChange("value", old, value);
    }

    private void step(int d)
    {
        int v = value + d;
        if (wrap && v > max)
            v = min;
        else if (wrap && v < min)
            v = max;
        setValue(v);
    }

    private void typed()
    {
        try
        {
            setValue(Integer.parseInt(field.getText().trim()));
        }
        catch (NumberFormatException e)
        {
            field.setText(String.valueOf(value));
        }
    }

    public void doLayout()
    {
        int w = getWidth(), h = getHeight(), bw = Math.min(16, w / 3);
        field.setBounds(0, 0, w - bw, h);
        up.setBounds(w - bw, 0, bw, h / 2);
        down.setBounds(w - bw, h / 2, bw, h - h / 2);
    }
}
