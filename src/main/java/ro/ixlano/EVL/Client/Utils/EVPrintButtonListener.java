/*
 * Turns a print-button click into a report preview of whatever statistics table or chart the user
 * is looking at. actionPerformed reads an action command of the form "level_" plus one of three
 * codes and hands off to a proceed method for the internet, site or resource traffic panel of the
 * GKStatisticGUI parent. That method reads the label of the selected tab and picks one build
 * method. Each build method takes a result set from that panel and, if it has lines, describes its
 * columns as EVField entries and passes fields, data, a .rpt layout path, a title and a date-range
 * comment to a ReportViewer before showing it. Every proceed and build method dereferences parent,
 * so the listener must be built with a non-null GKStatisticGUI before any click reaches them.
 */
package ro.ixlano.EVL.Client.Utils;

import java.awt.Cursor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import ro.ixlano.EVL.Client.MainContainers.GateKeeper.GKStatisticGUI;
import ro.ixlano.EVL.Client.Management.MainFrame;
import ro.ixlano.EVL.Client.Printing.EVField;
import ro.ixlano.EVL.Client.Printing.ReportViewer;
import ro.ixlano.EVL.DataProcessing.ELAResultSet;
import ro.ixlano.EVL.Utils.Constants;

/**
* This class implements main functionalities associated to Print Button
*/


public class EVPrintButtonListener implements ActionListener {

	/**
	 * Statistics window that supplies every report's panels, selected tabs, header dates and
	 * current server and target; stays null when the constructor receives null.
	 */
	private GKStatisticGUI parent;
    /**
     * These codes are appended to "level_" to form the commands matched in actionPerformed, e.g.
     * "level_3501" routes to proceedFirstLevel.
     */
    private int GK_InternetTraffic = 3501;
    private int GK_SiteTraffic =     3502;
    private int GK_ResourceTraffic = 3503;
    private int topNR;
    
    /**
     * Constructor for EVPrintButtonListener.
     * @param statisticGUI
     */
    public EVPrintButtonListener(Object statisticGUI) {
        super();
        
        this.topNR = Constants.topNR;
        
        if (statisticGUI != null)
            parent = (GKStatisticGUI)statisticGUI;
    }    

    public void actionPerformed (ActionEvent ev){        

		// The wait cursor is set before any work; the null-command branch and each proceed method
		// put the default cursor back.
		MainFrame.setCursorFace(Cursor.WAIT_CURSOR);

		String actionCommand = ev.getActionCommand();
		
		// A null command is treated as no report having been made yet: a warning dialog with
		// warning.gif from the base images directory is shown, the cursor is restored and nothing
		// is printed.
		if (actionCommand == null){
			OptionPane.showMessageDialog(null,
												"Nothing to print. Make your report",
												"Warning...",
												OptionPane.WARNING_MESSAGE,
												new AddPicture(Constants.EVLBaseDirectory+"images"+File.separator+"warning.gif").getPanelWithImage());
			MainFrame.setCursorFace(Cursor.DEFAULT_CURSOR);
			return;
		}
		
		
        // The three checks are separate ifs, but the commands differ, so at most one proceed
        // method runs per click.
        if (actionCommand.equals("level_"+GK_InternetTraffic) == true){
            this.proceedFirstLevel();
        }

        if (actionCommand.equals("level_"+GK_SiteTraffic) == true){
            this.proceedSecondLevel();
        }

        if (actionCommand.equals("level_"+GK_ResourceTraffic) == true){
            this.proceedThirdLevel();
        }
        
        
    }
    
    
    /**
     * Reads the label of the current page of the internet traffic tabs; the five fixed labels map
     * to buildLevel1_1 through buildLevel1_5 and any other label is taken as an account name for
     * buildLevel1_6. Matching is exact and case-sensitive, so a renamed fixed tab would fall into
     * the account branch.
     */
    public void proceedFirstLevel(){

        int selectedIndex = parent.webTrafficPanel.tabs.getCurrentPageAt();
        String currentTab = parent.webTrafficPanel.tabs.getLabelAt(selectedIndex);

        if (currentTab.equals("Site(s)")) {
            this.buildLevel1_1();
        }
        else if (currentTab.equals("Site(s) Chart")) {
            this.buildLevel1_2();
        }
        else if (currentTab.equals("User(s)")) {
            this.buildLevel1_3();
        }
        else if (currentTab.equals("User(s) Chart")) {
            this.buildLevel1_4();
        }
        else if (currentTab.equals("Total Chart")) {
            this.buildLevel1_5();
        }
        else
            this.buildLevel1_6(currentTab);

		// Runs even when the chosen build method returned early on an empty result set, so an
		// empty report still ends with a normal cursor.
		MainFrame.setCursorFace(Cursor.DEFAULT_CURSOR);        
    }

