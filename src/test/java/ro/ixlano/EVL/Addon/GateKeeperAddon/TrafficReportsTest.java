/*
 * Seeds the database directly with accounts, a group, sites, targets, master records and links,
 * builds site_hourdetail with ServerFixture.aggregateHours, and only then starts the server.
 * report() sends one RequestAddonStatistics carrying the report parameters as user admin and reads
 * n replies. Each reply becomes its panel key followed by comma-joined rows, so every assertion
 * compares a storage name with its rows. The tests cover group, account and protocol filters,
 * weekday grouping, an empty period, dates wrapped in '#', and end dates without a time followed
 * by a compaction request.
 */
package ro.ixlano.EVL.Addon.GateKeeperAddon;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.ELA.Utils.AddonProperties;
import ro.ixlano.ELA.Utils.AddonToClient;
import ro.ixlano.EVL.DataProcessing.ELAResultSet;
import ro.ixlano.EVL.Message.Statistics.RequestAddonStatistics;
import ro.ixlano.EVL.Message.tools.DBCompressionDateMsg;
import ro.ixlano.EVL.ServerFixture;
import ro.ixlano.EVL.ServerFixture.Client;
import ro.ixlano.java.components.utils.datepart.EVDatePart;

/**
 * Internet, Site and Resource traffic reports through the service port, on rows written the way
 * the GateKeeper add-on writes them (site_hourdetail made by its hourly aggregation).
 * Thursday 3/8/2001: alice 0:00:30 a/index.html (1000 b); alice 10:16:05 a/index.html and
 * a/logo.gif (500 b); bob 10:02:00 a/index.html, 10:01:00 b/b.html (300 b, https).
 * Friday 3/9/2001: bob 15:00:00 a/index.html. Group "staff" holds alice.
 */
public class TrafficReportsTest
{
    /**
     * DAY_END reaches 23:59:59 so the whole day is in range; the last test passes DAY alone as the
     * end date to get the time-less case.
     */
    static final String DAY = "3/8/2001", DAY_END = "3/8/2001 23:59:59";

    @BeforeClass
    public static void startServer() throws Exception
    {
        ServerFixture.prepare();
        try (Connection c = ServerFixture.db(); Statement s = c.createStatement())
        {
            // acc_id is not given, so the database assigns it; this is why the group link below
            // finds alice by name.
            s.executeUpdate("INSERT INTO accounts ( name , acct_id ) values ( 'alice' , 1 )");
            s.executeUpdate("INSERT INTO accounts ( name , acct_id ) values ( 'bob' , 1 )");
            s.executeUpdate("INSERT INTO groups (g_id, name) VALUES (7, 'staff')");
            // INSERT ... SELECT puts only alice in group 7, so every "staff" result must drop
            // bob's rows.
            s.executeUpdate("INSERT INTO links (g_id, acc_id) SELECT 7, acc_id FROM accounts WHERE name = 'alice'");
            s.executeUpdate("INSERT INTO GK_sites ( s_id , site ) VALUES ( 100 , 'www.a.com' )");
            s.executeUpdate("INSERT INTO GK_sites ( s_id , site ) VALUES ( 200 , 'www.b.com' )");
            s.executeUpdate("INSERT INTO GK_targets ( t_id , target , size ) VALUES ( 10 , '/index.html' , 1000 )");
            s.executeUpdate("INSERT INTO GK_targets ( t_id , target , size ) VALUES ( 11 , '/logo.gif' , 500 )");
            s.executeUpdate("INSERT INTO GK_targets ( t_id , target , size ) VALUES ( 20 , '/b.html' , 300 )");
            // logTime as a #date# literal: the add-on's quoted '3/8/2001 10:00:00' is refused by UCanAccess
            String[] masters = {"1, #3/8/2001 0:00:00#, 'alice'", "2, #3/8/2001 10:00:00#, 'alice'",
                "3, #3/8/2001 10:00:00#, 'bob'", "4, #3/9/2001 15:00:00#, 'bob'"};
            // Records 1 and 2 are alice's and 3 is bob's on 3/8; record 4 falls on 3/9, outside
            // DAY, and shows up only in the week-long report.
            for (String m : masters)
                s.executeUpdate("INSERT INTO GK_master ( record_id, logTime, account ) VALUES ( " + m + " )");
            // gk_ip, timeDiff (ms in the hour), protocol, s_id, t_id, record_id
            String[] links = {"30000, 'http', 100, 10, 1", "965000, 'http', 100, 10, 2", "965000, 'http', 100, 11, 2",
                "120000, 'http', 100, 10, 3", "60000, 'https', 200, 20, 3", "0, 'http', 100, 10, 4"};
            // timeDiff is added to the record's hour: 965000 ms is 16 min 5 s, giving 10:16:05,
            // and 30000 ms gives 0:00:30, both seen in the Resource Traffic rows.
            for (String l : links)
                s.executeUpdate("INSERT INTO GK_links ( gk_ip , timeDiff , protocol , s_id , t_id , record_id ) VALUES ( '10.0.0.1', " + l + " )");
            // site_hourdetail is derived from the rows inserted above, so it has to come after
            // them and before the server starts reading.
            ServerFixture.aggregateHours(s);
        }
        ServerFixture.start();
    }

