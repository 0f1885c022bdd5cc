/*
 * Provides the client's group management panel, with three tabs to create, remove and modify
 * groups of accounts. User actions arrive in actionPerformed, which either moves list items
 * between a pair of lists or builds a request message and sends it through the shared proxy taken
 * from ClientObjectStorage, with this panel as the receiver. Server replies come back to
 * responseReceived, which picks a branch by message type to refill the account lists, update the
 * group list, combo box, name-to-group table and the outlook bar's Groups section, and show a
 * dialog. The constructor builds every component before init sends the first account and group
 * requests, because the replies write straight into those components.
 */
package ro.ixlano.EVL.Client.MainContainers;

import com.roguewave.blend.button.v2_0.BitmapButton;
import com.roguewave.blend.combo.v2_0.ComboBoxOld;
import com.roguewave.blend.group.v2_0.GroupBox;
import com.roguewave.blend.listbox.v2_0.ListBox;
import com.roguewave.blend.listbox.v2_0.ListItem;
import com.roguewave.blend.tab.v2_0.Tabs;
import com.roguewave.blend.text.v2_0.Text;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.EVL.Client.GUI.OutlookBar1;
import ro.ixlano.EVL.Client.MainContainers.GateKeeper.GKStatisticGUI;
import ro.ixlano.EVL.Client.Management.ClientObjectStorage;
import ro.ixlano.EVL.Client.Utils.AddPicture;
import ro.ixlano.EVL.Client.Utils.OptionPane;
import ro.ixlano.EVL.Message.Groups.CreateGroupMsg;
import ro.ixlano.EVL.Message.Groups.GetAllAccountsMsg;
import ro.ixlano.EVL.Message.Groups.GetAllGroupsMsg;
import ro.ixlano.EVL.Message.Groups.GetGroupMembersMsg;
import ro.ixlano.EVL.Message.Groups.RemoveGroupMsg;
import ro.ixlano.EVL.Message.Groups.SaveGroupMsg;
import ro.ixlano.EVL.Utils.Constants;
import ro.ixlano.EVL.Utils.GroupManagement.Account;
import ro.ixlano.EVL.Utils.GroupManagement.Group;
import ro.ixlano.java.components.TcpIpClient.Proxy.ClientResponse;
import ro.ixlano.java.components.TcpIpClient.Proxy.TcpIpProxy;

/**
 * Acts as a panel, a button and combo listener, a text listener and the callback target for server
 * replies, so all traffic for this screen runs through one object.
 */
