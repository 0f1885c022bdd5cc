/*
 * Serves a site traffic request that names one account. It runs one query for the targets that
 * account reached on the site within the date range and for one protocol. It then writes the
 * request message itself back, with its storage replaced by the query rows. A second reply, built
 * as a new message with the same IDs, carries AccountTrafficPerPeriod's result, and a failure
 * there is only logged. processStatisticRequest sets adProps before handleTargets reads it.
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

/**
 * Executes when an account is specified
 */
public class SiteTrafficReportPerAccount {
    DataIOUnit dataIOUnit;
    private boolean DEBUG = false;
    ELAResultSet targetsVector ;
    AddonProperties adProps;
    public void processStatisticRequest(MessageWraper wraper) {
        log("Processing Request");
        RequestAddonStatistics message = (RequestAddonStatistics)wraper.getMessage();
        // adProps keeps its own reference to the request properties, so they stay usable after the
        // message's storage is replaced below.
        adProps=(AddonProperties)message.getStorage();
        AddonToClient storage = new AddonToClient();
        AddonToClientProperties properties = new AddonToClientProperties() ;
        storage.setPanelPropperties(properties);
        // Fills targetsVector, which the next line puts into the reply.
        handleTargets();
        properties.addProperty("TargetsStorage",targetsVector );
        // The incoming message is reused as the first reply, keeping its IDs, with its storage
        // swapped for the result.
        message.setStorage(storage);
        wraper.getWriter().writeObject(message);


            // Only this second reply is guarded; the first has already been written whatever
            // happens here.
            try {
                RequestAddonStatistics outMessage = new RequestAddonStatistics();
                outMessage.setClientID(message.getClientID());
                outMessage.setMessageID(message.getMessageID());
                outMessage.setUserCode(message.getUserCode());
                AddonToClient out_storage = new AddonToClient();
                AddonToClientProperties out_properties = new AddonToClientProperties() ;
                out_storage.setPanelPropperties(out_properties);
                AccountTrafficPerPeriod spt = new AccountTrafficPerPeriod();
                // Receives the original request properties through adProps, not the replaced
                // storage.
                out_properties.addProperty("AccountTransferGraph", spt.processStatisticRequest(adProps));
                outMessage.setStorage(out_storage);
                wraper.getWriter().writeObject(outMessage);
            }catch(Exception e){
                 log("Exception generating the graphics for the site trafic on a period : "+e);
            }

    }

    /**
     * Silent unless DEBUG is changed to true in code.
     */
    private void log(String txt){
        if (DEBUG){System.out.println("DEBUG SiteTrafficReportPerAccount : "+txt);}
    }

    public SiteTrafficReportPerAccount() {
        // Looks up the same shared "DataIOUnit" object as SiteTrafficReport.
        this.dataIOUnit= (DataIOUnit)ObjectStorage.getObject("DataIOUnit");
    }

    // Escapes a value placed inside a quoted SQL text literal
    private static String sqlText(String value){
        return value == null ? null : value.replace("'", "''");
    }

    // Keeps a value placed inside a #...# SQL date literal from closing it
    private static String sqlDate(String value){
        return value == null ? null : value.replace("#", "");
    }

    /**
     * Filters on site, inclusive date range, account name and protocol, and groups by target only.
     * Rows are ordered by summed size and then by link count, both descending, so the count breaks
     * ties in size.
     */
    private void handleTargets(){
        // The lock is held until the response has been stored, just below.
        dataIOUnit.lock();
        String beginDate = sqlDate(adProps.getProperty("BEGIN_DATE"));
        String endDate = sqlDate(adProps.getProperty("END_DATE"));
        String account = sqlText(adProps.getProperty("ACCOUNT"));
        String site = sqlText(adProps.getProperty("SITE_NAME"));
        String protocol = sqlText(adProps.getProperty("PROTOCOL"));
        String theQuery="SELECT GK_targets.target, Count(GK_links.t_id) AS CountOft_id, Sum(GK_targets.size) AS SumOfsize"+
        "	FROM (accounts INNER JOIN GK_master ON accounts.name = GK_master.account) INNER JOIN (GK_targets INNER JOIN (GK_sites INNER JOIN GK_links ON GK_sites.s_id = GK_links.s_id) ON GK_targets.t_id = GK_links.t_id) ON GK_master.record_id = GK_links.record_id"+
        "	WHERE (((GK_sites.site)='"+site+"') AND ((GK_master.logTime)>=#"+beginDate+"# And (GK_master.logTime)<=#"+endDate+"#) AND ((accounts.name)='"+account+"') AND ((GK_links.protocol)='"+protocol+"'))"+
        '\t'+"GROUP BY GK_targets.target"+
        '\t'+"ORDER BY Sum(GK_targets.size) DESC, Count(GK_links.t_id) DESC ";
        log("Query = "+theQuery);
        DataRequestMessage dataRequestMessage=new DataRequestMessage();
        dataRequestMessage.setStatementType(false);
        dataRequestMessage.setSQLStatement(theQuery);

        // The cast result replaces any earlier targetsVector, so the caller must read it before
        // another call.
        targetsVector = (ELAResultSet)dataIOUnit.processRequest(dataRequestMessage).getResponse();
        dataIOUnit.unlock();
    }
}
