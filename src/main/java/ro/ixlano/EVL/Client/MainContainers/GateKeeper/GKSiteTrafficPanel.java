/*
 * Shows site traffic statistics as a tabbed AWT panel with three fixed pages: a target list, a
 * user account list and a total-transfer chart. On the list pages, up and down arrows swap between
 * the list and its chart. init reads a properties object, strips pages added earlier and rebuilds
 * the lists and charts from its result sets, keeping the first Constants.topNR target and account
 * rows in rsLevel2_1 and rsLevel2_2. Double-clicking an account row sends a per-account statistics
 * request through the shared proxy, with this panel as the callback. responseReceived then fills a
 * closable page with that account's targets and a per-interval hit and kilobyte chart. The cursor
 * and the shared wait panel are set busy on send and reset on reply.
 */
package ro.ixlano.EVL.Client.MainContainers.GateKeeper;

import com.roguewave.blend.border.v2_0.EtchedBorder;
import com.roguewave.blend.button.v2_0.Arrow;
import com.roguewave.blend.button.v2_0.BitmapButton;
import com.roguewave.blend.group.v2_0.GroupBox;
import com.roguewave.blend.listbox.v2_0.ListBox;
import com.roguewave.blend.listbox.v2_0.ListItem;
import com.roguewave.blend.tab.v2_0.Tabs;
import com.roguewave.chart.awt.datamodels.v2_2.DataAdaptor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixlano.ELA.Utils.AddonProperties;
import ro.ixlano.ELA.Utils.AddonToClient;
import ro.ixlano.ELA.Utils.AddonToClientProperties;
import ro.ixlano.EVL.Client.MainContainers.AssociatedObject;
import ro.ixlano.EVL.Client.MainContainers.ChartTypeSelector;
import ro.ixlano.EVL.Client.Management.ClientObjectStorage;
import ro.ixlano.EVL.Client.Management.MainFrame;
import ro.ixlano.EVL.Client.Utils.AddPicture;
import ro.ixlano.EVL.Client.Utils.OptionPane;
import ro.ixlano.EVL.Client.Utils.Wait;
import ro.ixlano.EVL.DataProcessing.ELAResultSet;
import ro.ixlano.EVL.Message.Statistics.RequestAddonStatistics;
import ro.ixlano.EVL.Utils.Constants;
import ro.ixlano.java.components.TcpIpClient.Proxy.ClientResponse;
import ro.ixlano.java.components.TcpIpClient.Proxy.TcpIpProxy;
import ro.ixlano.java.components.utils.datepart.EVDatePart;

/**
 * Implements ClientResponse to receive per-account replies, ActionListener for the arrows and
 * close buttons, and MouseListener for double-clicks on the user list.
 */
public class GKSiteTrafficPanel extends Panel implements ClientResponse, ActionListener, MouseListener{
    /**
     * Client ID stamped on per-account requests in proceedAccount; responseReceived builds an
     * account page from a reply only when it carries this ID.
     */
    private static final int GK_SiteTraffic_Account = 3552;
    /**
     * Supplies the report's start and end dates through getHeader() and receives the target list's
     * mouse events. It stays null after the no-argument constructor until setParent is called, and
     * proceedAccount, createAccountChart and the total-chart part of init all read it.
     */
    private GKStatisticGUI parent = null;
    /**
     * Pages 0 to 2 are the fixed pages added by buildPanels; pages from index 3 on are per-account
     * pages, which removeElementsFromTabs strips.
     */
    public Tabs tabs = null;
    /**
     * List content of the Target(s) page; it shares the page center with target_ChartP, only one
     * shown at a time, swapped by the arrows.
     */
    private Panel target_ListP;
    private Panel target_ChartP;
    /**
     * Recreated on each init that carries targets; every item's data is this panel, and its mouse
     * events go to parent.
     */
    private ListBox targetList;
    private boolean firstLTarget = true;
    private Panel account_ListP;
    private Panel account_ChartP;
    /**
     * Recreated on each init that carries accounts. Each row but the last Total row holds, as item
     * data, a Vector of account name, Long hits, Long kilobytes and protocol, read by mouseClicked
     * and addNewAccountTab.
     */
    private ListBox accountList;
    private boolean firstLAccount = true;
    private Panel targetTab;
    private Panel targetChart;
    private Panel accountTab;
    private Panel accountChart;
    private Panel totalTab;
    /**
     * Name of the last double-clicked account; createNewAccount files that account's top target
     * rows under it in rsSelectedAccount.
     */
    private String szCurrentAccount = "";
    /**
     * Sent as SITE_NAME in each per-account request.
     */
    private String szCurrentServerName = null;
    /**
     * Top Constants.topNR target rows as name, hits, KB and protocol, set by createTargets;
     * rsLevel2_2 holds the same for accounts and rsLevel2_3 the total chart's print result.
     */
    public ELAResultSet rsLevel2_1 = null;
    public ELAResultSet rsLevel2_2 = null;
    public ELAResultSet rsLevel2_3 = null;
    /**
     * Maps account name to an ELAResultSet of its first Constants.topNR target rows (name, hits,
     * KB); a later reply for the same name replaces the earlier entry.
     */
    private Hashtable rsSelectedAccount = new Hashtable();
    /**
     * Alternates between -1 and 0 across account replies. A page is added only while it is -1, so
     * replies one, three, five add pages, while replies two, four fill the page added just before.
     * removeElementsFromTabs does not reset it.
     */
    private int accountCounter = -1;
    /**
     * List and chart panels of the most recently added account page; each addNewAccountTab
     * replaces them, so replies always fill the newest page.
     */
    private Panel acc_ListP = null;
    private Panel acc_ChartP = null;
        /**
         * Only a double-click on a selected row of the user list acts; other lists with this
         * listener, such as the per-account target lists, fail the source check.
         */
        public void mouseClicked(MouseEvent ev) {
        if(ev.getSource() == accountList){
            if (accountList.getSelectedIndex() > -1 && ev.getClickCount() == 2){
                // the last row is the "Total" line
                if (accountList.getSelectedIndex() == accountList.getItemCount() - 1)
                    return;
                    // The item data is the row vector set in createAccount. The name is recorded
                    // before the request so createNewAccount can key the reply's rows by it.
                    ListItem lo = accountList.getSelectedListItem();
                    szCurrentAccount = lo.getText();
                   proceedAccount((Vector)lo.getItemData());
                }
        }
    }
        /**
         * The press, release, enter and exit callbacks are empty; only clicks are handled.
         */
        public void mousePressed(MouseEvent ev) {
}

