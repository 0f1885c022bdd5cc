/*
 * Because the dialog is modal and shown at the end of its constructor, new AboutDialog() returns
 * only after OK or the window's close box has disposed both the dialog and its owner frame.
 */
package ro.ixlano.EVL.Client.Utils;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import ro.ixlano.EVL.Utils.Constants;

/**
 * Modal about box: the splash picture, the program name and an "OK" button. The constructor
 * builds it on its own Frame owner (as OptionPane does), centres it and shows it; OK or closing
 * the window disposes it.
 */
public class AboutDialog extends Dialog implements ActionListener
{
    private Frame owner;

    public AboutDialog()
    {
        // A Dialog needs an owner, so a new Frame that is never shown is made for it, carrying the
        // icon set below.
        super(new Frame(), "About", true);
        // Kept so that close can dispose the owner frame as well.
        owner = (Frame)getParent();
        owner.setIconImage(owner.getToolkit().getImage(Constants.getEVLBaseDirectory() + "images" + File.separator + "ikon16x16.gif"));
        setLayout(new BorderLayout());
        setResizable(false);
        setBackground(SystemColor.control);

        ImgDisplay picture = new ImgDisplay(Constants.getEVLBaseDirectory() + "images" + File.separator + "splash.gif");
        // pack uses this preferred size for the picture area.
        picture.setPreferredSize(new Dimension(400, 210));
        add("Center", picture);

        Panel south = new Panel(new FlowLayout(FlowLayout.CENTER, 20, 5));
        Label name = new Label("EventVision Client");
        name.setFont(new Font("Arial", Font.BOLD, 12));
        south.add(name);
        Button ok = new Button("OK");
        ok.setActionCommand("OK");
        ok.addActionListener(this);
        south.add(ok);
        add("South", south);

        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                close();
            }
        });

        // Must run before centring, so the dialog's size is known.
        pack();
        new WindowCenter().center(this);
        // On a modal dialog, show blocks until the dialog is disposed.
        show();
    }

    public void actionPerformed(ActionEvent e)
    {
        // Only the OK button registers this listener, and it does so with the command OK.
        if (e.getActionCommand().equals("OK"))
        {
            close();
        }
    }

    private void close()
    {
        dispose();
        // Also disposes the owner frame made in the constructor, so closing leaves no frame
        // behind.
        owner.dispose();
    }
}
