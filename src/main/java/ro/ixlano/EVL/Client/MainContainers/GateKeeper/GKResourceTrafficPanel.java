/*
 * Shows a tabbed statistics panel. The fixed first tab lists accounts with timestamps, and each
 * account that is double-clicked gets its own tab of timestamps fetched from the server. init
 * builds the tabs and fills the account list from the "TargetsStorage" property. A double-click
 * calls proceedAccount, which starts the shared Wait indicator and sends a RequestAddonStatistics
 * through the stored Proxy with this panel as the callback. responseReceived routes the reply by
 * client ID into addNewAccountTab and stops the Wait. init must run before any mouse, button or
 * response event, because it creates tabs and targetList.
 */
package ro.ixlano.EVL.Client.MainContainers.GateKeeper;

import com.roguewave.blend.button.v2_0.BitmapButton;
import com.roguewave.blend.listbox.v2_0.ListBox;
import com.roguewave.blend.listbox.v2_0.ListItem;
import com.roguewave.blend.tab.v2_0.Tabs;

import java.awt.BorderLayout;
import java.awt.Color;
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
import ro.ixlano.EVL.Client.Management.ClientObjectStorage;
import ro.ixlano.EVL.Client.Utils.AddPicture;
import ro.ixlano.EVL.Client.Utils.OptionPane;
import ro.ixlano.EVL.Client.Utils.Wait;
import ro.ixlano.EVL.DataProcessing.ELAResultSet;
import ro.ixlano.EVL.Message.Statistics.RequestAddonStatistics;
import ro.ixlano.EVL.Utils.Constants;
import ro.ixlano.java.components.TcpIpClient.Proxy.ClientResponse;
import ro.ixlano.java.components.TcpIpClient.Proxy.TcpIpProxy;

public class GKResourceTrafficPanel extends Panel implements ClientResponse, ActionListener,MouseListener
{
	/**
	 * Client ID stamped on outgoing requests so that responseReceived can recognise the matching
	 * reply.
	 */
	private static final int GK_ResourceTraffic_Account = 3553;

	private GKStatisticGUI parent;
	public Tabs tabs;
	
	// Target tab
	private Panel target_ListP;
	private ListBox targetList;
	private boolean firstLTarget = true;
	private Panel targetTab;

	/**
	 * Set on each double-click before the request goes out, then read when the reply arrives to
	 * title the new tab and key rsSelectedAccount.
	 */
	private String szCurrentAccount = "";

	/**
	 * Both names are copied into every request as SITE_NAME and TARGET_NAME, and stay null until
	 * their setters are called.
	 */
	private String szCurrentServerName = null;
	private String szCurrentTargetName = null;

	/**
	 * Filled by createTargets with at most Constants.topNR rows, each a Vector of account name
	 * then timestamp.
	 */
	public ELAResultSet rsLevel3_1;
	/**
	 * Maps each account name to a result set of its first Constants.topNR timestamps; loading the
	 * same account again replaces its entry.
	 */
	private Hashtable rsSelectedAccount = new Hashtable();

	/**
	 * Leaves parent null, so setParent must be called before proceedAccount, which reads the date
	 * range from parent.getHeader().
	 */
	public GKResourceTrafficPanel()
	{
		super();

		setBackground(SystemColor.control);
		this.setLayout(new BorderLayout());
	}

