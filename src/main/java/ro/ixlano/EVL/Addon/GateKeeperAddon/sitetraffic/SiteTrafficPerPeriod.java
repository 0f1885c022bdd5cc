/*
 * Totals hits and bytes per period for one site, optionally limited to the accounts of one group.
 * processStatisticRequest stores the request properties in adProps and calls generateGraph, which
 * picks the query, runs it under the DataIOUnit lock and leaves the rows in graphStorage for
 * return. toTimestamp is static, and AccountTrafficPerPeriod and TargetsInSite also use it to turn
 * request dates into statement values, so changing it changes which dates all three accept.
 */
package ro.ixlano.EVL.Addon.GateKeeperAddon.sitetraffic;

import java.sql.Timestamp;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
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
 * Total Site Traffic Graphic: hits, period number and bytes of one site
 */
public class SiteTrafficPerPeriod {

    private boolean DEBUG=false;

    DataIOUnit dataIOUnit =(DataIOUnit)ObjectStorage.getObject("DataIOUnit");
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
        if (DEBUG){System.out.println("DEBUG SiteTrafficPerPeriod : "+txt);}
    }


    // The request's date (M/d/yyyy, with or without H:m:s) as a statement value; null if it is no date
    public static Timestamp toTimestamp(String value){
        // A missing property gives null, which every caller shown treats as a request with no
        // result.
        if (value == null) return null;
        // Parsing with a ParsePosition returns null on failure instead of throwing, and only the
        // start of the string has to match, so text after the time is ignored. SimpleDateFormat is
        // lenient by default, so a month of 13 rolls into the next year rather than failing.
        Date date = new SimpleDateFormat("M/d/yyyy H:m:s").parse(value, new ParsePosition(0));
        // A date without a time fails the first pattern and is read here as midnight: 3/5/2021
        // gives 3/5/2021 00:00:00.
        if (date == null) date = new SimpleDateFormat("M/d/yyyy").parse(value, new ParsePosition(0));
        return date == null ? null : new Timestamp(date.getTime());
    }

    private void generateGraph(){
        // The finally block below unlocks on every exit, including the early return for bad dates.
        dataIOUnit.lock();
        try {
            String beginDate = SiteTrafficReport.sqlDate(adProps.getProperty("BEGIN_DATE"));
            String endDate = SiteTrafficReport.sqlDate(adProps.getProperty("END_DATE"));
            String site = adProps.getProperty("SITE_NAME");
            String group = adProps.getProperty("GROUP");
            // Emptied before the date check, so a bad date yields no rows instead of the last
            // request's.
            graphStorage = new ELAResultSet();
            graphStorage.setVector(new Vector());
            Timestamp begin = toTimestamp(beginDate);
            Timestamp end = toTimestamp(endDate);
            if (begin == null || end == null){
                return;
            }
            // The unit is written into both the SELECT and the GROUP BY, so each row's period
            // number matches the group it was counted in.
            String dp = EVDatePart.datepartString(endDate, beginDate, "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy");

            String theQuery = "SELECT Count(GK_links.l_id) AS CountOfl_id, DatePart('"+dp+"',GK_master.logTime) AS Expr1, Sum(GK_targets.size) AS SumOfsize"+
            "	FROM GK_master INNER JOIN (GK_targets INNER JOIN (GK_sites INNER JOIN GK_links ON GK_sites.s_id = GK_links.s_id) ON GK_targets.t_id = GK_links.t_id) ON GK_master.record_id = GK_links.record_id"+
            "	WHERE GK_sites.site = ? AND GK_master.logTime >= ? AND GK_master.logTime <= ?"+
            "	GROUP BY DatePart('"+dp+"',GK_master.logTime)";
            // The site-only query binds the site, begin and end; the group branch below replaces
            // both the text and these values.
            Object[] values = new Object[] {site, begin, end};
            if (group != null){
                // Joins accounts and groups so that only log records of the group's accounts are
                // counted; groups.name is the fourth placeholder, matching the value set below.
                theQuery = "SELECT Count(GK_links.l_id) AS CountOfl_id, DatePart('"+dp+"',GK_master.logTime) AS Expr1, Sum(GK_targets.size) AS SumOfsize"+
                "	FROM groups INNER JOIN ((accounts INNER JOIN (GK_master INNER JOIN (GK_targets INNER JOIN (GK_sites INNER JOIN GK_links ON GK_sites.s_id = GK_links.s_id) ON GK_targets.t_id = GK_links.t_id) ON GK_master.record_id = GK_links.record_id) ON accounts.name = GK_master.account) INNER JOIN links ON accounts.acc_id = links.acc_id) ON groups.g_id = links.g_id"+
                "	WHERE GK_sites.site = ? AND GK_master.logTime >= ? AND GK_master.logTime <= ? AND groups.name = ?"+
                "	GROUP BY DatePart('"+dp+"',GK_master.logTime)";
                values = new Object[] {site, begin, end, group};
            }
            log("Query = "+theQuery);
            DataRequestMessage dataRequestMessage = new DataRequestMessage();
            dataRequestMessage.setStatementType(false);
            dataRequestMessage.setSQLStatement(theQuery);
            dataRequestMessage.setValues(values);
            DataResponseMessage response = dataIOUnit.processRequest(dataRequestMessage);
            // On failure graphStorage keeps the empty set.
            if (response.hasSucceded()){
                graphStorage = (ELAResultSet)response.getResponse();
            }
        } finally {
            dataIOUnit.unlock();
        }
    }
}