public class GroupManagementGUI extends Panel implements AssociatedObjectInterface,ActionListener,TextListener, ClientResponse{
  
private Tabs tabPanel;

//Define the global components that appear in each tab
private Panel createPanel,modifyPanel,removePanel;

//Create Group components
private TextField groupName;
/**
 * Items in these lists carry an Account as item data and show its name; create_list1/create_list2
 * are the available and chosen accounts, modify_list1/modify_list2 the current members and other
 * users of the group picked in the combo box.
 */
private ListBox create_list1,create_list2,modify_list1,modify_list2;
private Text searchField1,searchField2;  
private ComboBoxOld modifyGroupCombo;
private ListBox removeGroupList;

/**
 * Maps a group name to its Group object so a modify request can reuse the group's id; it is
 * created in buildModifyPanel, filled from group lists and create replies, and entries are dropped
 * on removal.
 */
private Hashtable modify_hash;
    
//Constructor
public GroupManagementGUI() {
    // BorderLayout is set first because buildPanel adds the tab control under "Center".
    setLayout(new BorderLayout());
    buildPanel();
}//end of the constructor

/**
 * Each reply type has its own independent if block, so a reply is handled by the block matching
 * its class and other types are ignored; an InfoMessage currently does nothing.
 */
public void responseReceived(Object response) {
  System.out.println("Response from server arrived <---------------");
    
  if (response instanceof InfoMessage) {
  }
  
  // The account list fills the "Available Users" list of the create tab and empties the chosen
  // list.
  if (response instanceof GetAllAccountsMsg) {
      GetAllAccountsMsg msg = (GetAllAccountsMsg)response;
      Vector accounts = msg.getAccounts();
      setupAvailableAccounts(accounts);
  }
  
  // The group list replaces the entries of the remove list and the modify combo box.
  if (response instanceof GetAllGroupsMsg) {
      GetAllGroupsMsg msg = (GetAllGroupsMsg)response;
      Vector groups = msg.getGroups();
      setupAvailableGroups(groups);
  }
  
  // A reply text of "EXISTS" means the name is taken, any other non-null reply is success, and a
  // null reply is a generic failure.
  if (response instanceof CreateGroupMsg) {
      CreateGroupMsg msg = (CreateGroupMsg)response;
      Object rsp = msg.getResponse(); 
      if (rsp!=null && rsp.toString().equals("EXISTS")) {
        OptionPane.showMessageDialog(this,"Can't create group. Group allready exists!","Error",OptionPane.WARNING_MESSAGE,
              new AddPicture(Constants.EVLBaseDirectory+"images"+File.separator+"warning.gif").getPanelWithImage());
      } else if (rsp!=null) {
          //we created with success the new group
          removeGroupList.addItem(groupName.getText());
          modifyGroupCombo.addItem(groupName.getText());
          // Storing the Group returned by the server lets a later modify request read its id from
          // modify_hash.
          modify_hash.put(groupName.getText(),msg.getGroup());
          
          // Each group also gets a button in the outlook bar's Groups section that opens a
          // statistics page named after the group; layoutControl makes the new button show.
          OutlookBar1 outlookBar = (OutlookBar1)ClientObjectStorage.getObject("OutlookBar");
          Image img_group_default = Toolkit.getDefaultToolkit().getImage(Constants.EVLBaseDirectory+"images"+File.separator+"group.gif");      

          BitmapButton group_button = new BitmapButton(img_group_default,groupName.getText());
          setButtonProperties(group_button);
          
          GKStatisticGUI gkStatisticGUI = new GKStatisticGUI(groupName.getText());
          outlookBar.addLastItem(Constants.sGroups,group_button,gkStatisticGUI);
          outlookBar.layoutControl();
          
          AddPicture introPanel = new AddPicture(Constants.EVLBaseDirectory+"images"+File.separator+"info.gif");
          OptionPane.showMessageDialog(this,"Group "+groupName.getText()+" was successfuly created","Info",OptionPane.INFORMATION_MESSAGE,
                                       introPanel.getPanelWithImage());  
      } else {
          OptionPane.showMessageDialog(this,"Error in creating new Group","Error",OptionPane.WARNING_MESSAGE,
                new AddPicture(Constants.EVLBaseDirectory+"images"+File.separator+"warning.gif").getPanelWithImage());
      }
  }
  
  if (response instanceof RemoveGroupMsg) {
      // A non-null response marks success; on null only the error dialog is shown and no list is
      // touched.
      if (((RemoveGroupMsg)response).getResponse()!=null) {
          // The reply names the removed group, whatever row is selected now; the list, the combo
          // box, the lookup table and the outlook bar are all matched against this name.
          String selectedItem = ((RemoveGroupMsg)response).getName();

          // The row to delete is found by matching the name against the list's current items, then
          // the first row is selected again.
          removeGroupList.delItem(java.util.Arrays.asList(removeGroupList.getItems()).indexOf(selectedItem));
          removeGroupList.select(0);

          // The combo box is searched by name and the same name is dropped from modify_hash, so
          // both stay in step with the remove list.
          String[] items = modifyGroupCombo.getItems();
          for (int i=0;i<items.length;i++) {
              if (items[i].equals(selectedItem)) {
                  modifyGroupCombo.delItem(i);
                  modify_hash.remove(selectedItem);
                  break;
              }
          }
          modifyGroupCombo.setCurrentItemAtIndex(0);
          
          //to delete the items in the 2 columns of modify tab
          if(modify_list1.countItems()>0){
             // The member lists belonged to the combo box's earlier selection, so both are
             // emptied; delItems is given the range from 0 to count-1.
             modify_list1.delItems(0,modify_list1.getItemCount()-1);  
            }
          if(modify_list2.countItems()>0){
             modify_list2.delItems(0,modify_list2.getItemCount()-1);  
            }

          // Also, remove the elemnt fro outlook bar, Groups
          OutlookBar1 outlookBar = (OutlookBar1)ClientObjectStorage.getObject("OutlookBar");
          // The outlook bar button is looked up by the same name among the Groups items, and its
          // position is passed to delItem.
          String[] strings = outlookBar.getItems(Constants.sGroups);
          int index = 0;
          for (int i=0;i<strings.length;i++) {
            if (strings[i].equals(selectedItem)) {
                index = i;
                break;            
            }
          }
          outlookBar.delItem(Constants.sGroups,index);          
          
          // Layout, validate and repaint run after the deletion so the bar redraws without the
          // removed button.
          outlookBar.doLayout();
          outlookBar.layoutControl();
          outlookBar.validate();
          outlookBar.repaint();
          
          AddPicture introPanel = new AddPicture(Constants.EVLBaseDirectory+"images"+File.separator+"info.gif");
          OptionPane.showMessageDialog(this,"Selected group was successfuly removed","Info",OptionPane.INFORMATION_MESSAGE,
                                       introPanel.getPanelWithImage());
          
      } else {
          OptionPane.showMessageDialog(this,"Error in removing the Group","Error",OptionPane.WARNING_MESSAGE,
                new AddPicture(Constants.EVLBaseDirectory+"images"+File.separator+"warning.gif").getPanelWithImage());
      }   
  }
  
  // Both modify lists are emptied before the response is checked, so a null response leaves them
  // blank.
  if (response instanceof GetGroupMembersMsg) {
      //to delete the items in the 2 columns of the modify tab
      if(modify_list1.countItems()>0){
         modify_list1.delItems(0,modify_list1.getItemCount()-1);  
        }
      if(modify_list2.countItems()>0){
         modify_list2.delItems(0,modify_list2.getItemCount()-1);  
        }
      // for choice panel      
      GetGroupMembersMsg msg = (GetGroupMembersMsg)response;
      if (msg.getResponse()!=null) {
          // Members fill the left list and the remaining accounts the right one, each item keeping
          // its Account for later save requests.
          Vector members = msg.getMembers(); //left
          Vector others = msg.getOthers();  //availables
          for (int i=0;i<members.size();i++) {
              Account account = (Account)members.elementAt(i);
              ListItem listItem = new ListItem();
              listItem.setItemData(account);
              listItem.setText(account.getName());
              modify_list1.addItem(listItem,0,true);
          }

         for (int i=0;i<others.size();i++) {
              Account account = (Account)others.elementAt(i);          
              ListItem listItem = new ListItem();
              listItem.setItemData(account);
              listItem.setText(account.getName());
              modify_list2.addItem(listItem,0,true);
          }
          // Validation relays the lists after the bulk insert so the new items are drawn.
          modify_list1.validate();
          modify_list2.validate();
      }
  }
  
  if (response instanceof SaveGroupMsg) {
      // A non-null response means the server saved the new member list; nothing on screen changes
      // either way apart from the dialog.
      if (((SaveGroupMsg)response).getResponse()!=null) {
          AddPicture introPanel = new AddPicture(Constants.EVLBaseDirectory+"images"+File.separator+"info.gif");
          OptionPane.showMessageDialog(this,"Selected group was successfuly modified","Info",OptionPane.INFORMATION_MESSAGE,
                                       introPanel.getPanelWithImage());
      } else {
          OptionPane.showMessageDialog(this,"Error in modifying the group","Error",OptionPane.WARNING_MESSAGE,
                new AddPicture(Constants.EVLBaseDirectory+"images"+File.separator+"warning.gif").getPanelWithImage());
      }      
  }
}//end of the response method

/**
 * Moves the selected items from one list to the other; "Right" moves from left to right, "Left"
 * from right to left, and any other action does nothing.
 */
public void moveItem(String action,ListBox left ,ListBox right){
    if (action.equals("Right")) {
        // The move is skipped only when there is neither a single selected index nor any entry in
        // the multi-selection array.
        if ((left.getSelectedIndex()<0) && (left.getSelectedIndexes().length<1)) { 
            // no index selected from the left list
            return;
        }
        int [] indexes = left.getSelectedIndexes();
        // The loop walks the index array from its last entry to its first, so when the indexes are
        // ascending each delete leaves the lower positions still to be moved unchanged; for {1, 3}
        // row 3 goes first, then row 1, whereas deleting row 1 first would shift old row 3 to
        // position 2.
        for (int i = indexes.length;i>0;i--) {
           right.addItem(left.getItemAt(indexes[i-1]),0,true);
           left.deleteItem(indexes[i-1]);
           }
    }
    
    if (action.equals("Left")) {
       if ((right.getSelectedIndex()<0)  && (right.getSelectedIndexes().length<1)) {

            return;
        }
        int [] indexes = right.getSelectedIndexes();
        for (int i = indexes.length;i>0;i--) {
                left.addItem(right.getItemAt(indexes[i-1]),0,true);
                right.deleteItem(indexes[i-1]);
            }
    }
}

/**
 * Asks the server for the members of the group shown in the combo box; the reply refills the two
 * modify lists in responseReceived.
 */
public void getGroupMembersMessage(){
    GetGroupMembersMsg msg = new GetGroupMembersMsg(); 
    msg.setName(modifyGroupCombo.getCurrentItem().toString());

    TcpIpProxy proxy = (TcpIpProxy) ClientObjectStorage.getObject("Proxy");
    System.out.println("Message sent to server--------------->");
    proxy.sendToServer(msg,this);
}

/**
 * Commands are tested one after another with separate ifs, so the button's action command string
 * must match exactly the text set in the build methods.
 */
public void actionPerformed(ActionEvent ae)
{
 String Cmd = ae.getActionCommand();    
  if(Cmd.equals("Create_Right"))
    {
      moveItem("Right",create_list1,create_list2);
    }
 if(Cmd.equals("Create_Left"))
    {
      moveItem("Left",create_list1,create_list2);
    }
 if(Cmd.equals("Create Group"))
    {
     createGroupMessage(create_list2);
    }
 if(Cmd.equals("Remove Group"))
    {
      removeGroupMessage();
    }
 // The combo box is matched by event source, and a member request is sent only on
 // "Selection_Changed" while the combo box holds at least one group.
 if (ae.getSource() == modifyGroupCombo) {
     if(ae.getActionCommand().equals("Selection_Changed") && modifyGroupCombo.countItems()>0)  //get the members of the selected group
     getGroupMembersMessage();
 }
 if (Cmd.equals("Modify_Right"))
    {
     moveItem("Right",modify_list1,modify_list2);
    }
 if(Cmd.equals("Modify_Left"))
    {
      moveItem("Left",modify_list1,modify_list2);
    }
 if(Cmd.equals("Modify Group"))
    {
      modifyGroupMessage(modify_list1);
    }
}
 
