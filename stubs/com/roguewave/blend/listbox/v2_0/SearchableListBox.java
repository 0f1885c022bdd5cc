/*
 * Stand-in for com.roguewave.blend.listbox.v2_0.SearchableListBox: the ListBox stand-in with
 * positional insertion and type-ahead search: typed characters select the next row whose text
 * starts with them, continuing from the top when auto-wrap is on.
 */
package com.roguewave.blend.listbox.v2_0;

import java.awt.AWTEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;

public class SearchableListBox extends ListBox
{
    private boolean autoWrap = true;
    private String prefix = "";
    private long lastKey;

    public SearchableListBox()
    {
        enableEvents(AWTEvent.KEY_EVENT_MASK);
    }

    public void insertItem(int pos, ListItem item)
    {
        item.image = 0;
        item.selected = false;
        items.insertElementAt(item, pos);
        changed(true);
    }

    public void setAutoWrap(boolean b)
    {
        autoWrap = b;
    }

    protected void processKeyEvent(KeyEvent e)
    {
        if (e.getID() == KeyEvent.KEY_TYPED && !Character.isISOControl(e.getKeyChar()))
        {
            long now = System.currentTimeMillis();
            prefix = (now - lastKey < 1000 ? prefix : "") + Character.toLowerCase(e.getKeyChar());
            lastKey = now;
            int start = Math.max(getSelectedIndex(), 0);
            int found = find(start, getItemCount());
            if (found < 0 && autoWrap)
                found = find(0, start);
            if (found >= 0)
            {
                select(found);
                makeVisible(found);
                fireItem(found, ItemEvent.SELECTED);
            }
        }
        super.processKeyEvent(e);
    }

    private int find(int from, int to)
    {
        for (int i = from; i < to; i++)
            if (getItemAt(i).getText().toLowerCase().startsWith(prefix))
                return i;
        return -1;
    }
}
