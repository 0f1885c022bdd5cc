// Part of the WFC stand-in (com.ms.wfc.ui.Control): the AWT layout of a control's children, docked
// ones along the edges in reverse order, the others at their own bounds.
package com.ms.wfc.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

class DockLayout implements LayoutManager
{
    private final Control owner;

    DockLayout(Control owner)
    {
        this.owner = owner;
    }

    public void addLayoutComponent(String name, Component comp)
    {
    }

    public void removeLayoutComponent(Component comp)
    {
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        return parent.getSize();
    }

    public Dimension minimumLayoutSize(Container parent)
    {
        return new Dimension(0, 0);
    }

    public void layoutContainer(Container parent)
    {
        Insets in = parent.getInsets();
        int left = in.left;
        int top = in.top;
        int right = parent.getWidth() - in.right;
        int bottom = parent.getHeight() - in.bottom;
        Control[] cs = owner.controls;
        for (int i = cs.length - 1; i >= 0; i--)
        {
            Control c = cs[i];
            switch (c.dock)
            {
                case 1:
                    c.peer.setBounds(left, top, right - left, c.height);
                    top += c.height;
                    break;
                case 2:
                    c.peer.setBounds(left, bottom - c.height, right - left, c.height);
                    bottom -= c.height;
                    break;
                case 3:
                    c.peer.setBounds(left, top, c.width, bottom - top);
                    left += c.width;
                    break;
                case 4:
                    c.peer.setBounds(right - c.width, top, c.width, bottom - top);
                    right -= c.width;
                    break;
                case 5:
                    c.peer.setBounds(left, top, right - left, bottom - top);
                    break;
                default:
                    c.peer.setBounds(in.left + c.x, in.top + c.y, c.width, c.height);
            }
        }
    }
}
