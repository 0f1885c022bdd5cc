// Stand-in for WFC's com.ms.wfc.ui.Panel: a Control on a plain AWT panel that lays out the
// controls given to setNewControls (its text is kept, not shown).
package com.ms.wfc.ui;

public class Panel extends Control
{
    public Panel()
    {
        super(new java.awt.Panel(null));
    }
}
