/*
 * Shows web traffic statistics as an AWT tabbed view. It has five master pages: a site list, a
 * site chart, a user list, a user chart and a total chart. `init` fills these pages from a
 * property container, reading one key per page, and records the top rows of each report in public
 * result sets that other code can read. Double-clicking a user row calls `proceedAccount`, which
 * sends a request tagged with `GK_InternetTraffic_Account`. When the matching reply reaches
 * `responseReceived`, it calls `addNewAccountTab`, which adds a closable page with that user's
 * per-site list and chart. The page is built by `createNewAccount`, which also stores the user's
 * top rows in `rsSelectedAccount`. A parent GUI must be supplied, through the constructor or
 * `setParent`, before `init` or `proceedAccount` runs, because both read the date range from
 * `parent.getHeader()`.
 */
package ro.ixlano.EVL.Client.MainContainers.GateKeeper;

import com.roguewave.blend.border.v2_0.EtchedBorder;
import com.roguewave.blend.border.v2_0.RoundedBorder;
import com.roguewave.blend.border.v2_0.ThreeDBorder;
import com.roguewave.blend.button.v2_0.Arrow;
import com.roguewave.blend.button.v2_0.BBase;
import com.roguewave.blend.button.v2_0.BitmapButton;
import com.roguewave.blend.group.v2_0.GroupBox;
import com.roguewave.blend.listbox.v2_0.ListBox;
import com.roguewave.blend.listbox.v2_0.ListItem;
import com.roguewave.blend.obbase.v2_0.OBBase;
import com.roguewave.blend.tab.v2_0.Tabs;
import com.roguewave.chart.awt.datamodels.v2_2.DataAdaptor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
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

public class GKWebTrafficPanel extends Panel implements ClientResponse, ActionListener, MouseListener
{
	/**
	 * Supplies the start and end dates for every chart and request, and receives mouse events from
	 * the site lists. It stays null after the no-argument constructor until `setParent` is called.
	 */
	private GKStatisticGUI parent;

	/**
	 * Pages 0 to 4 are the master pages added by `buildPanels`. Pages from index 5 onward are
	 * per-user pages added one at a time by `addNewAccountTab`.
	 */
	public Tabs tabs;

	/**
	 * Each master list tab swaps its centre between a list holder and a chart holder. Each holder
	 * keeps at most one child, because `init` removes the old one before adding a new list or
	 * chart.
	 */
	private Panel site_ListP;
	private Panel site_ChartP;
	public ListBox siteList;
	private boolean firstLSite = true;

	private Panel account_ListP;
	private Panel account_ChartP;
	public ListBox accountList;
	private boolean firstLAccount = true;

	private Panel siteTab;
	private Panel siteChart;
	private Panel accountTab;
	private Panel accountChart;
	private Panel totalTab;

	/**
	 * Set by a double-click on a user row, then read by `createNewAccount` as the key under which
	 * that user's site rows are stored.
	 */
	private String szCurrentAccount = "";
	/**
	 * These result sets hold only the top `Constants.topNR` rows of each report, or the chart
	 * print results, and are replaced on every `init`. Each list row is a Vector of name, hits and
	 * KB.
	 */
	public ELAResultSet rsLevel1_1_sites;
	public ELAResultSet rsLevel1_2_sites_chart;
	public ELAResultSet rsLevel1_3_accounts;
	public ELAResultSet rsLevel1_4;
	public ELAResultSet rsLevel1_5;
	/**
	 * Maps a user name to an `ELAResultSet` of that user's top site rows. An entry is added only
	 * when the user's reply has at least one row, and a later reply for the same name replaces it.
	 */
	private Hashtable rsSelectedAccount = new Hashtable();

	/**
	 * Sent as the client ID of a per-user request. `responseReceived` compares the reply's client
	 * ID with this value to decide whether to open a user page.
	 */
	private static final int GK_InternetTraffic_Account = 3551;
	//action listeners
	public void actionPerformed(ActionEvent ae) {
		// The arrow's `AssociatedObject` carries the tab panel as parent and the list or chart
		// holder as object. Index 1 is the centre component, because every tab adds its east panel
		// first and its centre second. After the swap the new content is again at index 1, so
		// repeated clicks keep working.
		if(ae.getSource() instanceof Arrow) {
			Arrow arrow = (Arrow)ae.getSource();
			AssociatedObject assocObj = (AssociatedObject) arrow.getObject();
			Panel tab = (Panel)assocObj.getParent();
			Panel content = (Panel)assocObj.getObject();
			tab.remove(1);
			tab.add(BorderLayout.CENTER, content);
			tab.validate();
		}
		// Only per-user pages carry a `BitmapButton`. The button removes whichever page is
		// current, which is the page showing the button at the moment it is clicked.
		if(ae.getSource() instanceof BitmapButton) {
			int i = tabs.getCurrentPageAt();
			tabs.removePageAt(i);
			tabs.validate();
			tabs.repaint();
		}

	}

