// Stand-in for WFC's com.ms.wfc.ui.Control: a plain wrapper around an AWT component. A control that
// holds others (setNewControls) lays them out as WFC does: docked ones along its edges, taken in
// reverse order, the others at their own location and size.
package com.ms.wfc.ui;

import com.ms.wfc.core.IComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

public class Control implements IComponent
{
    final Component peer;
    int dock;
    int x;
    int y;
    int width;
    int height;
    Control[] controls = new Control[0];
    private int tabIndex;
    private String text = "";

    Control(Component peer)
    {
        this.peer = peer;
    }

    /**
     * 0 none, 1 top, 2 bottom, 3 left, 4 right, 5 fill.
     */
    public void setDock(int dock)
    {
        this.dock = dock;
        relayout();
    }

    public void setSize(Point size)
    {
        width = size.x;
        height = size.y;
        peer.setSize(width, height);
        relayout();
    }

    public void setLocation(Point location)
    {
        x = location.x;
        y = location.y;
        peer.setLocation(x, y);
        relayout();
    }

    /**
     * Kept only: focus moves in the order the controls were given to setNewControls.
     */
    public void setTabIndex(int tabIndex)
    {
        this.tabIndex = tabIndex;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public void setVisible(boolean visible)
    {
        peer.setVisible(visible);
    }

    public void setNewControls(Control[] newControls)
    {
        Container c = (Container) peer;
        c.removeAll();
        controls = newControls;
        c.setLayout(new DockLayout(this));
        for (int i = 0; i < newControls.length; i++)
        {
            c.add(newControls[i].peer);
        }
        c.validate();
    }

    public void sendToBack()
    {
        if (peer instanceof Window)
        {
            ((Window) peer).toBack();
        }
        else if (peer.getParent() != null)
        {
            Container parent = peer.getParent();
            parent.setComponentZOrder(peer, parent.getComponentCount() - 1);
        }
    }

    public void dispose()
    {
        for (int i = 0; i < controls.length; i++)
        {
            controls[i].dispose();
        }
        if (peer instanceof Window)
        {
            ((Window) peer).dispose();
        }
        else if (peer.getParent() != null)
        {
            peer.getParent().remove(peer);
        }
    }

    private void relayout()
    {
        if (peer.getParent() != null)
        {
            peer.getParent().invalidate();
            peer.getParent().validate();
        }
    }
}