 /**
  * The three tab panels are built before addPage receives them; buildModifyPanel also creates
  * modify_hash, so this must run before any server reply arrives.
  */
 public void buildPanel()
  {   
      tabPanel = new Tabs(1);
      tabPanel.setBackground(SystemColor.control);
      buildCreatePanel();
      buildRemovePanel();
      buildModifyPanel();
      
      Toolkit kit = Toolkit.getDefaultToolkit();
      Image createGroup = kit.getImage(Constants.EVLBaseDirectory+"images"+File.separator+"create.gif");
      Image removeGroup = kit.getImage(Constants.EVLBaseDirectory+"images"+File.separator+"remove.gif");
      Image modifyGroup = kit.getImage(Constants.EVLBaseDirectory+"images"+File.separator+"modify.gif");
      
      // Image slots 1 to 3 are paired with the page indexes used in addPage, giving each tab its
      // icon.
      tabPanel.setImage(1,createGroup); 
      tabPanel.setImage(2,removeGroup); 
      tabPanel.setImage(3,modifyGroup); 
      tabPanel.addPage("Create New Group",1,createPanel);
      tabPanel.addPage("Remove Group",2,removePanel);
      tabPanel.addPage("Modify Group",3,modifyPanel);
      
      add("Center",tabPanel);
  }

/**
 * Builds the remove tab: a list of group names above a button whose "Remove Group" command
 * triggers removeGroupMessage.
 */
public void buildRemovePanel() {
     //Tab2
     Image imgSave = java.awt.Toolkit.getDefaultToolkit().getImage(Constants.EVLBaseDirectory+"images"+File.separator+"save.jpg");

     removePanel = new Panel(new BorderLayout());
     removePanel.setBackground(SystemColor.control);      
     removeGroupList = new ListBox();
     removeGroupList.setSize(300,25);
          
     Panel auxiliaryPanel3 = new Panel(new BorderLayout());
     auxiliaryPanel3.setBackground(SystemColor.control);
     
     auxiliaryPanel3.add("North", new Label ("Select a group to remove"));
     auxiliaryPanel3.add("Center",removeGroupList);

     Panel auxiliaryPanel4 = new Panel();
     BitmapButton removeGroupButton = new BitmapButton(imgSave,"Remove Group");
     removeGroupButton.setShowFocus(true);
     removeGroupButton.setFocusTraversable(true);
     removeGroupButton.set3DStyle(0);
     removeGroupButton.setAlignment(2);
     removeGroupButton.setSize(150,25);
     removeGroupButton.setActionCommand("Remove Group");
     removeGroupButton.addActionListener(this);
     auxiliaryPanel4.add(removeGroupButton);
     
     removePanel.add("Center",auxiliaryPanel3);
     removePanel.add("South",auxiliaryPanel4);
}

/**
 * Replaces the contents of the remove list and the modify combo box with the given groups and
 * records each one in modify_hash by name; earlier table entries with the same name are
 * overwritten, others stay.
 */
public void setupAvailableGroups(Vector v_groups) {
    // Any exception while clearing the two widgets is ignored and filling still goes ahead.
    try {
        if(removeGroupList.countItems()>0){
           removeGroupList.delItems(0,removeGroupList.countItems()-1);  
          }
        if(modifyGroupCombo.countItems()>0){
           modifyGroupCombo.delItems(0,modifyGroupCombo.countItems()-1);  
          }
    }catch(Exception e) {
        
    }
    // Both widgets receive names in the order of the vector, so the same group sits at the same
    // position in each.
    for (int i=0;i<v_groups.size();i++) {
        Group group = (Group)v_groups.elementAt(i);
        removeGroupList.addItem(group.getName());
        modifyGroupCombo.addItem(group.getName());
        modify_hash.put(group.getName(),group);
    }

    // We select the first group
    removeGroupList.select(0);
    // The first entry is selected in both widgets so the remove and modify tabs open with a group
    // chosen.
    modifyGroupCombo.setCurrentItemAtIndex(0);    
    
}

/**
 * Overrides Component.getName to return the fixed title of this panel.
 */
public String getName() {
    return new String("Group Management");
}

/**
 * Checks the name and the chosen members, then sends a CreateGroupMsg; the result is handled later
 * in responseReceived's CreateGroupMsg branch.
 */
public void createGroupMessage(ListBox members){
    // Only an empty name or one single space is refused; any other text is sent as typed.
    if ((groupName.getText().equals("")) || (groupName.getText().equals(" "))) {
        OptionPane.showMessageDialog(this,"Please enter a valid group name","Warning",OptionPane.WARNING_MESSAGE,
              new AddPicture(Constants.EVLBaseDirectory+"images"+File.separator+"warning.gif").getPanelWithImage());
    } else {
          // At least one account must be in the chosen list; each item's Account data is collected
          // in list order into the new group.
          if(members.getItemCount()>0) {
              Group group = new Group();
              Vector accounts = new Vector();
              for (int i=0;i<members.getItemCount();i++) {
                  accounts.addElement(members.getItemAt(i).getItemData());
              }
              group.setAccounts(accounts);
              group.setName(groupName.getText());
              
              //to send the group to the server
              CreateGroupMsg msg = new CreateGroupMsg();
              msg.setGroup(group);
              
              TcpIpProxy proxy = (TcpIpProxy) ClientObjectStorage.getObject("Proxy");
              System.out.println("Message sent to server--------------->");
              proxy.sendToServer(msg,this);
          } else {
                OptionPane.showMessageDialog(this,"Please select the group members","Warning",OptionPane.WARNING_MESSAGE,
                      new AddPicture(Constants.EVLBaseDirectory+"images"+File.separator+"warning.gif").getPanelWithImage());
          }
    }
}

/**
 * Sends the group picked in the combo box with the accounts now in the members list, replacing its
 * membership on the server.
 */
public void modifyGroupMessage(ListBox members) {
      if (members.getItemCount()>0) {
          // The group name comes from the combo box at its current index, and that name is the key
          // used in modify_hash.
          String selectedGroup = modifyGroupCombo.getItem(modifyGroupCombo.getCurrentItemIndex()).toString();
          
          // to create the newGroup Object and to set in it the attributes of the selectedGroup Object
          Group selectedGroupObject = (Group)modify_hash.get(selectedGroup);
          // A fresh Group is built with the stored group's id and name so only the account list
          // differs from what the server holds.
          Group newGroupObject = new Group();
          newGroupObject.setG_id(selectedGroupObject.getG_id());
          newGroupObject.setName(selectedGroup);
          Vector accounts = new Vector();
          for (int i=0;i<members.getItemCount();i++) {
              Account a = (Account)members.getItemAt(i).getItemData();
              accounts.addElement(a);
          }
          newGroupObject.setAccounts(accounts);
          
          SaveGroupMsg msg = new SaveGroupMsg();
          msg.setGroup(newGroupObject);
          // The count sent equals the number of accounts in the group, e.g. 3 members in the left
          // list give a count of 3.
          msg.setCount(accounts.size());
          TcpIpProxy proxy = (TcpIpProxy) ClientObjectStorage.getObject("Proxy");
          System.out.println("Message sent to server--------------->");
          proxy.sendToServer(msg,this);
      } else {
          OptionPane.showMessageDialog(this,"Please select the group members","Warning",OptionPane.WARNING_MESSAGE,
                new AddPicture(Constants.EVLBaseDirectory+"images"+File.separator+"warning.gif").getPanelWithImage());
      }
}

/**
 * Does nothing when no row is selected; otherwise sends the selected name, and the reply's name
 * drives the clean-up in responseReceived.
 */
public void removeGroupMessage() {
    if (removeGroupList.getSelectedIndex()<0) 
        return;
    RemoveGroupMsg msg = new RemoveGroupMsg();
    msg.setName(removeGroupList.getSelectedItem());

    TcpIpProxy proxy = (TcpIpProxy) ClientObjectStorage.getObject("Proxy");
    System.out.println("Message sent to server--------------->");
    proxy.sendToServer(msg,this);
}

/**
 * Clears both create-tab lists and loads every account into the available list; an exception in
 * clearing or filling is printed and the remaining accounts are not loaded.
 */
public void setupAvailableAccounts(Vector accounts) {
  try{
     if(create_list1.countItems()>0){
        create_list1.delItems(0,create_list1.getItemCount()-1);  
      }
      if(create_list2.countItems()>0){
      create_list2.delItems(0,create_list2.getItemCount()-1);  
      }   
     for(int i=0;i<accounts.size();i++) {
         Account account = (Account)accounts.elementAt(i);
         ListItem listItem = new ListItem();
         listItem.setItemData(account);
         listItem.setText(account.getName());
         create_list1.addItem(listItem,0,true);
     }
  }catch(Exception e){
    System.out.println("Error to removing accounts from list" + e);
   }
}

/**
 * Styles the outlook bar group buttons: flat gray face, no border, sized to fit its image and
 * text.
 */
public void setButtonProperties(BitmapButton auxiliaryButton) {
    auxiliaryButton.set3DStyle(1);
    auxiliaryButton.SizeToFit();
    auxiliaryButton.setBackground(Color.gray);
    auxiliaryButton.setButtonFaceColor(Color.gray);
    auxiliaryButton.setBorder(false);
    auxiliaryButton.setAlignment(0);
}

/**
 * Sends two requests through the same proxy, one for all accounts and one for all groups; both
 * replies come back to responseReceived.
 */
public void init(){
    GetAllAccountsMsg msg = new GetAllAccountsMsg();
    TcpIpProxy proxy = (TcpIpProxy) ClientObjectStorage.getObject("Proxy");
    System.out.println("Message sent to server--------------->");
    proxy.sendToServer(msg,this);
    
    GetAllGroupsMsg msg2 = new GetAllGroupsMsg();
    TcpIpProxy proxy2 = (TcpIpProxy) ClientObjectStorage.getObject("Proxy");
    System.out.println("Message sent to server--------------->");
    proxy2.sendToServer(msg2,this);
    
}

/**
 * Typing in a search field clears the selection in the matching left list, matched by event source
 * identity.
 */
public void textValueChanged(TextEvent e)
  {
      Object source = e.getSource();
      if (source == searchField1) 
        create_list1.deselectAll(false);
      if (source == searchField2) 
        modify_list1.deselectAll(false);
      return;
  }
  
