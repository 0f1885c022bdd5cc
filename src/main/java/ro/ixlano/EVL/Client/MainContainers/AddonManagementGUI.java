/*
 * Panel that lets the user start and stop two server-side add-ons, labelled Gatekeeper and
 * Exchange, each configured with a log file path and a delay in minutes. The constructor builds
 * both group boxes through buildGUI, and init then asks the server for the add-ons' status through
 * the shared proxy. Button clicks reach actionPerformed, which validates the fields and sends
 * start or stop messages, passing this panel as the reply handler. responseReceived reads each
 * reply and updates the panel: it enables or disables the Start/Stop pair of the named add-on,
 * fills the fields, and shows a dialog. The text fields and buttons are the state shared by both
 * handlers.
 */
package ro.ixlano.EVL.Client.MainContainers;

import com.roguewave.blend.button.v2_0.BitmapButton;
import com.roguewave.blend.group.v2_0.GroupBox;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.ELA.Message.Message;
import ro.ixlano.EVL.Client.Management.ClientObjectStorage;
import ro.ixlano.EVL.Client.Utils.AddPicture;
import ro.ixlano.EVL.Client.Utils.OptionPane;
import ro.ixlano.EVL.Message.Addon.EVLGetAddonsStatus;
import ro.ixlano.EVL.Message.Addon.EVLStartAddon;
import ro.ixlano.EVL.Message.Addon.EVLStopAddon;
import ro.ixlano.EVL.Message.Addon.GenericAddonMessage;
import ro.ixlano.EVL.Utils.Constants;
import ro.ixlano.java.components.TcpIpClient.Proxy.ClientResponse;
import ro.ixlano.java.components.TcpIpClient.Proxy.TcpIpProxy;

/**
 * Implements AssociatedObjectInterface so a container can name, initialise and show it,
 * ActionListener for its own buttons, and ClientResponse so it can be handed to the proxy as the
 * receiver of server replies.
 */
