/*
 * processStatisticRequest stores the request properties in adProps and calls generateGraph, which
 * fills graphStorage under the DataIOUnit lock. The caller gets that result set back, empty when a
 * date does not parse or the query fails.
 */
package ro.ixlano.EVL.Addon.GateKeeperAddon.sitetraffic;

import java.sql.Timestamp;
import java.util.Vector;

import ro.ixlano.ELA.Message.DataProcessing.DataRequestMessage;
import ro.ixlano.ELA.Message.DataProcessing.DataResponseMessage;
import ro.ixlano.ELA.Utils.AddonProperties;
import ro.ixlano.EVL.DataProcessing.DataIOUnit;
import ro.ixlano.EVL.DataProcessing.ELAResultSet;
import ro.ixlano.java.components.ObjectStorage.ObjectStorage;
import ro.ixlano.java.components.utils.datepart.EVDatePart;

/**
 * Class that handles the processing request for the
 * Account Transfer Graphic: hits, period number and bytes of one account
 * on one site with one protocol
 */
public class AccountTrafficPerPeriod {

    private boolean DEBUG=false;

    /**
     * Looked up once when the object is created, not on each request.
     */
    DataIOUnit dataIOUnit =(DataIOUnit)ObjectStorage.getObject("DataIOUnit");
    /**
     * Replaced on every generateGraph call, and returned by processStatisticRequest.
     */
    ELAResultSet graphStorage;
    AddonProperties adProps;

    /**
     * Prosceses the statistics request, sending it accordingly
     * to it's content.
     * @param adProps  container with request data
     * @return   the result of the requests
     */
    public Object processStatisticRequest(AddonProperties adProps) {
        log("Processing Request");
        this.adProps = adProps;
        generateGraph();
        return graphStorage;
    }

    private void log(String txt){
        if (DEBUG){System.out.println("DEBUG AccountTrafficPerPeriod : "+txt);}
    }


    private void generateGraph(){
        // The finally block unlocks on every exit, including the early return for bad dates.
        dataIOUnit.lock();
        try {
            String beginDate = SiteTrafficReport.sqlDate(adProps.getProperty("BEGIN_DATE"));
            String endDate = SiteTrafficReport.sqlDate(adProps.getProperty("END_DATE"));
            // Reset before the date check, so a bad date returns an empty set rather than the
            // previous request's rows.
            graphStorage = new ELAResultSet();
            graphStorage.setVector(new Vector());
            Timestamp begin = SiteTrafficPerPeriod.toTimestamp(beginDate);
            Timestamp end = SiteTrafficPerPeriod.toTimestamp(endDate);
            if (begin == null || end == null){
                return;
            }
            // EVDatePart picks the date part unit from the end and begin dates and their full and
            // date-only patterns. The unit is written into both the SELECT and the GROUP BY, so
            // each row's period number matches its group.
            String dp = EVDatePart.datepartString(endDate, beginDate, "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy");

            String theQuery = "SELECT Count(GK_links.t_id) AS CountOft_id, DatePart('"+dp+"',GK_master.logTime) AS Expr1, Sum(GK_targets.size) AS SumOfsize"+
            "	FROM (accounts INNER JOIN GK_master ON accounts.name = GK_master.account) INNER JOIN (GK_targets INNER JOIN (GK_sites INNER JOIN GK_links ON GK_sites.s_id = GK_links.s_id) ON GK_targets.t_id = GK_links.t_id) ON GK_master.record_id = GK_links.record_id"+
            "	WHERE GK_sites.site = ? AND GK_master.logTime >= ? AND GK_master.logTime <= ? AND accounts.name = ? AND GK_links.protocol = ?"+
            "	GROUP BY DatePart('"+dp+"',GK_master.logTime)";
            log("Query = "+theQuery);
            DataRequestMessage dataRequestMessage = new DataRequestMessage();
            dataRequestMessage.setStatementType(false);
            dataRequestMessage.setSQLStatement(theQuery);
            // Values are in placeholder order: site, begin, end, account, protocol.
            dataRequestMessage.setValues(new Object[] {adProps.getProperty("SITE_NAME"), begin, end, adProps.getProperty("ACCOUNT"), adProps.getProperty("PROTOCOL")});
            DataResponseMessage response = dataIOUnit.processRequest(dataRequestMessage);
            // On failure the empty set built above is returned.
            if (response.hasSucceded()){
                graphStorage = (ELAResultSet)response.getResponse();
            }
        } finally {
            dataIOUnit.unlock();
        }
    }
}
