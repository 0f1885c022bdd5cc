/*
 * Drives a three-level drill-down of gatekeeper traffic statistics (Internet, site, resource)
 * inside one AWT panel. Each level sends a RequestAddonStatistics through the shared "Proxy"
 * object and tags it with its own client ID. An Internet request starts from a button action, and
 * a double-click on a list row starts a site or resource request. responseReceived matches the ID
 * of each reply, builds or reuses the matching level panel, swaps it into the center slot and
 * updates the header panel and the title bar. The "Wait", "Proxy" and "HeaderPanel" objects are
 * looked up by name in ClientObjectStorage, and two response counters decide when a fresh panel is
 * built and when the wait indicator stops.
 */
package ro.ixlano.EVL.Client.MainContainers.GateKeeper;

import com.roguewave.blend.group.v2_0.GroupBox;
import com.roguewave.blend.listbox.v2_0.ListBox;
import com.roguewave.blend.listbox.v2_0.ListItem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.StringTokenizer;

import ro.ixlano.ELA.Utils.AddonProperties;
import ro.ixlano.ELA.Utils.AddonToClient;
import ro.ixlano.ELA.Utils.AddonToClientProperties;
import ro.ixlano.EVL.Client.MainContainers.AssociatedObjectInterface;
import ro.ixlano.EVL.Client.Management.ClientObjectStorage;
import ro.ixlano.EVL.Client.Management.MainFrame;
import ro.ixlano.EVL.Client.Utils.EVPrintButton;
import ro.ixlano.EVL.Client.Utils.EVPrintButtonListener;
import ro.ixlano.EVL.Client.Utils.Wait;
import ro.ixlano.EVL.Message.Statistics.RequestAddonStatistics;
import ro.ixlano.java.components.TcpIpClient.Proxy.ClientResponse;
import ro.ixlano.java.components.TcpIpClient.Proxy.TcpIpProxy;

public class GKStatisticGUI extends Panel implements AssociatedObjectInterface, ClientResponse, ActionListener, MouseListener
{
public String statisticName;
public GKHeaderPanel statisticHeader;
public GKWebTrafficPanel webTrafficPanel;
public GKSiteTrafficPanel siteTrafficPanel;
public GKResourceTrafficPanel resourceTrafficPanel;
public String accountName="";
/**
 * Set by a double-click on an Internet-level row, then sent as SITE_NAME in resource requests and
 * shown in the header at the two deeper levels.
 */
public String szCurrentServer=null;
public String szCurrentTarget=null;
/**
 * When non-null, every request carries it as the GROUP property, and getName switches to the group
 * title.
 */
public String szCurrentGroup=null;

private Panel centerPanel;
private Panel southPanel;
private GroupBox northPanel;

/**
 * Client IDs put on each outgoing request and matched again in responseReceived, so the three
 * values must stay distinct.
 */
private int GK_InternetTraffic=3501;
private int GK_SiteTraffic=3502;
private int GK_ResourceTraffic=3503;

	private EVPrintButton button;
	
