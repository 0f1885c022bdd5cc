/*
 * Builds per-account internet traffic totals for a date range. processStatisticRequest keeps the
 * request properties and runs handleAccounts. Holding the DataIOUnit lock, handleAccounts builds
 * one SQL statement that sums size and count from site_hourdetail by account name and time period,
 * optionally only for accounts linked to a named group, and stores the result set it gets back.
 * Rejected input or a failed query leaves an empty ELAResultSet.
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
 * Internet Traffic Graphic internet Accounts
 */
public class InternetAccountsTraphicGraph {
    

    //DEBUG
    private boolean DEBUG=false;
    ///////////
    
    DataIOUnit dataIOUnit =(DataIOUnit)ObjectStorage.getObject("DataIOUnit");
    /**
     * Result of the latest request; replaced on every call to processStatisticRequest.
     */
    ELAResultSet accountsGraphStorage;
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
        handleAccounts();
        return accountsGraphStorage;
    }

    /**
    * Logs a debug message
    */

    private void log(String arg)
    {
        if(DEBUG)
            System.out.println("DEBUG " + "InternetAccountsTrafficGraphic" + " : "+arg);
    }

    private void handleAccounts()
    {
        // The unlock sits in the finally block, so the early return and any exception also release
        // the lock.
        dataIOUnit.lock();
        try
        {
            String beginDate = adProps.getProperty("BEGIN_DATE");
            String endDate = adProps.getProperty("END_DATE");
            String group = adProps.getProperty("GROUP");
            // Dates are pasted between # delimiters, so a value holding # gives an empty result
            // instead of a query; a null date passes this check.
            if(!isDateLiteralText(beginDate) || !isDateLiteralText(endDate))
            {
                accountsGraphStorage = new ELAResultSet();
                return;
            }
            // EVDatePart picks the DatePart unit from the span between the two dates, given the
            // patterns MM/dd/yyyy HH:mm:ss and MM/dd/yyyy.
            String dp = EVDatePart.datepartString(endDate, beginDate, "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy");

            String szQuery=   "SELECT accounts.name, DatePart('"+dp+"',[site_hourdetail]![time]) AS Expr2, Sum(site_hourdetail.size) AS SumOfsize, Sum(site_hourdetail.count) AS SumOfcount"+
                            "	FROM accounts INNER JOIN site_hourdetail ON accounts.acc_id = site_hourdetail.acc_id"+
                            "	WHERE (((site_hourdetail.time)>=#"+beginDate+"# And (site_hourdetail.time)<=#"+endDate+"#))"+
                            "	GROUP BY accounts.name, DatePart('"+dp+"',[site_hourdetail]![time]);";

            // With GROUP set, the join goes through links to groups and keeps only accounts in
            // that group; doubling quotes keeps a name such as R&D's as one literal, R&D''s.
            if(group != null)
            {
                szQuery=   "SELECT accounts.name, DatePart('"+dp+"',[site_hourdetail]![time]) AS Expr2, Sum(site_hourdetail.size) AS SumOfsize, Sum(site_hourdetail.count) AS SumOfcount"+
                                "	FROM groups INNER JOIN ((accounts INNER JOIN site_hourdetail ON accounts.acc_id = site_hourdetail.acc_id) INNER JOIN links ON accounts.acc_id = links.acc_id) ON groups.g_id = links.g_id"+
                                "	WHERE (((site_hourdetail.time)>=#"+beginDate+"# And (site_hourdetail.time)<=#"+endDate+"#) AND ((groups.name)='" + group.replace("'", "''") + "'))"+
                                "	GROUP BY accounts.name, DatePart('"+dp+"',[site_hourdetail]![time]);";
            }


            log( "Query = " + szQuery );
            DataRequestMessage request = new DataRequestMessage();
            request.setStatementType(false);
            request.setSQLStatement(szQuery);
            DataResponseMessage response=dataIOUnit.processRequest(request);
            // Starts empty so a failed response still yields a result set rather than null.
            accountsGraphStorage = new ELAResultSet();
            if(response.hasSucceded())
            {
                accountsGraphStorage=(ELAResultSet)response.getResponse();
            }
        }
        finally
        {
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