    /**
     * Same dispatch for the site traffic tabs: "Target(s)", "User(s)" and "Total Chart" are fixed,
     * and any other label goes whole to buildLevel2_4, which trims it itself.
     */
    public void proceedSecondLevel(){

        int selectedIndex = parent.siteTrafficPanel.tabs.getCurrentPageAt();
        String currentTab = parent.siteTrafficPanel.tabs.getLabelAt(selectedIndex);

        if (currentTab.equals("Target(s)")) {
            this.buildLevel2_1();
        }
        else if (currentTab.equals("User(s)")) {
            this.buildLevel2_2();
        }
        else if (currentTab.equals("Total Chart")) {
            this.buildLevel2_3();
        }
        else
            this.buildLevel2_4(currentTab);

		MainFrame.setCursorFace(Cursor.DEFAULT_CURSOR);        
    }

    /**
     * Resource traffic has only one fixed tab, "Target(s)"; every other label is passed as an
     * account name to buildLevel3_2.
     */
    public void proceedThirdLevel(){

        int selectedIndex = parent.resourceTrafficPanel.tabs.getCurrentPageAt();
        String currentTab = parent.resourceTrafficPanel.tabs.getLabelAt(selectedIndex);

        if (currentTab.equals("Target(s)")) {
            this.buildLevel3_1();
        }
        else
            this.buildLevel3_2(currentTab);

		MainFrame.setCursorFace(Cursor.DEFAULT_CURSOR);        
    }

    /**
     * Builds the accessed-servers list from the internet traffic panel: server name, hits and
     * kilobytes transferred.
     */
    public void buildLevel1_1(){

        ELAResultSet currentRS = parent.webTrafficPanel.rsLevel1_1_sites;
        
        // An empty result set ends the method silently, with no viewer and no message; the caller
        // still resets the cursor.
        if (currentRS.getNumeberOfLines() < 1) return;

        // Columns are added in display order; the server column is given type 200 and width 150,
        // the hit and byte columns type 5 and width 15.
        Vector currentFields = new Vector();
        EVField currentField = new EVField();
        currentField.setFieldName("Server(s)");
        currentField.setFieldType(200);
        currentField.setLength(150);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("Hit(s)");
        currentField.setFieldType(5);
        currentField.setLength(15);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("KBytes Transferred");
        currentField.setFieldType(5);
        currentField.setLength(15);
        currentFields.addElement(currentField);

        
        ReportViewer rw = new ReportViewer();
        rw.setFields(currentFields);
        rw.setResultSet(currentRS);
        // Each build method points at its own layout file under the CReports folder of the base
        // directory, named after the method, here level1_1.rpt.
        rw.setReportFileName(Constants.EVLBaseDirectory+"CReports"+File.separator+"level1_1.rpt");
        
        rw.setReportTitle("Company General Report - Accessed Servers List");
        // The start date is used as is, while the end date is cut at its first space, so any part
        // after a space is dropped; an end date with no space makes indexOf return -1 and
        // substring throw StringIndexOutOfBoundsException.
        rw.setReportComments("Selected time interval: "+parent.getHeader().getStartDate()+" to "+parent.getHeader().getEndDate().substring(0, parent.getHeader().getEndDate().indexOf(" ")));
        
        // Preview and dialog are shown only after fields, result set, layout file, title and
        // comments have all been set on the viewer.
        rw.showPreview();
        rw.showDialog();
        
    }