  public void setPanel(Panel panelWithImage) {
  }

  /**
   * Returns this panel itself as the panel to display.
   */
  public Panel getPanel() {
      return this;
  }

  /**
   * Builds the create tab: a name field on top, then the available and chosen user lists with the
   * two arrow buttons between them, then the create button.
   */
  public void buildCreatePanel() {
      // Create Group Panel
      createPanel = new Panel(new BorderLayout());
      createPanel.setBackground(SystemColor.control);

      Panel auxiliaryPanel = new Panel(new BorderLayout());
      auxiliaryPanel.setBackground(SystemColor.control);
      auxiliaryPanel.add("North",new Label(""));
      auxiliaryPanel.add("West",new Label("Type the new Group Name"));
      groupName = new TextField(50);
      groupName.setSize(150,25);
      auxiliaryPanel.add("Center",groupName);
      createPanel.add("North",auxiliaryPanel);
      
      Panel auxiliaryPanel2 = new Panel(new BorderLayout());
      auxiliaryPanel2.setBackground(SystemColor.control);
      
      //Panel 2
      Panel auxiliaryPanel1 = new Panel();
      auxiliaryPanel1.setBackground(SystemColor.control);

      Toolkit toolkit = Toolkit.getDefaultToolkit(); 
      Image img_color_default = toolkit.getImage(Constants.EVLBaseDirectory+"images"+File.separator+"face_color.gif");
      Image img_gray_default = toolkit.getImage(Constants.EVLBaseDirectory+"images"+File.separator+"face_gray.gif");
      Image img_save = toolkit.getImage(Constants.EVLBaseDirectory+"images"+File.separator+"save.jpg");
      Image img_right = toolkit.getImage(Constants.EVLBaseDirectory+"images"+File.separator+"arrw_right.gif");
      Image img_left = toolkit.getImage(Constants.EVLBaseDirectory+"images"+File.separator+"arrw_left.gif");

      Component spacePanel = new Panel(null);
      spacePanel.setBackground(SystemColor.control);
      spacePanel.setBounds(0,0,25,200);
      
      //ListBox1           
      Container groupBox1 = new GroupBox("Available Users"); 
      ((Container)groupBox1).setLayout(new BorderLayout());
      // Multiple selection lets several accounts move at once, which moveItem handles through
      // getSelectedIndexes.
      create_list1 = new ListBox();
      create_list1.setSize(200,200);
      create_list1.setGridLineStyle(0);
      create_list1.setImageList(img_gray_default);
      create_list1.setAlwaysShowScrollbars(true);
      create_list1.setMultipleSelections(true);
      ((Container)groupBox1).add("Center",create_list1);
      auxiliaryPanel1.add(groupBox1);
      
      //Panel with the 2 buttons which move the components between list1 and list2
      Panel auxiliaryPanel3 = new Panel(new GridLayout(2,1));
      auxiliaryPanel3.setSize(150,200);

      // The arrow buttons have no text; they are told apart only by their "Create_Right" and
      // "Create_Left" commands.
      BitmapButton auxiliaryButtonRight = new BitmapButton(img_right,"");
      auxiliaryButtonRight.setShowFocus(true);
      auxiliaryButtonRight.setFocusTraversable(true);
      auxiliaryButtonRight.set3DStyle(0);
      auxiliaryButtonRight.setAlignment(2);
      auxiliaryButtonRight.setBorder(false);
      auxiliaryButtonRight.setActionCommand("Create_Right");
      auxiliaryButtonRight.setSize(50,25);
      auxiliaryButtonRight.addActionListener(this);
      auxiliaryPanel3.add(auxiliaryButtonRight);

      BitmapButton auxiliaryButtonLeft = new BitmapButton(img_left,"");
      auxiliaryButtonLeft.setShowFocus(true);
      auxiliaryButtonLeft.setFocusTraversable(true);
      auxiliaryButtonLeft.set3DStyle(0);
      auxiliaryButtonLeft.setAlignment(2);
      auxiliaryButtonLeft.setBorder(false);
      auxiliaryButtonLeft.setActionCommand("Create_Left");
      auxiliaryButtonLeft.setSize(50,25);
      auxiliaryButtonLeft.addActionListener(this);
      auxiliaryPanel3.add(auxiliaryButtonLeft);

      auxiliaryPanel1.add(auxiliaryPanel3);    
      
      //ListBox2
      Container groupBox2 = new GroupBox("Selected Users");
      groupBox2.setLayout(new BorderLayout());
      create_list2 = new ListBox();
      create_list2.setSize(200,200);
      create_list2.setGridLineStyle(0);
      create_list2.setImageList(img_color_default);
      create_list2.setAlwaysShowScrollbars(true);
      create_list2.setMultipleSelections(true);
      groupBox2.add("Center",create_list2);

      auxiliaryPanel1.add(groupBox2);
      auxiliaryPanel2.add("North",auxiliaryPanel1);
      
      Panel auxiliaryPanel4 = new Panel();
      BitmapButton createButton = new BitmapButton(img_save,"Create Group");
      createButton.setShowFocus(true);
      createButton.setFocusTraversable(true);
      createButton.set3DStyle(0);
      createButton.setAlignment(2);
      createButton.setSize(150,25);
      createButton.setActionCommand("Create Group");
      createButton.addActionListener(this);
      auxiliaryPanel4.add(createButton);
      
      auxiliaryPanel2.add("Center",auxiliaryPanel4);
      createPanel.add("Center",auxiliaryPanel2);
  }
  