    /** Sends a report request as a logged-in user and returns the first result set of each of the n replies, as row texts. */
    static List<List<String>> report(int n, String... props) throws Exception
    {
        // props are read as key/value pairs, so callers must pass an even number of strings.
        AddonProperties ap = new AddonProperties();
        for (int i = 0; i < props.length; i += 2)
            ap.setProperty(props[i], props[i + 1]);
        RequestAddonStatistics request = new RequestAddonStatistics();
        request.setStorage(ap);
        request.setAddonID(RequestAddonStatistics.GATEKEEPER_ADDON);
        List<List<String>> replies = new ArrayList<List<String>>();
        // One user connection per call; all n replies to the single request are read from it in
        // order.
        try (Client c = ServerFixture.user("admin", "admin"))
        {
            c.send(request);
            for (int i = 0; i < n; i++)
            {
                // Only the first key of each reply's panel properties is read, so each reply is
                // reduced to one named result set.
                AddonToClient storage = (AddonToClient) ((RequestAddonStatistics) c.receive()).getStorage();
                Object key = storage.getPanelPropperties().getKeys().nextElement();
                ELAResultSet rs = (ELAResultSet) storage.getPanelPropperties().getProperty(key);
                List<String> rows = new ArrayList<String>();
                rows.add(key.toString());
                for (Object row : rs.getVector())
                    rows.add(((Vector<?>) row).stream().map(String::valueOf).collect(Collectors.joining(",")));
                replies.add(rows);
            }
        }
        return replies;
    }

    @SafeVarargs
    static <T> List<T> list(T... rows)
    {
        // Arrays.asList gives a fixed-size list, and List.equals compares element by element, so
        // it matches the ArrayLists built by report().
        return java.util.Arrays.asList(rows);
    }

    @Test
    public void internetTraffic() throws Exception
    {
        List<List<String>> r = report(5, "REPORT_NAME", "Internet Traffic", "BEGIN_DATE", DAY, "END_DATE", DAY_END);
        assertEquals(list("SitesStorage", "www.a.com,4,3500", "www.b.com,1,300"), r.get(0));
        assertEquals(list("AccountsStorage", "alice,2500,3", "bob,1300,2"), r.get(1));
        assertEquals(list("GraphicsStorage", "www.a.com,3,10,2500", "www.a.com,1,0,1000", "www.b.com,1,10,300"), r.get(2));
        // Columns are hour, bytes, hits: hour 0 holds record 1's 1000, and hour 10 holds 1500 from
        // alice plus 1300 from bob = 2800 in 4 hits.
        assertEquals(list("TotalSiteTransfer", "0,1000,1", "10,2800,4"), r.get(3));
        assertEquals(list("TotalAccountsTransfer", "alice,0,1000,1", "alice,10,1500,2", "bob,10,1300,2"), r.get(4));

        // With GROUP staff only alice remains, so hour 10 drops bob's 1300 and keeps 1500 in 2
        // hits.
        r = report(5, "REPORT_NAME", "Internet Traffic", "BEGIN_DATE", DAY, "END_DATE", DAY_END, "GROUP", "staff");
        assertEquals(list("AccountsStorage", "alice,2500,3"), r.get(1));
        assertEquals(list("TotalSiteTransfer", "0,1000,1", "10,1500,2"), r.get(3));

        // Only the first of the replies to the ACCOUNT request is read.
        r = report(1, "REPORT_NAME", "Internet Traffic", "BEGIN_DATE", DAY, "END_DATE", DAY_END, "ACCOUNT", "bob");
        assertEquals(list("SitesStorage", "www.a.com,1,1000", "www.b.com,1,300"), r.get(0));
    }

