/*
 * Holds default paths, date patterns and client tree labels in one place. The path fields start
 * under a c: base directory and are rewritten together by setEVLBaseDirecory. The getter methods
 * build their paths from EVLBaseDirectory on each call, so they follow the current base. Every
 * field is public, static and non-final.
 */
package ro.ixlano.EVL.Utils;

import java.io.File;

public class Constants {

	public static String GKDateFormat = "MM/dd/yy HH:mm:ss";
	public static String GKAddonLocalCopy = "c:"+File.separator+"EVL"+File.separator+"Local"+File.separator+"GKLocal.log";
	
	public static String ExchangeAddonLocalCopy = "c:"+File.separator+"EVL"+File.separator+"Local"+File.separator+"ExchgLocal.log";
	public static String ExchangeDateFormat = "yyyy.MM.dd hh:mm:ss";

	public static String AddonHomeDir = "c:"+File.separator+"EVL"+File.separator+"Addons"+File.separator;
	/**
	 * Kept as text rather than a number, so callers must parse it before use.
	 */
	public static String sleepTime = "60000";

	public static String EVLBaseDirectory = "c:"+File.separator+"EVL"+File.separator;

										  
										  
	/**
	 * Makes sure the directory ends with a separator, then recomputes the three derived path
	 * fields from it. For example, with separator / the value /opt/evl becomes /opt/evl/, and
	 * AddonHomeDir becomes /opt/evl/Addons/. A null argument throws NullPointerException from
	 * endsWith.
	 */
	public static void setEVLBaseDirecory(String newDir){
		if(newDir.endsWith(File.separator) == false)
			newDir = newDir + File.separator;
		EVLBaseDirectory = newDir;
		AddonHomeDir = EVLBaseDirectory+"Addons"+File.separator;
		ExchangeAddonLocalCopy = EVLBaseDirectory+"Local"+File.separator+"ExchgLocal.log";
		GKAddonLocalCopy = EVLBaseDirectory+"Local"+File.separator+"GKLocal.log";
	}							
	
	public static String getLicenceFileName(){
		return EVLBaseDirectory + "license.txt";
	}

	public static String getLoginIniFile(){
		return EVLBaseDirectory + "Client"+File.separator+"Login.ini";    //TODO  schimba asta cumva
	}
	
	public static String getEVGKDatabaseFileName(){
			return EVLBaseDirectory + "Database" + File.separator + "EVGK.mdb";
	}
	
	public static String getEVLImageDirectory(){
		return EVLBaseDirectory+"Images"+File.separator;
	}

	/**
	 * Only the exact name GateKeeper maps to a file. Any other name returns null, and a null name
	 * throws NullPointerException.
	 */
	public static String getDBPropFile(String dbName){
		String result = null;
		if(dbName.equals("GateKeeper"))
			result = EVLBaseDirectory+"Database"+File.separator+"EVGK_pos.dat";
		return result;
	}

	public static String getAddonHomeDir(){
			return EVLBaseDirectory + "Addons"+File.separator;	}
	public static String getEVLBaseDirectory(){ return EVLBaseDirectory; }

	public static String getEVLClientDirectory(){return EVLBaseDirectory+"Client"+File.separator;}
	/**
	 * Unlike the client directory, this path has no trailing separator, so callers must add one
	 * before appending a file name.
	 */
	public static String getEVLServerDirectory(){return EVLBaseDirectory + "Server";}
	public static String getServerInitFile(){return EVLBaseDirectory + "Server"+File.separator + "EVGKServer.ini";}

	/**
	 * Computed from the base on every call, so it matches the ExchangeAddonLocalCopy field unless
	 * that public field was assigned directly.
	 */
	public static String getExchangeAddonLocalCopy(){
		return EVLBaseDirectory+"Local"+File.separator+"ExchgLocal.log";
	}

	public static int topNR = 24;
	/**
	 * Labels for the client tree, grouped by indentation under the heading declared before them.
	 * sMConnectedUsers and sTConnectedUsers hold the same text, so a lookup by label cannot tell
	 * the two apart.
	 */
	public static String sClientTreeRoot = "ELA Client";
	public static String sManagement = "Management";
		public static String sMUsers = "Users";
		public static String sMAccounts = "Accounts";
		public static String sMAddons = "Add-ons";
		public static String sMCosts = "Costs";
		public static String sMEvents = "Events";
		public static String sMTechnicalEvents = "Technical Events";
		public static String sMConnectedUsers = "Connected Users";
		public static String sMGroup = "Groups";
		public static String sMDBManagement  = "DBManagement";
	public static String sGReports = "Global Reports";
		public static String sGK30 = "Internet Traffic";
		public static String sExchange = "Email Traffic";
	public static String sGroups = "User Groups";
	public static String sTools = "Tools";
		public static String sTConnectedUsers = "Connected Users";
		public static String sTProductVersion = "Product Version";
		public static String sTChangePasswd = "Change Password";
		public static String stTProfileManager = "User Profile Manager";
		public static String sTLoadStatistics = "Load Statistics";
		//marea intrebare este oare aceste chei ramin la fel sau trebuie sa le definesc totusi undeva diferit;
}
