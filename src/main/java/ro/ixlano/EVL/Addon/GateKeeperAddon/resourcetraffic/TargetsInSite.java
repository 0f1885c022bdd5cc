/*
 * processStatisticRequest stores the request's properties in adProps and picks one of three
 * queries by whether ACCOUNT and GROUP are set. Each query goes through query, which binds the
 * site, target, begin and end values, plus the account or group, and runs the request under the
 * DataIOUnit lock. The result set is added to a fresh AddonToClientProperties and written to the
 * request's writer. With an account, the incoming message goes back carrying it; otherwise a new
 * message carries it, copying the client, message and user identifiers.
 */
package ro.ixlano.EVL.Addon.GateKeeperAddon.resourcetraffic;

import java.sql.Timestamp;
import java.util.Vector;

import ro.ixlano.ELA.Message.DataProcessing.DataRequestMessage;
import ro.ixlano.ELA.Message.DataProcessing.DataResponseMessage;
import ro.ixlano.ELA.Utils.AddonProperties;
import ro.ixlano.ELA.Utils.AddonToClient;
import ro.ixlano.ELA.Utils.AddonToClientProperties;
import ro.ixlano.EVL.Addon.GateKeeperAddon.sitetraffic.SiteTrafficPerPeriod;
import ro.ixlano.EVL.Addon.GateKeeperAddon.sitetraffic.SiteTrafficReport;
import ro.ixlano.EVL.DataProcessing.DataIOUnit;
import ro.ixlano.EVL.DataProcessing.ELAResultSet;
import ro.ixlano.EVL.Message.Statistics.RequestAddonStatistics;
import ro.ixlano.EVL.Utils.Wraper.MessageWraper;
import ro.ixlano.java.components.ObjectStorage.ObjectStorage;

/**
 * Resource Traffic: the accesses to one target of one site; without an account the last
 * access of every account, with an account every access of that account
 */
public class TargetsInSite {
    /**
     * Looked up under the name DataIOUnit when the object is created, not on each request.
     */
    DataIOUnit dataIOUnit;
    private boolean DEBUG = false;
    /**
     * Set by processStatisticRequest for each request and read by query, so query only works after
     * it has been set.
     */
    AddonProperties adProps;

    // access time = the hour in GK_master.logTime plus the milliseconds in GK_links.timeDiff
    private static final String ACCESS_TIME = "DateAdd('s', GK_links.timeDiff / 1000, GK_master.logTime)";
    private static final String TARGET_JOIN = "GK_master INNER JOIN (GK_targets INNER JOIN (GK_sites INNER JOIN GK_links ON GK_sites.s_id = GK_links.s_id) ON GK_targets.t_id = GK_links.t_id) ON GK_master.record_id = GK_links.record_id";
    /**
     * Its four placeholders take the site, target, begin and end in that order, which is the order
     * query adds its values; any condition appended after it must be bound after those four.
     */
    private static final String TARGET_WHERE = "GK_sites.site = ? AND GK_targets.target = ? AND GK_master.logTime >= ? AND GK_master.logTime <= ?";