  /**
   * Builds the modify tab and the name-to-group table used by create, remove and modify handling.
   */
  public void buildModifyPanel(){
      modify_hash = new Hashtable();
      
      Image imgSave = java.awt.Toolkit.getDefaultToolkit().getImage(Constants.EVLBaseDirectory+"images"+File.separator+"save.jpg");
      //Panel with current properties
      modifyPanel = new Panel(null);
      // The tab uses a null layout, so the label, combo box and inner panel show only through the
      // bounds set on each.
      modifyPanel.setBackground(SystemColor.control);

      Component selectLabel = new Label("Select a group to modify");
      selectLabel.setBounds(20,10,180,25);

      modifyGroupCombo = new ComboBoxOld();
      modifyGroupCombo.setBounds(195,10,300,25);
      // Registering this panel as listener is what turns a new combo selection into a member
      // request in actionPerformed.
      modifyGroupCombo.addActionListener(this);
      
      modifyPanel.add(selectLabel);
      modifyPanel.add(modifyGroupCombo);

      // Panel with choice of properties
      Panel panel2 = new Panel(new BorderLayout());
      panel2.setBackground(SystemColor.control);
      panel2.setBounds(20,45,580,300);

      //Panel1
      Panel auxiliaryPanel = new Panel();
      auxiliaryPanel.setBackground(SystemColor.control);

      Toolkit toolkit = Toolkit.getDefaultToolkit();
      Image img_color_default = toolkit.getImage(Constants.EVLBaseDirectory+"images"+File.separator+"face_color.gif");
      Image img_gray_default = toolkit.getImage(Constants.EVLBaseDirectory+"images"+File.separator+"face_gray.gif");
      Image img_right = toolkit.getImage(Constants.EVLBaseDirectory+"images"+File.separator+"arrw_right.gif");
      Image img_left = toolkit.getImage(Constants.EVLBaseDirectory+"images"+File.separator+"arrw_left.gif");
      
      GroupBox groupBox1 = new GroupBox("Group Member(s)");
      groupBox1.setLayout(new BorderLayout());
      groupBox1.setBounds(0,0,200,200);
      modify_list1 = new ListBox();
      modify_list1.setSize(200,200);
      modify_list1.setGridLineStyle(0);
      modify_list1.setImageList(img_color_default);
      modify_list1.setAlwaysShowScrollbars(true);
      modify_list1.setMultipleSelections(true);
      groupBox1.add("Center",modify_list1);
      auxiliaryPanel.add(groupBox1);
      
      //Panel Arrows
      Panel auxiliaryPanel2 = new Panel(new GridLayout(2,1));
      auxiliaryPanel2.setBackground(SystemColor.control);
      auxiliaryPanel2.setSize(150,200);
      BitmapButton auxiliaryButton = new BitmapButton(img_right,"");
      auxiliaryButton.setShowFocus(true);
      auxiliaryButton.setFocusTraversable(true);
      auxiliaryButton.set3DStyle(0);
      auxiliaryButton.setAlignment(2);
      auxiliaryButton.setBorder(false);
      // Same arrow pattern as the create tab, but with "Modify_Right" and "Modify_Left" so
      // actionPerformed moves between the modify lists.
      auxiliaryButton.setActionCommand("Modify_Right");
      auxiliaryButton.setSize(50,25);
      auxiliaryButton.addActionListener(this);
      auxiliaryPanel2.add(auxiliaryButton);

      BitmapButton auxiliaryButton2 = new BitmapButton(img_left,"");
      auxiliaryButton2.setShowFocus(true);
      auxiliaryButton2.setFocusTraversable(true);
      auxiliaryButton2.set3DStyle(0);
      auxiliaryButton2.setAlignment(2);
      auxiliaryButton2.setBorder(false);
      auxiliaryButton2.setActionCommand("Modify_Left");
      auxiliaryButton2.setSize(50,25);
      auxiliaryButton2.addActionListener(this);
      auxiliaryPanel2.add(auxiliaryButton2);

      auxiliaryPanel.add(auxiliaryPanel2);
      
      //ListBox2
      GroupBox groupBox2 = new GroupBox("Other user(s)");
      groupBox2.setLayout(new BorderLayout());
      groupBox2.setBounds(0,0,200,200);
      modify_list2 = new ListBox();
      modify_list2.setSize(200,200);
      modify_list2.setGridLineStyle(0);
      modify_list2.setMultipleSelections(true);
      modify_list2.setAlwaysShowScrollbars(true);
      modify_list2.setImageList(img_gray_default);
      groupBox2.add("Center",modify_list2);
      auxiliaryPanel.add(groupBox2);

      panel2.add("North",auxiliaryPanel);
      
      Panel auxiliaryPanel3 = new Panel();
      auxiliaryPanel3.setBackground(SystemColor.control);

      BitmapButton modifyGroupButton = new BitmapButton(imgSave,"Modify Group");
      modifyGroupButton.setShowFocus(true);
      modifyGroupButton.setFocusTraversable(true);
      modifyGroupButton.set3DStyle(0);
      modifyGroupButton.setAlignment(2);
      modifyGroupButton.setSize(150,25);
      // This command sends the left list, the current members, to modifyGroupMessage.
      modifyGroupButton.setActionCommand("Modify Group");
      modifyGroupButton.addActionListener(this);
      auxiliaryPanel3.add(modifyGroupButton);

      panel2.add("Center",auxiliaryPanel3);

      modifyPanel.add(panel2);
  }
}
