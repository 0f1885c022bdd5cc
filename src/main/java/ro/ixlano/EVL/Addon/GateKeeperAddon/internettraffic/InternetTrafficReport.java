/*
 * Answers a traffic statistics request in one of two ways. If the request carries an ACCOUNT
 * property, it hands the request to the per-account report. Otherwise it streams a series of
 * replies back through the wrapper's writer: site totals, then account totals, then three
 * graphics. The request's AddonProperties are kept in adProps so that handleSites and
 * handleAccounts can read BEGIN_DATE, END_DATE and GROUP while building their queries. Each query
 * runs on the shared DataIOUnit between lock and unlock, and its result lands in sitesVector or
 * accountsVector for the caller to wrap. A write that returns false ends the sequence, while a
 * graphic that throws is logged and skipped.
 */
package ro.ixlano.EVL.Addon.GateKeeperAddon.internettraffic;

import ro.ixlano.ELA.Message.DataProcessing.DataRequestMessage;
import ro.ixlano.ELA.Message.DataProcessing.DataResponseMessage;
import ro.ixlano.ELA.Utils.AddonProperties;
import ro.ixlano.ELA.Utils.AddonToClient;
import ro.ixlano.ELA.Utils.AddonToClientProperties;
import ro.ixlano.EVL.DataProcessing.DataIOUnit;
import ro.ixlano.EVL.DataProcessing.ELAResultSet;
import ro.ixlano.EVL.Message.Statistics.RequestAddonStatistics;
import ro.ixlano.EVL.Utils.Wraper.MessageWraper;
import ro.ixlano.java.components.ObjectStorage.ObjectStorage;

public class InternetTrafficReport {
	
		
	/**
	 * Looked up once in the constructor; every query in this class runs between its lock and
	 * unlock calls.
	 */
	DataIOUnit dataIOUnit;

	/**
	 * Stays false unless edited, so log prints nothing by default.
	 */
	private boolean DEBUG = false;

	// Dataset for the sites
	ELAResultSet sitesVector; 
	
	// Dataset for the accounts
	ELAResultSet accountsVector; 
	
	/**
	 * Assigned per request in processStatisticRequest; handleSites and handleAccounts read it, so
	 * they must only run after that assignment.
	 */
	AddonProperties adProps;
		