    /**
     * Builds the Target(s) page with the list panel in the center and, on the east, a small box
     * holding an up arrow tied to the list panel and a down arrow tied to the chart panel. East is
     * added before Center so the center content is component 1, which actionPerformed replaces.
     */
    public void buildTargetTab(){
        targetTab = new Panel(new BorderLayout());
        targetTab.setBackground(SystemColor.control);

        target_ListP = new Panel(new BorderLayout());
        target_ListP.setBackground(SystemColor.control);

        target_ChartP = new Panel(new BorderLayout());
        target_ChartP.setBackground(SystemColor.control);

        Panel east = new Panel(new BorderLayout());
        east.setBackground(SystemColor.control);

          GroupBox groupBox = new GroupBox();
          groupBox.setBackground(Color.white);
          // With a null layout the arrows sit at their setBounds coordinates inside this 20 by 56
          // box.
          groupBox.setLayout(null);
        EtchedBorder etchedBorder = new EtchedBorder();

        etchedBorder.setPercentRounded(20);


        etchedBorder.setRaised(true);
          groupBox.setBorder(etchedBorder);

          groupBox.setBounds(0, 0, 20, 56);



          groupBox.setBackground(SystemColor.control);

          // Each AssociatedObject pairs the page with the panel an arrow should show;
          // actionPerformed reads both back from the clicked arrow.
          AssociatedObject listObject = new AssociatedObject();
          listObject.setParent(targetTab);
          AssociatedObject chartObject = new AssociatedObject();
          chartObject.setParent(targetTab);

          Arrow arrowUp = new Arrow(1);

          arrowUp.setActionCommand("UP");

          arrowUp.setArrowColor(Color.blue);
          arrowUp.setBackground(SystemColor.control);

          listObject.setObject(target_ListP);
          arrowUp.setObject(listObject);

          arrowUp.addActionListener(this);


          arrowUp.setBounds(2, 15, 15, 15);

          groupBox.add(arrowUp);

          Arrow arrowDown = new Arrow(2);
          arrowDown.setActionCommand("DOWN");

          arrowDown.setArrowColor(Color.blue);
          arrowDown.setBackground(SystemColor.control);

          chartObject.setObject(target_ChartP);
          arrowDown.setObject(chartObject);
          arrowDown.addActionListener(this);

          arrowDown.setBounds(2, 31, 15, 15);

          groupBox.add(arrowDown);
          east.add("South", groupBox);

        targetTab.add("East", east);
        targetTab.add("Center", target_ListP);
    }

    /**
     * Same layout as the Target(s) page, with the arrows tied to the account list and account
     * chart panels.
     */
    public void buildAccountTab()
    {
        accountTab = new Panel(new BorderLayout());
        accountTab.setBackground(SystemColor.control);

        account_ListP = new Panel(new BorderLayout());
        account_ListP.setBackground(SystemColor.control);

        account_ChartP = new Panel(new BorderLayout());
        account_ChartP.setBackground(SystemColor.control);

        Panel east = new Panel(new BorderLayout());
        east.setBackground(SystemColor.control);

          GroupBox groupBox = new GroupBox();

          groupBox.setLayout(null);
        EtchedBorder etchedBorder = new EtchedBorder();

        etchedBorder.setPercentRounded(20);


        etchedBorder.setRaised(true);
          groupBox.setBorder(etchedBorder);

          groupBox.setBounds(0, 0, 20, 56);



          groupBox.setBackground(SystemColor.control);

          AssociatedObject listObject = new AssociatedObject();
          listObject.setParent(accountTab);
          AssociatedObject chartObject = new AssociatedObject();
          chartObject.setParent(accountTab);

          Arrow arrowUp = new Arrow(1);

          arrowUp.setActionCommand("UP");

          arrowUp.setArrowColor(Color.blue);
          arrowUp.setBackground(SystemColor.control);

          listObject.setObject(account_ListP);
          arrowUp.setObject(listObject);

          arrowUp.addActionListener(this);


          arrowUp.setBounds(2, 15, 15, 15);

          groupBox.add(arrowUp);

          Arrow arrowDown = new Arrow(2);
          arrowDown.setActionCommand("DOWN");

          arrowDown.setArrowColor(Color.blue);
          arrowDown.setBackground(SystemColor.control);

          chartObject.setObject(account_ChartP);
          arrowDown.setObject(chartObject);
          arrowDown.addActionListener(this);

          arrowDown.setBounds(2, 31, 15, 15);

          groupBox.add(arrowDown);

        east.add("South", groupBox);
        accountTab.add("East", east);

        accountTab.add("Center", account_ListP);
    }
    /**
     * Builds the three fixed pages at once so their panels exist before init; parent stays null
     * until setParent.
     */
    public GKSiteTrafficPanel() {
        setBackground(SystemColor.control);
        super.setLayout(new BorderLayout());
        buildPanels();
    }

