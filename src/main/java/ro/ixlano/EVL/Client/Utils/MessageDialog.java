/*
 * Builds a modal message dialog with a fixed layout: each setLine call adds one centred text line,
 * and the Ok button closes it. Callers must add all lines before making it visible, because a
 * modal show blocks the caller.
 */
package ro.ixlano.EVL.Client.Utils;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MessageDialog extends Dialog implements ActionListener
{
	private final Dimension buttonSize = new Dimension(90,25);
	private final Dimension labelSize = new Dimension(250,20);
	private final int vDistance = 20;
	private Button button;
	private Label label;
	/**
	 * The y position of the next line starts at 45 and moves down by vDistance on each call, so
	 * the third line sits at y 85.
	 */
	private int yCoord = 45;
	
	
	public void setLine(String s)
	{
		label = new Label(s, Label.CENTER);
		label.setBounds(new Rectangle(labelSize));
		label.setLocation(10, yCoord);
		yCoord = yCoord+vDistance;
		this.add(label);	
		
	}
	
	
	public MessageDialog(Frame f)
	{
		// true makes the dialog modal.
		super(f,true);
		this.setSize(270, 200);
		this.setTitle("Message Window");
		this.setLocation(new Point(170, 150));
		setLayout(null);
	
		button = new Button("Ok");
		button.setBounds(new Rectangle(buttonSize));
		button.setLocation(90, 130);
		button.addActionListener(this);
		add(button);
	}
	
	
public void actionPerformed(ActionEvent e)
	{
		// The button's label "Ok" is used as its action command, so this check matches it.
		if(e.getActionCommand().equals("Ok"))
		{
			this.dispose();
		}
	}
}
