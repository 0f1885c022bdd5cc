/*
 * Builds modal AWT dialogs for messages, confirmations and text input. Each static show method
 * creates a new instance and fills its public fields. It then calls buildConfirmPanel or
 * buildInputPanel, which work out dialogWidth and dialogHeight from the message lines and fill
 * mainPanel. After that, createDialog wraps mainPanel in a modal Dialog. show() blocks until
 * actionPerformed records the pressed button and disposes the dialog. The caller then reads the
 * result from CONFIRM_OPTION or TEXT_FIELD_VALUE.
 */
package ro.ixlano.EVL.Client.Utils;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

import ro.ixlano.EVL.Utils.Constants;

/**Utility class that creates a dialog box which contains an icon, message, buttons such as
 *  OK, Cancel, YES, NO, Cancel and TextField. It returns the number of button the user has
 *  clicked. */

public class OptionPane implements ActionListener
{
	/**
	 * Assigned by the static show methods after createDialog returns; actionPerformed disposes it.
	 */
	public Dialog dialog;
	public Panel mainPanel = new Panel();
	/**
	 * Reset and recomputed by each build method; createDialog reads them, so a build method must
	 * run first.
	 */
	public int dialogWidth=0,dialogHeight=0;  
    public String message;
	/**
	 * Only buildInputPanel reads it, and only to compare it with INPUT_PASSWORD.
	 */
	public int messageType;     
	
	public Component parent=null;
	public String title="";
	/**
	 * Static, so one panel is shared by every instance; each show method overwrites it, and the
	 * overloads that take no icon reuse whatever panel was set last.
	 */
	public static Panel icon;
	
	
	//confirm
    public int CONFIRM_OPTION=-1;
	/**
	 * The text "Confirm" makes buildConfirmPanel add Yes/No buttons; any other value gives a
	 * single OK button.
	 */
	public Object confirm_message=null;
	
	//input
	public TextField text;
	/**
	 * Stays null unless the Proceed button is pressed.
	 */
	public String TEXT_FIELD_VALUE=null;
	
	
	/**
	 * Values repeat across groups, for example YES_NO_OPTION and YES_OPTION are both 0, and
	 * INPUT_PASSWORD and INFORMATION_MESSAGE are both 1, so what a number means depends on where
	 * it is read.
	 */
	public static final int DEFAULT_OPTION  = -1;
	public static final int YES_NO_OPTION = 0;
	public static final int YES_NO_CANCEL_OPTION = 1;

	
	public static final int INPUT_OPTION = 2;
	public static final int INPUT_PASSWORD = 1;

	
	public static final int YES_OPTION = 0;
	public static final int NO_OPTION = 1;
	public static final int CANCEL_OPTION = 2;

	
	public static final int OK_OPTION = 0;
	public static final int CLOSED_OPTION = -1;

	
	public static final int ERROR_MESSAGE = 0;
	public static final int INFORMATION_MESSAGE = 1;
	public static final int WARNING_MESSAGE = 2;
	public static final int QUESTION_MESSAGE = 3;
	public static final int PLAIN_MESSAGE = -1;

    //MESSAGE DIALOG  
	public static void showMessageDialog(Component parent, Object msg)
    {
        showMessageDialog(parent, msg, "Message", INFORMATION_MESSAGE);
    }
    
    public static void showMessageDialog(Component parent, Object msg, String titl, int messageType)
    {
       showMessageDialog(parent, msg, titl, messageType, null);
    }

    public static void showMessageDialog(Component parent, Object msg, String titl, int messageType, Panel icon)
    {
         	OptionPane comp = new OptionPane();
         	// msg must be a String, because it is cast here and then split into lines.
         	comp.message=(String)msg;
            comp.parent=parent;
            comp.title=titl;
            comp.icon=icon;
            // Any text other than "Confirm" produces the OK-only button row.
            comp.confirm_message =new String("Message");
            comp.buildConfirmPanel();
            comp.dialog = comp.createDialog(parent, titl);
            // The dialog is modal, so this call blocks until a button handler disposes it.
            comp.dialog.show();
		
     }

	
	
	
	
	//CONFIRM
  	public static int showConfirmDialog(Component parent, Object msg)
    {
        // Passes the shared static icon, so it shows whatever panel an earlier call stored there.
        return showConfirmDialog(parent, msg, "Select an Option", YES_NO_CANCEL_OPTION, icon);
    }
    