	public void mouseClicked(MouseEvent me) {
		// Requires a selected row. The last row is skipped because `createAccount` always appends
		// a "Total" row after the data, and that row is not a user.
		if (me.getSource() == accountList && accountList.getSelectedIndex() > -1)
		{
			if (me.getClickCount() == 2  && accountList.getSelectedIndex() != (accountList.getItemCount() - 1))
			{
				szCurrentAccount = accountList.getSelectedListItem().getText();
				proceedAccount(szCurrentAccount);
			}
		}
	}

	public void mouseEntered(MouseEvent me) {
	}

	public void mouseExited(MouseEvent me) {
	}

	public void mousePressed(MouseEvent me) {
	}

	public void mouseReleased(MouseEvent me) {
	}

	/**
	 * Builds the master user page with the same layout as `buildSiteTab`. The up arrow is bound to
	 * the user list holder and the down arrow to the user chart holder. The page starts with the
	 * list in the centre.
	 */
	public void buildAccountTab()
	{
		accountTab = new Panel(new BorderLayout());
		accountTab.setBackground(SystemColor.control);

		account_ListP = new Panel(new BorderLayout());
		account_ListP.setBackground(SystemColor.control);
		account_ChartP =  new Panel(new BorderLayout());
		account_ChartP.setBackground(SystemColor.control);
		//add right panel with image to account (arrows)
		Panel east = new Panel(new BorderLayout());
		east.setBackground(SystemColor.control);

		GroupBox right = new GroupBox();
		// A null layout lets the arrows sit at fixed pixel positions inside the 20 by 56 box.
		right.setLayout(null);

		EtchedBorder rBorder = new EtchedBorder();
		rBorder.setPercentRounded(20);
		rBorder.setRaised(true);
		right.setBorder(rBorder);
		right.setBounds(0,0,20,56);
		right.setBackground(SystemColor.control);

		AssociatedObject assocObjectUP = new AssociatedObject();
		assocObjectUP.setParent(accountTab);
		AssociatedObject assocObjectDOWN = new AssociatedObject();
		assocObjectDOWN.setParent(accountTab);

		//add buttons to the box (1 = up arrow, 2 = down arrow)
		Arrow arrow1 = new Arrow(1);
		arrow1.setActionCommand("UP");
		arrow1.setArrowColor(Color.blue);
		arrow1.setBackground(SystemColor.control);
		assocObjectUP.setObject(account_ListP);
		arrow1.setObject(assocObjectUP);
		arrow1.addActionListener(this);
		arrow1.setBounds(2, 15, 15, 15);
		right.add(arrow1);

		Arrow arrow2 = new Arrow(2);
		arrow2.setActionCommand("DOWN");
		arrow2.setArrowColor(Color.blue);
		arrow2.setBackground(SystemColor.control);
		assocObjectDOWN.setObject(account_ChartP);
		arrow2.setObject(assocObjectDOWN);
		arrow2.addActionListener(this);
		arrow2.setBounds(2, 31, 15, 15);
		right.add(arrow2);

		//add the box to the east panel
		east.add(BorderLayout.SOUTH, right);

		accountTab.add(BorderLayout.EAST, east);
		accountTab.add(BorderLayout.CENTER, account_ListP);
	}

