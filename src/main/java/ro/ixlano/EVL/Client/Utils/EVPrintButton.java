package ro.ixlano.EVL.Client.Utils;

import java.awt.Button;

/**
 * The "Print" button of a statistics header; its action command names the level to print.
 */
public class EVPrintButton extends Button
{
    public EVPrintButton(String label)
    {
        // Until setActionCommand is called, the action command is the label.
        super(label);
    }
}
