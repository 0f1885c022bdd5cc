/*
 * Computes total internet traffic per time period over a date range, for all accounts or only
 * those in one group. Holding the DataIOUnit lock, generateGraph sums size and count from
 * site_hourdetail grouped by a DatePart period and keeps the returned result set, which
 * processStatisticRequest hands back. Rejected dates or a failed query give an empty ELAResultSet.
 */
package ro.ixlano.EVL.Addon.GateKeeperAddon.internettraffic;

import ro.ixlano.ELA.Message.DataProcessing.DataRequestMessage;
import ro.ixlano.ELA.Message.DataProcessing.DataResponseMessage;
import ro.ixlano.ELA.Utils.AddonProperties;
import ro.ixlano.EVL.DataProcessing.DataIOUnit;
import ro.ixlano.EVL.DataProcessing.ELAResultSet;
import ro.ixlano.java.components.ObjectStorage.ObjectStorage;
import ro.ixlano.java.components.utils.datepart.EVDatePart;

/**
 * Class that handles the processing request for the
 * Total Internet Traffic Graphic
 */
public class InternetTotalTraficGraph {

    /**
     * Set to true to print messages through log.
     */
    private boolean DEBUG=false;

    /**
     * Fetched from ObjectStorage under the key DataIOUnit when the instance is created;
     * generateGraph locks it around each query.
     */
    DataIOUnit dataIOUnit =(DataIOUnit)ObjectStorage.getObject("DataIOUnit");
    ELAResultSet graphStorage;
    AddonProperties adProps;

    /**
     * Prosceses the statistics request, sending it accordingly
     * to it's content.
     * @param adProps  container with request data
     * @return   the result of the requests
     */
    public Object processStatisticRequest(AddonProperties adProps)
    {
        log("Processing Request");
        this.adProps = adProps;
        generateGraph();
        return graphStorage;
    }

    /**
     * Logs a debug message
     */

    private void log(String arg)
    {
        if(DEBUG)
            System.out.println("DEBUG " + "InternetTotalTrafficGraphic" + " : "+arg);
    }

    private void generateGraph()
    {
        dataIOUnit.lock();
        try
        {
            String beginDate = adProps.getProperty("BEGIN_DATE");
            String endDate = adProps.getProperty("END_DATE");
            String group = adProps.getProperty("GROUP");
            // A # inside a date would end the date literal early, so such input yields an empty
            // result; null passes.
            if(!isDateLiteralText(beginDate) || !isDateLiteralText(endDate))
            {
                graphStorage = new ELAResultSet();
                return;
            }
            String dp = EVDatePart.datepartString(endDate, beginDate, "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy");

            // BETWEEN includes both ends, so rows stamped exactly at beginDate or endDate are
            // counted.
            String szQuery=   "SELECT DatePart('"+dp+"',[site_hourdetail]![time]) AS Expr1, Sum(site_hourdetail.size) AS SumOfsize, Sum(site_hourdetail.count) AS SumOfCount"+
                              "	FROM site_hourdetail"+
                              "	WHERE ( site_hourdetail.time between #"+beginDate+"# and #"+endDate+"# )"  +
                              "	GROUP BY DatePart('"+dp+"',[site_hourdetail]![time]);";
            // For a group, traffic rows join links on acc_id and links join groups, so no accounts
            // table is needed; single quotes in the name are doubled so it stays one literal.
            if(group != null)
            {
                szQuery= "SELECT DatePart('"+dp+"',[site_hourdetail]![time]) AS Expr1, Sum(site_hourdetail.size) AS SumOfsize, Sum(site_hourdetail.count) AS SumOfCount"+
                         "	FROM (groups INNER JOIN links ON groups.g_id = links.g_id) INNER JOIN site_hourdetail ON links.acc_id = site_hourdetail.acc_id"+
                         "	WHERE ( ( site_hourdetail.time between #"+beginDate+"# and #"+endDate+"# ) AND ((groups.name)='" + group.replace("'", "''") + "'))"+
                         "	GROUP BY DatePart('"+dp+"',[site_hourdetail]![time]);";
            }

            log( "Query = " + szQuery);
            DataRequestMessage request = new DataRequestMessage();
            request.setStatementType(false);
            request.setSQLStatement(szQuery);
            DataResponseMessage response=dataIOUnit.processRequest(request);
            // Empty by default so the caller gets a result set even when the query fails.
            graphStorage=new ELAResultSet();
            if(response.hasSucceded())
            {
                graphStorage=(ELAResultSet)response.getResponse();

           
            }
        }
        finally
        {
            // Runs on the early return and on exceptions too.
            dataIOUnit.unlock();
        }
    }

    /**
     * Checks that a value can stand between the # delimiters of a date literal
     */
    private static boolean isDateLiteralText(String value)
    {
        return value == null || value.indexOf('#') < 0;
    }

}
