/*
 * Answers a site traffic statistics request taken from the wrapped message. If the request's
 * properties carry an ACCOUNT value, the whole request goes to SiteTrafficReportPerAccount.
 * Otherwise three replies are written back through the wrapper's writer, each echoing the
 * request's client, message and user IDs. The first holds per-target traffic and the second
 * per-account traffic, both from SQL built from the site, the date range and an optional group;
 * the third holds what SiteTrafficPerPeriod returns. processStatisticRequest sets adProps, which
 * handleTargets and handleAccounts then read, and each of those holds the DataIOUnit lock while
 * its query runs.
 */
package ro.ixlano.EVL.Addon.GateKeeperAddon.sitetraffic;

import ro.ixlano.ELA.Message.DataProcessing.DataRequestMessage;
import ro.ixlano.ELA.Utils.AddonProperties;
import ro.ixlano.ELA.Utils.AddonToClient;
import ro.ixlano.ELA.Utils.AddonToClientProperties;
import ro.ixlano.EVL.DataProcessing.DataIOUnit;
import ro.ixlano.EVL.DataProcessing.ELAResultSet;
import ro.ixlano.EVL.Message.Statistics.RequestAddonStatistics;
import ro.ixlano.EVL.Utils.Wraper.MessageWraper;
import ro.ixlano.java.components.ObjectStorage.ObjectStorage;

public class SiteTrafficReport {
    /**
     * Looked up once in the constructor from ObjectStorage under the key "DataIOUnit" and shared
     * by both query methods.
     */
    DataIOUnit dataIOUnit;
    private boolean DEBUG = false;
    /**
     * Filled by handleTargets and read right after it returns; each call replaces the previous
     * result.
     */
    ELAResultSet targetsVector ;
    ELAResultSet accountsVector ;
    /**
     * Set from the request's storage on every call, so the query methods see the properties of the
     * latest request only.
     */
    AddonProperties adProps;
    public void processStatisticRequest(MessageWraper wraper) {
        log("Processing Request");
        RequestAddonStatistics message = (RequestAddonStatistics)wraper.getMessage();
        adProps=(AddonProperties)message.getStorage();
        String account = adProps.getProperty("ACCOUNT");
        log("Account = "+account);
        // Only the presence of ACCOUNT is tested; any non-null value sends the whole request down
        // the per-account path.
        if (account != null) {
            SiteTrafficReportPerAccount stRep = new SiteTrafficReportPerAccount();
            // The delegate reads the message from the wrapper itself and writes its own replies,
            // so nothing more is sent from here.
            stRep.processStatisticRequest(wraper);
        } else {
            RequestAddonStatistics outMessage1 = new RequestAddonStatistics();
            outMessage1.setClientID(message.getClientID());
            outMessage1.setMessageID(message.getMessageID());
            outMessage1.setUserCode(message.getUserCode());
            AddonToClient storage1 = new AddonToClient();
            AddonToClientProperties properties1 = new AddonToClientProperties() ;
            storage1.setPanelPropperties(properties1);
            // Must run before the next line, because the property stores whatever targetsVector
            // holds at that moment.
            handleTargets();
            properties1.addProperty("TargetsStorage",targetsVector );
            outMessage1.setStorage(storage1);
            // Written at once, so the target reply goes out before the accounts query starts.
            wraper.getWriter().writeObject(outMessage1);
            RequestAddonStatistics outMessage2 = new RequestAddonStatistics();
            outMessage2.setClientID(message.getClientID());
            outMessage2.setMessageID(message.getMessageID());
            outMessage2.setUserCode(message.getUserCode());
            AddonToClient storage2 = new AddonToClient();
            AddonToClientProperties properties2 = new AddonToClientProperties() ;
            storage2.setPanelPropperties(properties2);
            // Same order rule as above: accountsVector is filled here and used on the next line.
            handleAccounts();
            properties2.addProperty("AccountsStorage",accountsVector );
            outMessage2.setStorage(storage2);
            wraper.getWriter().writeObject(outMessage2);
            // Only this third reply is guarded: an exception is logged, and it is printed only
            // when DEBUG is on, while the two replies already written stand.
            try {
                RequestAddonStatistics outMessage = new RequestAddonStatistics();
                outMessage.setClientID(message.getClientID());
                outMessage.setMessageID(message.getMessageID());
                outMessage.setUserCode(message.getUserCode());
                AddonToClient storage = new AddonToClient();
                AddonToClientProperties properties = new AddonToClientProperties() ;
                storage.setPanelPropperties(properties);
                SiteTrafficPerPeriod spt = new SiteTrafficPerPeriod();
                // The whole property set is passed on, not only the dates, and the returned value
                // is stored as is.
                properties.addProperty("TotalSiteTransfer", spt.processStatisticRequest(adProps));
                outMessage.setStorage(storage);
                wraper.getWriter().writeObject(outMessage);
            }catch(Exception e){
                 log("Exception generating the graphics for the site trafic on a period : "+e);
            }
        }
    }

