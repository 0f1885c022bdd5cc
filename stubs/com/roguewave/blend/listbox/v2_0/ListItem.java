/*
 * Stand-in for com.roguewave.blend.listbox.v2_0.ListItem: a plain row object of the ListBox
 * stand-in holding the first-column text, the sub-item texts of the other columns and a payload.
 */
package com.roguewave.blend.listbox.v2_0;

import java.util.Vector;

public class ListItem
{
    private String text = "";
    private Object itemData;
    private final Vector subItems = new Vector();
    /** Icon index into the list's image strip, or -1 for none. */
    int image = -1;
    boolean selected;

    public ListItem()
    {
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public String getText()
    {
        return text;
    }

    public void setItemData(Object data)
    {
        itemData = data;
    }

    public Object getItemData()
    {
        return itemData;
    }

    /** Text of column col; column 0 is the item's own text. */
    String getSubItem(int col)
    {
        if (col == 0)
            return text;
        return col < subItems.size() ? (String) subItems.elementAt(col) : null;
    }

    void setSubItem(int col, String s)
    {
        if (col == 0)
        {
            text = s;
            return;
        }
        if (subItems.size() <= col)
            subItems.setSize(col + 1);
        subItems.setElementAt(s, col);
    }
}