    public void processStatisticRequest(MessageWraper wraper) {
        log("Processing Request");
        RequestAddonStatistics message = (RequestAddonStatistics)wraper.getMessage();
        adProps=(AddonProperties)message.getStorage();
        String account = adProps.getProperty("ACCOUNT");
        String group = adProps.getProperty("GROUP");
        log("Account = "+account);
        AddonToClient storage = new AddonToClient();
        AddonToClientProperties properties = new AddonToClientProperties() ;
        storage.setPanelPropperties(properties);
        if (account != null) {
            // Returns one formatted row per access, in time order; for example, a logTime of
            // 10:00:00 with a timeDiff of 90000 ms gives 90 seconds later, 10:01:30.
            properties.addProperty("AccountTimestamp", query("SELECT Format("+ACCESS_TIME+", 'yyyy-mm-dd HH:nn:ss') AS AccessTime"+
                "	FROM "+TARGET_JOIN+
                "	WHERE "+TARGET_WHERE+" AND GK_master.account = ?"+
                "	ORDER BY "+ACCESS_TIME, account, null));
            // The reply reuses the incoming message, so its identifiers go back unchanged.
            message.setStorage(storage);
            wraper.getWriter().writeObject(message);
        } else {
            // A fresh message is sent here, so the client, message and user identifiers are copied
            // across from the request.
            RequestAddonStatistics outMessage = new RequestAddonStatistics();
            outMessage.setClientID(message.getClientID());
            outMessage.setMessageID(message.getMessageID());
            outMessage.setUserCode(message.getUserCode());
            if (group == null) {
                // With no group, this returns one row per account with its latest access time,
                // sorted by account name.
                properties.addProperty("TargetsStorage", query("SELECT Format(Max("+ACCESS_TIME+"), 'yyyy-mm-dd HH:nn:ss') AS LastAccess, GK_master.account"+
                    "	FROM "+TARGET_JOIN+
                    "	WHERE "+TARGET_WHERE+
                    "	GROUP BY GK_master.account ORDER BY GK_master.account", null, null));
            } else {
                // With a group, accounts are also joined through links to groups, and the group
                // name binds to the fifth placeholder, after the four of TARGET_WHERE.
                properties.addProperty("TargetsStorage", query("SELECT Format(Max("+ACCESS_TIME+"), 'yyyy-mm-dd HH:nn:ss') AS LastAccess, GK_master.account"+
                    "	FROM groups INNER JOIN ((accounts INNER JOIN ("+TARGET_JOIN+") ON accounts.name = GK_master.account) INNER JOIN links ON accounts.acc_id = links.acc_id) ON groups.g_id = links.g_id"+
                    "	WHERE "+TARGET_WHERE+" AND groups.name = ?"+
                    "	GROUP BY GK_master.account ORDER BY GK_master.account", null, group));
            }
            outMessage.setStorage(storage);
            wraper.getWriter().writeObject(outMessage);
        }
    }

    private void log(String txt){
        if (DEBUG){System.out.println("DEBUG TargetsInSite : "+txt);}
    }

    public TargetsInSite() {
        this.dataIOUnit= (DataIOUnit)ObjectStorage.getObject("DataIOUnit");
    }

    // Runs the query for the site, target and period of the request (then the account or the
    // group when given); an empty result set when the dates are wrong or the query fails
    private ELAResultSet query(String theQuery, String account, String group){
        // Starts as an empty set, which is what the caller gets back when a date does not parse or
        // the request fails.
        ELAResultSet result = new ELAResultSet();
        result.setVector(new Vector());
        // Each date goes through SiteTrafficReport.sqlDate and then toTimestamp; if either comes
        // back null, the method stops before the lock is taken.
        Timestamp begin = SiteTrafficPerPeriod.toTimestamp(SiteTrafficReport.sqlDate(adProps.getProperty("BEGIN_DATE")));
        Timestamp end = SiteTrafficPerPeriod.toTimestamp(SiteTrafficReport.sqlDate(adProps.getProperty("END_DATE")));
        if (begin == null || end == null)
            return result;
        Vector values = new Vector();
        values.addElement(adProps.getProperty("SITE_NAME"));
        values.addElement(adProps.getProperty("TARGET_NAME"));
        values.addElement(begin);
        values.addElement(end);
        // The callers above pass at most one of account and group, and it is appended last to
        // match the trailing placeholder of its query.
        if (account != null) values.addElement(account);
        if (group != null) values.addElement(group);
        // Held from building the request until after the response has been read.
        dataIOUnit.lock();
        log("Query = "+theQuery);
        DataRequestMessage dataRequestMessage=new DataRequestMessage();
        dataRequestMessage.setStatementType(false);
        dataRequestMessage.setSQLStatement(theQuery);
        dataRequestMessage.setValues(values.toArray());
        DataResponseMessage response = dataIOUnit.processRequest(dataRequestMessage);
        // On failure the empty set built above is kept.
        if (response.hasSucceded())
            result = (ELAResultSet)response.getResponse();
        dataIOUnit.unlock();
        return result;
    }
}