    @Test
    public void siteTraffic() throws Exception
    {
        List<List<String>> r = report(3, "REPORT_NAME", "Site Traffic", "BEGIN_DATE", DAY, "END_DATE", DAY_END, "SITE_NAME", "www.a.com");
        assertEquals(list("TargetsStorage", "/index.html,3,http,3000", "/logo.gif,1,http,500"), r.get(0));
        assertEquals(list("AccountsStorage", "alice,3,http,2500", "bob,1,http,1000"), r.get(1));
        // hits, hour, bytes: the same totals as Internet Traffic's www.a.com row
        assertEquals(list("TotalSiteTransfer", "1,0,1000", "3,10,2500"), r.get(2));
        // the client's hourly chart starts at the first hour of the begin date, 0 as DatePart gives it
        assertEquals(0, EVDatePart.timeInterval(DAY, "MM/dd/yyyy", "h"));

        // With ACCOUNT and PROTOCOL only two replies come: alice's targets and her hourly graph,
        // with 1 hit for 1000 at hour 0 and 2 for 1500 at hour 10.
        r = report(2, "REPORT_NAME", "Site Traffic", "BEGIN_DATE", DAY, "END_DATE", DAY_END, "SITE_NAME", "www.a.com",
            "ACCOUNT", "alice", "PROTOCOL", "http");
        assertEquals(list("TargetsStorage", "/index.html,2,2000", "/logo.gif,1,500"), r.get(0));
        assertEquals(list("AccountTransferGraph", "1,0,1000", "2,10,1500"), r.get(1));
    }

    @Test
    public void siteTrafficPerWeekdayAndGroup() throws Exception
    {
        // A week from Monday 3/5 to Sunday 3/11 groups by weekday: for staff only alice's three
        // Thursday hits for 2500 remain.
        List<List<String>> r = report(3, "REPORT_NAME", "Site Traffic", "BEGIN_DATE", "3/5/2001", "END_DATE", "3/11/2001 23:59:59",
            "SITE_NAME", "www.a.com", "GROUP", "staff");
        assertEquals(list("TotalSiteTransfer", "3,5,2500"), r.get(2));
        assertEquals("Thursday", EVDatePart.intDateToStringDate("w", 5));
        r = report(3, "REPORT_NAME", "Site Traffic", "BEGIN_DATE", "3/5/2001", "END_DATE", "3/11/2001 23:59:59", "SITE_NAME", "www.a.com");
        // Without the group, Thursday holds 4 hits for 3500, and day 6 holds bob's Friday record 4
        // with 1000.
        assertEquals(list("TotalSiteTransfer", "4,5,3500", "1,6,1000"), r.get(2));
    }

    @Test
    public void resourceTraffic() throws Exception
    {
        List<List<String>> r = report(1, "REPORT_NAME", "Resource Traffic", "BEGIN_DATE", DAY, "END_DATE", DAY_END,
            "SITE_NAME", "www.a.com", "TARGET_NAME", "/index.html");
        assertEquals(list("TargetsStorage", "2001-03-08 10:16:05,alice", "2001-03-08 10:02:00,bob"), r.get(0));

        r = report(1, "REPORT_NAME", "Resource Traffic", "BEGIN_DATE", DAY, "END_DATE", DAY_END,
            "SITE_NAME", "www.a.com", "TARGET_NAME", "/index.html", "GROUP", "staff");
        assertEquals(list("TargetsStorage", "2001-03-08 10:16:05,alice"), r.get(0));

        r = report(1, "REPORT_NAME", "Resource Traffic", "BEGIN_DATE", DAY, "END_DATE", DAY_END,
            "SITE_NAME", "www.a.com", "TARGET_NAME", "/index.html", "ACCOUNT", "alice");
        // With ACCOUNT, the reply becomes AccountTimestamp, alice's times on index.html, and it
        // includes record 1's 0:00:30.
        assertEquals(list("AccountTimestamp", "2001-03-08 00:00:30", "2001-03-08 10:16:05"), r.get(0));
    }