	/**
	 * Opens the page for the user whose reply just arrived. The page title comes from the row
	 * still selected in `accountList`, not from the reply. The list and chart holders are locals
	 * created for this page only and leave the master fields untouched.
	 */
	public void addNewAccountTab(AddonToClientProperties a2cP)
	{
		Panel panel = new Panel(new BorderLayout());
		panel.setBackground(SystemColor.control);

		ListItem item = accountList.getSelectedListItem();
		tabs.addPage(item.getText(), panel);
		tabs.validate();
		tabs.repaint();

		Panel account_ListP = new Panel(new BorderLayout());
		account_ListP.setBackground(SystemColor.control);
		Panel account_ChartP =  new Panel(new BorderLayout());
		account_ChartP.setBackground(SystemColor.control);
		//add right panel with image to account (arrows)
		Panel east = new Panel(new BorderLayout());
		east.setBackground(SystemColor.control);

		GroupBox right = new GroupBox();
		right.setBackground(Color.white);
		right.setLayout(null);

		EtchedBorder rBorder = new EtchedBorder();
		rBorder.setPercentRounded(20);
		rBorder.setRaised(true);
		right.setBorder(rBorder);
		// Taller than the master pages' 56-pixel box, so that the close button placed at y = 50
		// fits below the two arrows.
		right.setBounds(0,0,20,76);
		right.setBackground(SystemColor.control);

		AssociatedObject assocObjectUP = new AssociatedObject();
		assocObjectUP.setParent(panel);
		AssociatedObject assocObjectDOWN = new AssociatedObject();
		assocObjectDOWN.setParent(panel);

		//add buttons to the box (1 = up arrow, 2 = down arrow)
		Arrow arrow1 = new Arrow(1);
		arrow1.setActionCommand("UP");
		arrow1.setArrowColor(Color.blue);
		arrow1.setBackground(SystemColor.control);
		assocObjectUP.setObject(account_ListP);
		arrow1.setObject(assocObjectUP);
		arrow1.addActionListener(this);
		arrow1.setBounds(2, 15, 15, 15);
		right.add(arrow1);

		Arrow arrow2 = new Arrow(2);
		arrow2.setActionCommand("DOWN");
		arrow2.setArrowColor(Color.blue);
		arrow2.setBackground(SystemColor.control);
		assocObjectDOWN.setObject(account_ChartP);
		arrow2.setObject(assocObjectDOWN);
		arrow2.addActionListener(this);
		arrow2.setBounds(2, 31, 15, 15);
		right.add(arrow2);

		//close button for this account tab
		String szPictureFileName = Constants.EVLBaseDirectory + "images"  + File.separator + "close.gif" ;
		// Loads the close icon from the application's images directory.
		Image img = this.getToolkit().getImage(szPictureFileName);
		BitmapButton bb = new BitmapButton(img, "");
		bb.set3DStyle(1);
		bb.setAlignment(0);
		bb.setFocusTraversable(true);
		bb.setBorder(false);
		bb.setBackground(SystemColor.control);

		bb.addActionListener(this);

		bb.setBounds(2,50,15, 30);


		right.add(bb);

		//add the box to the east panel
		east.add(BorderLayout.SOUTH, right);

		panel.add(BorderLayout.EAST, east);
		panel.add(BorderLayout.CENTER, account_ListP);

		// The reply reuses the "SitesStorage" key for the chosen user's per-site rows. This call
		// fills the new page's two holders and then switches to the page.
		createNewAccount(a2cP.getProperty("SitesStorage"), account_ListP, account_ChartP);
	}

	/**
	 * Leaves `parent` null, so `setParent` must be called before `init` or `proceedAccount` is
	 * used.
	 */
	public GKWebTrafficPanel()
	{
		super();
		setBackground(SystemColor.control);
		setLayout(new BorderLayout());

		buildPanels();
	}

	public GKWebTrafficPanel(GKStatisticGUI parent)
	{
		super();
		this.parent = parent;
		setBackground(SystemColor.control);
		setLayout(new BorderLayout());

		buildPanels();
	}

	/**
	 * The order of the `addPage` calls fixes the master pages at indices 0 to 4.
	 * `removeElementsFromTabs` and `createNewAccount` depend on that count of five.
	 */
	public void buildPanels()
	{
		tabs = new Tabs();
		tabs.setBackground(SystemColor.control);

//create master site GUI
		buildSiteTab();
		tabs.addPage("Site(s)", siteTab);

//create master site chart GUI
		buildSiteChart();
		tabs.addPage("Site(s) Chart", siteChart);

//create master accounts GUI
		buildAccountTab();
		tabs.addPage("User(s)", accountTab);

//create master account charts GUI
		buildAccountChart();
		tabs.addPage("User(s) Chart", accountChart);

//create total charts GUI
		buildTotalChart();
		tabs.addPage("Total Chart", totalTab);

		// Removing an earlier `Tabs` before adding the new one keeps this panel to a single child
		// if the method is called again.
		if(getComponentCount() > 0)
			remove(0);
		add(BorderLayout.CENTER, tabs);
	}


	public void buildSiteTab()
	{
		siteTab = new Panel(new BorderLayout());
		siteTab.setBackground(SystemColor.control);

		site_ListP = new Panel(new BorderLayout());
		site_ListP.setBackground(SystemColor.control);
		site_ChartP =  new Panel(new BorderLayout());
		site_ChartP.setBackground(SystemColor.control);
		//add right panel with image to site (arrows)
		Panel east = new Panel(new BorderLayout());
		east.setBackground(SystemColor.control);

		GroupBox right = new GroupBox();
		right.setBackground(Color.white);
		right.setLayout(null);

		EtchedBorder rBorder = new EtchedBorder();
		rBorder.setPercentRounded(20);
		rBorder.setRaised(true);
		right.setBorder(rBorder);
		right.setBounds(0,0,20,56);
		right.setBackground(SystemColor.control);

		AssociatedObject assocObjectUP = new AssociatedObject();
		assocObjectUP.setParent(siteTab);
		AssociatedObject assocObjectDOWN = new AssociatedObject();
		assocObjectDOWN.setParent(siteTab);

		//add buttons to the box (1 = up arrow, 2 = down arrow)
		Arrow arrow1 = new Arrow(1);
		arrow1.setActionCommand("UP");
		arrow1.setArrowColor(Color.blue);
		arrow1.setBackground(SystemColor.control);
		assocObjectUP.setObject(site_ListP);
		arrow1.setObject(assocObjectUP);
		arrow1.addActionListener(this);
		arrow1.setBounds(2, 15, 15, 15);
		right.add(arrow1);


		Arrow arrow2 = new Arrow(2);
		arrow2.setActionCommand("DOWN");
		arrow2.setArrowColor(Color.blue);
		arrow2.setBackground(SystemColor.control);
		assocObjectDOWN.setObject(site_ChartP);
		arrow2.setObject(assocObjectDOWN);
		arrow2.addActionListener(this);
		arrow2.setBounds(2, 31, 15, 15);
		right.add(arrow2);

		//add the box to the east panel
		east.add(BorderLayout.SOUTH, right);

		siteTab.add(BorderLayout.EAST, east);
		siteTab.add(BorderLayout.CENTER, site_ListP);
	}

