/*
 * Shows the server's list of connected users in a multi-column list, and lets the operator drop a
 * user by double-clicking a row or send a text message to the selected user. init sends a
 * GetConnectedUsers request through the shared proxy kept in ClientObjectStorage. The proxy then
 * calls responseReceived with this panel as the callback, and the list box is rebuilt from the
 * reply. Drop and send requests go through the same proxy, and replies are told apart by their
 * client IDs, DROP_CONNECTION and SEND_MSG. Each list item keeps its whole server row as item
 * data, and element 2 of that row is the connection ID both actions use.
 */
package ro.ixlano.EVL.Client.MainContainers;

import com.roguewave.blend.group.v2_0.GroupBox;
import com.roguewave.blend.listbox.v2_0.ListBox;
import com.roguewave.blend.listbox.v2_0.ListItem;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.Vector;

import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.ELA.Message.Message;
import ro.ixlano.EVL.Client.Management.ClientObjectStorage;
import ro.ixlano.EVL.Client.Utils.AddPicture;
import ro.ixlano.EVL.Client.Utils.OptionPane;
import ro.ixlano.EVL.Message.tools.DropConnectionMsg;
import ro.ixlano.EVL.Message.tools.GetConnectedUsers;
import ro.ixlano.EVL.Message.tools.SendMessageMsg;
import ro.ixlano.EVL.Utils.Constants;
import ro.ixlano.java.components.TcpIpClient.Proxy.ClientResponse;
import ro.ixlano.java.components.TcpIpClient.Proxy.TcpIpProxy;

/*
 * Lists the users connected to the server; lets the operator drop a
 * connection or send a message to it
 */
public class ConnectedUsersPanel extends Panel implements AssociatedObjectInterface,ClientResponse,ActionListener,MouseListener
{
  private GroupBox  gridPanel;
  private ListBox  listBox;
  /**
   * Client ID stamped on outgoing drop requests and checked on replies, to tell which request an
   * InfoMessage answers.
   */
  private int DROP_CONNECTION = 3400;
  private int SEND_MSG = 3401;
  private boolean firstL = true;

  public void dropUser(String id)
  {
     AddPicture addPicture = new AddPicture(Constants.EVLBaseDirectory + "images" + File.separator + "question.gif");
     // Nothing is sent unless the operator confirms with Yes.
     int result = OptionPane.showConfirmDialog(this, "Are you sure you want to drop user\n"+ id, "Info", OptionPane.YES_NO_OPTION, addPicture.getPanelWithImage());
     if (result == OptionPane.YES_OPTION)
     {
        DropConnectionMsg msg = new DropConnectionMsg();
        msg.setConnectionID(id);
        msg.setClientID(DROP_CONNECTION);
        TcpIpProxy proxy = (TcpIpProxy)ClientObjectStorage.getObject("Proxy");
        System.out.println("Send message to servetr ------------->");
        // The reply arrives later in responseReceived, which removes the selected row on success.
        proxy.sendToServer(msg,this);
   }
  }

  public void mouseClicked(MouseEvent e)
  {
     // A selected index above -1 means a row is selected; only a double click then asks to drop
     // that row's connection.
     if(e.getSource() == listBox  && listBox.getSelectedIndex() > -1)
     {
        if(e.getClickCount() == 2)
        {
           ListItem selectedItem = listBox.getSelectedListItem();
           Vector vector = (Vector)selectedItem.getItemData();
           // Element 2 of the row vector is the connection ID, matching the column order set in
           // responseReceived.
           String connId = (String) vector.elementAt(2);
           dropUser(connId);
        }
     }
 }

  public void mousePressed(MouseEvent e){}

  public ConnectedUsersPanel()
  {
    super();
    this.setLayout(new BorderLayout());
    this.setBackground(SystemColor.control);
    buildPanel();
    // With a null layout, the label and button use their fixed bounds.
    Panel auxPanel = new Panel(null);
    auxPanel.setSize(600,30);
    auxPanel.setBackground(SystemColor.control);
    Label dropLabel = new Label("Double click on table to drop user!");
    dropLabel.setBounds(20,10,200,20);
    auxPanel.add(dropLabel);
    Button sendButton = new Button("Send Message");
    sendButton.setBounds(250,10,100,20);
    sendButton.addActionListener(this);
    auxPanel.add(sendButton);

    this.add("South",auxPanel);
  }