    public static int showConfirmDialog(Component parent, Object msg, String titl, int optionType, Panel icon)
    {
		OptionPane comp = new OptionPane();
		comp.message=(String)msg;
		comp.parent=parent;
		comp.title=titl;
	 	comp.icon=icon;
		// Before show, this holds the option type that picks the buttons; after show, it holds the
		// button that was pressed.
		comp.CONFIRM_OPTION=optionType;
		comp.confirm_message =new String("Confirm");
		comp.buildConfirmPanel();
		comp.dialog = comp.createDialog(parent, titl);
		comp.dialog.show();
		
		// The pressed button has replaced the option type in comp.CONFIRM_OPTION: Yes 0, No 1,
		// Cancel 2.
		if (comp.CONFIRM_OPTION==YES_NO_CANCEL_OPTION)
			return YES_NO_CANCEL_OPTION;
		else
		if (comp.CONFIRM_OPTION==YES_NO_OPTION)
			return YES_NO_OPTION;
		else
			return comp.CONFIRM_OPTION;
             
    }

	
	
	
	public Dialog createDialog(Component parentComponent, String dialogTitle)
	{		
		Frame frame = new Frame();
		// The window icon is loaded from the images folder under the base directory returned by
		// Constants.
		frame.setIconImage(frame.getToolkit().getImage(Constants.getEVLBaseDirectory() + "images" + File.separator + "ikon16x16.gif"));

		Dialog newDialog = new Dialog(frame, dialogTitle, true);
		newDialog.setSize(dialogWidth, dialogHeight);
		
		// Centring uses the computed dialogWidth × dialogHeight; the pack call below then resizes
		// the dialog to the panel's preferred size without centring it again.
		center(newDialog);
		
		Container container = new Panel(new BorderLayout());
		container.add("Center", getMainPanel());
		newDialog.add(container);
		newDialog.pack();

		newDialog.addWindowListener(new WindowAdapter()
		{
			boolean gotFocus = false;
			// Left empty, so only the buttons handled in actionPerformed close the dialog.
			public void windowClosing(WindowEvent e) {  }
			public void windowActivated(WindowEvent e) {
				if (!gotFocus) {
					gotFocus = true;
				}
			}
		}
		);

		return newDialog;
	}
	

	
	public void buildInputPanel()
	{	
		
		dialogHeight = 0;
		dialogWidth  = 0;

		
		// Splits the message on newlines; StringTokenizer skips empty lines, and an empty message
		// leaves index at -1, so no labels are added.
		StringTokenizer st=new StringTokenizer(message,"\n");
		
		int max_length=0;
		int index=-1;
		
		Vector array_message=new Vector();
		
		while (st.hasMoreTokens())
		{
			index++;
			array_message.addElement(st.nextToken());
					
			if ( ((String)array_message.elementAt(index)).length() > max_length )
			{
				max_length = ((String)array_message.elementAt(index)).length();
			}
		}
		
		// Height example: three lines give index 2, so 5 + 40 = 45, then 45 + 65 = 110; a single
		// line gives 55 + 65 = 120.
		if (index > 0)
			dialogHeight += 5 + ( 20 * ( index ) );
		else	
			dialogHeight += 55;
			
		dialogHeight += 65;
			
		// Width example: a 30-character longest line gives 300 > 200, so 270 + 40 = 310; a
		// 15-character line gives 200 + 40 = 240.
		if (max_length * 10 > 200)
			dialogWidth  += max_length * 9;         // approx. 9 px per character
		else
			dialogWidth  += 200;                    // 200 = icon + message (min width)
			
		dialogWidth  += 40;                    

		mainPanel = new Panel();
		
		mainPanel.setLayout(new BorderLayout());
				
		Dimension size = new Dimension(dialogWidth, dialogHeight);
		
		mainPanel.setSize(size);
		    			
		Panel labelPanel = new Panel(null);
		
		labelPanel.setBounds(0, 0, dialogWidth, dialogHeight - 30);
		labelPanel.setBackground(SystemColor.control);

		
		// The icon sits in the left 52 pixels, and the labels start at x 65 so they stay clear of
		// it.
		if(icon!=null)
		{
			icon.setBounds(5, 10, 47, 46);
			icon.setBackground(SystemColor.control);
		
			labelPanel.add(icon);
		}

		
		for (int i=0;i<1+index;i++)
		{	
			Label label=new Label((String)array_message.elementAt(i));
			
			label.setFont(new Font("Arial", Font.BOLD, 12));
			// Each line is placed 15 pixels below the previous one, and every label is as wide as
			// the longest line at 9 pixels per character.
			label.setBounds(65, 10+15*i, max_length*9, 20);
		
			labelPanel.add(label);
		}

		// The field's column count equals the longest line's length, and it is placed one line
		// step below the last message line.
		text = new TextField(max_length);
		
		text.setBounds(65, 10+15*(index+1), max_length*9, 25);
		text.setFont(new Font("Arial", Font.BOLD, 12));
 		// Any messageType equal to 1 turns on masking, including INFORMATION_MESSAGE, which has
 		// the same value.
 		if (messageType==INPUT_PASSWORD)
 			text.setEchoChar('*');

		labelPanel.add(text);
		
		Container bottomPane_1 = new Panel();

		Button proceedButton = new Button("Proceed"); 
		proceedButton.setActionCommand("Proceed");
		proceedButton.setFont(new Font("Arial", Font.BOLD, 12)); 		
		proceedButton.addActionListener(this);
		bottomPane_1.add(proceedButton);
		
		
		Button cancelButton = new Button(" Cancel "); 
		cancelButton.setActionCommand("Cancel");
		cancelButton.setFont(new Font("Arial", Font.BOLD, 12));
		cancelButton.addActionListener(this);
		bottomPane_1.add(cancelButton);	

		mainPanel.removeAll();
		mainPanel.add("Center", labelPanel);
		mainPanel.add("South", bottomPane_1);
		mainPanel.validate();
		
    }	

	
	public void center(Dialog dialog){
		Dimension d1 = dialog.getSize();
		Dimension d2 = dialog.getToolkit().getScreenSize();
		// Example: on a 1024×768 screen, a 240×100 dialog is placed at (392, 334); a dialog larger
		// than the screen is pinned to 0 on that axis.
		int x = d1.width >= d2.width ? 0 : (d2.width - d1.width) / 2;
		int y = d1.height >= d2.height ? 0 : (d2.height - d1.height) / 2;
		dialog.setLocation(x,y);
	}

	
	public void setPanelWithIcon(Panel panel)
	{
		this.icon = panel;
	}