	public void buildSiteChart()
	{
		siteChart = new Panel();
		siteChart.setBackground(SystemColor.control);
		siteChart.setLayout(new BorderLayout());
	}

	public void buildAccountChart()
	{
		accountChart = new Panel();

		accountChart.setLayout(new BorderLayout());
		accountChart.setBackground(SystemColor.control);
	}

	public void setParent(GKStatisticGUI parent)
	{
		this.parent = parent;
	}

	/**
	 * Every reply resets the cursor and stops the shared Wait indicator. Only a
	 * `RequestAddonStatistics` whose client ID equals `GK_InternetTraffic_Account` opens a user
	 * page.
	 */
	public void responseReceived(Object o) {
		System.out.println("Message arrived from to server <---------------");
		MainFrame.setCursorFace(Cursor.DEFAULT_CURSOR);

		if ( o instanceof RequestAddonStatistics)
		{
				RequestAddonStatistics requestAddonStatistics = (RequestAddonStatistics)o;
				AddonToClientProperties panelPropperties = null;
				try
				{
					// The storage is expected to be an `AddonToClient`. If the cast or the lookup
					// throws, the error is printed and the properties stay null.
					panelPropperties = ((AddonToClient) requestAddonStatistics.getStorage()).getPanelPropperties();
				}
				catch(Exception e)
				{
					System.out.println("error: " + e);
				}

				if ( requestAddonStatistics.getClientID() == GK_InternetTraffic_Account )
				{
					addNewAccountTab(panelPropperties);
				}
				Wait wait = (Wait)ClientObjectStorage.getObject("Wait");
				wait.setLabelDone();
				wait.stop();
				return;
		}
		Wait wait = (Wait)ClientObjectStorage.getObject("Wait");
		wait.setLabelDone();
		wait.stop();
	}

