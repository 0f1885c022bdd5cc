/*
 * Describes the GateKeeper add-on to the Addon framework through constant getters: name, version,
 * account types, log type, field and report descriptions, and the class names of its parser, data
 * processor and statistics module. Statistics requests are delegated to a
 * GatekeeperStatisticModule. init passes the inherited config and the EXCLUDE setting to the
 * parser, so setAdvancedConfiguration must come before init for the exclusion to reach it.
 * executeAction moves LOGGING_SOURCE to the next daily log file once the day after the current
 * file's date has begun.
 */
package ro.ixlano.EVL.Addon.GateKeeperAddon;

import java.io.File;
import java.sql.Date;
import java.util.Calendar;
import java.util.Properties;
import java.util.StringTokenizer;

import ro.ixlano.ELA.Utils.AddonProperties;
import ro.ixlano.EVL.Addon.Addon;

public class GateKeeperAddon extends Addon{

  //=========================//
  //Initial Addon Information//
  //=========================//
  private String szPropertyFile = "GateKeeperAddon.prop";
  private final String szAddonType = "GateKeeper Add-on";
  private final String szAddonClass = 
    "ro.ixlano.EVL.Addon.GateKeeperAddon.GateKeeperAddon";
  private final String szAddonConfigClass = 
    "ro.ixlano.ELA.Server.Addon.GateKeeperAddon.StartingGateKeeperAddon";
  private final String szAddonVersion = "1.0.001";
  private final String szAccountType = "Person";
	private final String szAccountIdentifierType = "Web Access";
	
	private final String[] szAddonLogTypes =
  {
    "Standard GateKeeper log files"    
  };
	
	/**
	 * Flat list read in groups of four: log type, field name, SQL type, description.
	 */
	private final String[] szAddonFields =
	{
		"Standard GateKeeper log files", "UserName", "varchar",
		"The user who made the request",
		
		"Standard GateKeeper log files", "ClientHost", "varchar",
		"IP address of the host client",

		"Standard GateKeeper log files", "LogTime", "datetime",
		"The time when the user has connected",

		"Standard GateKeeper log files", "bytesrecvd", "int",
		"The number of bytes received by the server.",

		"Standard GateKeeper log files", "bytessent", "int",
		"The number of bytes sent by the server",

		"Standard GateKeeper log files", "target", "varchar",
		"The target of the request",
	};
	
	private final String[] szAddonFieldTypes =
	{
		"int", "varchar",
		"datetime"
	};
	
	private final String[] szReportTypes =
	{
		"Number of bytes sent and received last month",
		"Number of bytes sent and received last month by each account",
		"Top 100 - Most accessed pages last month"
	};
	
	private Properties prop = null;
	private String szExclude = null; 
	
	private boolean bFileNameChange = false;
	private String szNewLogFile = "";
	private String szNewLocalCopy = "";
	
	GatekeeperStatisticModule statisticsModule = new GatekeeperStatisticModule();

	public GateKeeperAddon(){
	}

	public String getPropertyFileName( String name ){
		return szPropertyFile;
	}

	public String getAddonConfigClassName()
	{
		return szAddonConfigClass;
	}

	public String getAccountIdentifierType()
	{
		return szAccountIdentifierType;
	}

	public String[] getAddonLogTypes(){
		//log file types
		return szAddonLogTypes;
	}

	public String getAddonVersion(){
		return szAddonVersion;
	}

	public String getStatisticModuleClassName(){
		return "ro.ixlano.EVL.Addon.GateKeeperAddon.GatekeeperStatisticModule";
	}

	public Object processStatisticRequest(AddonProperties p){
		return statisticsModule.processStatisticRequest(p);
	}

	public String[] getAddonFields(){
		return szAddonFields;
	}

	public String getParsedDataProcessorClassName( String szLogType ){
		return "ro.ixlano.EVL.Addon.GateKeeperAddon.GKParsedDataProcessor";
	}

	public void setAdvancedConfiguration( AddonProperties p ){
		if ( p != null )
		  szExclude = p.getProperty("EXCLUDE");
	}

	public String getAddonName(){
		return szAddonType;
	}

	public String[] getAddonFieldTypes()
	{
		return szAddonFieldTypes;
	}

