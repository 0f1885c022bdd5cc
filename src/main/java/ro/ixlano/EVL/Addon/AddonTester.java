/*
 * Starts one addon by hand: main loads an addon class by name and gives it sample configuration
 * and info. It then calls init with a database I/O unit and starts its thread. Any exception is
 * printed.
 */
package ro.ixlano.EVL.Addon;

import ro.ixlano.ELA.Utils.AddonProperties;
import ro.ixlano.EVL.DataProcessing.DataIOUnit;

/**
 * This class is a simple class to test Addons functionalities
 */
public class AddonTester
{
	private String szURL = "jdbc:odbc:EVL";
	private String szUser = "admin";
	private String szPasswd = "<password>";

	private String classToLoad = "";

	public static void main(String [] args)
	{
		String szURL = "jdbc:odbc:EVGK";
		String szUser = "admin";
		String szPasswd = "<password>";
		String classToLoad = "ro.ixlano.EVL.Addon.Exchange.ExchangeAddon";
		DataIOUnit dataIOUnit = new DataIOUnit(szURL, szUser, szPasswd);
		try
		{
			AddonInterface addon = (AddonInterface)Class.forName(classToLoad).newInstance();
			AddonProperties ap = new AddonProperties();
			ap.setProperty("LOGGING_SOURCE", "\\\\logs.example\\tracking.log\\19990308.log");
			ap.setProperty("SLEEPTIME", "2000");
			ap.setProperty("LOCAL_COPY", "e:\\ProbaEX2.log");
			ap.setProperty("DATE_FORMAT", "yyyy.MM.dd hh:mm:ss");
			AddonInfo ai=new AddonInfo();
			ai.setDateFormat("yyyy.MM.dd hh:mm:ss");
			// setAddonInfo and setConfiguration must come before init, which reads the log type
			// name from the info and passes the configuration to the parser.
			addon.setAddonInfo(ai);
			addon.setHomeDirectory("c:\\ELA\\Addons\\");
			addon.setConfiguration(ap);
			addon.init(dataIOUnit);
			addon.startAddon();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