        /**
         * Handles replies to proceedAccount. Only a RequestAddonStatistics tagged with
         * GK_SiteTraffic_Account has its properties turned into account page content.
         */
        public void responseReceived(Object o) {
          System.out.println("Message arrived from to server <---------------");
          MainFrame.setCursorFace(Cursor.DEFAULT_CURSOR);
          if(o instanceof RequestAddonStatistics) {
              RequestAddonStatistics rasPerAccount = (RequestAddonStatistics)o;
              AddonToClientProperties oProperties = null;
              try{
                  // The reply's storage is cast to AddonToClient; if this throws, the error is
                  // printed and oProperties stays null.
                  oProperties = ((AddonToClient)rasPerAccount.getStorage()).getPanelPropperties();
            }
            catch (Exception e){
                System.out.println("error: " + e);
            }
            if (rasPerAccount.getClientID() == GK_SiteTraffic_Account){
                if (accountCounter < 0) addNewAccountTab();
                accountCounter++;
                if (accountCounter > 0) accountCounter = -1;
                // Here TargetsStorage is the selected account's target list, with rows of name,
                // hits and bytes, drawn into the newest page's list panel.
                ELAResultSet rsAccount = (ELAResultSet)oProperties.getProperty("TargetsStorage");
                if (rsAccount != null){
                    // An empty result puts a placeholder label in the list panel instead of a
                    // list.
                    if (rsAccount.getNumeberOfLines() < 1){
                        acc_ListP.add("Center", new Label("Unavailable data"));
                    }
                    else{
                        createNewAccount(rsAccount, acc_ListP);
                    }
                    // Like removeElementsFromTabs, this assumes Tabs holds 10 components when
                    // only the three fixed pages exist, one more per added page. The result is
                    // then the index of the newest page, e.g. 11 components give 3.
                    tabs.setCurrentPageAt(2 + (tabs.getComponents().length -10));
                }
                // AccountTransferGraph rows are read as column 1 hits, column 2 interval number
                // and column 3 bytes.
                ELAResultSet rsAccountHitTransfer = (ELAResultSet)oProperties.getProperty("AccountTransferGraph");
                System.out.println("specific client chart arrived" + rsAccountHitTransfer);

                if (rsAccountHitTransfer != null){

                    Hashtable hitsPerInterval = new Hashtable();
                    Hashtable kbPerInterval = new Hashtable();

                    if (rsAccountHitTransfer.getNumeberOfLines() < 1){
                        acc_ChartP.add("Center", new Label("Unavailable data"));
                    }

                    else {

                        // Both tables are keyed by interval number. Bytes become whole kilobytes
                        // by integer division, e.g. 5000 bytes gives 4, and a repeated interval
                        // keeps only its last row.
                        while (rsAccountHitTransfer.next()){
                            hitsPerInterval.put(new Integer(rsAccountHitTransfer.getInt(2)), new Integer(rsAccountHitTransfer.getInt(1)));
                            kbPerInterval.put(new Integer(rsAccountHitTransfer.getInt(2)), new Integer(rsAccountHitTransfer.getInt(3)/1024));

                        }
                    }
                    // Also called for an empty result, when both tables are empty and every
                    // interval gets zero.
                    createAccountChart(hitsPerInterval, kbPerInterval, acc_ChartP);
                    // Brings the newest page to the front again once its chart is placed.
                    tabs.setCurrentPageAt(2 + (tabs.getComponents().length -10));
                }
              }
          // Reached for any RequestAddonStatistics reply, whatever its client ID, stopping the
          // wait panel started in proceedAccount.
          Wait waitPanel = (Wait)ClientObjectStorage.getObject("Wait");
          waitPanel.setLabelDone();
          waitPanel.stop();
          }
            else{
                // Other reply types only stop the wait panel.
                Wait waitPanel = (Wait)ClientObjectStorage.getObject("Wait");
                waitPanel.setLabelDone();
                waitPanel.stop();
            }
        }

        public void mouseReleased(MouseEvent ev) {
}

    /**
     * Sets parent before building pages, so no later setParent is needed.
     */
    public GKSiteTrafficPanel(GKStatisticGUI parent) {
        this.parent = parent;
        setBackground(SystemColor.control);
        super.setLayout(new BorderLayout());
        buildPanels();
    }

