package ro.ixlano.EVL.Client.Utils;

import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.SystemColor;
import java.awt.Window;
import java.util.Vector;

/**
 * A small borderless window at a screen point showing one line per setLabel call. start() shows
 * it on its own thread and closes it after the sleep time, so the caller is not blocked.
 */
public class ChartToolTip extends Thread
{
    private int x;
    private int y;
    /**
     * With the default of 0, the window is disposed almost as soon as it shows.
     */
    private int sleepTime = 0;
    private Vector lines = new Vector();

    public ChartToolTip(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public void setLabel(String line)
    {
        lines.addElement(line);
    }

    public void setSleepTime(int ms)
    {
        sleepTime = ms;
    }

    public void run()
    {
        // The Window needs an owner frame; both are disposed at the end of run.
        Frame owner = new Frame();
        Window window = new Window(owner);
        // One row per line. With no lines the grid has zero rows, which GridLayout accepts.
        window.setLayout(new GridLayout(lines.size(), 1));
        window.setBackground(SystemColor.info);
        window.setForeground(SystemColor.infoText);
        window.setFont(new Font("Arial", Font.PLAIN, 10));
        for (int i = 0; i < lines.size(); i++)
        {
            window.add(new Label((String)lines.elementAt(i)));
        }
        window.pack();
        window.setLocation(x, y);
        window.setVisible(true);
        try
        {
            // An interrupt ends the wait early, and the window still closes.
            sleep(sleepTime);
        }
        catch (InterruptedException e)
        {
        }
        window.dispose();
        owner.dispose();
    }
}