	// this method must be used for inserting the result obtained from server.
	public void responseReceived(Object responseMsg)
	{
		System.out.println("Message arrived from to server <---------------");
		if (responseMsg instanceof RequestAddonStatistics)
		{
			RequestAddonStatistics response = (RequestAddonStatistics) responseMsg;
			AddonToClientProperties ATCP = null;
			try
			{
				// If the storage cannot be read as AddonToClient, ATCP stays null and is still
				// passed on below.
				ATCP = ((AddonToClient) response.getStorage()).getPanelPropperties();
			} catch (Exception err)
			{
				System.out.println("error: " + err);
			}
			// Only the account reply is handled; any other client ID just stops the Wait indicator
			// below.
			switch (response.getClientID())
			{
				// This case is when we receive account data from server
				case GK_ResourceTraffic_Account :
					{
						addNewAccountTab(ATCP);
						break;
					}
			}
			// Every statistics reply stops the indicator that proceedAccount started, whatever its
			// client ID.
			Wait WP = (Wait)ClientObjectStorage.getObject("Wait");
			WP.setLabelDone();
			WP.stop();
		}
		else
		{
			// Messages of other types also stop the indicator, so it does not keep running after
			// an unexpected reply.
			Wait WP = (Wait)ClientObjectStorage.getObject("Wait");
			WP.setLabelDone();
			WP.stop();
		}
	}

	public GKResourceTrafficPanel(GKStatisticGUI parent)
	{
		super();
		this.parent = parent;

		setBackground(SystemColor.control);
		this.setLayout(new BorderLayout());
	}

	public void setParent(GKStatisticGUI parent)
	{
		this.parent = parent;
	}

	public void setCurrentServerName(String name)
	{
		szCurrentServerName = name;
	}

	public String getCurrentServerName()
	{
		return szCurrentServerName;
	}

	public void setCurrentTargetName(String name)
	{
		szCurrentTargetName = name;
	}

	public String getCurrentTargetName()
	{
		return szCurrentTargetName;
	}
	
	/**
	 * The reply arrives asynchronously through responseReceived on this object, because the proxy
	 * is handed this panel as the callback.
	 */
	public void proceedAccount(String account)
	{

		Wait WP = (Wait)ClientObjectStorage.getObject("Wait");
		WP.setLabelWait();
		WP.start();

		AddonProperties props = new AddonProperties();
		props.setProperty("REPORT_NAME", "Resource Traffic");
		props.setProperty("BEGIN_DATE", parent.getHeader().getStartDate());
		props.setProperty("END_DATE", parent.getHeader().getEndDate());
		props.setProperty("ACCOUNT", account);
		props.setProperty("SITE_NAME", szCurrentServerName);
		props.setProperty("TARGET_NAME", szCurrentTargetName);

		RequestAddonStatistics request = new RequestAddonStatistics();
		request.setStorage(props);
		request.setAddonID(RequestAddonStatistics.GATEKEEPER_ADDON);
		request.setClientID(GKResourceTrafficPanel.GK_ResourceTraffic_Account);

		TcpIpProxy proxy = (TcpIpProxy) ClientObjectStorage.getObject("Proxy");
		System.out.println("Message sent to server--------------->");
		proxy.sendToServer(request, this);
	}
	public void mouseClicked(MouseEvent me)
	{
		// Clicks are ignored unless a row is selected, and only double-clicks start a request. The
		// account lists also register this listener, but the source check limits requests to
		// targetList.
		if ((me.getSource() == targetList) && (targetList.getSelectedIndex() > -1))
		{
			if(me.getClickCount() == 2)
			{
				szCurrentAccount = targetList.getSelectedListItem().getText();
				proceedAccount(szCurrentAccount);
			}
		}
	}

	public void mouseReleased(MouseEvent me)
	{
	}

	public void actionPerformed(ActionEvent E)
	{
		if (E.getSource() instanceof BitmapButton)
		{
			// Adding one and subtracting one cancels out, so pos is simply the selected page and
			// the close button removes whichever tab is showing.
			int count = tabs.getCurrentPageAt() + 1;
			int pos = count - 1;
			tabs.removePageAt(pos);
			tabs.validate();
			tabs.repaint();
		}
	}

	public void mousePressed(MouseEvent me)
	{
	}

	public void mouseEntered(MouseEvent me)
	{
	}

	public void mouseExited(MouseEvent me)
	{
	}

	public void buildTargetTab()
	{
		// createTargets later places targetList into target_ListP, the centre of this tab.
		targetTab = new Panel(new BorderLayout());
		targetTab.setBackground(SystemColor.control);
		target_ListP = new Panel(new BorderLayout());
		target_ListP.setBackground(SystemColor.control);

		targetTab.add("Center", target_ListP);
	}