    @Test
    public void emptyPeriodAndHashInDates() throws Exception
    {
        // An empty period still sends every reply with its key and no rows, in the same count as a
        // period with data.
        List<List<String>> r = report(5, "REPORT_NAME", "Internet Traffic", "BEGIN_DATE", "1/1/2000", "END_DATE", "1/1/2000 23:59:59");
        assertEquals(list(list("SitesStorage"), list("AccountsStorage"), list("GraphicsStorage"), list("TotalSiteTransfer"),
            list("TotalAccountsTransfer")), r);
        r = report(3, "REPORT_NAME", "Site Traffic", "BEGIN_DATE", "1/1/2000", "END_DATE", "1/1/2000 23:59:59", "SITE_NAME", "www.a.com");
        assertEquals(list(list("TargetsStorage"), list("AccountsStorage"), list("TotalSiteTransfer")), r);
        r = report(1, "REPORT_NAME", "Resource Traffic", "BEGIN_DATE", "1/1/2000", "END_DATE", "1/1/2000 23:59:59",
            "SITE_NAME", "www.a.com", "TARGET_NAME", "/index.html");
        assertEquals(list(list("TargetsStorage")), r);

        // '#' on the outer ends of the dates, as in Access date literals, gives the same rows as
        // the plain 3/8/2001 dates.
        r = report(2, "REPORT_NAME", "Site Traffic", "BEGIN_DATE", "#3/8/2001", "END_DATE", "3/8/2001 23:59:59#",
            "SITE_NAME", "www.a.com", "ACCOUNT", "alice", "PROTOCOL", "http");
        assertEquals(list("AccountTransferGraph", "1,0,1000", "2,10,1500"), r.get(1));
        r = report(1, "REPORT_NAME", "Resource Traffic", "BEGIN_DATE", "#3/8/2001", "END_DATE", "3/8/2001 23:59:59#",
            "SITE_NAME", "www.a.com", "TARGET_NAME", "/index.html", "ACCOUNT", "bob");
        assertEquals(list("AccountTimestamp", "2001-03-08 10:02:00"), r.get(0));
    }

    @Test
    public void endDateWithoutTimeLeavesTheDatabaseFree() throws Exception
    {
        // the graphs' date part needs the end date's time: without it only the lists come back
        assertEquals(2, report(2, "REPORT_NAME", "Internet Traffic", "BEGIN_DATE", DAY, "END_DATE", DAY).size());
        // The counts asked for here are the list replies only: 2 instead of 5 for Internet
        // Traffic, 2 of 3 for Site Traffic and 1 of 2 with account and protocol.
        report(2, "REPORT_NAME", "Site Traffic", "BEGIN_DATE", DAY, "END_DATE", DAY, "SITE_NAME", "www.a.com");
        report(1, "REPORT_NAME", "Site Traffic", "BEGIN_DATE", DAY, "END_DATE", DAY, "SITE_NAME", "www.a.com",
            "ACCOUNT", "alice", "PROTOCOL", "http");
        // the admin's links compaction first waits until no report holds the database
        DBCompressionDateMsg msg = new DBCompressionDateMsg();
        // GregorianCalendar months start at 0, so month 0 is January; the date lies well before
        // every seeded row.
        msg.setCalendar(new GregorianCalendar(1990, 0, 1));
        try (Client c = ServerFixture.admin())
        {
            // Getting this reply at all shows the three time-less reports above left the database
            // free for the compaction.
            assertEquals("DB Compression started!", ((InfoMessage) c.ask(msg)).getResponse());
        }
    }
}
