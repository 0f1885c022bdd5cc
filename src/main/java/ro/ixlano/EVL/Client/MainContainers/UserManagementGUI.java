/*
 * Provides a user administration panel with the user list in the center, Add, Modify and Remove
 * buttons on the east side and, when one of them is used, an entry form at the bottom. Every
 * change is a request message sent through the shared TcpIpProxy with this panel as the callback.
 * The list is only rebuilt or edited in responseReceived, once a reply with a non-null response
 * arrives. init asks for all users, which rebuilds the list. Add and Modify replies append a row,
 * and a Remove reply deletes one. The code keeps the edit form as the panel's third child, which
 * is why several methods remove component index 2 to close it.
 */
package ro.ixlano.EVL.Client.MainContainers;

import com.roguewave.blend.button.v2_0.BBase;
import com.roguewave.blend.button.v2_0.BitmapButton;
import com.roguewave.blend.button.v2_0.OBButton;
import com.roguewave.blend.listbox.v2_0.ListBox;
import com.roguewave.blend.listbox.v2_0.ListItem;
import com.roguewave.blend.obbase.v2_0.OBBase;
import com.roguewave.blend.tab.v2_0.Tabs;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.Vector;

import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.EVL.Client.Management.ClientObjectStorage;
import ro.ixlano.EVL.Client.Utils.AddPicture;
import ro.ixlano.EVL.Client.Utils.OptionPane;
import ro.ixlano.EVL.Message.Users.AddNewUserMsg;
import ro.ixlano.EVL.Message.Users.GetAllUsersMsg;
import ro.ixlano.EVL.Message.Users.ModifyUserMsg;
import ro.ixlano.EVL.Message.Users.RemoveUserMsg;
import ro.ixlano.EVL.Utils.Constants;
import ro.ixlano.EVL.Utils.UserManagement.User;
import ro.ixlano.java.components.TcpIpClient.Proxy.ClientResponse;
import ro.ixlano.java.components.TcpIpClient.Proxy.TcpIpProxy;