	public void addNewAccountTab(AddonToClientProperties resultProperties)
	{
		Panel accountMainP = new Panel(new BorderLayout());
		accountMainP.setBackground(SystemColor.control);
		targetList.getSelectedListItem();
		tabs.addPage(szCurrentAccount, accountMainP);
		tabs.validate();
		tabs.repaint();
		Panel listP = new Panel(new BorderLayout());
		listP.setBackground(SystemColor.control);
		Panel closeMainP = new Panel(new BorderLayout());
		closeMainP.setBackground(SystemColor.control);

		com.roguewave.blend.group.v2_0.GroupBox Close_GroupP = new com.roguewave.blend.group.v2_0.GroupBox();
		Close_GroupP.setBackground(Color.white);
		Close_GroupP.setLayout(null);
		com.roguewave.blend.border.v2_0.Border GK_PanelBorder = new com.roguewave.blend.border.v2_0.EtchedBorder();
		((com.roguewave.blend.border.v2_0.RoundedBorder) GK_PanelBorder).setPercentRounded(20);
		((com.roguewave.blend.border.v2_0.ThreeDBorder) GK_PanelBorder).setRaised(true);
		Close_GroupP.setBorder(GK_PanelBorder);
		// The group box has no layout manager, so it and the button inside it are placed by
		// absolute bounds.
		Close_GroupP.setBounds(0, 0, 20, 76);
		Close_GroupP.setBackground(SystemColor.control);

		Image img = this.getToolkit().getImage(Constants.EVLBaseDirectory + "images" + File.separator + "close.gif");
		BitmapButton closeB = new BitmapButton(img, "");
		closeB.set3DStyle(1);
		closeB.setAlignment(0);
		closeB.setFocusTraversable(true);
		closeB.setBorder(false);
		closeB.setBackground(SystemColor.control);
		closeB.addActionListener(this);
		closeB.setBounds(2, 50, 15, 30);
		Close_GroupP.add(closeB);

		closeMainP.add("South", Close_GroupP);

		accountMainP.add("East", closeMainP);
		accountMainP.add("Center", listP);

		// When the result has no lines, a placeholder label is shown and nothing is stored in
		// rsSelectedAccount for this account.
		ELAResultSet rsTimestamp = (ELAResultSet) resultProperties.getProperty("AccountTimestamp");
		if (rsTimestamp.getNumeberOfLines() < 1)
		{
			listP.add("Center", new Label("Unavailable data"));
		}
		else
			createNewAccount( rsTimestamp, listP);

		tabs.setCurrentPageAt(tabs.getComponents().length - 8);
	}

	/**
	 * Lists every row but keeps only the first Constants.topNR in the stored result set. For
	 * example, with topNR 10 and 25 rows, the list shows 25 timestamps and the stored set holds
	 * 10.
	 */
	public void createNewAccount(ELAResultSet rs, Panel imPanel)
	{
		ListBox list = new ListBox();
		list.setColumnText(0, "Timestamp");
		list.setColumnHeaderHeight(25);
		list.setColumnHeader(true);
		list.setGridLines(true);
		list.setGridLineColor(SystemColor.control);
		list.addMouseListener(this);
		list.setAlwaysShowScrollbars(true);
		list.setColumnWidth(0, 300);
		Font font = new Font("Courier", Font.BOLD, 15);
		list.setDefaultFont(font);
		int counter = Constants.topNR;
		int count = 0;

		ELAResultSet newRS = new ELAResultSet();
		Vector vector = new Vector();

		while (rs.next())
		{
			String timestamp = rs.getString(1);
			if (counter > 0)
			{
				Vector vec = new Vector();
				vec.addElement(timestamp);
				vector.addElement(vec);
				counter--;
			}
			ListItem li1 = new ListItem();
			li1.setText(timestamp);
			list.addItem(li1, true);
			count++;
		}
		newRS.setVector(vector);
		rsSelectedAccount.put(szCurrentAccount, newRS);

		list.validate();
		imPanel.add("Center", list);
		imPanel.validate();
		imPanel.repaint();
	}

