/*
 * Produces the busiest sites per time period over a date range. Holding the DataIOUnit lock,
 * generateGraph sums request count and size from site_hourdetail per site and DatePart period,
 * optionally only for accounts in one group, and keeps at most Constants.topNR rows ordered by
 * size. processStatisticRequest returns that result set. Rejected dates or a failed query give an
 * empty ELAResultSet.
 */
package ro.ixlano.EVL.Addon.GateKeeperAddon.internettraffic;

import ro.ixlano.ELA.Message.DataProcessing.DataRequestMessage;
import ro.ixlano.ELA.Message.DataProcessing.DataResponseMessage;
import ro.ixlano.ELA.Utils.AddonProperties;
import ro.ixlano.EVL.DataProcessing.DataIOUnit;
import ro.ixlano.EVL.DataProcessing.ELAResultSet;
import ro.ixlano.EVL.Utils.Constants;
import ro.ixlano.java.components.ObjectStorage.ObjectStorage;
import ro.ixlano.java.components.utils.datepart.EVDatePart;

/**
 * Class that handles the processing request for the Internet Traffic Graphic site
 * traffic tabel
 */
public class InternetTrafficGraphic
{    

    //DEBUG
    private boolean DEBUG=false;
    ///////////
    
    DataIOUnit dataIOUnit =(DataIOUnit)ObjectStorage.getObject("DataIOUnit");
    /**
     * Result of the latest request; replaced on every call.
     */
    ELAResultSet sitesGraphStorage;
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
        return sitesGraphStorage;
    }

    /**
    * Logs a debug message
    */

    private void log(String arg)
    {
        if(DEBUG)
            System.out.println("DEBUG " + "InternetTrafficGraphic" + " : "+arg);
    }

    private void generateGraph()
    {
        dataIOUnit.lock();
        try
        {
            String beginDate = adProps.getProperty("BEGIN_DATE");
            String endDate = adProps.getProperty("END_DATE");
            String group = adProps.getProperty("GROUP");
            // Dates are placed between # delimiters, so text containing # is refused with an empty
            // result; null dates pass.
            if(!isDateLiteralText(beginDate) || !isDateLiteralText(endDate))
            {
                sitesGraphStorage = new ELAResultSet();
                return;
            }
            // EVDatePart picks the period unit from the span between the two dates, given the
            // patterns MM/dd/yyyy HH:mm:ss and MM/dd/yyyy.
            String dp = EVDatePart.datepartString(endDate, beginDate, "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy");
            log("DatePart into : " +dp);
            // TOP applies to the whole ordered result, not per period: with topNR of 10, only the
            // ten largest site-and-period sums are kept, so a quiet period may get no rows at all.
            String szQuery=   "SELECT TOP "+ Constants.topNR +" GK_sites.site, Sum(site_hourdetail.count) AS SumOfcount, DatePart('"+dp+"',[site_hourdetail]![time]) AS [Day], Sum(site_hourdetail.size) AS SumOfsize" +
                              "	FROM GK_sites INNER JOIN site_hourdetail ON GK_sites.s_id = site_hourdetail.s_id" +
                              "	WHERE (((site_hourdetail.time)>=#"+beginDate+"# And (site_hourdetail.time)<=#"+endDate+"#))" +
                              "	GROUP BY GK_sites.site, DatePart('"+dp+"',[site_hourdetail]![time])"+
                              "	ORDER BY Sum(site_hourdetail.size) DESC";

            // The group form reaches groups through accounts and links, keeping only traffic of
            // accounts in that group; quotes in the name are doubled to stay inside the literal.
            if(group != null)
            {
                szQuery= "SELECT TOP "+ Constants.topNR +" GK_sites.site, Sum(site_hourdetail.count) AS SumOfcount, DatePart('"+dp+"',[site_hourdetail]![time]) AS [Day], Sum(site_hourdetail.size) AS SumOfsize" +
                         "	FROM groups INNER JOIN (((GK_sites INNER JOIN site_hourdetail ON GK_sites.s_id = site_hourdetail.s_id) INNER JOIN accounts ON site_hourdetail.acc_id = accounts.acc_id) INNER JOIN links ON accounts.acc_id = links.acc_id) ON groups.g_id = links.g_id" +
                         "	WHERE (((site_hourdetail.time)>=#"+beginDate+"# And (site_hourdetail.time)<=#"+endDate+"#) AND ((groups.name)='" + group.replace("'", "''") + "'))"+
                         "	GROUP BY GK_sites.site, DatePart('"+dp+"',[site_hourdetail]![time])"+
                         "	ORDER BY Sum(site_hourdetail.size) DESC";
            }

            log( "Query = " + szQuery );
            DataRequestMessage request = new DataRequestMessage();
            request.setStatementType(false);
            request.setSQLStatement(szQuery);
            DataResponseMessage response=dataIOUnit.processRequest(request);
            // Starts empty so a failed response leaves a result set, not null.
            sitesGraphStorage = new ELAResultSet();
            if(response.hasSucceded())
            {
                sitesGraphStorage=(ELAResultSet)response.getResponse();
            }
        }
        finally
        {
            // Unlocks on every path, including the early return.
            dataIOUnit.unlock();
        }
    }

    /**
    * Checks that a value can stand between the # delimiters of a date literal
    */
    private static boolean isDateLiteralText(String value)
    {
        // True for null or for any text without #.
        return value == null || value.indexOf('#') < 0;
    }



}