    /**
     * Chart variant of the servers list: the name column narrows to 100 and a fourth "Time
     * interval" column of type 200, width 50, is added.
     */
    public void buildLevel1_2(){

        ELAResultSet currentRS = parent.webTrafficPanel.rsLevel1_2_sites_chart;
        
        if (currentRS.getNumeberOfLines() < 1) return;

        Vector currentFields = new Vector();
        EVField currentField = new EVField();
        currentField.setFieldName("Server(s)");
        currentField.setFieldType(200);
        currentField.setLength(100);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("Hit(s)");
        currentField.setFieldType(5);
        currentField.setLength(15);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("KBytes");
        currentField.setFieldType(5);
        currentField.setLength(15);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("Time interval");
        currentField.setFieldType(200);
        currentField.setLength(50);
        currentFields.addElement(currentField);

        
        ReportViewer rw = new ReportViewer();
        rw.setFields(currentFields);
        rw.setResultSet(currentRS);
        rw.setReportFileName(Constants.EVLBaseDirectory+"CReports"+File.separator+"level1_2.rpt");
        
        rw.setReportTitle("Company General Report - Accessed Servers Chart");
        rw.setReportComments("Selected time interval: "+parent.getHeader().getStartDate()+" to "+parent.getHeader().getEndDate().substring(0, parent.getHeader().getEndDate().indexOf(" ")));
        
        rw.showPreview();
        rw.showDialog();
        
    }

    /**
     * Users list for the internet traffic panel, laid out like the servers list but with a
     * "User(s)" name column.
     */
    public void buildLevel1_3(){

        ELAResultSet currentRS = parent.webTrafficPanel.rsLevel1_3_accounts;
        
        if (currentRS.getNumeberOfLines() < 1) return;
        
        Vector currentFields = new Vector();
        EVField currentField = new EVField();

        
        currentField.setFieldName("User(s)");
        currentField.setFieldType(200);
        currentField.setLength(150);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("Hit(s)");
        currentField.setFieldType(5);
        currentField.setLength(15);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("KBytes Transferred");
        currentField.setFieldType(5);
        currentField.setLength(15);
        currentFields.addElement(currentField);

        
        ReportViewer rw = new ReportViewer();
        rw.setFields(currentFields);
        rw.setResultSet(currentRS);
        rw.setReportFileName(Constants.EVLBaseDirectory+"CReports"+File.separator+"level1_3.rpt");
        
        rw.setReportTitle("Company General Report - User(s) List");
        rw.setReportComments("Selected time interval: "+parent.getHeader().getStartDate()+" to "+parent.getHeader().getEndDate().substring(0, parent.getHeader().getEndDate().indexOf(" ")));
        
        rw.showPreview();
        rw.showDialog();
        
    }

    /**
     * Users chart: same four-column layout as the servers chart, with a 100-wide user column
     * followed by hits, kilobytes and time interval.
     */
    public void buildLevel1_4(){

        ELAResultSet currentRS = parent.webTrafficPanel.rsLevel1_4;
        
        if (currentRS.getNumeberOfLines() < 1) return;
        
        Vector currentFields = new Vector();
        EVField currentField = new EVField();

        currentField.setFieldName("User(s)");
        currentField.setFieldType(200);
        currentField.setLength(100);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("Hit(s)");
        currentField.setFieldType(5);
        currentField.setLength(15);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("KBytes");
        currentField.setFieldType(5);
        currentField.setLength(15);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("Time interval");
        currentField.setFieldType(200);
        currentField.setLength(50);
        currentFields.addElement(currentField);

        
        ReportViewer rw = new ReportViewer();
        rw.setFields(currentFields);
        rw.setResultSet(currentRS);
        rw.setReportFileName(Constants.EVLBaseDirectory+"CReports"+File.separator+"level1_4.rpt");
        
        rw.setReportTitle("Company General Report - User(s) Chart");
        rw.setReportComments("Selected time interval: "+parent.getHeader().getStartDate()+" to "+parent.getHeader().getEndDate().substring(0, parent.getHeader().getEndDate().indexOf(" ")));
        
        rw.showPreview();
        rw.showDialog();
        
    }