        /**
         * Fills the user list and the account chart panel from rows read as column 1 account name,
         * 2 hits, 3 protocol, 4 bytes. Each row becomes a list item carrying its row vector, a
         * list line with hits, kilobytes and protocol, and one column in each of two single-row
         * chart models. Needs accountList and rsLevel2_2 from init.
         */
        public void createAccount(ELAResultSet rsAccount)
        {
          // One row and one column per result line; column nr holds line nr.
          DataAdaptor hitsAdaptor = new DataAdaptor(1, rsAccount.getNumeberOfLines());
          DataAdaptor bytesAdaptor = new DataAdaptor(1, rsAccount.getNumeberOfLines());
          int sumBytes = 0;
          int sumTransfer = 0;
          String accountName = null;
          long dsTransfer = 0;
          String dsProtocol = null;
          long dsBytes = 0;


          // For an empty result nothing is added, so the panels that init emptied stay empty and
          // rsLevel2_2 gets no rows.
          if (rsAccount.getNumeberOfLines() < 1)
          {

          }

          else
          {
              int nr = 0;

              Vector v2d =  new Vector();
              int topNR = Constants.topNR;
              while (rsAccount.next())
              {

                 dsTransfer = 0;
                 dsProtocol = null;
                 accountName = null;
                 dsBytes = 0;

                  accountName = rsAccount.getString(1);
                  dsTransfer = rsAccount.getLong(2);
                  sumTransfer += dsTransfer;
                  dsProtocol = rsAccount.getString(3);
                  // Integer division to whole kilobytes, e.g. 2047 bytes give 1; the total sums
                  // these truncated values.
                  dsBytes = rsAccount.getLong(4) / 1024;
                  sumBytes += dsBytes;

                 Vector rowData = new Vector();

                 rowData.addElement(accountName);
                 rowData.addElement(new Long(dsTransfer));
                 rowData.addElement(new Long(dsBytes));
                 rowData.addElement(dsProtocol);

                 // Only the first Constants.topNR rows go to rsLevel2_2; the list and charts still
                 // get every row.
                 if (topNR > 0){
                     v2d.addElement(rowData);
                     -- topNR;
                 }


                  ListItem li = new ListItem();
                  li.setItemData(rowData);
                  li.setText(accountName);
                  accountList.setColumnText(0, "User(s)");
                  // Rows are added in result order, so the list row index equals nr, which
                  // modifySubItem relies on.
                  accountList.addItem(li, true);

                  accountList.modifySubItem(nr, 1, "" + dsTransfer);
                  accountList.modifySubItem(nr, 2, "" + dsBytes);
                  accountList.modifySubItem(nr, 3, dsProtocol);

                  hitsAdaptor.setValue(dsTransfer, 0, nr);
                  bytesAdaptor.setValue(dsBytes, 0, nr);
                  hitsAdaptor.setColumnLabel(accountName + " (" + dsProtocol + ")", nr);
                  bytesAdaptor.setColumnLabel(accountName + " (" + dsProtocol + ")", nr);

                  nr++;
              }
              rsLevel2_2.setVector(v2d);
              // The Total row carries no item data; mouseClicked skips it by its position as the
              // last row.
              ListItem totalItem = new ListItem();
              totalItem.setText("Total");
              accountList.addItem(totalItem, true);
              accountList.modifySubItem(accountList.getItemCount()- 1, 1, "" + sumTransfer);
              accountList.modifySubItem(accountList.getItemCount()- 1, 2, "" + sumBytes);

              accountList.validate();
              account_ListP.add("Center", accountList);
              account_ListP.validate();
              account_ListP.repaint();

              hitsAdaptor.setName("Number of hit(s)");
              hitsAdaptor.setRowLabel("Hit(s)", 0);
              bytesAdaptor.setName("KiloBytes(KB) transferred");
              bytesAdaptor.setRowLabel("KiloBytes(KB)", 0);

              // Both models share one selector panel, placed in the chart panel that the down
              // arrow shows.
              ChartTypeSelector cts = new ChartTypeSelector();
              cts.addModel(hitsAdaptor);
              cts.addModel(bytesAdaptor);

              cts.setOrientation(ChartTypeSelector.VERTICAL);
              cts.setColumnNumber(7);
               cts.setChartClickListener(true);

              account_ChartP.add("Center", cts.getPanel());

              account_ChartP.validate();
              account_ChartP.repaint();

          }

        }
    public void buildTargetChart()
    {
        targetChart = new Panel();
        targetChart.setBackground(SystemColor.control);
        targetChart.setLayout(new BorderLayout());
    }

    public void buildAccountChart()
    {
        accountChart = new Panel();
        accountChart.setLayout(new BorderLayout());
        accountChart.setBackground(SystemColor.control);
    }

    /**
     * Lets a panel made by the no-argument constructor get its parent later.
     */
    public void setParent(GKStatisticGUI parent) {
        this.parent = parent;
    }

    /**
     * Appends a closable page titled from the user list's current selection as name, " - ",
     * protocol, read when the reply arrives. It needs a selected item, which the double-click that
     * sent the request provides.
     */
    public void addNewAccountTab()
    {
          Panel accountPanel = new Panel(new BorderLayout());
          accountPanel.setBackground(SystemColor.control);

          Vector v = (Vector)accountList.getSelectedListItem().getItemData();
          tabs.addPage((String)v.elementAt(0) + " - " + (String)v.elementAt(3), accountPanel);
          tabs.validate();
          tabs.repaint();

        // These fields now point to the new page's panels, so the reply handled next fills this
        // page.
        acc_ListP = new Panel(new BorderLayout());
        acc_ListP.setBackground(SystemColor.control);

        acc_ChartP = new Panel(new BorderLayout());
        acc_ChartP.setBackground(SystemColor.control);

        Panel east = new Panel(new BorderLayout());
        east.setBackground(SystemColor.control);

          GroupBox groupBox2 = new GroupBox();
          groupBox2.setBackground(Color.white);
          groupBox2.setLayout(null);
        EtchedBorder etchedBorder2 = new EtchedBorder();

        etchedBorder2.setPercentRounded(20);


        etchedBorder2.setRaised(true);
        groupBox2.setBorder(etchedBorder2);

          // Taller than the fixed pages' box (76 instead of 56) to hold the close button at y 50
          // below the arrows.
          groupBox2.setBounds(0, 0, 20, 76);



          groupBox2.setBackground(SystemColor.control);

          AssociatedObject listObject = new AssociatedObject();
          listObject.setParent(accountPanel);
          AssociatedObject chartObject = new AssociatedObject();
          chartObject.setParent(accountPanel);

          Arrow arrowUp = new Arrow(1);

          arrowUp.setActionCommand("UP");

          arrowUp.setArrowColor(Color.blue);
          arrowUp.setBackground(SystemColor.control);

          listObject.setObject(acc_ListP);
          arrowUp.setObject(listObject);

          arrowUp.addActionListener(this);


          arrowUp.setBounds(2, 15, 15, 15);

          groupBox2.add(arrowUp);

          Arrow arrowDown = new Arrow(2);
          arrowDown.setActionCommand("DOWN");

          arrowDown.setArrowColor(Color.blue);
          arrowDown.setBackground(SystemColor.control);

          chartObject.setObject(acc_ChartP);
          arrowDown.setObject(chartObject);
          arrowDown.addActionListener(this);

          arrowDown.setBounds(2, 31, 15, 15);

          groupBox2.add(arrowDown);

          Image closeImage = getToolkit().getImage(Constants.EVLBaseDirectory
              +
                                                  "images" + File.separator +
                                                  "close.gif");

          // The close button has this as listener; actionPerformed removes the current page when
          // it fires.
          BitmapButton bbClose = new BitmapButton(closeImage, "");
          bbClose.set3DStyle(1);
          bbClose.setAlignment(0);

          bbClose.setFocusTraversable(true);
          bbClose.setBorder(false);
          bbClose.setBackground(SystemColor.control);
          bbClose.addActionListener(this);
          bbClose.setBounds(2,50,15,30);
          groupBox2.add(bbClose);


          east.add("South", groupBox2);
          accountPanel.add("East", east);
          // The chart panel is not added here; the down arrow swaps it in.
          accountPanel.add("Center", acc_ListP);

    }

