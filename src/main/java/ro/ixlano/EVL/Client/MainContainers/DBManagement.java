/*
 * Shows a fixed-layout panel with a read-only text from a file in the client directory, a date
 * picker and a Proceed button. Pressing the button sends the picked date to the server as a
 * DBCompressionDateMsg. The message goes through the shared TcpIpProxy kept in
 * ClientObjectStorage, and the panel registers itself as the reply callback. responseReceived only
 * logs that reply. getPanel returns the panel itself, and the constructor builds every widget once
 * through buildGUI.
 */
package ro.ixlano.EVL.Client.MainContainers;

import com.roguewave.blend.combo.v2_0.OBCalendar;

import java.awt.Button;
import java.awt.Font;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.Calendar;

import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.EVL.Client.Management.ClientObjectStorage;
import ro.ixlano.EVL.Client.Utils.AddPicture;
import ro.ixlano.EVL.Client.Utils.OptionPane;
import ro.ixlano.EVL.Message.tools.DBCompressionDateMsg;
import ro.ixlano.EVL.Utils.Constants;
import ro.ixlano.java.components.TcpIpClient.Proxy.ClientResponse;
import ro.ixlano.java.components.TcpIpClient.Proxy.TcpIpProxy;

public class DBManagement extends Panel
	       implements AssociatedObjectInterface,ActionListener,ClientResponse
{
	/**
	 * Date picker read on each Proceed press; it is created in buildGUI, which the constructor
	 * calls, so it exists before any event arrives.
	 */
	private  OBCalendar  	calendar;
	private  Button			button;
    private  RandomAccessFile		rafDBCompressDate ;


        /**
         * Receives the reply to the request sent in actionPerformed, because that call passes this
         * panel to sendToServer; each reply is only printed.
         */
        public void responseReceived(Object serverMessage)
        {

           System.out.println( "Response received <---------------------!!!!!!!!!!!!!  " + serverMessage);
           if (serverMessage instanceof InfoMessage){

           }
       }





	/**
	 * With a null layout every child keeps the bounds set in buildGUI, so the 450 by 300 size
	 * fixes where everything appears.
	 */
	public DBManagement()
	{
		setLayout(null);
		setBackground(SystemColor.control);
		setBounds(0, 0, 450, 300);
		buildGUI();
	}



    /**
	 * This Listener is plugged on the button "Proceed". When the button is
	 * pressed the compression date is sent to the server.
	 */



	public void actionPerformed(ActionEvent e)
	{

		if(e.getSource() instanceof Button)
		{
                      try{
                          DBCompressionDateMsg dbc = new DBCompressionDateMsg();
                          dbc.setCalendar(calendar.getDate());
                          TcpIpProxy proxy = (TcpIpProxy)ClientObjectStorage.getObject("Proxy");
                          System.out.println("Message sent to server--------------->");
                          // Passing this panel routes the answer to responseReceived; an exception
                          // from the lookup or the send goes to the catch below, which prints a
                          // line and skips the dialog.
                          proxy.sendToServer(dbc,this);

                          // The dialog appears as soon as sendToServer returns, independent of any
                          // reply.
                          OptionPane.showMessageDialog(null,"DB Compression started","Info",OptionPane.INFORMATION_MESSAGE,
                               new AddPicture(Constants.EVLBaseDirectory + "images"+File.separator+"info.gif").getPanelWithImage());
                      }
                      catch (Exception ex)
                      {
                          System.out.println("Exception writing object into file ");
                      }
		}
        }

        /**
	 * This method gets the name of the panel DBManagement.
	 */
	public String getName(){return new String("Database Management");}



	/**
	 * Nothing to initialize for this panel.
	 */
	public void init()
	{
	}



	/**
	 * This method does nothing; the panel is this object itself.
	 */
	public void setPanel(Panel panel){}



	/**
	 * This method returns the panel containing the logic controller
	 * associated.
	 */
	public Panel getPanel(){ return this;}



	/**
	 * This method builds the GUI.
	 */
	public void buildGUI()
	{
            // reads the file
            String sDBManagerName =  Constants.EVLBaseDirectory + "Client"+File.separator+"DBManager.txt";
            String name =  Constants.EVLBaseDirectory + "Client"+File.separator+"DBCompressDate.ini";


	    TextArea managerText = new TextArea();
            managerText.setEditable(false);
            managerText.setBackground(SystemColor.control);
	    managerText.setFont(new Font("Arial",Font.PLAIN,13));
            managerText.setBounds(30, 30, 400, 170);
	    // The "Center" constraint has no effect without a layout manager; position comes from
	    // setBounds.
	    add("Center",managerText);


            // build calendar
            // Adding a CALENDAR

            calendar = new OBCalendar();
		/**
		 * Set its constrain-to-parent property to true:
		 */
	   calendar.setBounds(50, 240, 190, 25);
	   calendar.setVerticalAlignment(1);
	   calendar.setConstrainWidth(true);

            // default date: 60 days ago
            Calendar c = Calendar.getInstance();
            // Calendar.add rolls the larger fields too, so going back 60 days crosses month and
            // year boundaries.
            c.add(c.DATE,-60);
            calendar.setDate(c);
	   calendar.setVisible(true);

            add(calendar);
            // Binding event listener to button
            button = new Button("Proceed");
            button.addActionListener(this);
            button.setActionCommand("Proceed");
            button.setBounds(250, 240, 90, 25);
            button.setVisible(true);

            add(button);


            // Widgets are added before the read, so a missing file leaves the panel usable with an
            // empty text area; try-with-resources closes the file either way.
            try(RandomAccessFile rafDBManager =  new RandomAccessFile(sDBManagerName,"r")){

                  // citire text manager

                  String s = null;
                  // RandomAccessFile.readLine maps each byte to one char without charset decoding
                  // and returns null at end of file, ending the loop.
                  while ((s = rafDBManager.readLine()) != null){
                          managerText.append(s + "\n");
                  }

              }
		catch(Exception e)
		{
			System.out.println("Error to access DB management file" + e.getMessage());
		}
        }
}