public class UserManagementGUI extends Panel
                               implements AssociatedObjectInterface, ClientResponse,ActionListener,ItemListener
{
	/**
	 * Center child at index 0 of this panel; it holds only the current list box, which the
	 * user-list reply swaps by removing its child 0 first.
	 */
	private Panel              	userPanel;
        /**
         * Rebuilt on every user-list reply; each row stores its User as item data, which the
         * Modify and Remove handlers read back.
         */
        public ListBox      	listBox;
	private Checkbox  	        checkAdmin;
        private Image   add;
        private Image   remove;
        private Image   modify;
        /**
         * These three fields and the checkbox are recreated by each buildUserPanel call, so the
         * Add and Modify branches read the form currently shown.
         */
        private TextField tf_RealName;
        private TextField tf_UserName;
        private TextField tf_password;
        private Checkbox  check;

        /**
         * buildPanel runs here so userPanel and the button column exist before init or any reply
         * touches them.
         */
        public UserManagementGUI()
	{
		setLayout(new BorderLayout());
		buildPanel();
	}


/**
 * Called with the server's reply to each request this panel sent; the message type picks the
 * branch, and a null getResponse() counts as failure.
 */
public void responseReceived(Object serverMessage)
        {
           System.out.println("Message from server arrived <-------------");
           if (serverMessage instanceof InfoMessage){
                   InfoMessage inf = (InfoMessage)serverMessage;
           }

           if (serverMessage instanceof GetAllUsersMsg){
               try{
                   GetAllUsersMsg msg = (GetAllUsersMsg)serverMessage;
                   // A null response or an empty user vector returns early, leaving the current
                   // list and any open form untouched.
                   if (msg.getResponse() == null) return ;

                   final Vector v = msg.getUsers();
                   if (v.size() == 0) return;
                   // Drops the previous list box so userPanel never holds two; on the first reply
                   // there is nothing to remove.
                   if(userPanel.getComponentCount() > 0)
                          userPanel.remove(0);
                   // The setColumnText and setColumnWidth calls below address columns 0 to 2,
                   // which the loop fills with login name, real name and the ADMIN or USER label.
                   listBox = new ListBox(true);
                   listBox.setColumnHeader(true);
                   listBox.setColumnHeaderHeight(25);
                   listBox.setGridLines(true);
                   listBox.setGridLineStyle(0);
                   listBox.setGridLineColor(Color.black);

		/**
		 * Add the item listener associated with the list box.
		 */
			listBox.addItemListener(this);

		// The list box header is enabled and is filled in.
			listBox.insertColumn(-1, "Real Name", 0, 50, -1, true);
			listBox.insertColumn(-1, "Right", 0, 150, -1, true);
        		listBox.setColumnText(0, "Login Name");
        		listBox.setColumnWidth(0, 150);
        		listBox.setColumnWidth(1, 250);
        		listBox.setColumnWidth(2, 100);

                   // Sub-items go to row countItems()-1, the last row, taken to be the one just
                   // added: with three users, the third pass writes row 2.
                   for(int l=0;l<v.size();l++){
                          User u = (User)v.elementAt(l);

			  String loginName = u.getName();
			  ListItem li = new ListItem();
			  li.setItemData(u);
			  li.setText(loginName);
                          listBox.addItem(li,0,true);
                          String realName = u.getRealName();
                          listBox.modifySubItem(listBox.countItems()-1,1,realName);
                          boolean adm = u.isAdmin();
                          if (adm)
                              listBox.modifySubItem(listBox.countItems()-1,2,"ADMIN");
                          else
                              listBox.modifySubItem(listBox.countItems()-1,2,"USER");
		   }
                   listBox.validate();
                   listBox.repaint();
                   // Closes any open Add or Modify form, the third child, once the list has been
                   // rebuilt.
                   if (this.getComponentCount() == 3)
                          remove(2);
               }
               catch (Exception e){
                      System.out.println("Error in user management");
               }

                // Reached after the loop or after a caught exception, but not after the early
                // returns above; the list box becomes userPanel's only child.
                userPanel.add("Center",listBox);
                userPanel.validate();
                userPanel.repaint();
           }
           if (serverMessage instanceof RemoveUserMsg){
               RemoveUserMsg re = (RemoveUserMsg)serverMessage;
               // Only a non-null response deletes the row; otherwise a warning appears and the
               // list stays as it was.
               if (re.getResponse() != null){
                   OptionPane.showMessageDialog(this,
                     		  "User was succesfuly removed!",
			 		  "Info",
			 		  OptionPane.INFORMATION_MESSAGE,
                            new AddPicture(Constants.EVLBaseDirectory +"images"+File.separator+"info.gif").getPanelWithImage());
                   // the row of the removed user, whatever row is selected now
                   listBox.delItem(java.util.Arrays.asList(listBox.getItems()).indexOf(re.getUser().getName()));
                   listBox.validate();
               }
               else {
                   OptionPane.showMessageDialog(this,
                     		  "User removing failed!",
			 		  "Error",
			 		  OptionPane.WARNING_MESSAGE,
                            new AddPicture(Constants.EVLBaseDirectory +"images"+File.separator+"warning.gif").getPanelWithImage());
               }
           }

           if (serverMessage instanceof AddNewUserMsg){
               AddNewUserMsg msg = (AddNewUserMsg)serverMessage;
               // Only a successful reply changes the list, and the row is built from the User
               // returned in the reply; a failed add shows no dialog.
               if(msg.getResponse() != null){
                  OptionPane.showMessageDialog(this,
                     		  "User was succesfuly created!",
			 		  "Info",
			 		  OptionPane.INFORMATION_MESSAGE,
                            new AddPicture(Constants.EVLBaseDirectory +"images"+File.separator+"info.gif").getPanelWithImage());
                   User u = msg.getUser();
                   ListItem li = new ListItem();
                   li.setItemData(u);
                   li.setText(u.getName());

                   listBox.addItem(li,0,true);
                   String realName = u.getRealName();
                   // Same row filling as the user-list reply: real name in column 1 and ADMIN or
                   // USER in column 2 of the last row.
                   listBox.modifySubItem(listBox.countItems()-1,1,realName);
                   boolean adm = u.isAdmin();
                   if (adm) {
                                System.out.println("Admin rights" + adm);
                                listBox.modifySubItem(listBox.countItems()-1,2,"ADMIN");
                   }
                   else {
                                System.out.println("Admin rights " + adm);
                                listBox.modifySubItem(listBox.countItems()-1,2,"USER");
                   }
                   listBox.validate();
                   listBox.repaint();
                   userPanel.validate();
                   userPanel.repaint();

               }
           }

           if (serverMessage instanceof ModifyUserMsg){
               ModifyUserMsg msg = (ModifyUserMsg)serverMessage;
               // The old row is removed by the current selection and the updated user is appended
               // at the bottom, so an edited user moves to the end. This relies on the selection
               // still being the row that was edited when Modify was pressed.
               if (msg.getResponse() != null){
                   OptionPane.showMessageDialog(this,
                     		  "User was succesfuly modified!",
			 		  "Info",
			 		  OptionPane.INFORMATION_MESSAGE,
                            new AddPicture(Constants.EVLBaseDirectory +"images"+File.separator+"info.gif").getPanelWithImage());
                   
                   User u = msg.getUser();
                   listBox.delItem(listBox.getSelectedIndex());
                   ListItem li = new ListItem();
                   li.setItemData(u);
                   li.setText(u.getName());
                   listBox.addItem(li,0,true);

                   String realName = u.getRealName();
                   listBox.modifySubItem(listBox.countItems()-1,1,realName);
                   boolean adm = u.isAdmin();
                   if (adm) {
                                System.out.println("Admin rights" + adm);
                                listBox.modifySubItem(listBox.countItems()-1,2,"ADMIN");
                   }
                   else {
                                System.out.println("Admin rights " + adm);
                                listBox.modifySubItem(listBox.countItems()-1,2,"USER");
                   }
                   listBox.validate();
                   listBox.repaint();
                   userPanel.validate();
                   userPanel.repaint();
               }
           }
       }

      /**
       * Any selection change in the list box closes the open form, if there is one, and validate
       * lays the panel out again.
       */
      public void itemStateChanged(ItemEvent e)
	{
	if (this.getComponentCount() == 3)
			remove(2);
		validate();
	}

        /**
         * Dispatches on the command. "Add New User", "Modify User" and "Remove User" come from the
         * button column; "Add" and "Modify" come from the button inside the form built by
         * buildUserPanel. The tests are separate ifs, but each command matches at most one.
         */
        public void actionPerformed(ActionEvent e)
	{
             String actionCommand = e.getActionCommand().toString();
            if(actionCommand.equals("Add New User")){
			// A null real name makes buildUserPanel show the empty Add form; the true passed for
			// isAdmin is not used on that path.
			buildUserPanel(null,true,null,null);
		}

	    if(actionCommand.equals("Modify User")){
                        if (listBox.getSelectedIndex() < 0) return;
			ListItem item = listBox.getSelectedListItem();
                        User userSelected = (User)item.getItemData();
                      	// A non-null real name selects the Modify form, prefilled with the
                      	// selected user's values; a user whose real name is null gets the Add form
                      	// instead.
                      	buildUserPanel(userSelected.getRealName(),userSelected.isAdmin(),userSelected.getName(),userSelected.getPassword());
		}
            if(actionCommand.equals("Remove User")){
                        if (listBox.getSelectedIndex() < 0) return;
			ListItem item = listBox.getSelectedListItem();
                        User userSelected = (User)item.getItemData();

            AddPicture pic = new AddPicture(Constants.EVLBaseDirectory+"images"+File.separator+"question.gif");
                         int result = OptionPane.showConfirmDialog(this,
     		  "Are you sure you want to drop user\n"+userSelected.getRealName(),
		   		  "Info",
		                           OptionPane.YES_NO_OPTION,
                            pic.getPanelWithImage());
                         
                         // Only a Yes answer sends the request; the row disappears later, when a
                         // successful RemoveUserMsg reply reaches responseReceived.
                         if (result == OptionPane.YES_OPTION){
                                 RemoveUserMsg rmMsg = new RemoveUserMsg();
                                 rmMsg.setUser(userSelected);
                                 TcpIpProxy proxy = (TcpIpProxy)ClientObjectStorage.getObject("Proxy");
                                 proxy.sendToServer(rmMsg,this);
			                  
                        }
                        else return;
			

		}

                if (actionCommand.equals("Add")){
                          // A field is rejected only when it is empty or exactly one space, so "
                          // " with two spaces passes. Checks run in the order real name, user
                          // name, password, and the first failure warns and returns before
                          // anything is sent.
                          if ((tf_RealName.getText().equals("")) || (tf_RealName.getText().equals(" "))){
                              OptionPane.showMessageDialog(this,
                     		  "Please complete the fields correctly!",
			 		  "Info",
			 		  OptionPane.WARNING_MESSAGE,
                            new AddPicture(Constants.EVLBaseDirectory +"images"+File.separator+"warning.gif").getPanelWithImage());

                              return;
                          }
                          if ((tf_UserName.getText().equals("")) || (tf_UserName.getText().equals(" "))){
                              OptionPane.showMessageDialog(this,
                     		  "Please complete the fields correctly!",
			 		  "Info",
			 		  OptionPane.WARNING_MESSAGE,
                            new AddPicture(Constants.EVLBaseDirectory +"images"+File.separator+"warning.gif").getPanelWithImage());
                              return;
                          }
                          if ((tf_password.getText().equals("")) || (tf_password.getText().equals(" "))){
                              OptionPane.showMessageDialog(this,
                     		  "Please complete the fields correctly!",
			 		  "Info",
			 		  OptionPane.WARNING_MESSAGE,
                            new AddPicture(Constants.EVLBaseDirectory +"images"+File.separator+"info.gif").getPanelWithImage());
                              return;
                          }
				User userAdd = new User();
                        	userAdd.setRealName(tf_RealName.getText());
                        	userAdd.setName(tf_UserName.getText());
                        	userAdd.setPassword(tf_password.getText());
                                userAdd.setRights(check.getState());

                                AddNewUserMsg msg = new AddNewUserMsg();
                                msg.setUser(userAdd);
                                TcpIpProxy proxy = (TcpIpProxy)ClientObjectStorage.getObject("Proxy");
                                System.out.println("Send message to servetr ------------->");
                                // Nothing is added to the list here; the row appears when the
                                // AddNewUserMsg reply comes back to responseReceived.
                                proxy.sendToServer(msg,this);
		}

                if (actionCommand.equals("Modify")){

                          if ((tf_RealName.getText().equals("")) || (tf_RealName.getText().equals(" "))){
                              OptionPane.showMessageDialog(this,
                     		  "Please complete the fields correctly!",
			 		  "Info",
			 		  OptionPane.WARNING_MESSAGE,
                            new AddPicture(Constants.EVLBaseDirectory +"images"+File.separator+"info.gif").getPanelWithImage());
                              return;
                          }
                          if ((tf_UserName.getText().equals("")) || (tf_UserName.getText().equals(" "))){
                              OptionPane.showMessageDialog(this,
                     		  "Please complete the fields correctly!",
			 		  "Info",
			 		  OptionPane.WARNING_MESSAGE,
                            new AddPicture(Constants.EVLBaseDirectory +"images"+File.separator+"info.gif").getPanelWithImage());
                              return;
                          }
                          if ((tf_password.getText().equals("")) || (tf_password.getText().equals(" "))){
                              OptionPane.showMessageDialog(this,
                     		  "Please complete the fields correctly!",
			 		  "Info",
			 		  OptionPane.WARNING_MESSAGE,
                            new AddPicture(Constants.EVLBaseDirectory +"images"+File.separator+"warning.gif").getPanelWithImage());
                              return;
                          }
			
				// The id comes from the selected row's User, so the request pairs the edited
				// fields with that row's identity.
				ListItem item = listBox.getSelectedListItem();
                                User u = (User)item.getItemData();

                                User userAdd = new User();
                        	userAdd.setRealName(tf_RealName.getText());
                        	userAdd.setName(tf_UserName.getText());
                        	userAdd.setPassword(tf_password.getText());
                                userAdd.setRights(check.getState());
                                // Copying the id onto a fresh User keeps the record's id while the
                                // login name, real name, password and rights may all change.
                                userAdd.setU_id(u.getU_id());

                                ModifyUserMsg msg = new ModifyUserMsg();
                                msg.setUser(userAdd);
                                TcpIpProxy proxy = (TcpIpProxy)ClientObjectStorage.getObject("Proxy");
                                System.out.println("Send message to servetr ------------->");
                                proxy.sendToServer(msg,this);
                
		}

  	    // An action event from the list box closes the form the same way itemStateChanged does.
  	    if (e.getSource() == listBox)
		{
		if (this.getComponentCount() == 3)
				remove(2);
			validate();
		}
	}


	public void buildPanel()
	{
           // Child order fixes the indices the rest of the class relies on: userPanel is index 0,
           // workPanel index 1, and the edit form, added by buildUserPanel, index 2.
           userPanel  = new Panel(new BorderLayout());
           userPanel.setBackground(SystemColor.control);
	   add("Center",userPanel);
           Panel workPanel = new Panel(new BorderLayout());
		workPanel.setBackground(SystemColor.control);
        Panel actionPanel = new Panel(null);
		actionPanel.setBackground(SystemColor.control);
		actionPanel.setBounds(0, 0, 100, 300);

       // Toolkit.getImage returns without waiting for the image to load; the images are kept in
       // fields because buildUserPanel reuses add and modify as the form's icon.
       Toolkit tk = Toolkit.getDefaultToolkit();
       add = tk.getImage(Constants.EVLBaseDirectory +"images" + File.separator+"addNewUser.gif");
       remove = tk.getImage(Constants.EVLBaseDirectory +"images" +File.separator+"removeUser.gif");
       modify = tk.getImage(Constants.EVLBaseDirectory +"images"+File.separator+"modifyUser.gif");

       // The buttons stack down the 100-pixel column at y 10, 80 and 150, each 70 high, so they
       // touch without overlapping.
       BitmapButton addButton = new BitmapButton(add, "Add New User");

       setBitmapButtonProperties(addButton);
       addButton.setBounds(0,10,100,70);
       addButton.setActionCommand("Add New User");
       addButton.addActionListener(this);
       actionPanel.add(addButton);

       BitmapButton modifyButton = new BitmapButton(modify, "Modify User");
       /**
	 * Set its border.
	 */
       setBitmapButtonProperties(modifyButton);
       modifyButton.setBounds(0,80,100,70);
       modifyButton.setActionCommand("Modify User");
       modifyButton.addActionListener(this);
       actionPanel.add(modifyButton);

       BitmapButton removeButton = new BitmapButton(remove, "Remove User");

       setBitmapButtonProperties(removeButton);
       removeButton.setBounds(0,150,100,70);
       removeButton.setActionCommand("Remove User");
       removeButton.addActionListener(this);
       actionPanel.add(removeButton);

                workPanel.add("North",actionPanel);
		
            add("East",workPanel);
	}

	/**
	 * This method gets the name of the panel UserManagementGUI.
	 */
	public String getName(){return new String("User Management");}

        // A utility function to set up BitmapButton attributes.
    private void setBitmapButtonProperties(BitmapButton toSetUp)
    {
       // Don't do three-dimensional effects
       toSetUp.set3DStyle(1);
       // Automatically adjust button size to the contents
       // (ie, turn off stretch-to-fit)
       toSetUp.SizeToFit();
       // No border
       toSetUp.setBorder(false);
       // Center the image (Free space around the glyph will be equal)
       toSetUp.setAlignment(0);
    }
        /**
	 * This method requests the list of all users from the server.
	 */
        public void init()
	{
           // The list box is created only when the reply arrives in responseReceived, so the list
           // stays empty until then.
           GetAllUsersMsg msg = new GetAllUsersMsg();
           TcpIpProxy proxy = (TcpIpProxy)ClientObjectStorage.getObject("Proxy");
           System.out.println("Send message to server ------------->");
           proxy.sendToServer(msg,this);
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

        // method used to build the user panel
        public void buildUserPanel(String realName,boolean isAdmin,String loginName,String password)
        {
          // Each call builds a fresh form, and the previous one is removed before the new one goes
          // to South, so at most one form is shown.
          Panel editPanel = new Panel(new BorderLayout());
        	editPanel.setBackground(SystemColor.control);

          // A single page without scroll buttons, whose title names the mode.
          Tabs tabs = new Tabs();
		tabs.setBackground(SystemColor.control);
		tabs.setShowButtons(false);
		tabs.setSize(500, 200);

                Panel detailsPanel = new Panel(null);
		detailsPanel.setBounds(0, 0, 300, 200);

          Component sl_name = new Label("Real Name");
                    sl_name.setBounds(100,10,100,25);
	          detailsPanel.add(sl_name);
                    tf_RealName = new TextField(50);
                    tf_RealName.setBounds(205,10,150,25);
                       detailsPanel.add(tf_RealName);
         Component sl_userName = new Label("User Name");
                    sl_userName.setBounds(100,40,100,25);
	          detailsPanel.add(sl_userName);
                       tf_UserName = new TextField(50);
                       tf_UserName.setBounds(205,40,150,25);
                       detailsPanel.add(tf_UserName);
           Component sl_password = new Label("Password");
                    sl_password.setBounds(100,70,100,25);
	          detailsPanel.add(sl_password);
                    tf_password = new TextField(50);
                    tf_password.setBounds(205,70,150,25);
                    tf_password.setEchoChar('*');
		    detailsPanel.add(tf_password);

           Component sl_uRights = new Label("User Right");
                    sl_uRights.setBounds(100,100,100,25);
	          detailsPanel.add(sl_uRights);
                    check = new Checkbox("Administrator");
                    check.setBounds(205,100,150,25);
                    detailsPanel.add(check);
                    
           // One button serves both modes; the label and action command set below decide whether
           // actionPerformed sends an add or a modify request.
           OBButton b = new OBButton("");
           b.setBounds(50,130,300,25);
                b.addActionListener(this);
	          detailsPanel.add(b);
                // add bitmap for Add or Modify
        if (realName == null){

            // This icon button has no listener and only decorates the form.
            BitmapButton adda = new BitmapButton(add, "");
       /**
	 * Set its border.
	 */
            setBitmapButtonProperties(adda);
            adda.setBounds(10,35,100,70);
            detailsPanel.add(adda);

            b.setLabel("Add User");
            b.setActionCommand("Add");
            
            tabs.addPage("Add New User",0,detailsPanel);
        }
        else {

            BitmapButton modifya = new BitmapButton(modify, "");
       /**
	 * Set its border.
	 */
            setBitmapButtonProperties(modifya);
            modifya.setBounds(10,35,100,70);
            detailsPanel.add(modifya);
            b.setLabel("Modify User");
            b.setActionCommand("Modify");
            tf_RealName.setText(realName);
            tf_UserName.setText(loginName);
            // The stored password is filled in and shown masked by the '*' echo char.
            tf_password.setText(password);
            check.setState(isAdmin);
            
            tabs.addPage("Modify User",0,detailsPanel);
        }
           editPanel.add("Center",tabs);
                    // Removes the previous form before adding the new one, keeping the form at
                    // index 2.
                    if(this.getComponentCount() == 3)
		        remove(2);
                        add("South",editPanel);
            validate();
        }
}