	public void processStatisticRequest(MessageWraper wraper) {

		log("Processing Request");
		
		RequestAddonStatistics raddon = (RequestAddonStatistics) wraper.getMessage();
		// The request's storage must be an AddonProperties instance, otherwise this cast throws
		// ClassCastException.
		adProps = (AddonProperties ) raddon.getStorage();
		
		String accountName =  adProps.getProperty("ACCOUNT");
		log(">>>>>>>Account = " + accountName);
		// Any non-null ACCOUNT selects the per-account report, and GROUP is then not consulted
		// here.
		if( accountName != null)
		{
			// The delegate reads the request again from the same wrapper and sends its own reply;
			// the return keeps any group replies from being sent as well.
			InternetTrafficReportPerAccount tr = new InternetTrafficReportPerAccount();
			tr.processStatisticRequest(wraper);
			return;
		}
		else
		{
			
			log(" Group = " + adProps.getProperty("GROUP"));
			// Every reply copies the client ID, message ID and user code from the request, so all
			// replies in the sequence carry the same identifiers.
			RequestAddonStatistics secondMessage = new RequestAddonStatistics();
			secondMessage.setClientID(raddon.getClientID());
			secondMessage.setMessageID(raddon.getMessageID());
			secondMessage.setUserCode(raddon.getUserCode());
			AddonToClient client = new AddonToClient();
			AddonToClientProperties properties = new AddonToClientProperties();
			client.setPanelPropperties(properties);
			// Must run before addProperty, because it is what fills sitesVector.
			handleSites();
			properties.addProperty("SitesStorage",sitesVector);
			secondMessage.setStorage(client);
			
			// A false result from writeObject ends the method, so no later reply is attempted.
			if(!wraper.getWriter().writeObject(secondMessage))
				return;
			
			// sitesVector is not read again for this request, so the reference is dropped before
			// the account query runs.
			sitesVector = null;
			
			
			handleAccounts();
			RequestAddonStatistics secondMessage2 = new RequestAddonStatistics();
			secondMessage2.setClientID(raddon.getClientID());
			secondMessage2.setMessageID(raddon.getMessageID());
			secondMessage2.setUserCode(raddon.getUserCode());
			client = new AddonToClient();
			properties = new AddonToClientProperties();
			client.setPanelPropperties(properties);
			properties.addProperty("AccountsStorage",accountsVector);
			secondMessage2.setStorage(client);
			
			if(!wraper.getWriter().writeObject(secondMessage2))
				return;
			
			// Each graphic has its own try block, so an exception from one generator is logged and
			// the next graphic is still attempted; a failed write still returns from the whole
			// method.
			try
			{
				RequestAddonStatistics imageMessage = new RequestAddonStatistics();
				imageMessage.setClientID(raddon.getClientID());
				imageMessage.setMessageID(raddon.getMessageID());
				imageMessage.setUserCode(raddon.getUserCode());
				AddonToClient imageClient = new AddonToClient();
				AddonToClientProperties imageProperties = new AddonToClientProperties();								
				imageClient.setPanelPropperties(imageProperties);
				imageProperties.addProperty("GraphicsStorage",new InternetTrafficGraphic().processStatisticRequest(adProps));
				imageMessage.setStorage(imageClient);
			
				if(!wraper.getWriter().writeObject(imageMessage))
				return;
			}
			catch(Exception ex)
			{
				log("Exception generating the graphics for the sites trafic on a period : " + ex );
			}
			try
			{
				RequestAddonStatistics imageMessage = new RequestAddonStatistics();
				imageMessage.setClientID(raddon.getClientID());
				imageMessage.setMessageID(raddon.getMessageID());
				imageMessage.setUserCode(raddon.getUserCode());
				AddonToClient imageClient = new AddonToClient();
				AddonToClientProperties imageProperties = new AddonToClientProperties();								
				imageClient.setPanelPropperties(imageProperties);
				imageProperties.addProperty("TotalSiteTransfer",new InternetTotalTraficGraph().processStatisticRequest(adProps));
				imageMessage.setStorage(imageClient);
			
				if(!wraper.getWriter().writeObject(imageMessage))
				return;
			}
			catch(Exception ex)
			{
				log("Exception generating the graphics for the total traffics trafic on a period : " + ex );
			}			

			try
			{
				RequestAddonStatistics imageMessage = new RequestAddonStatistics();
				imageMessage.setClientID(raddon.getClientID());
				imageMessage.setMessageID(raddon.getMessageID());
				imageMessage.setUserCode(raddon.getUserCode());
				AddonToClient imageClient = new AddonToClient();
				AddonToClientProperties imageProperties = new AddonToClientProperties();								
				imageClient.setPanelPropperties(imageProperties);
				imageProperties.addProperty("TotalAccountsTransfer",new InternetAccountsTraphicGraph().processStatisticRequest(adProps));
				imageMessage.setStorage(imageClient);
			
				if(!wraper.getWriter().writeObject(imageMessage))
				return;
			}
			catch(Exception ex)
			{
				log("Exception generating the graphics for the total Accounts trafic on a period : " + ex );
				// Of the three graphic failures, only this one also prints a stack trace.
				ex.printStackTrace();
			}
			
		}	
	}

	private void log(String  s)
	{
		if(DEBUG) System.out.println("DEBUG InternetTrafficReport : " + s);
	}

	// '#' delimits a date literal, so it is kept out of the date text
	private static String dateLiteral(String value)
	{
		// Null passes through unchanged; otherwise every '#' is removed, so "a#b" becomes "ab".
		return value == null ? null : value.replace("#", "");
	}
	
	public InternetTrafficReport()
	{
		// Fetches the shared DataIOUnit by the key "DataIOUnit" and casts it; the object stored
		// under that key must be of that type.
		dataIOUnit = (DataIOUnit) ObjectStorage.getObject("DataIOUnit");
	}
	