public class AddonManagementGUI extends Panel implements AssociatedObjectInterface,
		ActionListener, ClientResponse {

	/**
	 * @return long
	 * @param min String
	 */
	//Convert minutes to milliseconds
	public long convertToMillis (String min)
	{
		try{
			 // Minutes are parsed as a whole number and scaled by 60000 ms per minute: "5" gives
			 // 300000, "0" gives 0 and "-1" gives -60000, so only unparsable text produces the -1
			 // sentinel that callers test for; a very large count wraps around silently in the
			 // multiplication.
			 return(Long.parseLong(min) * 60000);
		}catch(Exception e){
			// Blank or non-numeric text such as "", "abc" or "2.5" ends here, and actionPerformed
			// treats -1 as meaning the delay field did not hold a whole number.
			return -1;
		}
	}

	
	
	//Gui declared variables
	public TextField textF_logGK,textF_sleepGK,textF_sleepEX,textF_Exchange;
	/**
	 * Start buttons begin enabled and Stop buttons disabled, and responseReceived keeps each pair
	 * in opposite states as add-ons are reported running or stopped.
	 */
	private BitmapButton bGKStart,bGKStop, bExchangeStart,bExchangeStop;
	private Label checkB_Gatekeeper, checkB_Exchange;
	//end of Gui declared variebles

	/**
	 * Constructor
	 */
	public AddonManagementGUI() {
		super();
		//Set layout

		setLayout(new BorderLayout());
		setBackground(SystemColor.control);

		// buildGUI must run here, before init or any reply arrives, because responseReceived and
		// actionPerformed use the fields and buttons it creates.
		buildGUI();
	}



	/**
	 * @param Object obj
	 * Parse and take decision according with what messages was received
	 */
	public void responseReceived(Object obj) {
		System.out.println("Received msg: <---------------------"+obj);
		
		//If server send an InfoMessage, it means that an error was occured
		if (obj instanceof InfoMessage) {
			InfoMessage info  = (InfoMessage) obj;
	    	// The dialog shows the server's response text under an "Error:" heading, with the
	    	// warning icon loaded from the images folder under the EVL base directory.
	    	AddPicture ap=new AddPicture (Constants.EVLBaseDirectory+ "images"+ File.separator+"warning.gif");
			OptionPane.showMessageDialog(null, "Error:\n" +
					info.getResponse()	, "Error", OptionPane.WARNING_MESSAGE, ap.getPanelWithImage());
		
		} else {

			
			//Take the clientID to find out what kind of message was received 
			Message msg = (GenericAddonMessage)obj;
			
			// Any other reply is treated as a GenericAddonMessage, and its client ID selects which
			// request it answers: status, start or stop. The three checks are independent ifs, so
			// only the matching one acts.
			if (msg.getClientID()== EVLGetAddonsStatus.EVL_GET_ADDONS){
				
				if (obj instanceof EVLGetAddonsStatus ) {
					
					EVLGetAddonsStatus message = (EVLGetAddonsStatus)obj;		
					
					// Only an active add-on updates the panel: its log path and delay are filled
					// in and its Start is disabled, while an inactive one keeps the values and
					// button states it already has.
					if (message.isGKActive())
					{
						textF_logGK.setText(message.getGKLogSource());
						// The server reports the sleep time in milliseconds and it is shown in
						// minutes, so "300000" becomes "5".
						textF_sleepGK.setText(convertToMinutes(message.getGKSleepTime()));
						bGKStart.setEnabled(false);
						bGKStop.setEnabled(true);
					}
					
					if (message.isExchangeActive())
					{
						textF_Exchange.setText(message.getExchangeLogSource());
						textF_sleepEX.setText(convertToMinutes(message.getEXSleepTime()));
						bExchangeStart.setEnabled(false);
						bExchangeStop.setEnabled(true);	
					}
								
				} else if (obj instanceof InfoMessage) {
					
					AddPicture ap=new AddPicture (Constants.EVLBaseDirectory+ "images"+ File.separator+"warning.gif");
					OptionPane.showMessageDialog(null, "Error to get Add-ons Status"	,
							 "Error", OptionPane.WARNING_MESSAGE, ap.getPanelWithImage());
					 
					//Server responded with an error, so no Gatekeeper is runnning
				} 
				
			} // end of if (msg.getClientID()== EVLGetAddonsStatus.EVL_GET_ADDONS)
			if (msg.getClientID()== EVLStartAddon.EVL_START_ADDON){
				
				if (obj instanceof EVLStartAddon) {
			
					EVLStartAddon message = (EVLStartAddon)obj;
					
					//Gatekeeper started
					if (message.getAddon()==EVLStartAddon.GATE_KEEPER_ADDON)
					{
						bGKStart.setEnabled(false);
						bGKStop.setEnabled(true);						
					}

					
					//Exchange started
					if (message.getAddon()==EVLStartAddon.EXCHANGE_ADDON)
					{
						bExchangeStart.setEnabled(false);
						bExchangeStop.setEnabled(true);
					}
					
					// This confirmation dialog is shown for any EVLStartAddon reply, including one
					// whose add-on code matches neither constant.
					AddPicture ap=new AddPicture (Constants.EVLBaseDirectory+ "images"+ File.separator+"info.gif");
					OptionPane.showMessageDialog(null, "Add-on Started"	,
							 "Info", OptionPane.INFORMATION_MESSAGE, ap.getPanelWithImage());
					
				} else if (obj instanceof InfoMessage) {
					AddPicture ap=new AddPicture (Constants.EVLBaseDirectory+ "images"+ File.separator+"warning.gif");
					
					OptionPane.showMessageDialog(null, "Error to Start Add-on",
							 "Error", OptionPane.WARNING_MESSAGE, ap.getPanelWithImage());
				}
				
			} // end of if (msg.getClientID()== EVLStartAddon.EVL_START_ADDON)
			if (msg.getClientID()== EVLStopAddon.EVL_STOP_ADDON){
				if (obj instanceof EVLStopAddon) {
			
					EVLStopAddon message = (EVLStopAddon)obj;
				
					// Mirrors the start case: a stop reply re-enables Start and disables Stop for
					// the add-on it names, then shows the confirmation.
					if (message.getAddon()==EVLStopAddon.GATE_KEEPER_ADDON)
					{
						
						bGKStart.setEnabled(true);
						bGKStop.setEnabled(false);
						
					}

					if (message.getAddon()==EVLStopAddon.EXCHANGE_ADDON)
					{
						bExchangeStart.setEnabled(true);
						bExchangeStop.setEnabled(false);
					}
					
					AddPicture ap=new AddPicture (Constants.EVLBaseDirectory+ "images"+ File.separator+"info.gif");
					
					OptionPane.showMessageDialog(null, "Add-on Stoped"	,
							 "Info", OptionPane.INFORMATION_MESSAGE, ap.getPanelWithImage());
					
					
				} else if (obj instanceof InfoMessage) {
					AddPicture ap=new AddPicture (Constants.EVLBaseDirectory+ "images"+ File.separator+"warning.gif");
					
					OptionPane.showMessageDialog(null, "Error to Stop Add-on",
							"Error", OptionPane.WARNING_MESSAGE, ap.getPanelWithImage());
				}
			} // end of if (msg.getClientID()== EVLStopAddon.EVL_STOP_ADDON)
		}	
	}



	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// The file separator is used to find the file name part of the path.
		String delims = File.separator;
		
		// Sources that are BitmapButtons are matched against the four Start/Stop commands. Sources
		// that are Buttons are matched against the two browse commands in the second block.
		if (e.getSource() instanceof BitmapButton){

			// Start is validated step by step, and each failure shows a dialog and returns before
			// anything is sent. The order is: both fields non-empty, a separator in the path, the
			// file-name form, then a numeric delay.
			if (e.getActionCommand().equals("Start Gatekeeper Add-on")) 
			{ 
				String logFileName = textF_logGK.getText().toString().trim();
				String sleepTime=textF_sleepGK.getText().toString().trim();
				if(logFileName.equals("") || sleepTime.equals("")) {
					AddPicture ap=new AddPicture (Constants.EVLBaseDirectory+ "images"+ File.separator+"warning.gif");
					OptionPane.showMessageDialog(null, "Please fill in all the fields!",
							 "Error", OptionPane.INFORMATION_MESSAGE, ap.getPanelWithImage());
			
					return;
				}
					else {
						
						int lastDelimPosition = logFileName.lastIndexOf(delims);
						// A bare file name with no directory part is rejected.
						if (lastDelimPosition == -1)
						{
							//There is no delim
							AddPicture ap=new AddPicture (Constants.EVLBaseDirectory+ "images"+ File.separator+"warning.gif");
									OptionPane.showMessageDialog(null, "Please select a valid Log File",
										"Error", OptionPane.INFORMATION_MESSAGE, ap.getPanelWithImage());
							return;
						} else {
							// The substring starts at the separator and drops the last character.
							// Example: "C:\logs\ab.log" gives "\ab.lo", 6 characters.
							String strSubStr = logFileName.substring(lastDelimPosition,logFileName.length()-1);
							// Because the substring holds the separator plus the name minus its
							// last character, only a 14-character file name passes. For example,
							// "C:\logs\ab12345678.log" gives "\ab12345678.lo" (14 characters) and
							// passes. A 14-character name whose first two characters are "AC" is
							// still rejected.
							if (strSubStr.length() != 14|| strSubStr.substring(1,3).equals("AC") ) {
								//Is an ivalid log file name
								AddPicture ap=new AddPicture (Constants.EVLBaseDirectory+ "images"+ File.separator+"warning.gif");
								OptionPane.showMessageDialog(null, "Please select a valid Log File",
										"Error", OptionPane.INFORMATION_MESSAGE, ap.getPanelWithImage());
								return;
							}
							else {
								
								EVLStartAddon startMessage = new EVLStartAddon();
								
								startMessage.setLogSource(logFileName);
								// The delay is checked only after the file name, so a bad name is
								// reported first. A result of -1 means the text was not a whole
								// number.
								long sleep = convertToMillis(sleepTime);
								if (sleep == -1)
								{
									AddPicture ap=new AddPicture (Constants.EVLBaseDirectory+ "images"+ File.separator+"warning.gif");
								OptionPane.showMessageDialog(null, "Please enter a number in the field!!!!",
										"Error", OptionPane.INFORMATION_MESSAGE,ap.getPanelWithImage());
								return;
								}
									
								// The sleep time travels as a millisecond string, the same unit
								// that convertToMinutes reads back from status replies.
								startMessage.setSleepTime(sleep + "");
								startMessage.setAddon(EVLStartAddon.GATE_KEEPER_ADDON);
								TcpIpProxy proxy = (TcpIpProxy)ClientObjectStorage.getObject("Proxy");
								// The proxy is fetched from ClientObjectStorage under the key
								// "Proxy" for each send. Passing this panel means the reply is
								// handed back to it.
								proxy.sendToServer(startMessage, this);							
							}
						}
					}
			} // end of Start Gatekeeper Add-in command
			
			// Stopping needs no field values: only the add-on code is sent, and the buttons change
			// only when the stop reply arrives.
			if (e.getActionCommand().equals("Stop Gatekeeper Add-on")) 
			{
				EVLStopAddon stopMessage = new EVLStopAddon();
				stopMessage.setAddon(EVLStopAddon.GATE_KEEPER_ADDON);
				TcpIpProxy proxy = (TcpIpProxy)ClientObjectStorage.getObject("Proxy");
				proxy.sendToServer(stopMessage, this);				
			} // end of Stop Gatekeeper Add-in command

			
			
			
			if (e.getActionCommand().equals("Start Exchange Add-on")) 
			{
				
					String logFileName = textF_Exchange.getText().toString().trim();
					String sleepTime =textF_sleepEX.getText().trim();
					// Empty fields in the Exchange group get the "valid Log File" message rather
					// than a request to fill in all fields.
					if(logFileName.equals("") || sleepTime.equals("")) {
						AddPicture ap=new AddPicture (Constants.EVLBaseDirectory+ "images"+ File.separator+"warning.gif");
						OptionPane.showMessageDialog(null, "Please select a valid Log File",
								 "Error in Data Format", OptionPane.INFORMATION_MESSAGE, ap.getPanelWithImage());
						return;
					} 
					else {
						int lastDelimPosition = logFileName.lastIndexOf(delims);
						//A name without delim is rejected below as an invalid log file
						String strSubStr  = lastDelimPosition == -1 ? "" : logFileName.substring(lastDelimPosition,logFileName.length()-1);
						
						// The Exchange check requires a 12-character file name and has no prefix
						// test. For example, "D:\x\ab123456.log" gives "\ab123456.lo", which is 12
						// characters.
						if ( strSubStr.length() != 12 ) {
							//Is an ivalid log file name
							AddPicture ap=new AddPicture (Constants.EVLBaseDirectory+ "images"+ File.separator+"warning.gif");
							OptionPane.showMessageDialog(null, "Please select a valid Log File",
									"Error in Data Format", OptionPane.INFORMATION_MESSAGE, ap.getPanelWithImage());
							return;
						}else{
							EVLStartAddon startMessage = new EVLStartAddon();
							// Unlike the Gatekeeper branch, the log source is set on the message
							// only after the delay has parsed.
							long sleep = convertToMillis(sleepTime);
							if (sleep == -1)
							{
								AddPicture ap=new AddPicture (Constants.EVLBaseDirectory+ "images"+ File.separator+"warning.gif");
								OptionPane.showMessageDialog(null, "Please enter a number in the field!!!!",
										"Error in Data Format", OptionPane.INFORMATION_MESSAGE, ap.getPanelWithImage());
								return;
							}
							startMessage.setLogSource(logFileName);
							startMessage.setSleepTime(sleep + "");
							startMessage.setAddon(EVLStartAddon.EXCHANGE_ADDON);
							TcpIpProxy proxy = (TcpIpProxy)ClientObjectStorage.getObject("Proxy");
							proxy.sendToServer(startMessage, this);
						}
						
					}
			}// end of Start Exchange Add-in command

			if (e.getActionCommand().equals("Stop Exchange Add-on")) 
			{
				EVLStopAddon stopMessage = new EVLStopAddon();
				stopMessage.setAddon(EVLStopAddon.EXCHANGE_ADDON);
				TcpIpProxy proxy = (TcpIpProxy)ClientObjectStorage.getObject("Proxy");
				proxy.sendToServer(stopMessage, this);
				
			} //end of Stop Exchange Add-in command
			

		} 
		if (e.getSource() instanceof Button)
		{
			if (e.getActionCommand().equals("Browse GK")) 
			{
				try {
					// Each browse command opens a load dialog on a new Frame with the file pattern
					// preset to *.log, and show() blocks until the user closes it.
					FileDialog fd = new FileDialog(new Frame(), "Load File... ", FileDialog.LOAD);
					fd.setFile("*.log");
					fd.show();
					String fdirectory = fd.getDirectory();
					String ffile = fd.getFile();
					String file = fdirectory + ffile;
					// getFile is null when the dialog is cancelled, so the field keeps its old
					// text and the concatenated string above is not used.
					if (ffile != null)
						textF_logGK.setText(file);
				}
				catch (Exception execption) {} 
			}
			
			if (e.getActionCommand().equals("Browse Exchange")) 
			{
				try {
					FileDialog fd = new FileDialog(new Frame(), "Load File... ", FileDialog.LOAD);
					fd.setFile("*.log");
					fd.show();
					String fdirectory = fd.getDirectory();
					String ffile = fd.getFile();
					String file = fdirectory + ffile;
					if (ffile == null) {
						
					}else
						textF_Exchange.setText(file);
				}
				catch (Exception ex) {} 
			}
			
		}
	}

	/**
	 * @return String
	 * @param str String
	 * Convert milliseconds to minutes
	 */
	//Convert milliseconds to minutes
	public String convertToMinutes (String str)
	{
	
		// Integer division truncates, so "90000" gives "1". Text that does not parse as a long
		// throws NumberFormatException to the caller, because nothing here catches it.
		long min = Long.parseLong(str)/60000;
		return min + "";
	}
	//**********************  AssociatedObjectInterface Methods  *****************************//
	public String getName() {
		return new String ("Add-on Management");
	}
	public void init() {

		// Asks the server for the state of both add-ons. The reply fills the fields and sets the
		// buttons for any add-on that is already running.
		EVLGetAddonsStatus GkStatusRequest = new EVLGetAddonsStatus();
		System.out.println("Sending message to server!!!--------------------> ");
		 
		TcpIpProxy proxy = (TcpIpProxy)ClientObjectStorage.getObject("Proxy");
		proxy.sendToServer(GkStatusRequest, this);
	}
	  /**
	   * The parent panel passed in is ignored, and getPanel returns this panel itself for the
	   * container to display.
	   */
	  public void setPanel(Panel father) {	  
	    } 
	  public Panel getPanel() {
	 	return this;
	  } 
	  
	  
	  public void buildGUI(){
		    // The grid has two rows, the Gatekeeper group on top and the Exchange group below.
		    // Each group box uses a null layout, so every child is placed by the absolute bounds
		    // set on it.
		    Container parent = new Panel(new GridLayout(2, 1)) ;
		    
		    
		    
		      /**********************Build the GatekeeperPanel***************************/
		     
		    GroupBox grBox = new GroupBox("Gatekeeper 3.0 Add-on");
		    grBox.setLayout(null);
		    grBox.setBounds(0,0,500,250);
		    grBox.setBackground(SystemColor.control);
		
		    
		    
		 // Build addon Group
		    GroupBox grAddon = new GroupBox("Controls");
		    // The Controls box stacks Start above Stop in a one-column grid, so the grid decides
		    // the buttons' positions and sizes.
		    grAddon.setLayout(new GridLayout(2,1));	
		    grAddon.setBounds(365,20,70,150);
		    grAddon.setBackground(SystemColor.control);
		
		
		//START Buttons
		    Image imgStart =this.getToolkit().getImage((Constants.getEVLBaseDirectory()+"images"+ File.separator+ "start.gif"));
		    // Both images are loaded once and shared by the Gatekeeper and Exchange buttons.
		    Image imgStop =this.getToolkit().getImage((Constants.getEVLBaseDirectory()+"images"+ File.separator+"stop.gif"));
		    bGKStart = new BitmapButton(imgStart,"Start");	
		    bGKStart.setBackground(SystemColor.control);
		    bGKStart.set3DStyle(1);
		    bGKStart.setAlignment(0);
		    bGKStart.setFocusTraversable(true);
		    bGKStart.setActionCommand("Start Gatekeeper Add-on");
		    bGKStart.setBorder(false);
		    bGKStart.addActionListener(this);
		    grAddon.add(bGKStart);
		
		    bGKStop = new BitmapButton(imgStop, "Stop");
		    bGKStop.setBackground(SystemColor.control);
		    bGKStop.set3DStyle(1);
		    bGKStop.setAlignment(0);
		    bGKStop.setFocusTraversable(true);
		    bGKStop.setActionCommand("Stop Gatekeeper Add-on");
		    bGKStop.setBorder(false);
		    bGKStop.addActionListener(this);
		    // Stop stays disabled until a status or start reply reports this add-on as running.
		    bGKStop.setEnabled(false);
		    grAddon.add(bGKStop);
		
		    grBox.add(grAddon);
		//END Buttons
		
		    Label lblLogN = new Label("Log File Name");
		    lblLogN.setBounds(75,80,100,25);
		    grBox.add(lblLogN);
		    textF_logGK = new TextField();
		    textF_logGK.setBounds(100,110,200,25);
		    grBox.add(textF_logGK);
		
		  
		    Label lblDelayGK = new Label("Delay between processings:");
		    lblDelayGK.setBounds(85,150,160,25);
		    grBox.add(lblDelayGK);
		    textF_sleepGK = new TextField();
		    textF_sleepGK.setBounds(248,150,30,25);
		    grBox.add(textF_sleepGK);
		    Label lblMin1 = new Label("minutes");
		    lblMin1.setBounds(285,150,60,25);
		    grBox.add(lblMin1);
		    
		    Button btnBrowseGK = new Button("...");
		    btnBrowseGK.setBounds(302,110,50,25);
		    // actionPerformed matches this action command, not the "..." label, when it opens the
		    // file dialog for the Gatekeeper field.
		    btnBrowseGK.setActionCommand("Browse GK");
		    btnBrowseGK.addActionListener(this);
		    grBox.add(btnBrowseGK);
		
		
		    AddPicture AP_Title = new AddPicture(Constants.EVLBaseDirectory + "images" + File.separator + "addon1.gif");
		    AP_Title.setNewBounds(20,25,200,48);
		    grBox.add(AP_Title.getPanelWithImage());
		
		    AddPicture AP_Image = new AddPicture(Constants.EVLBaseDirectory + "images" + File.separator + "addon2.gif");
		    AP_Image.setNewBounds(21,73,80,100);
		    grBox.add(AP_Image.getPanelWithImage());
		    
		    
		    //Add GatekeeperManagement GroupBox to the parent panel
		    parent.add(grBox);
		    parent.add(grBox);
		     
		    		
		    /****************Build the ExchangePanel***************************/
		    GroupBox egBox = new GroupBox("Exchange Add-on");
		    // Uses the same coordinates as the Gatekeeper box, so both rows have the same
		    // arrangement.
		    egBox.setLayout(null);
		    egBox.setBounds(0,0,500,250);
		    egBox.setBackground(SystemColor.control);
		
		
		// Build addon Group
		    GroupBox egAddon = new GroupBox("Controls");
		    egAddon.setLayout(new GridLayout(2,1));	
		    egAddon.setBounds(365,20,70,150);
		    egAddon.setBackground(SystemColor.control);
		
		//START Buttons
		    bExchangeStart = new BitmapButton(imgStart,"Start");	
		    // These bounds are replaced by the Controls box's GridLayout when it lays out its
		    // children.
		    bExchangeStart.setBounds(20,20,70,70);
		    bExchangeStart.setBackground(SystemColor.control);
		    bExchangeStart.set3DStyle(1);
		    bExchangeStart.setAlignment(0);
		    bExchangeStart.setFocusTraversable(true);
		    bExchangeStart.setActionCommand("Start Exchange Add-on");
		    bExchangeStart.setBorder(false);
		    bExchangeStart.addActionListener(this);
		    egAddon.add(bExchangeStart);
		
		    bExchangeStop = new BitmapButton(imgStop, "Stop");
		    bExchangeStop.setBounds(20,100,70,70);
		    bExchangeStop.setBackground(SystemColor.control);
		    bExchangeStop.set3DStyle(1);
		    bExchangeStop.setAlignment(0);
		    bExchangeStop.setFocusTraversable(true);
		    bExchangeStop.setActionCommand("Stop Exchange Add-on");
		    bExchangeStop.setBorder(false);
		    bExchangeStop.addActionListener(this);
		    bExchangeStop.setEnabled(false);
		    egAddon.add(bExchangeStop);
		
		    egBox.add(egAddon);
		    //END Buttons
		
		    Label lblLogNEX = new Label("Log File Name");
		    lblLogNEX.setBounds(75,80,100,25);
		    egBox.add(lblLogNEX);
		    textF_Exchange = new TextField();
		    textF_Exchange.setBounds(100,110,200,25);
		    egBox.add(textF_Exchange);
		
		    Label lblDelayEX = new Label("Delay between processings:");
		    lblDelayEX.setBounds(85,150,160,25);
		    egBox.add(lblDelayEX);
		    textF_sleepEX = new TextField();
		    textF_sleepEX.setBounds(248,150,30,25);
		    egBox.add(textF_sleepEX);
		    Label lblMin2 = new Label("minutes");
		    lblMin2.setBounds(285,150,60,25);
		    egBox.add(lblMin2);
		    
		    Button btnBrowseEX = new Button("...");
		    btnBrowseEX.setBounds(302,110,50,25);
		    btnBrowseEX.setActionCommand("Browse Exchange");
		    btnBrowseEX.addActionListener(this);
		    egBox.add(btnBrowseEX);
		
		
		
		    AddPicture AP_Title2 = new AddPicture(Constants.EVLBaseDirectory + "images" + File.separator + "addon1.gif");
		    AP_Title2.setNewBounds(20,25,200,48);
		    egBox.add(AP_Title2.getPanelWithImage());
		
		    AddPicture AP_Image2 = new AddPicture(Constants.EVLBaseDirectory + "images" + File.separator + "addon2.gif");
		    AP_Image2.setNewBounds(21,73,80,100);
		    egBox.add(AP_Image2.getPanelWithImage());

		    //Add ExchangeManagement GroupBox to parent panel
		    parent.add(egBox);
		    
		    // Placing the grid in the centre of the BorderLayout makes both groups stretch with
		    // this panel.
		    this.add("Center",parent);
		    
		    
		  } // end of BuildGUI
}