    /**
     * Prints nothing unless DEBUG is set to true in code, because it starts out false.
     */
    private void log(String txt){
        if (DEBUG){System.out.println("DEBUG SiteTrafficReport : "+txt);}
    }

    /**
     * Fails with a ClassCastException if the stored object is not a DataIOUnit.
     */
    public SiteTrafficReport() {
        this.dataIOUnit= (DataIOUnit)ObjectStorage.getObject("DataIOUnit");
    }

    // Escapes a value placed inside a quoted SQL text literal
    private static String sqlText(String value){
        // For example, site's becomes site''s, which the database reads back as one quote; null
        // passes through unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    // Keeps a value placed inside a #...# SQL date literal from closing it
    public static String sqlDate(String value){
        // For example, a#b becomes ab; unlike sqlText this helper is public.
        return value == null ? null : value.replace("#", "");
    }

    /**
     * Builds one row per account and protocol, holding the link count and summed target size,
     * ordered by total size, largest first, and stores the rows in accountsVector.
     */
    private void handleAccounts(){
        dataIOUnit.lock();
        String beginDate = sqlDate(adProps.getProperty("BEGIN_DATE"));
        String endDate = sqlDate(adProps.getProperty("END_DATE"));
        String site = sqlText(adProps.getProperty("SITE_NAME"));
        String group = sqlText(adProps.getProperty("GROUP"));

        // Both date bounds are inclusive, and the #...# delimiters mark them as date literals.
        String theQueryA = "SELECT GK_master.account, Count(GK_links.t_id) AS CountOft_id, GK_links.protocol, Sum(GK_targets.size) AS SumOfsize"+
        "	FROM GK_targets INNER JOIN (GK_sites INNER JOIN (GK_master INNER JOIN GK_links ON GK_master.record_id = GK_links.record_id) ON GK_sites.s_id = GK_links.s_id) ON GK_targets.t_id = GK_links.t_id"+
        "	WHERE (((GK_sites.site)='"+site+"') AND ((GK_master.logTime)>=#"+beginDate+"# And (GK_master.logTime)<=#"+endDate+"#))"+
        "	GROUP BY GK_master.account, GK_links.protocol"+
        "	ORDER BY Sum(GK_targets.size) DESC;";
        // With a group, the extra joins through accounts, links and groups keep only accounts
        // linked to the group with that name.
        if (group!=null){
        theQueryA = "SELECT GK_master.account, Count(GK_links.t_id) AS CountOft_id, GK_links.protocol, Sum(GK_targets.size) AS SumOfsize"+
        "	FROM groups INNER JOIN ((accounts INNER JOIN (GK_targets INNER JOIN (GK_sites INNER JOIN (GK_master INNER JOIN GK_links ON GK_master.record_id = GK_links.record_id) ON GK_sites.s_id = GK_links.s_id) ON GK_targets.t_id = GK_links.t_id) ON accounts.name = GK_master.account) INNER JOIN links ON accounts.acc_id = links.acc_id) ON groups.g_id = links.g_id"+
        "	WHERE (((GK_sites.site)='"+site+"') AND ((GK_master.logTime)>=#"+beginDate+"# And (GK_master.logTime)<=#"+endDate+"#) AND ((groups.name)='"+group+"'))"+
        "	GROUP BY GK_master.account, GK_links.protocol"+
        "	ORDER BY Sum(GK_targets.size) DESC;";

        }
        log("Query = "+theQueryA);
        DataRequestMessage dataRequestMessage=new DataRequestMessage();
        dataRequestMessage.setStatementType(false);
        dataRequestMessage.setSQLStatement(theQueryA);
        // The response is cast directly; a result of another type throws ClassCastException before
        // unlock runs.
        accountsVector = (ELAResultSet)dataIOUnit.processRequest(dataRequestMessage).getResponse();
        dataIOUnit.unlock();
    }

    /**
     * Same pattern as handleAccounts, but grouped by target and protocol, counting GK_links.l_id,
     * and storing the rows in targetsVector.
     */
    private void handleTargets(){
        dataIOUnit.lock();
        String beginDate = sqlDate(adProps.getProperty("BEGIN_DATE"));
        String endDate = sqlDate(adProps.getProperty("END_DATE"));
        String site = sqlText(adProps.getProperty("SITE_NAME"));
        String group = sqlText(adProps.getProperty("GROUP"));
        String theQueryA="SELECT GK_targets.target, Count(GK_links.l_id) AS CountOfl_id, GK_links.protocol, Sum(GK_targets.size) AS SumOfsize"+
"	FROM GK_master INNER JOIN (GK_targets INNER JOIN (GK_sites INNER JOIN GK_links ON GK_sites.s_id = GK_links.s_id) ON GK_targets.t_id = GK_links.t_id) ON GK_master.record_id = GK_links.record_id"+
"	WHERE (((GK_sites.site)='"+site+"') AND ((GK_master.logTime)>=#"+beginDate+"# And (GK_master.logTime)<=#"+endDate+"#))"+
'\t'+"GROUP BY GK_targets.target, GK_links.protocol"+
'\t'+"ORDER BY Sum(GK_targets.size) DESC;";
// The group filter here joins through GK_master's account to reach the groups table, as
// handleAccounts does.
if (group!=null){
theQueryA="SELECT GK_targets.target, Count(GK_links.l_id) AS CountOfl_id, GK_links.protocol, Sum(GK_targets.size) AS SumOfsize"+
"	FROM groups INNER JOIN ((accounts INNER JOIN (GK_master INNER JOIN (GK_targets INNER JOIN (GK_sites INNER JOIN GK_links ON GK_sites.s_id = GK_links.s_id) ON GK_targets.t_id = GK_links.t_id) ON GK_master.record_id = GK_links.record_id) ON accounts.name = GK_master.account) INNER JOIN links ON accounts.acc_id = links.acc_id) ON groups.g_id = links.g_id"+
"	WHERE (((GK_sites.site)='"+site+"') AND ((GK_master.logTime)>=#"+beginDate+"# And (GK_master.logTime)<=#"+endDate+"#) AND ((groups.name)='"+group+"'))"+
'\t'+"GROUP BY GK_targets.target, GK_links.protocol"+
'\t'+"ORDER BY Sum(GK_targets.size) DESC;";

}
        log("Query = "+theQueryA);
        DataRequestMessage dataRequestMessage=new DataRequestMessage();
        dataRequestMessage.setStatementType(false);
        dataRequestMessage.setSQLStatement(theQueryA);
        targetsVector = (ELAResultSet)dataIOUnit.processRequest(dataRequestMessage).getResponse();
        dataIOUnit.unlock();
    }
}
