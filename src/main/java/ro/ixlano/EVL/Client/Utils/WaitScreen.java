/*
 * Builds a modal 200 by 150 dialog with a picture in the top 80 pixels and a black strip below it.
 * The strip holds a Cancel button and a TimeCounter label. The constructor centres the dialog on
 * screen and starts the counter. Pressing Cancel disposes the parent frame given to the
 * constructor, not the dialog itself.
 */
package ro.ixlano.EVL.Client.Utils;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import ro.ixlano.EVL.Utils.Constants;

public class WaitScreen extends Dialog implements ActionListener {
    private  Frame parentFrame = null;
    public TimeCounter timeCounter;

    public WaitScreen( Frame parent ) {
        // The true argument makes the dialog modal, so showing it blocks input to the parent until
        // it closes.
        super( parent, "Wait, please...", true);
        parentFrame = parent;
        setLayout(null);

        setBounds( 0, 0, 200, 150);
        setResizable(false);
        AddPicture addPicture = new AddPicture(Constants.EVLBaseDirectory +
                                               "images" +
                                               File.separator +
                                               "wait.jpg" );
        addPicture.setNewBounds(0, 0, 200, 80);
        this.add( addPicture.getPanelWithImage() );

        Panel cancelPanel = new Panel();	 //create the background panel.
        cancelPanel.setLayout( null );
        cancelPanel.setBounds( 0, 80, 200, 20);
        cancelPanel.setBackground(Color.black);

        Button cancelButton = new Button( "Cancel" );
        cancelButton.setBounds( 180, 3, 50, 12);
        cancelButton.setFont(new Font( "Arial", Font.BOLD, 10));
        cancelButton.setForeground(Color.white);
        cancelButton.setBackground(Color.darkGray);
        cancelButton.addActionListener( this );
        cancelPanel.add( cancelButton );

        this.add( cancelPanel );
        // Centering has to come after setBounds, because WindowCenter reads the dialog's current
        // size.
        WindowCenter windowCenter = new WindowCenter();
        windowCenter.center( this );

        // The counter's label is placed in the strip at 3,0 with a size of 130 by 20, to the left
        // of the button.
        timeCounter = new TimeCounter( cancelPanel );
        timeCounter.setLabelBounds( 3, 0, 130, 20 );
        timeCounter.setLabelFont( new Font( "Arial", Font.BOLD, 10 ));
        timeCounter.setLabelForeground( Color.white );
        timeCounter.start();

    }

    public void actionPerformed( ActionEvent e ) {
        if( e.getActionCommand().equals( "Cancel" ))
            parentFrame.dispose();

    }
}