    public void setCurrentServerName(String szValue) {
       szCurrentServerName = szValue;
    }

    public String getCurrentServerName() {
        return szCurrentServerName;
    }

    /**
     * Starts the shared wait panel and builds a Site Traffic request with the header dates, the
     * row's account (element 0), its protocol (element 3) and the current server name. The request
     * goes to the server with this as the callback. The reply arrives in responseReceived, which
     * stops the wait panel and resets the WAIT cursor set here.
     */
    public void proceedAccount(Vector dataVector) {
        Wait waitPanel = (Wait)ClientObjectStorage.getObject("Wait");
        waitPanel.setLabelWait();
        waitPanel.start();
        AddonProperties proper = new AddonProperties();
        proper.setProperty("REPORT_NAME","Site Traffic");
        proper.setProperty("BEGIN_DATE", parent.getHeader().getStartDate());
        proper.setProperty("END_DATE", parent.getHeader().getEndDate());
        proper.setProperty("ACCOUNT", (String)dataVector.elementAt(0));
        proper.setProperty("PROTOCOL", (String)dataVector.elementAt(3));
        proper.setProperty("SITE_NAME", this.getCurrentServerName());
        RequestAddonStatistics rasPerAccount = new RequestAddonStatistics();
        rasPerAccount.setStorage(proper);
        rasPerAccount.setAddonID(RequestAddonStatistics.GATEKEEPER_ADDON);
        rasPerAccount.setClientID(GK_SiteTraffic_Account);

        MainFrame.setCursorFace(Cursor.WAIT_CURSOR);
        TcpIpProxy tcpProxy = (TcpIpProxy)ClientObjectStorage.getObject("Proxy");
        System.out.println("Message sent to server--------------->");
        tcpProxy.sendToServer(rasPerAccount, this);
    }

    /**
     * An arrow swaps the page center: component 1 is removed and the arrow's associated panel
     * added in its place. For example, the down arrow on the User(s) page replaces the account
     * list with account_ChartP. Component 0, the east box, keeps the arrows.
     */
    public void actionPerformed(ActionEvent ev) {
         if(ev.getSource() instanceof Arrow) {
             AssociatedObject ao = (AssociatedObject)((Arrow)ev.getSource()).getObject();
             Panel tab = (Panel)ao.getParent();
             Panel content = (Panel)ao.getObject();
             tab.remove(1);
             tab.add("Center", content);
             tab.validate();
        }
        // The only BitmapButtons with this listener are the account pages' close buttons; the page
        // removed is whichever is current.
        if(ev.getSource() instanceof BitmapButton){
           int selectedIndex = tabs.getCurrentPageAt();
            tabs.removePageAt(selectedIndex);
            tabs.validate();
            tabs.repaint();
        }
    }

        public void mouseEntered(MouseEvent ev) {
}

        public void mouseExited(MouseEvent ev) {
  }

    public void removeElementsFromTabs() {
        try{
        int length = tabs.getComponents().length;
        // the page count: Tabs holds 10 components with only the three fixed pages
        length = 3 + (length - 10);
        // Indices 0-2 are the fixed pages, so only a count above 3 means there are
        // per-account pages.
        if(length > 3){
            // pages shift left after each removal, so always remove the first extra page
            for(int i = 3; i < length; i++)
                tabs.removePageAt(3);
            tabs.validate();
            }
        }
        catch(Exception e){
            // Errors are printed and swallowed so init still rebuilds the fixed pages.
            e.printStackTrace();
        }
    }