    /**
     * Total chart has no name column: only hits, kilobytes and a 50-wide "Date Part" column.
     */
    public void buildLevel1_5(){

        ELAResultSet currentRS = parent.webTrafficPanel.rsLevel1_5;
        
        if (currentRS.getNumeberOfLines() < 1) return;

        Vector currentFields = new Vector();
        EVField currentField = new EVField();

        currentField.setFieldName("Hit(s)");
        currentField.setFieldType(5);
        currentField.setLength(15);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("KBytes");
        currentField.setFieldType(5);
        currentField.setLength(15);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("Date Part");
        currentField.setFieldType(200);
        currentField.setLength(50);
        currentFields.addElement(currentField);

        
        ReportViewer rw = new ReportViewer();
        rw.setFields(currentFields);
        rw.setResultSet(currentRS);
        rw.setReportFileName(Constants.EVLBaseDirectory+"CReports"+File.separator+"level1_5.rpt");
        
        rw.setReportTitle("Company General Report - Total Chart");
        rw.setReportComments("Selected time interval: "+parent.getHeader().getStartDate()+" to "+parent.getHeader().getEndDate().substring(0, parent.getHeader().getEndDate().indexOf(" ")));
        
        rw.showPreview();
        rw.showDialog();
        
    }

    /**
     * Per-account servers report; accountName is the raw tab label from proceedFirstLevel, used
     * both to fetch the result set and in the title.
     */
    public void buildLevel1_6(String accountName){

        ELAResultSet currentRS = parent.webTrafficPanel.getCurrentAccountRS(accountName);
        
        if (currentRS.getNumeberOfLines() < 1) return;

        Vector currentFields = new Vector();
        EVField currentField = new EVField();
        currentField.setFieldName("Server(s)");
        currentField.setFieldType(200);
        currentField.setLength(150);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("Hit(s)");
        currentField.setFieldType(5);
        currentField.setLength(15);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("KBytes Transferred");
        currentField.setFieldType(5);
        currentField.setLength(15);
        currentFields.addElement(currentField);

        
        ReportViewer rw = new ReportViewer();
        rw.setFields(currentFields);
        rw.setResultSet(currentRS);
        rw.setReportFileName(Constants.EVLBaseDirectory+"CReports"+File.separator+"level1_6.rpt");
        
        rw.setReportTitle("Company General Report - Account: "+accountName);
        rw.setReportComments("Selected time interval: "+parent.getHeader().getStartDate()+" to "+parent.getHeader().getEndDate().substring(0, parent.getHeader().getEndDate().indexOf(" ")));
        
        rw.showPreview();
        rw.showDialog();
        
    }


