/*
 * Runs the client's main window and its login cycle. The constructor sizes and centers the frame
 * and then runs the login dialog. Only a successful login builds the menus, outlook bar, header
 * and status row, registers them in ClientObjectStorage and asks the server for its groups. The
 * reply returns through responseReceived and fills the Groups section. Logout, or an InfoMessage
 * with client ID 3400, clears the frame and drops "Proxy" and "Port" from storage, leaving Login
 * enabled again. Most state passes through ClientObjectStorage keys, and buildOutlook needs "Port"
 * and "Proxy" to be present.
 */
package ro.ixlano.EVL.Client.Management;

import com.roguewave.blend.button.v2_0.BitmapButton;
import com.roguewave.blend.image.v2_0.ImageButton;
import com.roguewave.blend.image.v2_0.SerializableImage;
import com.roguewave.blend.listbox.v2_0.ListItem;
import com.roguewave.blend.status.v2_0.StatusBar;
import com.roguewave.blend.toolbar.v2_0.ToolBar;
import com.roguewave.blend.tree.v2_0.Node;
import com.roguewave.blend.tree.v2_0.TreeBase;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.JOptionPane;

import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.ELA.Message.Message;
import ro.ixlano.EVL.Client.Authentication.LoginDialog;
import ro.ixlano.EVL.Client.GUI.BitmapPanel;
import ro.ixlano.EVL.Client.GUI.OutlookBar1;
import ro.ixlano.EVL.Client.GUI.OutlookEvent;
import ro.ixlano.EVL.Client.MainContainers.GateKeeper.GKStatisticGUI;
import ro.ixlano.EVL.Client.Printing.AppKeeper;
import ro.ixlano.EVL.Client.Utils.AboutDialog;
import ro.ixlano.EVL.Client.Utils.AddPicture;
import ro.ixlano.EVL.Client.Utils.InitScreen;
import ro.ixlano.EVL.Client.Utils.OptionPane;
import ro.ixlano.EVL.Client.Utils.Wait;
import ro.ixlano.EVL.Client.Utils.WindowCenter;
import ro.ixlano.EVL.Message.Groups.GetAllGroupsMsg;
import ro.ixlano.EVL.Utils.Constants;
import ro.ixlano.EVL.Utils.GroupManagement.Group;
import ro.ixlano.java.components.TcpIpClient.Proxy.ClientResponse;
import ro.ixlano.java.components.TcpIpClient.Proxy.TcpIpProxy;