	/**
	 * The five sections run independently, and each is skipped when its key is missing. Each chart
	 * section has its own try, so a failure in one chart is printed while the later sections still
	 * run.
	 */
	public void init(AddonToClientProperties a2cP, GKHeaderPanel header)
	{
		// Clears per-user pages left from the previous query before the master pages are refilled.
		removeElementsFromTabs();

// master site
		ELAResultSet RS = ((ELAResultSet)a2cP.getProperty("SitesStorage"));
		if(RS != null)
		{
			// Drops the previous list and chart so that each holder keeps a single child.
			if(site_ListP.getComponentCount() > 0)
				site_ListP.remove(0);

			if(site_ChartP.getComponentCount() > 0)
				site_ChartP.remove(0);

			siteList = new ListBox();
			siteList.setColumnText(0, "Server List");
			siteList.setColumnHeaderHeight(25);
			siteList.setColumnHeader(true);
			siteList.setGridLines(true);
			siteList.setGridLineColor(SystemColor.control);
			siteList.setTextColor(Color.blue);
			siteList.addMouseListener(parent);
			siteList.setAlwaysShowScrollbars(true);
			siteList.setColumnWidth(0, 200);
			siteList.setDefaultFont(new Font("Courier", Font.BOLD, 15));
			// Adds the "Hit(s)" and "KBytes Transferred" columns after the name column. The widths
			// set after these calls (250, 150, 150) replace the 200 set earlier. Alignment 2 is
			// applied only to the two numeric columns.
			siteList.insertColumn(-1, "Hit(s)", 0, 100, -1, true);
			siteList.insertColumn(-1, "KBytes Transferred", 0, 100, -1, true);

			siteList.setColumnWidth(0, 250);
			siteList.setColumnWidth(1, 150);
			siteList.setColumnWidth(2, 150);
			siteList.setColumnAlignment(1, 2);
			siteList.setColumnAlignment(2, 2);

			// The result set starts as an empty vector, so it still holds no rows if `createSite`
			// returns early because there is no data.
			rsLevel1_1_sites = new ELAResultSet();
			rsLevel1_1_sites.setVector(new Vector());
			createSite(RS);
		}
//master accounts list
		RS = ((ELAResultSet)a2cP.getProperty("AccountsStorage"));
		if(RS != null)
		{
			if(account_ListP.getComponentCount() > 0)
				account_ListP.remove(0);

			if(account_ChartP.getComponentCount() > 0)
				account_ChartP.remove(0);

			accountList = new ListBox();
			accountList.setColumnText(0, "User(s) List");
			accountList.setColumnHeaderHeight(25);
			accountList.setColumnHeader(true);
			accountList.setGridLines(true);
			accountList.setGridLineColor(SystemColor.control);
			// Unlike the site list, which reports to `parent`, this list reports to this panel, so
			// double-clicks reach `mouseClicked`.
			accountList.addMouseListener(this);
			accountList.setAlwaysShowScrollbars(true);
			accountList.setColumnWidth(0, 200);
			accountList.setDefaultFont(new Font("Courier", Font.BOLD, 15));
			accountList.insertColumn(-1, "Hit(s)", 0, 100, -1, true);
			accountList.insertColumn(-1, "KBytes Transfered", 0, 100, -1, true);
			accountList.setColumnWidth(0, 250);
			accountList.setColumnWidth(1, 150);
			accountList.setColumnWidth(2, 150);
			accountList.setColumnAlignment(1, 2);
			accountList.setColumnAlignment(2, 2);

			rsLevel1_3_accounts = new ELAResultSet();
			rsLevel1_3_accounts.setVector(new Vector());
			createAccount(RS);
		}

// site charts report
		try
		{
			Object traficObject = a2cP.getProperty("GraphicsStorage");
			if(traficObject != null)
			{
				if(siteChart.getComponentCount() > 0)
					siteChart.remove(0);

				SiteGraphic siteChartGraphic = new SiteGraphic();
				// The chart object takes the raw stored value together with the header's date
				// range. Its print result becomes `rsLevel1_2_sites_chart`.
				siteChartGraphic.setData(traficObject);
				siteChartGraphic.setBeginDate(parent.getHeader().getStartDate());
				siteChartGraphic.setEndDate(parent.getHeader().getEndDate());
				siteChart.add(BorderLayout.CENTER, siteChartGraphic.getPanel());

				rsLevel1_2_sites_chart = new ELAResultSet();
				rsLevel1_2_sites_chart.setVector(siteChartGraphic.getPrintResult());
				siteChart.validate();
				siteChart.repaint();
			}
		}
		catch(Exception ex)
		{
			System.out.println("Exception drawing site traffic for a period : " + ex);
			ex.printStackTrace();
		}
// end site charts report
// account charts report

		try
		{
			Object traficObject = a2cP.getProperty("TotalAccountsTransfer");
			if(traficObject != null)
			{
				if(accountChart.getComponentCount() > 0)
					accountChart.remove(0);
				SiteAccountGraphic accountGraph = new SiteAccountGraphic();
				accountGraph.setData(traficObject);
				accountGraph.setBeginDate(parent.getHeader().getStartDate());
				accountGraph.setEndDate(parent.getHeader().getEndDate());
				accountChart.add(BorderLayout.CENTER, accountGraph.getPanel());

				rsLevel1_4 = new ELAResultSet();
				rsLevel1_4.setVector(accountGraph.getPrintResult());
				accountChart.validate();
				accountChart.repaint();
			}
		}
		catch(Exception ex)
		{
			System.out.println("Exception drawing Account traffic for a period : " + ex);
			ex.printStackTrace();
		}
// end account charts report

// total site/account chart
		try
		{
			Object traficObject = a2cP.getProperty("TotalSiteTransfer");
			// This is the last section, so returning early here skips only the total chart.
			if(traficObject == null)
				return;

			if(totalTab.getComponentCount() > 0)
				totalTab.remove(0);

			SiteTotalGraphic siteTotalGraph = new SiteTotalGraphic();
			siteTotalGraph.setObject(traficObject);
			siteTotalGraph.setBeginDate(parent.getHeader().getStartDate());
			siteTotalGraph.setEndDate(parent.getHeader().getEndDate());
			totalTab.add(BorderLayout.CENTER, siteTotalGraph.getPanel());

			rsLevel1_5 = new ELAResultSet();
			rsLevel1_5.setVector(siteTotalGraph.getPrintResult());
			totalTab.validate();
			totalTab.repaint();
		}
		catch(Exception ex)
		{
			System.out.println("Exception drawing Account traffic for a period : " + ex);
			ex.printStackTrace();
		}
// end total site/account charts report

	}

