/*
 * Stand-in for com.roguewave.blend.combo.v2_0.ComboBoxOld: a plain AWT single-selection
 * drop-down of strings. Picking an entry in the drop-down list fires an ActionEvent with the
 * combo as source and the command "Selection_Changed"; setting the index in code fires nothing.
 */
package com.roguewave.blend.combo.v2_0;

import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.util.Vector;

public class ComboBoxOld extends ComboBox
{
    private final Vector items = new Vector();
    private int current = -1;
    private ActionListener actionListener;

    public ComboBoxOld()
    {
    }

    /** The first entry added becomes the current one, as in an AWT Choice. */
    public void addItem(String item)
    {
        items.addElement(item);
        if (current < 0)
            current = 0;
        repaint();
    }

    public int countItems()
    {
        return items.size();
    }

    public String[] getItems()
    {
        String[] s = new String[items.size()];
        items.copyInto(s);
        return s;
    }

    public Object getItem(int index)
    {
        return items.elementAt(index);
    }

    public Object getCurrentItem()
    {
        return current < 0 ? null : items.elementAt(current);
    }

    public int getCurrentItemIndex()
    {
        return current;
    }

    public void setCurrentItemAtIndex(int index)
    {
        if (index >= 0 && index < items.size())
            current = index;
        repaint();
    }

    public void delItem(int index)
    {
        items.removeElementAt(index);
        if (current > index || current >= items.size())
            current--;
        repaint();
    }

    /** Deletes the entries from..to, both included. */
    public void delItems(int from, int to)
    {
        for (int i = to; i >= from; i--)
            delItem(i);
    }

    public void addActionListener(ActionListener l)
    {
        actionListener = AWTEventMulticaster.add(actionListener, l);
    }

    protected String getText()
    {
        Object item = getCurrentItem();
        return item == null ? null : item.toString();
    }

    protected Component createDropDown()
    {
        final List list = new List(Math.min(Math.max(items.size(), 1), 8));
        for (int i = 0; i < items.size(); i++)
            list.add(items.elementAt(i).toString());
        if (current >= 0)
            list.select(current);
        list.setFont(getFont());
        list.addItemListener(e ->
        {
            if (e.getStateChange() != ItemEvent.SELECTED)
                return;
            current = list.getSelectedIndex();
            closeDropDown();
            if (actionListener != null)
                actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "Selection_Changed"));
        });
        return list;
    }
}