    /**
     * Target list for the server currently selected in the parent; adds a 50-wide "Protocol"
     * column after hits and kilobytes.
     */
    public void buildLevel2_1(){

        ELAResultSet currentRS = parent.siteTrafficPanel.rsLevel2_1;

        if (currentRS.getNumeberOfLines() < 1) return;

        Vector currentFields = new Vector();
        EVField currentField = new EVField();
        currentField.setFieldName("Target(s)");
        currentField.setFieldType(200);
        currentField.setLength(150);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("Hit(s)");
        currentField.setFieldType(5);
        currentField.setLength(15);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("KBytes Transferred");
        currentField.setFieldType(5);
        currentField.setLength(15);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("Protocol");
        currentField.setFieldType(200);
        currentField.setLength(50);
        currentFields.addElement(currentField);
        
        ReportViewer rw = new ReportViewer();
        rw.setFields(currentFields);
        rw.setResultSet(currentRS);
        rw.setReportFileName(Constants.EVLBaseDirectory+"CReports"+File.separator+"level2_1.rpt");
        
        // Level-two and level-three titles name the server from parent.szCurrentServer, so that
        // field must hold the server whose data the panel shows.
        rw.setReportTitle("Server: "+parent.szCurrentServer+" - Target(s) List");
        rw.setReportComments("Selected time interval: "+parent.getHeader().getStartDate()+" to "+parent.getHeader().getEndDate().substring(0, parent.getHeader().getEndDate().indexOf(" ")));
        
        rw.showPreview();
        rw.showDialog();
        
    }

    /**
     * User list for the current server, with the same four columns as the target list but a
     * "User(s)" name column.
     */
    public void buildLevel2_2(){

        ELAResultSet currentRS = parent.siteTrafficPanel.rsLevel2_2 ;

        if (currentRS.getNumeberOfLines() < 1) return;
        
        Vector currentFields = new Vector();
        EVField currentField = new EVField();
        currentField.setFieldName("User(s)");
        currentField.setFieldType(200);
        currentField.setLength(150);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("Hit(s)");
        currentField.setFieldType(5);
        currentField.setLength(15);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("KBytes Transferred");
        currentField.setFieldType(5);
        currentField.setLength(15);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("Protocol");
        currentField.setFieldType(200);
        currentField.setLength(50);
        currentFields.addElement(currentField);

        
        ReportViewer rw = new ReportViewer();
        rw.setFields(currentFields);
        rw.setResultSet(currentRS);
        rw.setReportFileName(Constants.EVLBaseDirectory+"CReports"+File.separator+"level2_2.rpt");
        
        rw.setReportTitle("Server: "+parent.szCurrentServer+" - User(s) List");
        rw.setReportComments("Selected time interval: "+parent.getHeader().getStartDate()+" to "+parent.getHeader().getEndDate().substring(0, parent.getHeader().getEndDate().indexOf(" ")));
        
        rw.showPreview();
        rw.showDialog();
        
    }

    /**
     * Total hits over time for the current server, in the three-column hits, kilobytes and
     * date-part layout of the level-one total chart.
     */
    public void buildLevel2_3(){

        ELAResultSet currentRS = parent.siteTrafficPanel.rsLevel2_3 ;

        if (currentRS.getNumeberOfLines() < 1) return;
        
        Vector currentFields = new Vector();
        EVField currentField = new EVField();
        
        currentField.setFieldName("Hit(s)");
        currentField.setFieldType(5);
        currentField.setLength(15);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("KBytes");
        currentField.setFieldType(5);
        currentField.setLength(15);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("Date Part");
        currentField.setFieldType(200);
        currentField.setLength(50);
        currentFields.addElement(currentField);

        
        ReportViewer rw = new ReportViewer();
        rw.setFields(currentFields);
        rw.setResultSet(currentRS);
        rw.setReportFileName(Constants.EVLBaseDirectory+"CReports"+File.separator+"level2_3.rpt");
        
        rw.setReportTitle("Server: "+parent.szCurrentServer+" - Total Hit(s)");
        rw.setReportComments("Selected time interval: "+parent.getHeader().getStartDate()+" to "+parent.getHeader().getEndDate().substring(0, parent.getHeader().getEndDate().indexOf(" ")));
        
        rw.showPreview();
        rw.showDialog();
        
    }