	/**
	 * Reads each row as site name (column 1), hit count (column 2) and bytes (column 3). In one
	 * pass it fills the list, two single-row chart models and the top-N print vector. List row `i`
	 * lines up with chart column `i` because the list box was just created empty.
	 */
	public void createSite(ELAResultSet rs)
	{
		DataAdaptor dataAdaptor = new DataAdaptor(1, rs.getNumeberOfLines());
		DataAdaptor kbDataAdaptor = new DataAdaptor(1, rs.getNumeberOfLines());
		long totalHits = 0;
		long totalKB = 0;

		// With no rows, a warning dialog is shown and the list and chart holders stay empty.
		if(rs.getNumeberOfLines() < 1)
		{
			OptionPane.showMessageDialog(this, "There are no DATA in database\nfor the selected time interval/period",
					"Info", OptionPane.WARNING_MESSAGE,
					new AddPicture(Constants.EVLBaseDirectory + "images" + File.separator + "warning.gif").getPanelWithImage());
			return;
		}

		int i = 0;
		Vector vector = new Vector();
		// If `topNR` is 0 or negative, no rows are kept for printing, but every row still goes to
		// the list and charts.
		int nTopNR = Constants.topNR;

		while(rs.next())
		{
			String site = rs.getString(1);
			long hits = rs.getLong(2);
			totalHits = totalHits + hits;
			// Integer division by 1024 truncates, so 5000 bytes gives 4 KB. Totals add up the
			// already-truncated values: two rows of 1500 bytes give 1 + 1 = 2 KB, not 2.9.
			long kb = rs.getLong(3)/1024;
			totalKB = totalKB + kb;
			//only the first topNR rows are kept for printing
			if ( nTopNR > 0 )
			{
				Vector vector2 = new Vector();

				vector2.addElement( site );
				vector2.addElement( new Long (hits) );
				vector2.addElement( new Long ( kb ) );

				vector.addElement( vector2 );

				nTopNR --;
			}
			ListItem item = new ListItem();
			item.setItemData(this);
			item.setText(site);
			siteList.setColumnText(0, "Server(s)");
			siteList.addItem(item, true);
			siteList.modifySubItem (i, 1, "" + hits);
			siteList.modifySubItem (i, 2, "" + kb);
			// Each data adaptor has one row and one column per result row, sized by
			// `getNumeberOfLines`, so `i` must stay below that count.
			dataAdaptor.setValue(hits, 0, i);
			kbDataAdaptor.setValue(kb, 0, i);
			dataAdaptor.setColumnLabel(site, i);
			kbDataAdaptor.setColumnLabel(site, i);
			++i;
		}

		rsLevel1_1_sites.setVector( vector );

		// The "Total" row is added to the list only and never to the charts. `mouseClicked` skips
		// it by its position as the last row.
		ListItem item = new ListItem();
		item.setText("Total");
		siteList.addItem(item, true);
		siteList.modifySubItem (siteList.getItemCount() - 1, 1, "" + totalHits);
		siteList.modifySubItem (siteList.getItemCount() - 1, 2, "" + totalKB);
		siteList.validate();

		site_ListP.add(BorderLayout.CENTER, siteList);
		site_ListP.validate();
		site_ListP.repaint();

		dataAdaptor.setName("Number of hit(s)");
		dataAdaptor.setRowLabel("Hit(s)", 0);
		kbDataAdaptor.setName("KBytes transferred");
		kbDataAdaptor.setRowLabel("KBytes Transfered", 0);

		// Both models go into one selector, which shows hits and KB as two vertical charts with 5
		// columns.
		ChartTypeSelector chartTypeSelector = new ChartTypeSelector();
		chartTypeSelector.addModel(dataAdaptor);
		chartTypeSelector.addModel(kbDataAdaptor);
		chartTypeSelector.setOrientation(ChartTypeSelector.VERTICAL);
		chartTypeSelector.setColumnNumber(5);
		chartTypeSelector.setChartClickListener(true);

		site_ChartP.add(BorderLayout.CENTER, chartTypeSelector.getPanel());
		site_ChartP.validate();
		site_ChartP.repaint();
	}

	/**
	 * Same flow as `createSite`, but with the column order swapped: hits come from column 3 and
	 * bytes from column 2. With no rows nothing is shown and no dialog appears, and
	 * `rsLevel1_3_accounts` keeps the empty vector set by `init`.
	 */
	public void createAccount(ELAResultSet rs)
	{
		DataAdaptor dataAdaptor = new DataAdaptor(1, rs.getNumeberOfLines());
		DataAdaptor kbDataAdaptor = new DataAdaptor(1, rs.getNumeberOfLines());
		long totalHits = 0;
		long totalKB = 0;

		int i = 0;
		if(rs.getNumeberOfLines() >= 1)
		{

			int nTopNR=0;
			Vector vector = new Vector();
			nTopNR = Constants.topNR;

			while(rs.next())
			{
				String account = rs.getString(1);
				// Hits are read with `getInt` here, while the site methods use `getLong`.
				long hits = rs.getInt(3);
				totalHits = totalHits + hits;
				long kb = rs.getLong(2)/1024;
				totalKB = totalKB + kb;
				//only the first topNR rows are kept for printing
				if ( nTopNR > 0 )
				{
					Vector vector2 = new Vector();

					vector2.addElement( account );
				vector2.addElement( new Long (hits) );
			   	vector2.addElement( new Long ( kb ) );

				vector.addElement( vector2 );

					nTopNR --;
				}
				ListItem item = new ListItem();
				item.setText(account);
				accountList.setColumnText(0, "User(s)");
				accountList.addItem(item, true);
				accountList.modifySubItem (i, 1, "" + hits);
				accountList.modifySubItem (i, 2, "" + kb);
				dataAdaptor.setValue(hits, 0, i);
				kbDataAdaptor.setValue(kb, 0, i);
				dataAdaptor.setColumnLabel(account, i);
				kbDataAdaptor.setColumnLabel(account, i);
				++i;
			}

			rsLevel1_3_accounts.setVector( vector );

			ListItem item = new ListItem();
			item.setText("Total");
			accountList.addItem(item, true);
			accountList.modifySubItem (accountList.getItemCount()-1, 1, "" + totalHits);
			accountList.modifySubItem (accountList.getItemCount() - 1, 2, "" + totalKB);
			accountList.validate();

			account_ListP.add(BorderLayout.CENTER, accountList);
			account_ListP.validate();
			account_ListP.repaint();

			dataAdaptor.setName("Number of hit(s)");
			dataAdaptor.setRowLabel("Hit(s)", 0);
			kbDataAdaptor.setName("KiloBytes(KB) transferred");
			kbDataAdaptor.setRowLabel("KiloBytes(KB)", 0);

			ChartTypeSelector chartTypeSelector = new ChartTypeSelector();
			chartTypeSelector.addModel(dataAdaptor);
			chartTypeSelector.addModel(kbDataAdaptor);
			chartTypeSelector.setOrientation(ChartTypeSelector.VERTICAL);
			chartTypeSelector.setColumnNumber(5);
			chartTypeSelector.setChartClickListener(true);

			account_ChartP.add(BorderLayout.CENTER, chartTypeSelector.getPanel());
			account_ChartP.validate();
			account_ChartP.repaint();
		}
	}