  public void responseReceived(Object obj)
  {
    System.out.println("Message from server arrived <-------------");
    // Every reply is cast to Message, so a reply of another type throws ClassCastException here.
    Message msg = (Message)obj;
    if(obj instanceof InfoMessage)
    {
       String szMessage = ((InfoMessage)obj).getResponse().toString();
       // Info replies starting with "The" are shown as plain information, except drop replies,
       // which are handled below.
       if(szMessage.startsWith("The") && msg.getClientID()!=DROP_CONNECTION)
       {
           AddPicture addPicture = new AddPicture(Constants.EVLBaseDirectory + "images" + File.separator + "info.gif");
           OptionPane.showMessageDialog(this, szMessage, "Info", OptionPane.INFORMATION_MESSAGE, addPicture.getPanelWithImage());
       }
       if(msg.getClientID()==DROP_CONNECTION)
       {
            // Example: a reply ending in "dropped" removes a row and shows an info dialog; any
            // other last word shows an error dialog.
            String res = ((InfoMessage)obj).getResponse();
            // a last word starting with 'd' means the connection was dropped
            if(res.charAt(res.lastIndexOf(" ") + 1) == 'd')
            {
                // The row removed is the one selected now, so the selection must not change
                // between the request and its reply.
                listBox.delItem(listBox.getSelectedIndex());
                AddPicture addPicture = new AddPicture(Constants.EVLBaseDirectory + "images" + File.separator + "info.gif");
                OptionPane.showMessageDialog(this, res, "Info", OptionPane.INFORMATION_MESSAGE, addPicture.getPanelWithImage());
            }
            else
            {
                AddPicture addPicture = new AddPicture(Constants.EVLBaseDirectory + "images" + File.separator + "warning.gif");
                OptionPane.showMessageDialog(this, res, "Error", OptionPane.ERROR_MESSAGE, addPicture.getPanelWithImage());
            }
       }
    }
    if(obj instanceof GetConnectedUsers)
    {
       Vector vector = ((GetConnectedUsers)obj).getResponse();
       // An empty list leaves the previous table in place.
       if(vector.size() == 0)
           return;
       // The old list box, if any, is removed and a new one is built, so each reply replaces the
       // table instead of adding to it.
       if(gridPanel.getComponentCount() > 0)
         gridPanel.remove(0);
       listBox = new ListBox();
       listBox.setColumnText(0,"Real Name");
       listBox.setColumnHeaderHeight(25);
       listBox.setColumnHeader(true);
       listBox.setGridLines(true);
       listBox.setGridLineColor(SystemColor.control);
       listBox.addMouseListener(this);
       listBox.setDefaultFont(new Font("Courier", Font.BOLD, 15));
       listBox.hideHScrollbar();
       // The four inserted columns follow Real Name, giving five columns whose widths are set
       // below by index 0 to 4.
       listBox.insertColumn(-1,"User Name", 0, 100,-1,true );
       listBox.insertColumn(-1,"Connection ID", 0, 100,-1,true );
       listBox.insertColumn(-1,"Logging Time", 0, 100,-1,true );
       listBox.insertColumn(-1,"Idle Time", 0, 100,-1,true );
       listBox.setColumnWidth(0,150);
       listBox.setColumnWidth(1,150);
       listBox.setColumnWidth(2,200);
       listBox.setColumnWidth(3,100);
       listBox.setColumnWidth(4,100);

       gridPanel.add("Center", listBox);
       gridPanel.validate();
       gridPanel.repaint();

     for(int index = 0; index < vector.size(); index ++)
     {
         // Each row must hold at least five strings, in this order: real name, user name,
         // connection ID, logging time, idle time.
         Vector  row = (Vector)vector.elementAt(index);
         String realName = (String)row.elementAt(0);
         String userName = (String)row.elementAt(1);
         String connectionID = (String)row.elementAt(2);
         String loggingTime = (String)row.elementAt(3);
         String idleTime = (String)row.elementAt(4);

         ListItem item = new ListItem();
         // The whole row is kept as item data so the drop and send actions can read the connection
         // ID later.
         item.setItemData(row);
         item.setText(realName);
         listBox.addItem(item,true);
         // Sub-items are set by the loop index, which matches the item's position because items
         // are added in order to a fresh list box.
         listBox.modifySubItem(index,1,userName);
         listBox.modifySubItem(index,2,connectionID);
         listBox.modifySubItem(index,3,loggingTime);
         listBox.modifySubItem(index,4,idleTime);
     }

       listBox.validate();
       listBox.repaint();
       gridPanel.validate();
    }
  }

  public void mouseReleased(MouseEvent e){}

  public void actionPerformed(ActionEvent ae)
  {
      // no user list has been received yet
      if(listBox == null)
          return;
      // Only the selected row receives the message; with no row selected, the button does nothing.
      ListItem selectedItem = listBox.getSelectedListItem();
      if(selectedItem != null)
      {
          Vector vector = (Vector)selectedItem.getItemData();
          String connID = (String) vector.elementAt(2);
          // A cancelled dialog leaves msg null; nothing is sent then.
          String msg = OptionPane.showInputDialog( new Frame(),"Enter the message to send:", "Send a Message", 2,null);
          if (msg == null) return;
          SendMessageMsg sendMsg = new SendMessageMsg();
          sendMsg.setConnectionID(connID);
          // Replies tagged with SEND_MSG fall under the general info handling in responseReceived.
          sendMsg.setClientID(SEND_MSG);
          sendMsg.setMessage(msg);
          TcpIpProxy proxy = (TcpIpProxy)ClientObjectStorage.getObject("Proxy");
          System.out.println("Send message to servetr ------------->");
          proxy.sendToServer(sendMsg,this);
      }
  }

  public void mouseEntered(MouseEvent e){}

  public void mouseExited(MouseEvent e){}

  public void buildPanel()
  {
    gridPanel = new GroupBox("Connected Users");
    gridPanel.setLayout(new BorderLayout());
    this.add("Center", gridPanel);
  }

  public String getName()
  {
    // Overrides Component.getName, so this component's name is always this title.
    return new String("Connected Users");
  }

  /**
   * Ignored; getPanel always returns this panel itself.
   */
  public void setPanel(Panel pan){}

  public Panel getPanel()
  {
      return this;
  }

  /**
   * Must be called for the table to fill. Until the reply arrives, listBox stays null and Send
   * Message does nothing.
   */
  public void init()
  {
     GetConnectedUsers msg = new GetConnectedUsers();
     TcpIpProxy proxy = (TcpIpProxy)ClientObjectStorage.getObject("Proxy");
     System.out.println("Send message to servetr ------------->");
     proxy.sendToServer(msg,this);
  }
}