public class MainFrame extends Frame implements ActionListener,
ItemListener, ClientResponse
{
    OutlookBar1 outlookbar;
    StatusBar statusBar;
    /**
     * Compared against event sources in itemStateChanged and actionPerformed.
     */
    TreeBase m_tTreeBase;
    MenuBar m_mMenuBar;
    Panel m_pMainPanel;
    Panel m_pHeader;
    Label m_lHeader;
    private ToolBar toolBar;
    private MenuItem login;
    private MenuItem logout;

    public Vector vHiddenComponents;
    /**
     * Filled from storage by buildFrame and used when an outlook item is chosen. It is null until
     * the first successful login.
     */
    public ProcessingActions c_ProcessingActions;

    /**
     * Copied from storage at the start of each proceedLogin. It chooses whether the splash screen
     * is finished and closed.
     */
    private boolean bFirstLogin;

    /**
     * Set in the constructor so static helpers such as setCursorFace can reach the window.
     */
    public static Frame theMainFrame;

    /**
     * Builds a fresh MenuBar on every call and reassigns login and logout, so the fields always
     * refer to the current bar. No item sets an action command, so each item's label is its
     * command, and actionPerformed matches on those labels.
     */
    public void initMenus() {
        m_mMenuBar = new MenuBar();

        Menu mClient = new Menu("Client");
        login = new MenuItem("Login");
        login.setEnabled(true);
        addMenuItem(mClient,login);
        logout = new MenuItem("Logout");
        // Logout starts disabled, and proceedLogin swaps the two items after a successful login.
        logout.setEnabled(false);
        addMenuItem(mClient,logout);
        mClient.addSeparator();
        addMenuItem(mClient, new MenuItem("Exit"));
        m_mMenuBar.add(mClient);

        Menu mView = new Menu("View");
        Checkbox obar_menu = new Checkbox("Outlookbar");
        obar_menu.setEnabled(true);
        addMenuItem(mView, new MenuItem("OutlookBar"));

        addMenuItem(mView, new MenuItem("Header"));
        m_mMenuBar.add(mView);

        Menu mHelp = new Menu("Help");
        addMenuItem(mHelp, new MenuItem("About..."));
        m_mMenuBar.add(mHelp);
     }

     /**
      * The constructor calls this, so login happens during construction.
      */
     public void initLogin()
     {
        this.proceedLogin();
     }

  /**
   * theMainFrame is assigned first so that code running during login can already reach the frame.
   * Components are added only after a successful login.
   */
  public MainFrame(String title) {
    super(title);
    theMainFrame = this;
    setIconImage(getToolkit().getImage(Constants.getEVLBaseDirectory()+"images"+File.separator+ "ikon16x16.gif"));
    setBackground(SystemColor.control);
    setLayout(new BorderLayout());
    setSize(750, 550);
    WindowCenter wc = new WindowCenter();
    wc.center(this);
    // loginOK is read as soon as the dialog object exists. If the dialog closes without success,
    // the frame stays empty and hidden.
    initLogin();
  }
    /**
     * Unwraps the selected tree entry from ListItem to Node to the node's data. It returns early
     * when an item is not of the expected type.
     */
    public void itemStateChanged(ItemEvent e)
    {
        if(e.getSource()==m_tTreeBase)
        {
            Object oTemp = e.getItem();
            if(oTemp instanceof ListItem!=true)
                return;

            Object oItemData = ((ListItem)oTemp).getItemData();
            if(oItemData instanceof Node!=true)
                return;

            Object anObject = ((Node)oItemData).getData();
            if(anObject != null)
            {
            }
        }
    }
    /**
    * Processing messages from server
    */
    public void responseReceived(Object response)
    {
      System.out.println("Response received <---------------------!!!!!!!!!!!!!  "+response);
      if(response instanceof InfoMessage)
      {
        // 3400 is the ID that initListener registers this frame under. For that ID the frame is
        // also reset to its logged-out state.
        if(((InfoMessage)response).getClientID() == 3400)
        {
              AddPicture pic = new AddPicture(Constants.EVLBaseDirectory+"images"+File.separator+"info.gif");
              OptionPane.showMessageDialog(null,"Server response:\n"+((InfoMessage)response).getResponse(),"Info",JOptionPane.INFORMATION_MESSAGE,pic.getPanelWithImage());
              // Clears the outlook bar and status row first, so the ones buildFrame adds do not
              // sit beside the old ones.
              this.removeAll();
              ClientObjectStorage.removeObject("Proxy");
              ClientObjectStorage.removeObject("Port");
              // Only buildFrame runs here, because buildOutlook reads "Port" and "Proxy", which
              // were just removed.
              this.buildFrame();
              this.logout.setEnabled(false);
              this.login.setEnabled(true);
        }
        else
        {
              AddPicture pic = new AddPicture(Constants.EVLBaseDirectory+"images"+File.separator+"info.gif");
              OptionPane.showMessageDialog(null,"Server response:\n"+((InfoMessage)response).getResponse(),"Info",JOptionPane.INFORMATION_MESSAGE,pic.getPanelWithImage());
        }
      }// ~InfoMessage
      if(response instanceof GetAllGroupsMsg)
      {
        this.setupAvailableGroups(((GetAllGroupsMsg)response).getGroups());
      }
    }

    public void buildTree()
    {
    }

  /**
   * Rebuilds everything except the outlook items: menus, outlook bar, main panel, header, status
   * bar and wait indicator. It stores each shared part under a fixed key so other classes can look
   * it up. Each call also adds one more window listener to the frame.
   */
  public void buildFrame()
  {
    // Requires EVLClient to have stored "ProcessingActions". actionPerformed uses it when an
    // outlook item is chosen.
    c_ProcessingActions = (ProcessingActions)ClientObjectStorage.getObject("ProcessingActions");
    // Menus
    initMenus();
    setMenuBar(m_mMenuBar);
    // OutlookBar
    initOutlookBar1();
    // Main panel for OutlookBar
    m_pMainPanel = new Panel(new BorderLayout());
    m_pMainPanel.setBackground(SystemColor.control);
    outlookbar.setPMain(m_pMainPanel);
    // Both branches end in a put. The remove is needed because putObject refuses an existing key:
    // on a second login, without it, "MainPanel" would keep the panel from the first login.
    if(ClientObjectStorage.containsObject("MainPanel"))
    {
         ClientObjectStorage.removeObject("MainPanel");
         ClientObjectStorage.putObject("MainPanel",m_pMainPanel);
    }
    else
         ClientObjectStorage.putObject("MainPanel",m_pMainPanel);

    // Header for OutlookBar
    m_pHeader = new Panel(new BorderLayout());
    m_pHeader.setBackground(Color.gray);
    m_lHeader = new Label("EventVision Client");
    m_lHeader.setFont(new Font("Curier", Font.BOLD + Font.ITALIC, 18));
    m_lHeader.setForeground(Color.white);
    m_pHeader.add("Center", m_lHeader);
    outlookbar.setPHead(m_pHeader);
    // Registered header for further access..
    if(ClientObjectStorage.containsObject("HeaderPanel"))
    {
      ClientObjectStorage.removeObject("HeaderPanel");
      ClientObjectStorage.putObject("HeaderPanel",m_pHeader);
    }
    else
       ClientObjectStorage.putObject("HeaderPanel",m_pHeader);

    // Outlook item selections arrive in actionPerformed as "ChangedItem" events.
    outlookbar.addActionListener(this);
    add("Center", outlookbar);
    Container cSouth = new Panel(new BorderLayout());
    // Status Bar
    statusBar = new StatusBar();
    // Removed first as well, so that after a re-login storage holds the new status bar and
    // wait indicator.
    ClientObjectStorage.removeObject("StatusBar");
    ClientObjectStorage.putObject("StatusBar",statusBar);
    statusBar.setStatus("EVL status bar instantiated...");
    cSouth.add("Center", statusBar);
    Wait w = new Wait();
    w.setNewTitle("No process...");
    ClientObjectStorage.removeObject("Wait");
    ClientObjectStorage.putObject("Wait",w);
    cSouth.add("West",w);
    add("South",cSouth);
    addWindowListener(new MyWindowListener(this));
  }

  /**
   * Expects a TcpIpProxy under "Proxy". If the key is missing, getObject returns null and the call
   * throws. It registers this frame under ID 3400, which responseReceived checks.
   */
  private void initListener()
  {
    TcpIpProxy proxy = (TcpIpProxy)ClientObjectStorage.getObject("Proxy");
    proxy.registerListener(3400, this);
  }

    public void initToolbar() {
        toolBar = new ToolBar();
        // This path is relative to the working directory, unlike the other images, which are
        // loaded from the base directory.
        AddPicture addPicture = new AddPicture("Images/toolbar.gif");
        SerializableImage images = new SerializableImage(
            addPicture.getImage());

        // The buttons below take indexes 0 to 8 in order, so the array must hold at least nine
        // images.
        SerializableImage[] buttonImages = images.parse(9);

        toolBar = new ToolBar();
        toolBar.setLayout(new FlowLayout(FlowLayout.LEFT, 1, 1));
        add("North", toolBar);

        ImageButton button;

        toolBar.add(button= new ImageButton(buttonImages[0]));
        button.setActionCommand("FileNew");

       toolBar.add(button = new ImageButton(buttonImages[1]));
        button.setActionCommand("FileOpen");

        toolBar.add(button = new ImageButton(buttonImages[2]));
        button.setActionCommand("FileSave");

        toolBar.add(button = new ImageButton(buttonImages[3]));
        button.setActionCommand("FilePrint");

        toolBar.add(button = new ImageButton(buttonImages[4]));
        button.setActionCommand("EditCut");

        toolBar.add(button = new ImageButton(buttonImages[5]));
        button.setActionCommand("EditCopy");

        toolBar.add(button = new ImageButton(buttonImages[6]));
        button.setActionCommand("EditPaste");

        toolBar.add(button = new ImageButton(buttonImages[7]));
        button.setActionCommand("HelpContents");

        toolBar.add(button = new ImageButton(buttonImages[8]));
        button.setActionCommand("HelpSearch");
    }

    public static void setCursorFace(int cursorFace)
    {
        // Throws a NullPointerException if called before any MainFrame has been constructed.
        theMainFrame.setCursor(new Cursor(cursorFace));
    }

    /**
     * Dispatches outlook bar events and menu commands. Menu commands are matched
     * case-insensitively against the labels set in initMenus. "ChangedGroup" is accepted and
     * ignored.
     */
    public void actionPerformed(ActionEvent e)
    {
        if ((e.getID() == ActionEvent.ACTION_PERFORMED )&&
            (e.getActionCommand().equals("ChangedGroup")))
        {
        }
        else if ((e.getID() == ActionEvent.ACTION_PERFORMED )&&
            (e.getActionCommand().equals("ChangedItem")))
        {
            // Only an OutlookEvent carries the object paired with the chosen item.
            if(e instanceof OutlookEvent) {
                Object anObject = ((OutlookEvent)e).getAssociatedObject();
                c_ProcessingActions.processOutlookAction(anObject);
            }
        }
        else if(e.getSource() instanceof MenuItem)
        {
            String command = e.getActionCommand();
            if ( command.equalsIgnoreCase("Tree") ) {
                outlookbar.setPTreeVisible(!outlookbar.isPTreeVisible());
            }
            else if ( command.equalsIgnoreCase("Header") ) {
                // Each view command flips the current visibility. Choosing "Header" twice restores
                // the original state.
                outlookbar.setPHeaderVisible(!outlookbar.isPHeaderVisible());
            }
            else if ( command.equalsIgnoreCase("OutlookBar") ) {
                outlookbar.setOBVisible(!outlookbar.isOBVisible());
            }
            else if ( command.equalsIgnoreCase("Login") )
            {
              this.proceedLogin();
            }
            else if ( command.equalsIgnoreCase("Logout") )
            {
              // close current connection...
              this.removeAll();
              try{
                TcpIpProxy proxy = (TcpIpProxy)ClientObjectStorage.getObject("Proxy");
                // The connection is closed only if the proxy exists and is still working. Any
                // exception is ignored, so the menu items below are always swapped back.
                if(proxy != null && proxy.working() )
                      proxy.closeConnection();
                ClientObjectStorage.removeObject("Proxy");
                ClientObjectStorage.removeObject("Port");
              }catch(Exception ex){}
              // enable login menu item
              this.removeAll();
              this.logout.setEnabled(false);
              this.login.setEnabled(true);
            }
            else if ( command.equalsIgnoreCase("About...") )
            {
              this.buildAbout();
            }
            else if ( command.equalsIgnoreCase("Exit") )
            {
                // Does the same shutdown as closing the window in MyWindowListener.
                AppKeeper.release();
                System.exit(0);
            }
        }
        else if(e.getSource() == m_tTreeBase )
        {
            System.out.println("Tree event ="+e);
        }
    }
    /**
     * Routes every menu item to actionPerformed, with the item's label serving as its command.
     */
    void addMenuItem(Menu parent, MenuItem mi) {
        mi.addActionListener(this);
        parent.add(mi);
    }

    /**
     * Replaces the "OutlookBar" entry with the new bar, so setupAvailableGroups adds buttons to
     * the bar currently shown.
     */
    public void initOutlookBar1()
    {
        outlookbar = new OutlookBar1();
        outlookbar.setResizeEnabled(true);
        outlookbar.setSize(450,450);
        ClientObjectStorage.removeObject("OutlookBar");
        ClientObjectStorage.putObject("OutlookBar", outlookbar);
}

  /**
   * For each group, adds a button labeled with the group's name to the Groups section and pairs it
   * with a new GKStatisticGUI for that name. It lays the bar out once at the end. An empty vector
   * adds nothing, and the layout still runs. Elements must be Group objects, or the cast fails.
   */
  public void setupAvailableGroups(Vector aGrpVector)
  {
    OutlookBar1 ob = (OutlookBar1)ClientObjectStorage.getObject("OutlookBar");

    for(int i=0;i<aGrpVector.size();i++)
    {
      Group aGrp = (Group)aGrpVector.elementAt(i);
      Image iGroup     = Toolkit.getDefaultToolkit().getImage(Constants.EVLBaseDirectory+"images"+File.separator+"group.gif");
      BitmapButton bbGroup  = new BitmapButton(iGroup, aGrp.getName());
      setButtonProperties(bbGroup);
      GKStatisticGUI groupStatistics = new GKStatisticGUI(aGrp.getName());
      ob.addLastItem(Constants.sGroups, bbGroup, groupStatistics);
    }
    ob.layoutControl();
  }

    protected void initGroups(Node rootNode)
    {
    }

  protected void initGReports(Node rootGridNode)
  {
  }

  /**
   * Applies the same styling as setButtonProperties.
   */
  private void setBitmapButtonProperties(BitmapButton aBB)
  {
    aBB.set3DStyle(1);
    aBB.SizeToFit();
    aBB.setBackground(Color.gray);
    aBB.setButtonFaceColor(Color.gray);
    aBB.setBorder(false);
    aBB.setAlignment(0);
  }
  /**
  * Builds outlook bar and its content
  */
  public void buildOutlook()
  {
    Toolkit tl = Toolkit.getDefaultToolkit();
    Image iUsers   = tl.getImage(Constants.EVLBaseDirectory+"images"+File.separator+"userM.gif");
    Image iAddon   = tl.getImage(Constants.EVLBaseDirectory+"images"+File.separator+"addonM.gif");
    Image iGroup   = tl.getImage(Constants.EVLBaseDirectory+"images"+File.separator+"groupM.gif");
    Image iDBManage  = tl.getImage(Constants.EVLBaseDirectory+"images"+File.separator+"dbManagement.gif");
    Image iCU      = tl.getImage(Constants.EVLBaseDirectory+"images"+File.separator+"connectedM.gif");
    Image iGK30    = tl.getImage(Constants.EVLBaseDirectory+"images"+File.separator+"www.gif");
    Image iExchange      = tl.getImage(Constants.EVLBaseDirectory+"images"+File.separator+"mail.gif");
    Image iChPassw      = tl.getImage(Constants.EVLBaseDirectory+"images"+File.separator+"passwd.gif");

    BitmapButton bbUsers;
    BitmapButton bbAddon;
    BitmapButton bbGroup;
    BitmapButton bbDBManage;
    BitmapButton bbCU;
    BitmapButton bbGK30;
    BitmapButton bbExchange;
    BitmapButton bbChPassw;

   // Port 9090 adds a Management section with five items, then Reports, Tools and Groups, for four
   // sections in all. Any other port gives only the last three.
   if(((Integer)ClientObjectStorage.getObject("Port")).intValue() == 9090)
   {
      // if port is 9090 - user from management otherwise from client..
      outlookbar.addGroup(Constants.sManagement);
      // Each section gets a gray BitmapPanel as the component that holds its buttons.
      Component compManagement = new BitmapPanel();
      compManagement.setBackground(Color.gray);
      outlookbar.setGroupComponent(Constants.sManagement, compManagement);
      // UM button + UserManagementGUI
      bbUsers  = new BitmapButton(iUsers, Constants.sMUsers);
      this.setBitmapButtonProperties(bbUsers);
      // The paired panel is the single instance made in ClientObjectStorage, so every login shows
      // the same UserManagementGUI object.
      outlookbar.addLastItem(Constants.sManagement, bbUsers, ClientObjectStorage.getObject("UserManagementGUI"));
      // AM button + AddonManagementGUI
      bbAddon  = new BitmapButton(iAddon, Constants.sMAddons);
      this.setBitmapButtonProperties(bbAddon);
      outlookbar.addLastItem(Constants.sManagement, bbAddon, ClientObjectStorage.getObject("AddonManagementGUI"));
      // GM button + GroupManagementGUI
      bbGroup  = new BitmapButton(iGroup, Constants.sMGroup);
      this.setBitmapButtonProperties(bbGroup);
      outlookbar.addLastItem(Constants.sManagement, bbGroup, ClientObjectStorage.getObject("GroupManagementGUI"));

      // DB Management...
      bbDBManage = new BitmapButton(iDBManage,Constants.sMDBManagement);
      this.setBitmapButtonProperties(bbDBManage);
      outlookbar.addLastItem(Constants.sManagement, bbDBManage, ClientObjectStorage.getObject("DBManagement"));

      // CU button + ConnectedUsersPanel
      bbCU     = new BitmapButton(iCU, Constants.sTConnectedUsers);
      this.setBitmapButtonProperties(bbCU);
      outlookbar.addLastItem(Constants.sManagement, bbCU, ClientObjectStorage.getObject("ConnectedUsersPanel"));
   }
   outlookbar.addGroup(Constants.sGReports);
   Component compGReports = new BitmapPanel();
   compGReports.setBackground(Color.gray);
   outlookbar.setGroupComponent(Constants.sGReports, compGReports);
   bbGK30   = new BitmapButton(iGK30, Constants.sGK30);
   this.setBitmapButtonProperties(bbGK30);
   outlookbar.addLastItem(Constants.sGReports, bbGK30, ClientObjectStorage.getObject("GKStatisticGUI"));
   // bbExchange is styled here but is not added to any section.
   bbExchange   = new BitmapButton(iExchange, Constants.sExchange);
   this.setBitmapButtonProperties(bbExchange);

   outlookbar.addGroup(Constants.sTools);
   Component compTools = new BitmapPanel();
   compTools.setBackground(Color.gray);
   outlookbar.setGroupComponent(Constants.sTools, compTools);
   bbChPassw   = new BitmapButton(iChPassw, Constants.sTChangePasswd);
   this.setBitmapButtonProperties(bbChPassw);
   outlookbar.addLastItem(Constants.sTools, bbChPassw, ClientObjectStorage.getObject("ChangePasswordGUI"));


   // Groups is created empty here. setupAvailableGroups adds one button per group when the
   // server's reply arrives.
   this.outlookbar.addGroup(Constants.sGroups);
   Component compGroups = new BitmapPanel();
   compGroups.setBackground(Color.gray);
   this.outlookbar.setGroupComponent(Constants.sGroups,compGroups);
   // Obtain available groups from server
   Message gGroupMsg = new GetAllGroupsMsg();
   gGroupMsg.setMessageType(Message.STATISTICS_TYPE);
   TcpIpProxy proxy = (TcpIpProxy)ClientObjectStorage.getObject("Proxy");
   System.out.println("Message sent to server--------------->");
   // Passes this frame as the ClientResponse for the reply, and responseReceived handles the
   // returned GetAllGroupsMsg.
   proxy.sendToServer(gGroupMsg,this);

   // Opens the bar on the reports section, whatever the port.
   this.outlookbar.setCurrentGroup(Constants.sGReports);
  }

  /**
   * Creates a new AboutDialog on every menu choice.
   */
  public void buildAbout()
  {
    new AboutDialog();
  }

  /**
   * On a failed login nothing changes. On success it registers for server messages, builds the
   * frame and outlook bar, and then shows the window. Needs "bFirstLogin" stored as a Boolean; if
   * it is missing, the unboxing throws.
   */
  public void proceedLogin()
  {
    // Read before the dialog: a successful first login clears "bFirstLogin" from the reply thread.
    bFirstLogin = ((Boolean)ClientObjectStorage.getObject("bFirstLogin")).booleanValue();
    LoginDialog aLoginDlg = new LoginDialog(this);
    {
      System.out.println(aLoginDlg.loginOK());
      if(aLoginDlg.loginOK())
      {
              this.initListener();
              InitScreen is = (InitScreen)ClientObjectStorage.getObject("InitScreen");
              // On the first login the splash bar goes from 80 to 100 and the splash closes. Later
              // logins leave it alone and only rebuild.
              if(bFirstLogin)
              {
                is.addValueToPB(20);
                this.buildFrame();
                this.buildOutlook();
                this.buildTree();
                is.dispose();
              }
              else
              {
                this.buildFrame();
                this.buildOutlook();
                this.buildTree();
              }
             // Shown once the bar is complete: shown earlier, a layout on the AWT thread could show
             // a group's panel mid-build and leave it over the others.
             this.setVisible(true);
             // Swaps the menu so that only Logout is enabled while connected.
             this.logout.setEnabled(true);
             this.login.setEnabled(false);
      }
    }
  }

    /**
     * Used by setupAvailableGroups to style each group button.
     */
    public void setButtonProperties(BitmapButton aButton)
    {
        aButton.set3DStyle(1);
        aButton.SizeToFit();
        aButton.setBackground(Color.gray);
        aButton.setButtonFaceColor(Color.gray);
        aButton.setBorder(false);
        aButton.setAlignment(0);
    }

    /**
     * Closing the window ends the process through AppKeeper.release and System.exit, the same as
     * the Exit menu item.
     */
    public static class MyWindowListener extends WindowAdapter {
        MainFrame frame;
        public MyWindowListener(MainFrame frame) {
            this.frame = frame;
        }
        public void windowClosing(WindowEvent e) {
            AppKeeper.release();
            System.exit(0);
        }
    }
}