	/**
	 * With no rows, a warning dialog is shown and the method returns before targetList is added to
	 * the tab, so the tab stays blank and rsLevel3_1 stays empty.
	 */
	public void createTargets(ELAResultSet rs)
	{
		if (rs.getNumeberOfLines() < 1)
		{
			OptionPane.showMessageDialog(
				this,
				"There are no DATA in database\nfor the selected time interval/period",
				"Info",
				OptionPane.WARNING_MESSAGE,
				new AddPicture(Constants.EVLBaseDirectory + "images" + File.separator + "warning.gif").getPanelWithImage());
			return;
		}
		int count = 0;
		Vector vector = new Vector();
		int counter = Constants.topNR;
		while (rs.next())
		{
			// Column 1 is the timestamp and column 2 the account, although the list shows the
			// account first.
			String timestamp = rs.getString(1);
			String accountName = rs.getString(2);

			if (counter > 0)
			{
				Vector vec = new Vector();
				vec.addElement(accountName);
				vec.addElement(timestamp);
				vector.addElement(vec);
				counter--;
			}
			ListItem li1 = new ListItem();
			li1.setText(accountName);
			targetList.addItem(li1, true);
			// count tracks the row just added, so its timestamp goes into the second column of
			// that row.
			targetList.modifySubItem(count, 1, timestamp);

			count++;
		}
		rsLevel3_1.setVector(vector);

		targetList.validate();
		target_ListP.add("Center", targetList);
		target_ListP.validate();
		target_ListP.repaint();
	}
	/**
	 * Supplies the report title in place of Component.getName.
	 */
	public String getName()
	{
		return new String("Resource Traffic");
	}

	/**
	 * buildPanels runs first, because createTargets adds targetList into the target_ListP that
	 * buildPanels creates.
	 */
	public void init(AddonToClientProperties props, GKHeaderPanel panel)
	{
		buildPanels();
		targetList = new ListBox();
		targetList.setColumnText(0, "Account(s)");
		targetList.setColumnHeaderHeight(25);
		targetList.setColumnHeader(true);
		targetList.setGridLines(true);
		targetList.setGridLineColor(SystemColor.control);
		targetList.addMouseListener(this);
		targetList.setAlwaysShowScrollbars(true);
		Font font = new Font("Courier", Font.BOLD, 15);
		targetList.setDefaultFont(font);
		// Adds the second column, which createTargets fills through modifySubItem with column
		// index 1.
		targetList.insertColumn(-1, "Timestamp", 0, 100, -1, true);
		targetList.setColumnWidth(0, 250);
		targetList.setColumnWidth(1, 250);
		try
		{
			ELAResultSet rs = (ELAResultSet) props.getProperty("TargetsStorage");
			// Must exist before createTargets, which stores its top rows here. A failure while
			// reading the property is only printed and leaves the tab empty.
			rsLevel3_1 = new ELAResultSet();
			createTargets(rs);
		}
		catch (Exception err)
		{
			System.out.println("Error: " + err.getMessage());
			err.printStackTrace();
		}
	}
	public Panel getPanel()
	{
		return this;
	}
	public void buildPanels()
	{
		// creating tabs
		tabs = new Tabs();
		tabs.setBackground(SystemColor.control);
		// buidling tabs content
		buildTargetTab();
		// adding tabs to a pannel
		tabs.addPage("Target(s)", targetTab);

		// Removes the existing component at index 0 so that a repeated call swaps in the new tabs
		// instead of adding a second set.
		if (this.getComponentCount() > 0)
		{
			this.remove(0);
		}
		this.add("Center", tabs);
	}
	
	/**
	 * Returns null for an account that was never loaded or whose reply had no timestamps.
	 */
	public ELAResultSet getCurrentAcccountRS(String account)
	{
		return (ELAResultSet)(rsSelectedAccount.get(account));
	}
}