	/**
	 * Totals transferred size and request count per account over the date range and sorts the
	 * result by size, largest first. When GROUP is set, the query keeps only accounts joined to
	 * that group through links.
	 */
	private void handleAccounts()
	{
		dataIOUnit.lock();
		
		String BEGIN_DATE = dateLiteral(adProps.getProperty("BEGIN_DATE"));
		String END_DATE = dateLiteral(adProps.getProperty("END_DATE"));
		String GROUP = adProps.getProperty("GROUP");
												
			// Between with #-delimited literals makes the time filter inclusive at both ends;
			// without GROUP, every account with traffic in the range is listed.
			String sqlStatement = "SELECT accounts.name, Sum(site_hourdetail.size) AS SumOfsize, Sum(site_hourdetail.count) AS SumOfcount"
					+ "	FROM site_hourdetail INNER JOIN accounts ON site_hourdetail.acc_id = accounts.acc_id"
					+ "	WHERE (((site_hourdetail.time) Between #" + BEGIN_DATE + "# And #"+ END_DATE + "#))"
					+ "	GROUP BY accounts.name"
					+ "	ORDER BY Sum(site_hourdetail.size) DESC";
			
			// doubled quotes keep the group name inside the SQL literal
			if( GROUP != null)
				sqlStatement = "SELECT accounts.name, Sum(site_hourdetail.size) AS SumOfsize, Sum(site_hourdetail.count) AS SumOfcount"
					+ "	FROM groups INNER JOIN ((site_hourdetail INNER JOIN accounts ON site_hourdetail.acc_id = accounts.acc_id) INNER JOIN links ON accounts.acc_id = links.acc_id) ON groups.g_id = links.g_id"
					+ "	WHERE (((site_hourdetail.time) Between #" + BEGIN_DATE + "# And #"+ END_DATE + "#) AND ((groups.name)='"+ GROUP.replace("'", "''")+"'))"
					+ "	GROUP BY accounts.name"
					+ "	ORDER BY Sum(site_hourdetail.size) DESC";
			
			log("Query = " + sqlStatement);
			
			DataRequestMessage message = new DataRequestMessage();
			message.setStatementType(false);
			message.setSQLStatement(sqlStatement);
						
			DataResponseMessage dResponse = dataIOUnit.processRequest(message);
			// Starts from an empty set, so a failed query still leaves a non-null accountsVector
			// instead of a stale result.
			accountsVector = new ELAResultSet();
			if(dResponse.hasSucceded())
			{
				accountsVector = (ELAResultSet)dResponse.getResponse();
			}
			
		dataIOUnit.unlock();
	}
	
	/**
	 * Totals request count and transferred size per site over the date range and sorts the result
	 * by size, largest first. When GROUP is set, the query joins links on site_hourdetail.acc_id,
	 * so only traffic from accounts in that group is counted.
	 */
	private void handleSites()
	{
		
		dataIOUnit.lock();
			String BEGIN_DATE = dateLiteral(adProps.getProperty("BEGIN_DATE"));
			String END_DATE = dateLiteral(adProps.getProperty("END_DATE"));
			String GROUP = adProps.getProperty("GROUP");
													
			String sqlStatement = "SELECT GK_sites.site, Sum(site_hourdetail.count) AS SumOfcount, Sum(site_hourdetail.size) AS SumOfsize"
								+ "	FROM GK_sites INNER JOIN site_hourdetail ON GK_sites.s_id = site_hourdetail.s_id"
								+ "	WHERE (((site_hourdetail.time) Between #" + BEGIN_DATE + "# And #"+ END_DATE + "#))"
								+ "	GROUP BY GK_sites.site"	
								+ "	ORDER BY Sum(site_hourdetail.size) DESC";
		
		// doubled quotes keep the group name inside the SQL literal
		if( GROUP != null)
			sqlStatement = "	SELECT GK_sites.site, Sum(site_hourdetail.count) AS SumOfcount, Sum(site_hourdetail.size) AS SumOfsize"
					+ "	FROM (groups INNER JOIN links ON groups.g_id = links.g_id)  INNER JOIN (GK_sites INNER JOIN site_hourdetail ON GK_sites.s_id = site_hourdetail.s_id) ON links.acc_id = site_hourdetail.acc_id"
					+ "	WHERE (((site_hourdetail.time) Between #" + BEGIN_DATE + "# And #"+ END_DATE + "#) AND ((groups.name)='"+ GROUP.replace("'", "''") +"'))"														
					+ "	GROUP BY GK_sites.site"
					+ "	ORDER BY Sum(site_hourdetail.size) DESC;";
		
			log("Query = " + sqlStatement);
			
			DataRequestMessage message = new DataRequestMessage();
			message.setStatementType(false);
			message.setSQLStatement(sqlStatement);
			
			
			
			DataResponseMessage dResponse = dataIOUnit.processRequest(message);
			// Starts from an empty set, so a failed query still sends a non-null sitesVector to
			// the client.
			sitesVector = new ELAResultSet();
			if(dResponse.hasSucceded())
			{
				sitesVector = (ELAResultSet)dResponse.getResponse();
			}
			
		
			
				
		dataIOUnit.unlock();
	}

}