	/**
	 * A value of -1 means the next response for that level builds a new panel; a value of zero or
	 * more means a report is still arriving into the existing panel.
	 */
	private int webResponseCounter=-1;
	private int siteResponseCounter=-1;
	
public GKHeaderPanel getHeader()
{
return statisticHeader;	
 	
}

/**
 * MouseListener implementation
 */
public void mouseClicked(MouseEvent e)
{
// Acts only on a double-click of a selected ListBox row; single clicks and clicks on other sources
// do nothing.
if(e.getSource() instanceof ListBox)
	{
	ListBox lb =(ListBox)e.getSource(); 
	 if(lb.getSelectedIndex()>-1)
	  {
	  
	   if(e.getClickCount()==2) 
		{
		// The last row of a list never starts a drill-down.
		if(lb.getSelectedIndex()!=lb.getItemCount()-1)
		 {
		 ListItem li =lb.getSelectedListItem();
		 
		 // The row's item data is the level panel that filled the list, and its type decides which
		 // deeper request to send.
		 Object obj=li.getItemData();
		 	 
		 if(obj instanceof GKWebTrafficPanel)
		  {
		  // The row text becomes the server name, stored before the request so the reply handler
		  // can label the site level with it.
		  String szServer=li.getText();
		  szCurrentServer=szServer;
		  proceedServer(szServer);
		  }
		  
		 if(obj instanceof GKSiteTrafficPanel)
		  {
		  String szTarget=li.getText();
		  szCurrentTarget=szTarget;
		  proceedTarget(szTarget);
		  }
		
		  
		 }
		}
	  
	  }
	}
}

/**
 * MouseListener implementation
 */
public void mousePressed(MouseEvent e)
{

}

/**
 * MouseListener implementation
 */
public void mouseReleased(MouseEvent e)
{

}

/**
 * Creates the statistics panel without a group.
 */
public GKStatisticGUI()
{
this.setLayout(new BorderLayout());	
this.setBackground( SystemColor.control );
buildPanels();
}

/**
 * Creates the statistics panel for the given group.
 */
public GKStatisticGUI(String szGroupName)
{
this.setLayout(new BorderLayout());	
this.setBackground( SystemColor.control );
// The group is stored before buildPanels, so it is already set for every request this panel later
// sends.
szCurrentGroup=szGroupName;
buildPanels();
}

/**
* The SERVER sends a message to the client 
*/
public void responseReceived(Object obj)
{

System.out.println("Message arrived from to server <---------------");
if (obj instanceof RequestAddonStatistics) 
  {
  RequestAddonStatistics requestAddonStatistics=(RequestAddonStatistics)obj;

  // If the storage is not an AddonToClient, panelProperties stays null and is still passed to init below.
  AddonToClientProperties panelProperties=null;
  try{
     AddonToClient  atc=(AddonToClient)requestAddonStatistics.getStorage();
     panelProperties=atc.getPanelPropperties();
     }catch(Exception e)
      {System.out.println("ERROR: "+e);}

  if(requestAddonStatistics.getClientID()==GK_InternetTraffic)
   {
   System.out.println("=======Parsing data in GKWebTrafficPanel class ");
   
   	// Trace: starting at -1, the first reply builds the panel and moves the counter to 0, replies
   	// two to four raise it to 3, and the fifth raises it to 4, which resets it to -1; one Internet
   	// report therefore fills a single panel over five replies.
   	if(webResponseCounter<0)
  	{
  	System.gc();
   	webTrafficPanel=null;
	webTrafficPanel=new GKWebTrafficPanel();
  	webTrafficPanel.setParent(this);
  	// A new Internet-level panel drops the deeper panels, because they belong to the previous data
  	// set; the next site response then builds a new site panel.
  	siteTrafficPanel=null;
  	siteResponseCounter=-1;
  	resourceTrafficPanel=null;
  	System.gc();
   	}

   	webResponseCounter++;
	if(webResponseCounter>3)
		{
   		webResponseCounter=-1;
   		System.out.println("!!!!!!Counter was reset to -1 !!!!!");
   		}
 
   // Runs on every reply, so each of the five replies is fed into the same panel object.
   webTrafficPanel.init(panelProperties,statisticHeader);
   

   // Component 0 is the header added on the west by buildPanels, and index 1 is the current level
   // panel; removing it first keeps a single center panel.
   if(this.getComponentCount()==2) this.remove(1);
   this.add("Center",webTrafficPanel.getPanel());
   statisticHeader.setLevel1();
   statisticHeader.removeLevel2();
   statisticHeader.removeLevel3();
   statisticHeader.setBeginDateLabel(statisticHeader.getStartDate());
   statisticHeader.setEndDateLabel(statisticHeader.getEndDate());
   statisticHeader.setServerNameLabel("");
   statisticHeader.setTargetNameLabel("");
   
   // An empty suffix reduces the title to the part before its first "-".
   this.setOptionalHeaderName("",GK_InternetTraffic);
   
   // Restores the cursor that was set to WAIT_CURSOR when the request was sent.
   MainFrame.setCursorFace(Cursor.DEFAULT_CURSOR );
   this.validate();
   this.repaint();
   }

if(requestAddonStatistics.getClientID()==GK_SiteTraffic)
   {
   System.out.println("=======Parsing data in GKSiteTrafficPanel class ");
   
   System.out.println(">>>>Response counter: "+siteResponseCounter);
   	// Same scheme as the web counter with a lower limit: -1 builds the panel, and the third reply
   	// takes the counter from 1 to 2 and resets it to -1, so a site report takes three replies.
   	if(siteResponseCounter<0)
   	{
  	System.gc();
   	siteTrafficPanel=null;
	siteTrafficPanel=new GKSiteTrafficPanel();
  	siteTrafficPanel.setParent(this);
  	resourceTrafficPanel=null;
  	System.gc();
 	}
 	
   	siteResponseCounter++;
	if(siteResponseCounter>1)
		{
   		siteResponseCounter=-1;
   		System.out.println("!!!!!!Counter was reset to -1 !!!!!");
   		}
 	
   // The server name must be set before init, since it comes from the earlier double-click and is
   // not in the reply.
   siteTrafficPanel.setCurrentServerName(szCurrentServer);
   siteTrafficPanel.init(panelProperties,statisticHeader);
   
   if(this.getComponentCount()==2) this.remove(1);
   this.add("Center",siteTrafficPanel.getPanel());
   statisticHeader.setLevel2();
   statisticHeader.setBeginDateLabel(statisticHeader.getStartDate());
   statisticHeader.setEndDateLabel(statisticHeader.getEndDate());
   statisticHeader.setServerNameLabel(szCurrentServer);
   statisticHeader.setTargetNameLabel("");
   
   this.setOptionalHeaderName(szCurrentServer,GK_SiteTraffic);
   
   MainFrame.setCursorFace(Cursor.DEFAULT_CURSOR );
   this.validate();
   this.repaint();
   }

if(requestAddonStatistics.getClientID()==GK_ResourceTraffic)
   {
   System.out.println("=======Parsing data in GKResourceTrafficPanel class ");
    
   // The resource level has no counter, so each reply replaces the resource panel with a new one.
   System.gc();	
   resourceTrafficPanel=null;
   resourceTrafficPanel=new GKResourceTrafficPanel();
   resourceTrafficPanel.setParent(this);
   System.gc();

   resourceTrafficPanel.setCurrentServerName(szCurrentServer);
   resourceTrafficPanel.setCurrentTargetName(szCurrentTarget);
   resourceTrafficPanel.init(panelProperties,statisticHeader);
   
   if(this.getComponentCount()==2) this.remove(1);
   this.add("Center",resourceTrafficPanel.getPanel());
   statisticHeader.setLevel3();
   statisticHeader.setBeginDateLabel(statisticHeader.getStartDate());
   statisticHeader.setEndDateLabel(statisticHeader.getEndDate());
   statisticHeader.setServerNameLabel(szCurrentServer);
   statisticHeader.setTargetNameLabel(szCurrentTarget);
   
   this.setOptionalHeaderName(szCurrentServer+"->"+szCurrentTarget,GK_ResourceTraffic);

   MainFrame.setCursorFace(Cursor.DEFAULT_CURSOR );
   this.validate();
   this.repaint();
   }

  // The wait indicator is stopped once the last response of a report is in (the counters are
  // back at -1), for unknown client IDs too, and for objects that are not statistics.
  Wait w=(Wait)ClientObjectStorage.getObject("Wait");
  // The wait indicator stops only when both reports are complete. For example, after the fifth
  // Internet reply both counters are -1; during a site report the web counter is already -1, so it
  // stops after the third site reply. Resource replies and unknown client IDs also stop it
  // whenever both counters are -1.
  if(webResponseCounter<0 && siteResponseCounter<0)
   {
   w.setLabelDone();
   w.stop();
   }


}else
{
 // Replies that are not statistics also stop the wait indicator.
 Wait w=(Wait)ClientObjectStorage.getObject("Wait");
 w.setLabelDone();
 w.stop();
}

}

/**
 * -------------- Mouse events implementation -------------------------
 */
public void mouseEntered(MouseEvent e)
{

}

/**
 * -------------- Mouse events implementation -------------------------
 */
public void mouseExited(MouseEvent e)
{

}

/**
 * Rebuilds the header panel: keeps the part of the title before the first "-",
 * appends the suffix and adds a print button for the given level.
 */
public void setOptionalHeaderName(String szSuffix,int nLevel)
{
	Panel headerPanel=(Panel)ClientObjectStorage.getObject("HeaderPanel");
	// The header panel's first component is expected to be the title Label.
	Label l=(Label)headerPanel.getComponent(0);
	String szSourceHeader=l.getText();

	// Example: the title "Reports - srv1" splits into two tokens, so a suffix of "srv2" gives
	// "Reports - srv2". The old suffix is replaced rather than added to, and without a "-" in the
	// title the whole text is kept and the suffix appended.
	StringTokenizer st=new StringTokenizer(szSourceHeader,"-");
	
	if(st.countTokens()>=2)
	{
	String szFinalHeader=null;

	if(szSuffix.equals(""))
	   szFinalHeader=st.nextToken().trim();
	else
	   szFinalHeader=st.nextToken().trim()+" - "+szSuffix;	

	// Clearing the panel first drops the previous label and print button, so each call leaves
	// exactly one of each.
	headerPanel.removeAll();
	Label lFinal=new Label(szFinalHeader);
	lFinal.setFont(new Font("Curier", Font.BOLD | Font.ITALIC,18));
    lFinal.setForeground(Color.white);
	headerPanel.add("Center",lFinal);
	
	button = new EVPrintButton("Print");
  	button.setBounds(0, 0, 140, 20);
	button.setFont(new Font("Arial", Font.PLAIN, 10));
 	// The command carries the level code, e.g. "level_3502" at the site level, for the print
 	// listener that gets this panel.
 	button.setActionCommand("level_"+nLevel);
  
 	button.addActionListener(new EVPrintButtonListener(this));
 	headerPanel.add("East",button);
	
	// Lays out, repaints and validates the header so the new label and button appear.
	headerPanel.doLayout();	
	headerPanel.repaint();
	headerPanel.validate();
	
	}else
	{
	String szFinalHeader=null;

	if(szSuffix.equals(""))
	   szFinalHeader=szSourceHeader;
	else
	   szFinalHeader=szSourceHeader+" - "+szSuffix;	

	headerPanel.removeAll();
	Label lFinal=new Label(szFinalHeader);
	lFinal.setFont(new Font("Curier", Font.BOLD | Font.ITALIC,18));
    lFinal.setForeground(Color.white);
	headerPanel.add("Center",lFinal);
	
	button = new EVPrintButton("Print");
  	button.setBounds(0, 0, 40, 20);
	button.setFont(new Font("Arial", Font.PLAIN, 10));
 	button.setActionCommand("level_"+nLevel);
  
 	button.addActionListener(new EVPrintButtonListener(this));
 	headerPanel.add("East",button);

	headerPanel.doLayout();	
	headerPanel.repaint();
	headerPanel.validate();
	
	}

}

public void proceedTarget(String szTarget)
{
// Starts the wait indicator, which responseReceived stops once the reply arrives.
Wait w=(Wait)ClientObjectStorage.getObject("Wait");
w.setLabelWait();
w.start();

AddonProperties ap =new AddonProperties(); 
ap.setProperty("REPORT_NAME","Resource Traffic");
ap.setProperty("BEGIN_DATE",statisticHeader.getStartDate());
ap.setProperty("END_DATE",statisticHeader.getEndDate());
ap.setProperty("SITE_NAME",szCurrentServer);
// Reads the target from the field rather than the parameter; mouseClicked sets the field to the
// same text just before calling.
ap.setProperty("TARGET_NAME",szCurrentTarget);
if(szCurrentGroup!=null) ap.setProperty("GROUP",szCurrentGroup);

RequestAddonStatistics requestAddonStatistics = new RequestAddonStatistics();
requestAddonStatistics.setStorage(ap);

requestAddonStatistics.setAddonID(RequestAddonStatistics.GATEKEEPER_ADDON);
requestAddonStatistics.setClientID(GK_ResourceTraffic);


	MainFrame.setCursorFace(Cursor.WAIT_CURSOR);
	TcpIpProxy proxy =(TcpIpProxy)ClientObjectStorage.getObject("Proxy");
	System.out.println("Message sent to server--------------->");
	// Passes this panel, a ClientResponse, with the request; replies are handled in
	// responseReceived and routed by the client ID set above.
	proxy.sendToServer(requestAddonStatistics,this);
	
}

/**
 * ActionListener implementation
 */
public void actionPerformed(ActionEvent e)
{
System.out.println("action performad");
// Starts a new Internet-level report, which also resets the deeper levels when its first reply
// arrives.
if(e.getActionCommand().equals("Send your request to server"))
  {
  System.out.println(".............button pressed....................");
  MainFrame.setCursorFace(Cursor.WAIT_CURSOR);
	  
  Wait w=(Wait)ClientObjectStorage.getObject("Wait");
  w.setLabelWait();
  w.start();

  AddonProperties ap =new AddonProperties(); 
  ap.setProperty("REPORT_NAME","Internet Traffic");
  ap.setProperty("BEGIN_DATE",statisticHeader.getStartDate());
  ap.setProperty("END_DATE",statisticHeader.getEndDate());
  if(szCurrentGroup!=null) ap.setProperty("GROUP",szCurrentGroup);
    

  RequestAddonStatistics requestAddonStatistics = new RequestAddonStatistics();

  requestAddonStatistics.setStorage(ap);

  requestAddonStatistics.setAddonID(RequestAddonStatistics.GATEKEEPER_ADDON);
  requestAddonStatistics.setClientID(GK_InternetTraffic);

  TcpIpProxy proxy = (TcpIpProxy)ClientObjectStorage.getObject("Proxy");
  System.out.println("Message sent to server--------------->");
  proxy.sendToServer(requestAddonStatistics,this);
  
  }
  
// Shows the existing Internet panel again without a new request, so an Internet reply must already
// have assigned webTrafficPanel.
if(e.getActionCommand().equals("Internet Traffic"))
{
if(this.getComponentCount()==2) this.remove(1);
this.add("Center",webTrafficPanel.getPanel());
statisticHeader.removeLevel2();
statisticHeader.removeLevel3();
statisticHeader.setBeginDateLabel(statisticHeader.getStartDate());
statisticHeader.setEndDateLabel(statisticHeader.getEndDate());
statisticHeader.setServerNameLabel("");
statisticHeader.setTargetNameLabel("");

this.setOptionalHeaderName("",GK_InternetTraffic);
	   
this.validate();
this.repaint();
}

// Same as above for the site level, which needs an earlier site reply to have assigned
// siteTrafficPanel.
if(e.getActionCommand().equals("Site Traffic"))
{
if(this.getComponentCount()==2) this.remove(1);
this.add("Center",siteTrafficPanel.getPanel());
statisticHeader.removeLevel3();
statisticHeader.setBeginDateLabel(statisticHeader.getStartDate());
statisticHeader.setEndDateLabel(statisticHeader.getEndDate());
statisticHeader.setServerNameLabel(szCurrentServer);
statisticHeader.setTargetNameLabel("");

this.setOptionalHeaderName(szCurrentServer,GK_SiteTraffic);

this.validate();
this.repaint();
}

//=======================Level 1 Servers panel==========================
if(e.getActionCommand().equals("Level1_Print_Servers"))
  {
    System.out.println("Level1_Print_Servers");  
  }  
//=======================Level 1 User panel==========================
if(e.getActionCommand().equals("Level1_Print_Users"))
  {
	System.out.println("Level1_Print_Users");
  }

}

public void proceedServer(String szServer)
{
Wait w=(Wait)ClientObjectStorage.getObject("Wait");
w.setLabelWait();
w.start();

AddonProperties ap =new AddonProperties(); 
ap.setProperty("REPORT_NAME","Site Traffic");
ap.setProperty("BEGIN_DATE",statisticHeader.getStartDate());
ap.setProperty("END_DATE",statisticHeader.getEndDate());
// Sends the server from the argument, which mouseClicked has also stored in szCurrentServer for
// labelling the reply.
ap.setProperty("SITE_NAME",szServer);
if(szCurrentGroup!=null) ap.setProperty("GROUP",szCurrentGroup);

RequestAddonStatistics requestAddonStatistics = new RequestAddonStatistics();
requestAddonStatistics.setStorage(ap);

requestAddonStatistics.setAddonID(RequestAddonStatistics.GATEKEEPER_ADDON);
requestAddonStatistics.setClientID(GK_SiteTraffic);


	MainFrame.setCursorFace(Cursor.WAIT_CURSOR);
	TcpIpProxy proxy =(TcpIpProxy)ClientObjectStorage.getObject("Proxy");
	System.out.println("Message sent to server--------------->");
	proxy.sendToServer(requestAddonStatistics,this);

}

public String getName(){
	if(szCurrentGroup!=null) return new String("Group ("+szCurrentGroup+") related reports");
	else	return new String("Internet related reports");
}

public void init()
{



}

public void setPanel(Panel panel)
{

}

public Panel getPanel()
{
// Returns this panel itself, so callers place it directly in their containers.
return this;
}

/**
 * Creates the header panel and puts it on the west side
 */
public void buildPanels()
{
// Added on the west first, so the header is always component 0 and the level panel sits at index
// 1.
statisticHeader=new GKHeaderPanel();
statisticHeader.setParent(this);
this.add("West",statisticHeader);

}

}