    /**
     * Builds a per-account target list from rows read as column 1 target name, 2 hits, 3 bytes,
     * adds a Total row and places the list in accPanel. The first Constants.topNR rows are also
     * saved under szCurrentAccount in rsSelectedAccount. Any exception is printed, and the panel
     * may be left without the list.
     */
    public void createNewAccount(ELAResultSet rsAccount, Panel accPanel)
    {
        try{

          ListBox newTargetList = new ListBox();
          newTargetList.setColumnText(0, "Server(s) List");
            newTargetList.setColumnHeaderHeight(25);
            newTargetList.setColumnHeader(true);
            newTargetList.setGridLines(true);
            newTargetList.setGridLineColor(SystemColor.control);
            // Clicks on this list reach mouseClicked but fail its accountList check.
            newTargetList.addMouseListener(this);
            newTargetList.setAlwaysShowScrollbars(true);
            newTargetList.setDefaultFont(new Font("Courier", Font.BOLD, 15));
            newTargetList.insertColumn(-1, "Hit(s)", 0, 100, -1, true);
            newTargetList.insertColumn(-1, "KBytes Transferred", 0, 100, -1, true);

          String trgName = null;
          long dsTransfer = 0;

          long dsBytes = 0;
          long sumTransfer = 0;
          long sumBytes = 0;

          System.out.println("received vector is not empty");
          int nr = 0;
          int topNR = Constants.topNR;
              ELAResultSet rsSelected = new ELAResultSet();
              Vector iv2d =  new Vector();
              // Rows are added in order, so list row nr matches the item just added.
              while(rsAccount.next()){
                 dsTransfer = 0;
                 dsBytes = 0;
                 trgName = null;
                 trgName = rsAccount.getString(1);
                 dsTransfer = rsAccount.getLong(2);
                 sumTransfer += dsTransfer;
                 // Whole kilobytes by integer division, as in createAccount.
                 dsBytes = rsAccount.getLong(3) / 1024;
                 sumBytes += dsBytes;
                if (topNR > 0){
                     Vector rowData = new Vector();
                     rowData.addElement(trgName);
                     rowData.addElement(new Long(dsTransfer));
                     rowData.addElement(new Long(dsBytes));
                     iv2d.addElement(rowData);
                     -- topNR;
                }

                  ListItem li = new ListItem();
                  li.setText(trgName);
                  newTargetList.setColumnText(0, "Target(s)");
                  newTargetList.addItem(li, true);
                    newTargetList.setColumnWidth(0,300);
                    newTargetList.setColumnWidth(1,100);
                    newTargetList.setColumnWidth(2,100);
                    newTargetList.setColumnAlignment(1, 2);
                  newTargetList.setColumnAlignment(2, 2);
                  newTargetList.modifySubItem(nr, 1, "" + dsTransfer);
                  newTargetList.modifySubItem(nr, 2, "" + dsBytes);

                  nr++;
              }
              System.out.println("end while");
              rsSelected.setVector(iv2d);
              // Stored before the Total row is added, so the saved rows never include the totals.
              rsSelectedAccount.put(szCurrentAccount, rsSelected);

          ListItem totalItem = new ListItem();
          totalItem.setText("Total");
          newTargetList.addItem(totalItem, true);
          newTargetList.modifySubItem(newTargetList.getItemCount()- 1, 1, "" + sumTransfer);
          newTargetList.modifySubItem(newTargetList.getItemCount()- 1, 2, "" + sumBytes);
          newTargetList.validate();
          accPanel.add("Center", newTargetList);
          accPanel.validate();
          accPanel.repaint();


      }
      catch(Exception e){
          System.out.println("EROR: " + e.getMessage());
          e.printStackTrace();
      }

    }

    /**
     * Returns null for an account no reply has loaded.
     */
    public ELAResultSet getCurrentAccountRS(String keyAccount){
        return (ELAResultSet)rsSelectedAccount.get(keyAccount);
    }

    public void buildTotalChart() {
        totalTab = new Panel();
        totalTab.setLayout(new BorderLayout());
        totalTab.setBackground(SystemColor.control);
    }

    /**
     * Builds a chart with one column per time interval between the header's start and end dates.
     * Each interval takes its hits and kilobytes from the tables keyed by interval number, or zero
     * where a table has no entry. The interval unit, bounds and limit all come from EVDatePart,
     * applied to the same date strings and formats.
     */
    public void createAccountChart(Hashtable hitsPerInterval, Hashtable kbPerInterval, Panel panel){

      String fromDate = parent.getHeader().getStartDate();
      String toDate = parent.getHeader().getEndDate();
      String intervalPart = EVDatePart.datepartString(toDate, fromDate, "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy");
      // Both models are sized by intervalDifference; nr counts the columns filled.
      DataAdaptor hitsAdaptor = new DataAdaptor(1, EVDatePart.intervalDifference(toDate, fromDate, "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy"));
      DataAdaptor bytesAdaptor = new DataAdaptor(1, EVDatePart.intervalDifference(toDate, fromDate, "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy"));

      Integer dsTransfer = new Integer(0);
      Integer dsBytes = new Integer(0);
      int nr = 0;

      int dateLimit = EVDatePart.superiorInterval(toDate, fromDate, "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy");
      int fromInterval = EVDatePart.timeInterval(fromDate, "MM/dd/yyyy", intervalPart);
      int toInterval = EVDatePart.timeInterval(toDate, "MM/dd/yyyy HH:mm:ss", intervalPart);
      // For hourly charts the day always runs to hour 23, whatever the end time.
      if (intervalPart.equals("h")) toInterval = 23;
      // Ascending case: one column per interval, e.g. from 3 to 5 gives columns 3, 4, 5.
      if (fromInterval <= toInterval){
          for (int i = fromInterval; i <= toInterval; i ++)
            {
                dsTransfer = new Integer(0);
                dsBytes = new Integer(0);
                if (hitsPerInterval.get(new Integer(i)) != null) dsTransfer = (Integer)hitsPerInterval.get(new Integer(i));
                if (kbPerInterval.get(new Integer(i)) != null) dsBytes = (Integer)kbPerInterval.get(new Integer(i));
                hitsAdaptor.setValue(dsTransfer.intValue(), 0, nr);
                hitsAdaptor.setColumnLabel(EVDatePart.intDateToStringDate(intervalPart, i), nr);
                bytesAdaptor.setValue(dsBytes.intValue(), 0, nr);
                bytesAdaptor.setColumnLabel(EVDatePart.intDateToStringDate(intervalPart, i), nr);
                nr ++;
            }
      }
      else {
          // the interval wraps around: go up to the limit, then restart from 1
          for (int i = fromInterval; i <= dateLimit; i ++)
            {
                dsTransfer = new Integer(0);
                dsBytes = new Integer(0);
                if (hitsPerInterval.get(new Integer(i)) != null) dsTransfer = (Integer)hitsPerInterval.get(new Integer(i));
                if (kbPerInterval.get(new Integer(i)) != null) dsBytes = (Integer)kbPerInterval.get(new Integer(i));
                hitsAdaptor.setValue(dsTransfer.intValue(), 0, nr);
                hitsAdaptor.setColumnLabel(EVDatePart.intDateToStringDate(intervalPart, i), nr);
                bytesAdaptor.setValue(dsBytes.intValue(), 0, nr);
                bytesAdaptor.setColumnLabel(EVDatePart.intDateToStringDate(intervalPart, i), nr);
                nr ++;
            }
          // For example, from 10 to 2 with a dateLimit of 12 fills columns 10, 11, 12, then 1, 2.
          if (toInterval < fromInterval) {
              for (int i = 1; i <= toInterval; i ++)
                {
                    dsTransfer = new Integer(0);
                    dsBytes = new Integer(0);
                    if (hitsPerInterval.get(new Integer(i)) != null) dsTransfer = (Integer)hitsPerInterval.get(new Integer(i));
                    if (kbPerInterval.get(new Integer(i)) != null) dsBytes = (Integer)kbPerInterval.get(new Integer(i));
                    hitsAdaptor.setValue(dsTransfer.intValue(), 0, nr);
                    hitsAdaptor.setColumnLabel(EVDatePart.intDateToStringDate(intervalPart, i), nr);
                    bytesAdaptor.setValue(dsBytes.intValue(), 0, nr);
                    bytesAdaptor.setColumnLabel(EVDatePart.intDateToStringDate(intervalPart, i), nr);
                    nr ++;
              }

          }
      }

      hitsAdaptor.setName("Total hit(s)");
      hitsAdaptor.setColumnVariableName("Time interval");
      hitsAdaptor.setRowLabel("Total Hit(s)", 0);
      bytesAdaptor.setName("Total Kbytes Transferred");
      bytesAdaptor.setColumnVariableName("Time interval");
      bytesAdaptor.setRowLabel("Total Kbytes", 0);


      ChartTypeSelector cts = new ChartTypeSelector();
      cts.addModel(hitsAdaptor);
      cts.addModel(bytesAdaptor);

      cts.setOrientation(ChartTypeSelector.VERTICAL);
       cts.setColumnNumber(7);
      cts.setChartClickListener(true);

      panel.add("Center", cts.getPanel());
      // Set after the selector panel is placed, with the same value as the column number above.
      cts.setSpinnerValue(7);

      panel.validate();
      panel.repaint();
    }