	public Panel getPanelWithIcon()
	{
		return this.icon;
	}

	/**
	 * Dispatches on the action command set on each button, not on the button's label, which is
	 * padded with spaces.
	 */
	public void actionPerformed(ActionEvent param)
    {	
		if(param.getActionCommand().equals("Yes"))
		{	
			CONFIRM_OPTION=YES_OPTION;	
			
			dialog.dispose();
		}
		
		
		if(param.getActionCommand().equals("No"))
		{
			CONFIRM_OPTION=NO_OPTION;
			
			dialog.dispose();
		}
		
		if(param.getActionCommand().equals("Cancel"))
		{
			CONFIRM_OPTION=CANCEL_OPTION;
			
			dialog.dispose();
		}
		
		// OK only closes the dialog and leaves CONFIRM_OPTION unchanged.
		if(param.getActionCommand().equals("OK"))
		{		
			dialog.dispose();
		}

		// The text is read before dispose, so the value is available once show() returns.
		if(param.getActionCommand().equals("Proceed"))
		{		
			TEXT_FIELD_VALUE=text.getText();
			dialog.dispose();
		}	
    }
    
	public Panel getMainPanel()
	{
		return mainPanel;
	}
 
    
    /****************** INPUT   ********************************/
     
    public static String showInputDialog(Object msg)
    {
        return showInputDialog(null, msg);
    }
    
    public static String showInputDialog(Component parent, Object msg)
    {
        return showInputDialog(parent, msg, "Input", QUESTION_MESSAGE, icon);
    }    
    
    public static String showInputDialog(Component parent, Object msg, String titl, int messageType, Panel icon)
    {
		OptionPane comp = new OptionPane();
        comp.message = (String)msg;
        comp.messageType=messageType;
        comp.parent=parent;
        comp.title=titl;

        comp.icon=icon;
        
        comp.buildInputPanel();
        comp.dialog = comp.createDialog(parent, titl);
        comp.dialog.show();

        // Returns null if the dialog was closed through Cancel.
        return comp.TEXT_FIELD_VALUE;
    }
    
    
    
    


public void buildConfirmPanel()

