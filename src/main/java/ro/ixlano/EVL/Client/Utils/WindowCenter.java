/*
 * Places a window so that its centre matches the screen centre. An axis is pinned to 0 when the
 * window is at least as wide or as tall as the screen.
 */
package ro.ixlano.EVL.Client.Utils;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * A class centering any window with the center of the screen.
 */
public class WindowCenter
    {
    public WindowCenter()
        {
        }
    public void center( Window theWindow )
        {
        Dimension dWindowSize = theWindow.getSize();
        Toolkit tToolkit = theWindow.getToolkit();
        Dimension dScreenSize = tToolkit.getScreenSize();

        int iX;
        int iY;

        if( dWindowSize.width >= dScreenSize.width )
            {
            iX = 0;
            }
        else
            {
            // For a 1024 by 768 screen and a 200 by 150 window this gives x 412, and the y branch
            // gives 309.
            iX = (dScreenSize.width - dWindowSize.width) / 2;
            }

        if( dWindowSize.height >= dScreenSize.height )
            {
            iY = 0;
            }
        else
            {
            iY = (dScreenSize.height - dWindowSize.height) / 2;
            }

        theWindow.setLocation( iX, iY );
        }
    }