    /**
     * Fills the Target(s) list and chart from rows read as column 1 target name, 2 hits, 3
     * protocol, 4 bytes, the same way createAccount fills the user page. Needs targetList and
     * rsLevel2_1 from init.
     */
    public void createTargets(ELAResultSet rsTargets){
      DataAdaptor targetAdaptor = new DataAdaptor(1, rsTargets.getNumeberOfLines());
      DataAdaptor bytesAdaptor = new DataAdaptor(1, rsTargets.getNumeberOfLines());
      long sumBytes = 0;
      long sumTransfer = 0;
      String trgName = null;
      long dsTransfer = 0;
      String dsProtocol = null;
      long dsBytes = 0;

      // With no rows, a warning dialog is shown and nothing is added, leaving the target panels
      // empty and rsLevel2_1 without rows.
      if (rsTargets.getNumeberOfLines() < 1){
            OptionPane.showMessageDialog(this,
            "There are no DATA in database\n" +
            "for the selected time interval/period",
            "Info",
            OptionPane.WARNING_MESSAGE,new AddPicture(
            Constants.EVLBaseDirectory + "images" + File.separator + "warning.gif").getPanelWithImage());
            return;
      }

      else
      {
          int nr = 0;
          Vector vv =  new Vector();
          int topNR = Constants.topNR;
          while (rsTargets.next()){
             dsTransfer = 0;
             dsProtocol = null;
             trgName = null;
             dsBytes = 0;

              trgName = rsTargets.getString(1);
              dsTransfer = rsTargets.getLong(2);
              sumTransfer += dsTransfer;
              dsProtocol = rsTargets.getString(3);
              dsBytes = rsTargets.getLong(4) / 1024;
              sumBytes += dsBytes;

              if (topNR > 0){
                     Vector rowData = new Vector();
                     rowData.addElement(trgName);
                     rowData.addElement(new Long(dsTransfer));
                     rowData.addElement(new Long(dsBytes));
                     rowData.addElement(dsProtocol);
                     vv.addElement(rowData);
                     -- topNR;
              }

              ListItem li = new ListItem();
              // Item data is this panel itself, unlike the user list's row vectors.
              li.setItemData(this);
              li.setText(trgName);
              targetList.addItem(li, true);
              targetList.modifySubItem(nr, 1, "" + dsTransfer);
              targetList.modifySubItem(nr, 2, "" + dsBytes);
              targetList.modifySubItem(nr, 3, dsProtocol);

              targetAdaptor.setValue(dsTransfer, 0, nr);
              targetAdaptor.setColumnLabel(trgName + " (" + dsProtocol + ")", nr);
              bytesAdaptor.setValue(dsBytes, 0, nr);
              bytesAdaptor.setColumnLabel(trgName + " (" + dsProtocol + ")", nr);

              nr++;
          }
          // Keeps the first Constants.topNR rows, each with protocol as its fourth element.
          rsLevel2_1.setVector(vv);

          ListItem totalItem = new ListItem();
          totalItem.setText("Total");
          targetList.addItem(totalItem, true);
          targetList.modifySubItem(targetList.getItemCount()- 1, 1, "" + sumTransfer);
          targetList.modifySubItem(targetList.getItemCount()- 1, 2, "" + sumBytes);

          targetList.validate();
          target_ListP.add("Center", targetList);
          target_ListP.validate();
          target_ListP.repaint();

          targetAdaptor.setName("Number of hit(s) on target(s)");
          targetAdaptor.setRowLabel("Hit(s)", 0);
          bytesAdaptor.setName("Number of KBytes trnsferred on target(s)");
          bytesAdaptor.setRowLabel("KBytes", 0);

          ChartTypeSelector cts = new ChartTypeSelector();
          cts.addModel(targetAdaptor);
          cts.addModel(bytesAdaptor);

          cts.setOrientation(ChartTypeSelector.VERTICAL);
          cts.setColumnNumber(7);
          cts.setChartClickListener(true);

          target_ChartP.add("Center", cts.getPanel());

          target_ChartP.validate();
          target_ChartP.repaint();
      }
    }