	/**
	 * Empty until `init` finds "TotalSiteTransfer" and puts the total chart in its centre.
	 */
	public void buildTotalChart()
	{
		totalTab = new Panel();
		totalTab.setLayout(new BorderLayout());
		totalTab.setBackground(SystemColor.control);
	}

//here is the builded Tabbed Panel
	public Panel getPanel(){ return this;}

	/**
	 * Overrides the component name with the fixed report title.
	 */
	public String getName() { return new String("Internet Traffic"); }

	//removes the detailed account tabs added after the five master tabs
	public void removeElementsFromTabs()
	{
		try
		{
			int nTab = tabs.getComponents().length;
			// The page count is derived from the child count of the Tabs component, which exceeds
			// the page count by a fixed overhead; with 12 children this gives the 5 master tabs,
			// and each added account tab raises it by one. Only indices from 5 upward, past the
			// five master tabs, are ever removed.
			nTab = 5 + nTab - 12;
			// Example: 14 children gives nTab = 5 + 14 - 12 = 7. The loop runs for i = 5 and i = 6
			// and removes two pages at index 5. With 12 children nTab = 5, so nothing is removed.
			if(nTab > 5)
			{
				// pages shift left after each removal, so always remove the first extra page
				for(int i = 5; i < nTab; ++i)
				{
					tabs.removePageAt(5);
				}
				tabs.validate();
			}
		}
		catch(Exception e)
		{
			// A failure while removing pages is printed and not rethrown, so `init` goes on to
			// refill the master pages.
			System.out.println("error to remove elements:" + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * The parameter shadows the field of the same name. `mouseClicked` sets both to the same text
	 * before this call. The request carries the report name, the header's date range and the user
	 * name, and tags itself with `GK_InternetTraffic_Account` so that the reply is routed to
	 * `addNewAccountTab`.
	 */
	public void proceedAccount(String szCurrentAccount)
	{
		Wait wait = (Wait)ClientObjectStorage.getObject("Wait");
		wait.setLabelWait();
		wait.start();

		AddonProperties addonP = new AddonProperties();
		addonP.setProperty("REPORT_NAME", "Internet Traffic");
		addonP.setProperty("BEGIN_DATE", parent.getHeader().getStartDate());
		addonP.setProperty("END_DATE", parent.getHeader().getEndDate());
		addonP.setProperty("ACCOUNT", szCurrentAccount);

		RequestAddonStatistics requestAddonStatistics =
				new RequestAddonStatistics();

		requestAddonStatistics.setStorage(addonP);

		requestAddonStatistics.setAddonID(RequestAddonStatistics.GATEKEEPER_ADDON);
		requestAddonStatistics.setClientID(GK_InternetTraffic_Account);
		TcpIpProxy proxy = (TcpIpProxy)ClientObjectStorage.getObject("Proxy");
		System.out.println("Message sent to server--------------->");
		// This panel is passed as the response handler, so the reply is delivered to
		// `responseReceived`. That method sets the cursor back to default and stops the Wait
		// indicator started above.
		proxy.sendToServer(requestAddonStatistics , this);
		MainFrame.setCursorFace(Cursor.WAIT_CURSOR);

	}

	/**
	 * Fills one user's page from per-site rows (name, hits in column 2, bytes in column 3). The
	 * `accountListP` and `account_ChartP` parameters are that page's own holders, not the master
	 * fields. The `siteList` local shadows the master site list field.
	 */
	public void createNewAccount(Object storage, Panel accountListP, Panel account_ChartP)
	{
		ELAResultSet rs = (ELAResultSet)storage;
		DataAdaptor dataAdaptor = new DataAdaptor(1, rs.getNumeberOfLines());
		DataAdaptor kbDataAdaptor = new DataAdaptor(1, rs.getNumeberOfLines());
		ELAResultSet rsSites = new ELAResultSet();
		Vector listVector = new Vector();
		long totalHits = 0;
		long totalKB = 0;

		int nTopNR=0;
		// As in `createSite`, only the first `topNR` rows go into the print vector stored for this
		// user.
		nTopNR = Constants.topNR;

		if(rs.getNumeberOfLines() >= 1)
		{
			ListBox siteList = new ListBox();
			siteList.setColumnText(0, "Server(s) List");
			siteList.setColumnHeaderHeight(25);
			siteList.setColumnHeader(true);
			siteList.setGridLines(true);
			siteList.setGridLineColor(SystemColor.control);
			siteList.addMouseListener(parent);
			siteList.setAlwaysShowScrollbars(true);
			//insert some columns
			siteList.setDefaultFont(new Font("Courier", Font.BOLD, 15));
			siteList.insertColumn(-1, "Hit(s)", 0, 100, -1, true);
			siteList.insertColumn(-1, "KBytes Trnsferred", 0, 100, -1, true);
			int i = 0;

			while(rs.next())
			{
				String site = rs.getString(1);
				long hits = rs.getLong(2);
				totalHits = totalHits + hits;
				long kb = rs.getLong(3)/1024;
				totalKB = totalKB + kb;

				//only the first topNR rows are kept for printing
				if ( nTopNR > 0 )
				{
					Vector vector2 = new Vector();

					vector2.addElement( site );
				vector2.addElement( new Long (hits) );
			   	vector2.addElement( new Long ( kb ) );

			   	listVector.addElement( vector2 );

					nTopNR --;
				}

				ListItem item = new ListItem();
				item.setText(site);
				siteList.setColumnText(0, "Server(s)");
				siteList.addItem(item, true);

				// The widths and alignments are set again on every row, which gives the same
				// result as setting them once.
				siteList.setColumnWidth(0, 250);
				siteList.setColumnWidth(1, 150);
				siteList.setColumnWidth(2, 150);
				siteList.setColumnAlignment(1, 2);
				siteList.setColumnAlignment(2, 2);

				siteList.modifySubItem (i, 1, "" + hits);
				siteList.modifySubItem (i, 2, "" + kb);
				dataAdaptor.setValue(hits, 0, i);
				kbDataAdaptor.setValue(kb, 0, i);
				dataAdaptor.setColumnLabel(site, i);
				kbDataAdaptor.setColumnLabel(site, i);
				i++;
			}
			rsSites.setVector( listVector );
			// The key is the `szCurrentAccount` field set by the most recent double-click, not a
			// value taken from the reply.
			rsSelectedAccount.put(szCurrentAccount, rsSites);

			ListItem item = new ListItem();

			item.setText("Total");
			siteList.addItem(item, true);
			siteList.modifySubItem (siteList.getItemCount()-1, 1, "" + totalHits);
			siteList.modifySubItem (siteList.getItemCount() - 1, 2, "" + totalKB);
			siteList.validate();

			accountListP.add(BorderLayout.CENTER, siteList);
			account_ChartP.validate();
			accountListP.repaint();

			dataAdaptor.setName("Number of hit(s)");
			dataAdaptor.setRowLabel("Hit(s)", 0);
			kbDataAdaptor.setName("KBytes Transferred");
			kbDataAdaptor.setRowLabel("KBytes", 0);

			ChartTypeSelector chartTypeSelector = new ChartTypeSelector();

			chartTypeSelector.addModel(dataAdaptor);
			chartTypeSelector.addModel(kbDataAdaptor);

			chartTypeSelector.setOrientation(ChartTypeSelector.VERTICAL);
			chartTypeSelector.setColumnNumber(5);
			chartTypeSelector.setChartClickListener(true);
			account_ChartP.add(BorderLayout.CENTER, chartTypeSelector.getPanel());
			account_ChartP.validate();
			account_ChartP.repaint();
		}
	else
	{
		accountListP.add(BorderLayout.CENTER, new Label("Unavailable data"));
		account_ChartP.add(BorderLayout.CENTER, new Label("Unavailable data"));
	}
		// This uses the same child-count offset as `removeElementsFromTabs`. After the first user
		// page is added there are 13 children, which gives 4 + 1 = 5, the index of the new page,
		// so that page is brought to the front.
		tabs.setCurrentPageAt(4 + (tabs.getComponents().length - 12));
	}

	/**
	 * Returns null for a user whose page was never opened, or whose reply held no rows.
	 */
	public ELAResultSet getCurrentAccountRS(String szCurrentAccount)
	{
		return (ELAResultSet)rsSelectedAccount.get(szCurrentAccount);
	}

}