    {	
		dialogHeight = 0;
		dialogWidth  = 0;

		
		StringTokenizer st=new StringTokenizer(message,"\n");
		
		int max_length=0;
		int index=-1;
		
		Vector array_message=new Vector();
		
		while (st.hasMoreTokens())
		{
			index++;
			array_message.addElement(st.nextToken());
					
			if ( ((String)array_message.elementAt(index)).length() > max_length )
				{
					max_length = ((String)array_message.elementAt(index)).length();
				}
		}
		
		// Example: two lines give 5 + 20 = 25, which is raised to the minimum 60, then + 40 = 100
		// pixels high.
		if (index > 0)
			dialogHeight += 5 + ( 20 * ( index ) );
		else	
			dialogHeight += 60;

		if (dialogHeight < 60)				
			dialogHeight = 60;
					
		dialogHeight += 40;
		
		if (max_length * 10 > 200)
			dialogWidth  += max_length * 9;         // approx. 9 px per character
		else
			dialogWidth  += 200;                    // 200 = icon + message (min width)
			
		dialogWidth  += 40;                    

		mainPanel = new Panel();
		
		mainPanel.setLayout(new BorderLayout());
				
		Dimension size = new Dimension(dialogWidth, dialogHeight);
		
		mainPanel.setSize(size);
		    			
		Panel labelPanel = new Panel(null);
		
		labelPanel.setBounds(0, 0, dialogWidth, dialogHeight - 30);
		labelPanel.setBackground(SystemColor.control);
		
		if(icon!=null)
		{
			icon.setBounds(5, 10, 47, 46);
			icon.setBackground(SystemColor.control);
		
			labelPanel.add(icon);
		}

		
		for (int i=0;i<1+index;i++)
		{	
			Label label=new Label((String)array_message.elementAt(i));
			
			label.setFont(new Font("Arial", Font.BOLD, 12));
			label.setBounds(65, 10+15*i, max_length*9, 20);
		
			labelPanel.add(label);
		}
		
					
		Container bottomPane=null;
		
		// A Confirm dialog whose option type is neither YES_NO_CANCEL_OPTION nor YES_NO_OPTION
		// gets an empty button panel.
		if (confirm_message.toString().equals("Confirm"))
		{
			bottomPane = new Panel();

			if(CONFIRM_OPTION == YES_NO_CANCEL_OPTION)
			{
			        Button yesButton=new Button("  Yes   ");
		        	yesButton.setActionCommand("Yes");
					yesButton.setFont(new Font("Arial", Font.BOLD, 12));
		        	yesButton.addActionListener(this);
		        	bottomPane.add(yesButton); 
		        
		        	Button noButton=new Button("   No   ");
		        	noButton.setActionCommand("No");
					noButton.setFont(new Font("Arial", Font.BOLD, 12));
		        	noButton.addActionListener(this);
		        	bottomPane.add(noButton); 
		        
		        	Button cancelButton=new Button(" Cancel ");
		        	cancelButton.setActionCommand("Cancel");
					cancelButton.setFont(new Font("Arial", Font.BOLD, 12));
		        	cancelButton.addActionListener(this);
		        	bottomPane.add(cancelButton);
	        }
		
		if(CONFIRM_OPTION == YES_NO_OPTION)
		{
			Button yesButton=new Button("  Yes   ");
		    yesButton.setActionCommand("Yes");
			yesButton.addActionListener(this);
			yesButton.setFont(new Font("Arial", Font.BOLD, 12));
		    bottomPane.add(yesButton); 
		        
		    Button noButton=new Button("   No   ");
		    noButton.setActionCommand("No");
		    noButton.addActionListener(this);
		    noButton.setFont(new Font("Arial", Font.BOLD, 12));
		    bottomPane.add(noButton); 
		   
	        }
			
		}
		else
		{
			bottomPane = new Panel();

			Button okButton=new Button("   OK   ");
		    okButton.setActionCommand("OK");
		    okButton.addActionListener(this);
		    okButton.setFont(new Font("Arial", Font.BOLD, 12));
		    bottomPane.add(okButton);
		}	
		
		
		mainPanel.removeAll();
		mainPanel.add("Center", labelPanel);
		mainPanel.add("South", bottomPane);
		mainPanel.validate();
			
    }	
    
    
 
}