    /**
     * The tab label is cut at its first space before lookup, e.g. "acct1 (42)" becomes "acct1"; a
     * label without a space throws StringIndexOutOfBoundsException.
     */
    public void buildLevel2_4(String accountLabel){

        ELAResultSet currentRS = parent.siteTrafficPanel.getCurrentAccountRS(accountLabel.substring(0, accountLabel.indexOf(" ")));
        
        if (currentRS.getNumeberOfLines() < 1) return;

        Vector currentFields = new Vector();
        EVField currentField = new EVField();
        currentField.setFieldName("Target(s)");
        currentField.setFieldType(200);
        currentField.setLength(150);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("Hit(s)");
        currentField.setFieldType(5);
        currentField.setLength(15);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("KBytes Transferred");
        currentField.setFieldType(5);
        currentField.setLength(15);
        currentFields.addElement(currentField);

        
        ReportViewer rw = new ReportViewer();
        rw.setFields(currentFields);
        rw.setResultSet(currentRS);
        rw.setReportFileName(Constants.EVLBaseDirectory+"CReports"+File.separator+"level2_4.rpt");
        
        // The title repeats the same trimmed account name, so the report names the account exactly
        // as it was looked up.
        rw.setReportTitle("Server: "+parent.szCurrentServer+" - Account: "+accountLabel.substring(0, accountLabel.indexOf(" ")));
        rw.setReportComments("Selected time interval: "+parent.getHeader().getStartDate()+" to "+parent.getHeader().getEndDate().substring(0, parent.getHeader().getEndDate().indexOf(" ")));
        
        rw.showPreview();
        rw.showDialog();
        
    }


    /**
     * Users and timestamps for the current target on the current server; unlike the other levels
     * the comment also names parent.szCurrentTarget.
     */
    public void buildLevel3_1(){

        ELAResultSet currentRS = parent.resourceTrafficPanel.rsLevel3_1 ;

        if (currentRS.getNumeberOfLines() < 1) return;
        
        Vector currentFields = new Vector();
        EVField currentField = new EVField();
        currentField.setFieldName("User(s)");
        currentField.setFieldType(200);
        currentField.setLength(150);
        currentFields.addElement(currentField);

        currentField = new EVField();
        currentField.setFieldName("TimeStamp");
        currentField.setFieldType(200);
        currentField.setLength(50);
        currentFields.addElement(currentField);

        
        ReportViewer rw = new ReportViewer();
        rw.setFields(currentFields);
        rw.setResultSet(currentRS);
        rw.setReportFileName(Constants.EVLBaseDirectory+"CReports"+File.separator+"level3_1.rpt");
        
        rw.setReportTitle("Server: "+parent.szCurrentServer);
        rw.setReportComments("Target: "+parent.szCurrentTarget+" on time interval: "+parent.getHeader().getStartDate()+" to "+parent.getHeader().getEndDate().substring(0, parent.getHeader().getEndDate().indexOf(" ")));
        
        
        rw.showPreview();
        rw.showDialog();
        
    }

    /**
     * Single-column report of timestamps for one account on the current target; the name is the
     * untrimmed tab label, unlike buildLevel2_4.
     */
    public void buildLevel3_2(String accountName){

        ELAResultSet currentRS = parent.resourceTrafficPanel.getCurrentAcccountRS(accountName);

        if (currentRS.getNumeberOfLines() < 1) return;
        
        Vector currentFields = new Vector();
        EVField currentField = new EVField();
        currentField.setFieldName("TimeStamp");
        currentField.setFieldType(200);
        currentField.setLength(150);
        currentFields.addElement(currentField);

        
        ReportViewer rw = new ReportViewer();
        rw.setFields(currentFields);
        rw.setResultSet(currentRS);
        rw.setReportFileName(Constants.EVLBaseDirectory+"CReports"+File.separator+"level3_2.rpt");
        
        rw.setReportTitle("Server: "+parent.szCurrentServer+" - Account: "+accountName);
        rw.setReportComments("Target: "+parent.szCurrentTarget+" on time interval: "+parent.getHeader().getStartDate()+" to "+parent.getHeader().getEndDate().substring(0, parent.getHeader().getEndDate().indexOf(" ")));
        
        
        rw.showPreview();
        rw.showDialog();
        
    }


}