    /**
     * Overrides Component.getName with a fixed title.
     */
    public String getName() {
        return new String("Site Traffic");
    }

    /**
     * Reloads the pages from a server result, first stripping the per-account pages. Each of
     * TargetsStorage, AccountsStorage and TotalSiteTransfer, when present, then replaces its
     * page's previous content; a missing key leaves that page as it was.
     */
    public void init(AddonToClientProperties oProperties, GKHeaderPanel panel) {
        this.removeElementsFromTabs();
        ELAResultSet rsTargets = (ELAResultSet)oProperties.getProperty("TargetsStorage");

          if (rsTargets != null){
            // Removes the previous list and chart so the new ones are not added beside them.
            if (target_ListP.getComponentCount() > 0)
                target_ListP.remove(0);

            if (target_ChartP.getComponentCount() > 0)
                target_ChartP.remove(0);

            targetList = new ListBox();
            targetList.setColumnText(0, "Target(s)");
            targetList.setColumnHeaderHeight(25);
            targetList.setColumnHeader(true);
            targetList.setGridLines(true);
            targetList.setGridLineColor(SystemColor.control);
            // Mouse events of this list go to parent, not to this panel, so double-clicks here
            // send no account request.
            targetList.addMouseListener(parent);
            targetList.setAlwaysShowScrollbars(true);
            targetList.setColumnWidth(0, 200);
	    targetList.setDefaultFont(new Font("Courier", Font.BOLD, 15));
            targetList.setTextColor(Color.blue);

            targetList.insertColumn(-1, "Hit(s)", 0, 100, -1, true);
            targetList.insertColumn(-1, "KBytes", 0, 100, -1, true);
            targetList.insertColumn(-1, "Protocol", 0, 100, -1, true);
            targetList.setColumnWidth(0,250);
            targetList.setColumnWidth(1,100);
            targetList.setColumnWidth(2,100);
            targetList.setColumnWidth(3,70);

            targetList.setColumnAlignment(1, 2);
            targetList.setColumnAlignment(2, 2);

            // Must exist before createTargets, which stores its top rows in it.
            rsLevel2_1 = new ELAResultSet();
            createTargets(rsTargets);
        }

        ELAResultSet rsAccounts = (ELAResultSet)oProperties.getProperty("AccountsStorage");
        if (rsAccounts != null){
            if (account_ListP.getComponentCount() > 0)
                account_ListP.remove(0);

            if (account_ChartP.getComponentCount() > 0)
                account_ChartP.remove(0);

            accountList = new ListBox();
            accountList.setColumnText(0, "User(s) List");
            accountList.setColumnHeaderHeight(25);
            accountList.setColumnHeader(true);
            accountList.setGridLines(true);
            accountList.setGridLineColor(SystemColor.control);
            accountList.addMouseListener(this);
            accountList.setAlwaysShowScrollbars(true);
            accountList.setColumnWidth(0, 200);
            accountList.setDefaultFont(new Font("Courier", Font.BOLD, 15));

            accountList.insertColumn(-1, "Hit(s)", 0, 100, -1, true);
            accountList.insertColumn(-1, "KBytes Transferred", 0, 100, -1, true);
            accountList.insertColumn(-1, "Protocol", 0, 100, -1, true);
            accountList.setColumnWidth(0, 250);
            accountList.setColumnWidth(1, 100);
            accountList.setColumnWidth(2, 100);
            accountList.setColumnWidth(3, 100);
            accountList.setColumnAlignment(1, 2);
            accountList.setColumnAlignment(2, 2);
            accountList.setColumnAlignment(3, 2);

            rsLevel2_2 = new ELAResultSet();
            createAccount(rsAccounts);
          }

        try{
            Object dsGraphic = oProperties.getProperty("TotalSiteTransfer");
            // Without a total graph the method returns here, so the previous total chart and
            // rsLevel2_3 stay.
            if(dsGraphic == null)
                return;

            if (totalTab.getComponentCount() > 0)
                totalTab.remove(0);

            // TargetTotalGraphic draws the graph for the header period and supplies the rows kept
            // in rsLevel2_3.
            TargetTotalGraphic ttg = new TargetTotalGraphic();
            ttg.setObject(dsGraphic);
            ttg.setBeginDate(parent.getHeader().getStartDate());
            ttg.setEndDate(parent.getHeader().getEndDate());
            totalTab.add("Center", ttg.getPanel());

            rsLevel2_3 = new ELAResultSet();
            rsLevel2_3.setVector(ttg.getPrintResult());
            totalTab.validate();
            totalTab.repaint();
        }
          catch(Exception e){
              System.out.println("Error in total graphic in site grphic" + e.getMessage());
              e.printStackTrace();
        }

    }

    /**
     * Returns this panel itself.
     */
    public Panel getPanel() {
        return this;
    }

    /**
     * Adds the fixed pages in the order Target(s), User(s), Total Chart, fixing the indices 0 to 2
     * that removeElementsFromTabs keeps.
     */
    public void buildPanels(){
        tabs = new Tabs();
        tabs.setBackground(SystemColor.control);
        buildTargetTab();
        tabs.addPage("Target(s)", targetTab);
        buildTargetChart();

        buildAccountTab();
        tabs.addPage("User(s)", accountTab);
        buildAccountChart();

          buildTotalChart();

        tabs.addPage("Total Chart", totalTab);

        // Drops any component already at index 0 so the new Tabs alone fills the center.
        if(getComponentCount() > 0)
            remove(0);

        super.add("Center", tabs);
    }
}