	public String getParserClassName( String szLogType ){
		return "ro.ixlano.EVL.Addon.GateKeeperAddon.GateKeeperSourceParser";
	}

	public String getAddonClassName(){
		return szAddonClass;
	}

	public String getAccountType(){
		return szAccountType;
	}

	public String getDisplayName()
	{
		// Shows only the part of LOGGING_SOURCE after its last backslash, so a\b\c.log gives
		// c.log; a path with no backslash is shown whole.
		String szAux = "Processing log file: ";
		String szLogFile = config.getProperty("LOGGING_SOURCE");
		StringTokenizer st = new StringTokenizer(szLogFile, "\\");
		String szAuxLocal = "";
		while ( st.hasMoreTokens())
			szAuxLocal = st.nextToken();
		return szAux + szAuxLocal;
	}

	public String[] getReportNames()
	{
		return szReportTypes;		
	}
	
  /**
   * Intialize the Addon's behavior
   */
	public void init()
	{
	   // the parser is expected to be a GateKeeperSourceParser
	   GateKeeperSourceParser parser = (GateKeeperSourceParser)this.rawData;

	   parser.setAddonLogFileName(config);
	   parser.setAddonExclude(szExclude);
	}

	//===========================================================//
	// Date methods															                   //
	//===========================================================//
	public void executeAction()
	{
	   // Expects the file name to hold a four-digit year at positions 2-5, the month at 6-7 and
	   // the day at 8-9, as in the Ac<yyyy><mm><dd>.log names built below. Any failure, such as a
	   // short name, non-digits or a missing LOCAL_COPY, is printed and leaves LOGGING_SOURCE
	   // unchanged.
	   try{
	   	if ( config.getProperty("LOGGING_SOURCE") == null )
	  		return;

	    //Extract the file name and compare with current date
	    String szFullFile = config.getProperty("LOGGING_SOURCE");
	    String szFileName = (new File(szFullFile)).getName();
	    // Directory part of the path, kept so the next file is looked for in the same directory.
	    String szDirForLogFile = szFullFile.substring(0, szFullFile.indexOf(szFileName));

	    String szNewLocalFile = config.getProperty("LOCAL_COPY");
	    szNewLocalCopy = (new File(szNewLocalFile)).getName();

	    // Same split for LOCAL_COPY; the new file name is appended below, but only LOGGING_SOURCE
	    // is written back to config.
	    szNewLocalCopy = szNewLocalFile.substring(0, szNewLocalFile.indexOf(szNewLocalCopy));
	    String szYear = szFileName.substring(2,6);
	    String szMonth = szFileName.substring(6,8);
	    String szDay = szFileName.substring(8,10);

	    Date today = new Date(
	    	Integer.parseInt(szYear) - 1900,
	    	Integer.parseInt(szMonth) - 1,
	    	Integer.parseInt(szDay));

	    // The Date constructor rolls day overflow into the next month or year, so the last day of
	    // a month becomes the first of the next.
	    today = new Date(today.getYear(), today.getMonth(), today.getDate() + 1);

	    //So in this moment today represents the value we 
	    //want to compare with the current date.
	    Calendar c1 = Calendar.getInstance();
	    c1.setTime(today);

	    Date currentDate = new Date(System.currentTimeMillis());
	    Calendar c2 = Calendar.getInstance();
	    c2.setTime(currentDate);

	    // The switch happens once the current time is at or past midnight starting the day after
	    // the file's date; otherwise the method returns with nothing changed.
	    if ( (c1.before(c2) ) || (c1.equals(c2) ) ){
	    	//the current log file is correctly processed and the actual data will be in a new
	    	//file with the name:
	    	bFileNameChange = true;
	    }
	    else	{
	    	return;
	    }
	    // java.sql.Date.toString gives yyyy-mm-dd, so characters 5-6 are the month and 8-9 the
	    // day, both zero-padded.
	    String szCurentDate = today.toString();
	    String szNewFile = "Ac" + c1.get(Calendar.YEAR) +
	    szCurentDate.substring(5,7) + szCurentDate.substring(8) +
	    ".log";

	    szNewLogFile = szDirForLogFile + szNewFile;

	    szNewLocalCopy += szNewFile;

	    config.setProperty("LOGGING_SOURCE", szNewLogFile);
	   }catch ( Exception e ){
	   	e.printStackTrace();
	   }
	}
}
