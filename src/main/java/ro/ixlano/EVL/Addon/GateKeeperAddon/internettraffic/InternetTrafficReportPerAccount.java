/*
 * Produces the site report for one account. It reads ACCOUNT, BEGIN_DATE and END_DATE from the
 * request's AddonProperties. It then totals request count and transferred size per site for that
 * account within the date range and writes the result back as a single reply. Unlike the group
 * report, it reuses the incoming request object and replaces its storage with an AddonToClient
 * holding SitesStorage, so the reply keeps the request's identifiers.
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

public class InternetTrafficReportPerAccount {

	DataIOUnit dataIOUnit;

	private boolean DEBUG = false;

	// Dataset for the sites
	ELAResultSet sitesVector; 
		
	AddonProperties adProps;
		
	public void processStatisticRequest(MessageWraper wraper) {

		log("Processing Request");
		
		RequestAddonStatistics raddon = (RequestAddonStatistics) wraper.getMessage();
		// handleSites reads adProps, so this assignment must come before the call below.
		adProps = (AddonProperties ) raddon.getStorage();
		
		

		
		handleSites();
		AddonToClientProperties properties = new AddonToClientProperties();		
		properties.addProperty("SitesStorage",sitesVector);
		
		log("SiteStorage Vector : " + sitesVector);
		
		AddonToClient client = new AddonToClient();			
		client.setPanelPropperties(properties);
		// Replacing the storage turns the request itself into the reply, and the AddonProperties
		// are no longer reachable from the message.
		raddon.setStorage(client);
		
		
		
		// The single reply is written, and the boolean result of writeObject is not checked.
		wraper.getWriter().writeObject(raddon);
	}

	private void log(String s)
	{
		if(DEBUG)System.out.println("DEBUG InternetTrafficReportPerAccount : " + s );
	}

	// '#' delimits a date literal, so it is kept out of the date text
	private static String dateLiteral(String value)
	{
		return value == null ? null : value.replace("#", "");
	}
		
	public InternetTrafficReportPerAccount()
	{
		dataIOUnit = (DataIOUnit) ObjectStorage.getObject("DataIOUnit");
	}
	
	private void handleSites()
	{
		
		// The shared DataIOUnit stays locked from the property reads through the query until
		// unlock below.
		dataIOUnit.lock();
			String BEGIN_DATE = dateLiteral(adProps.getProperty("BEGIN_DATE"));
			String END_DATE = dateLiteral(adProps.getProperty("END_DATE"));
			String ACCOUNT = adProps.getProperty("ACCOUNT");
			// doubled quotes keep the account name inside the SQL literal
			if (ACCOUNT != null)
				ACCOUNT = ACCOUNT.replace("'", "''");
			// Joins accounts on acc_id and keeps only rows whose name matches exactly. For
			// example, an ACCOUNT of a'b is escaped above and arrives here as 'a''b'.
			String sqlStatement = "SELECT GK_sites.site, Sum(site_hourdetail.count) AS SumOfcount, Sum(site_hourdetail.size) AS SumOfsize"
				 	+ "	FROM accounts INNER JOIN (GK_sites INNER JOIN site_hourdetail ON GK_sites.s_id = site_hourdetail.s_id) ON accounts.acc_id = site_hourdetail.acc_id"
				 	+ "	WHERE ((site_hourdetail.time Between #" + BEGIN_DATE + "# And #"+ END_DATE + "#)"
				 	+ " AND (accounts.name='" + ACCOUNT + "'))" 
				 	+ "	GROUP BY GK_sites.site"
				 	+ "	ORDER BY Sum(site_hourdetail.size) DESC";
								
								
			
			DataRequestMessage message = new DataRequestMessage();
			message.setStatementType(false);
			message.setSQLStatement(sqlStatement);
			
			DataResponseMessage dResponse = dataIOUnit.processRequest(message);
			// Starts from an empty set, so a failed query still returns a non-null SitesStorage.
			sitesVector = new ELAResultSet();
			if(dResponse.hasSucceded())
			{
				sitesVector = (ELAResultSet)dResponse.getResponse();						
			}
				
		dataIOUnit.unlock();
	}

}
