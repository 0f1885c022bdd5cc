/*
 * Seeds the Access file with two sites, two targets, two master records and six links, then starts
 * the server. Tests drive links compaction with a DBCompressionDateMsg on the admin port. Results
 * are checked three ways: SQL through ServerFixture.db, the file opened directly with Jackcess,
 * and a Resource Traffic report requested on the user port, whose row count shows what the
 * server's own DataIOUnit sees. One server and one database serve the whole class, so each test
 * sees whatever links the other has left.
 */
package ro.ixlano.EVL.DatabaseManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import io.github.spannm.jackcess.Database;
import io.github.spannm.jackcess.DatabaseBuilder;
import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.ELA.Utils.AddonProperties;
import ro.ixlano.ELA.Utils.AddonToClient;
import ro.ixlano.EVL.DataProcessing.ELAResultSet;
import ro.ixlano.EVL.Message.Statistics.RequestAddonStatistics;
import ro.ixlano.EVL.Message.password.PasswordMessage;
import ro.ixlano.EVL.Message.tools.DBCompressionDateMsg;
import ro.ixlano.EVL.ServerFixture;
import ro.ixlano.EVL.ServerFixture.Client;
import ro.ixlano.EVL.Utils.DBManagement.DBManager;
import ro.ixlano.java.components.ObjectStorage.ObjectStorage;

/**
 * Links compaction through the admin port. Record 1 (1999) has four links: www.a.com from
 * 10.0.0.1 twice (two targets) and from 10.0.0.2, www.b.com from 10.0.0.1; record 2 (2001) has
 * two links to www.a.com. Compaction before 1/1/2000 keeps one link per (record, site, address).
 */
public class LinksCompacterTest
{
    /**
     * The rows go in between prepare and start, so the server opens a file that already holds
     * them.
     */
    @BeforeClass
    public static void startServer() throws Exception
    {
        ServerFixture.prepare();
        try (Connection c = ServerFixture.db(); Statement s = c.createStatement())
        {
            s.executeUpdate("INSERT INTO GK_sites (s_id, site) VALUES (100, 'www.a.com')");
            s.executeUpdate("INSERT INTO GK_sites (s_id, site) VALUES (200, 'www.b.com')");
            s.executeUpdate("INSERT INTO GK_targets (t_id, target, size) VALUES (10, '/index.html', 1000)");
            s.executeUpdate("INSERT INTO GK_targets (t_id, target, size) VALUES (11, '/logo.gif', 500)");
            s.executeUpdate("INSERT INTO GK_master (record_id, logTime, account) VALUES (1, #3/8/1999 10:00:00#, 'alice')");
            // Record 1 falls before the 1/1/2000 cutoff used below, and record 2 after it.
            s.executeUpdate("INSERT INTO GK_master (record_id, logTime, account) VALUES (2, #3/8/2001 10:00:00#, 'alice')");
            // gk_ip, timeDiff, protocol, s_id, t_id, record_id
            String[] links = {"'10.0.0.1', 1000, 'http', 100, 10, 1", "'10.0.0.1', 2000, 'http', 100, 11, 1",
                "'10.0.0.2', 3000, 'http', 100, 10, 1", "'10.0.0.1', 4000, 'http', 200, 10, 1",
                "'10.0.0.1', 5000, 'http', 100, 10, 2", "'10.0.0.1', 6000, 'http', 100, 11, 2"};
            // Each string fills the six columns in the order of the comment above.
            for (String l : links)
                s.executeUpdate("INSERT INTO GK_links (gk_ip, timeDiff, protocol, s_id, t_id, record_id) VALUES (" + l + ")");
        }
        ServerFixture.start();
    }

    /**
     * Joins the first four columns of each row with commas as text. Numeric columns come back as,
     * for example, 1.0, and a null column as null, as the expected lists below show.
     */
    static List<String> rows(String sql) throws Exception
    {
        List<String> rows = new ArrayList<String>();
        try (Connection c = ServerFixture.db(); ResultSet rs = c.createStatement().executeQuery(sql))
        {
            while (rs.next())
                rows.add(rs.getString(1) + "," + rs.getString(2) + "," + rs.getString(3) + "," + rs.getString(4));
        }
        return rows;
    }

    /** Resource Traffic of www.a.com/index.html for alice in the given year, as a user asks it. */
    static int accessesIn(int year) throws Exception
    {
        AddonProperties ap = new AddonProperties();
        ap.setProperty("REPORT_NAME", "Resource Traffic");
        ap.setProperty("SITE_NAME", "www.a.com");
        ap.setProperty("TARGET_NAME", "/index.html");
        ap.setProperty("ACCOUNT", "alice");
        // The range spans the whole year, from 1/1 to 12/31 23:59:59.
        ap.setProperty("BEGIN_DATE", "1/1/" + year);
        ap.setProperty("END_DATE", "12/31/" + year + " 23:59:59");
        RequestAddonStatistics request = new RequestAddonStatistics();
        request.setStorage(ap);
        request.setAddonID(RequestAddonStatistics.GATEKEEPER_ADDON);
        // Asks on the user port as admin. The answer's AccountTimestamp result set is walked to
        // the end, and its row count is returned.
        try (Client c = ServerFixture.user("admin", "admin"))
        {
            AddonToClient storage = (AddonToClient) ((RequestAddonStatistics) c.ask(request)).getStorage();
            ELAResultSet rs = (ELAResultSet) storage.getPanelPropperties().getProperty("AccountTimestamp");
            int n = 0;
            while (rs.next())
                n++;
            return n;
        }
    }

    @Test
    public void olderLinksCollapseNewerStayAndTheServerWorksOn() throws Exception
    {
        assertEquals(2, accessesIn(1999));
        DBCompressionDateMsg msg = new DBCompressionDateMsg();
        // January 1, 2000 (month 0 is January): only record 1's links are older than this.
        msg.setCalendar(new GregorianCalendar(2000, 0, 1));
        try (Client c = ServerFixture.admin())
        {
            // The checks that follow read the table straight after this reply arrives.
            assertEquals("DB Compression started!", ((InfoMessage) c.ask(msg)).getResponse());
        }
        // record_id, s_id, gk_ip, t_id: one link per (record, site, address), without target
        assertEquals(java.util.Arrays.asList("1.0,100.0,10.0.0.1,null", "1.0,100.0,10.0.0.2,null",
            "1.0,200.0,10.0.0.1,null"), rows("SELECT record_id, s_id, gk_ip, t_id FROM GK_links "
            + "WHERE record_id = 1 ORDER BY s_id, gk_ip"));
        // Record 2 is newer than the cutoff, so it keeps both links with their targets 10 and 11.
        assertEquals(java.util.Arrays.asList("2.0,100.0,10.0.0.1,10.0", "2.0,100.0,10.0.0.1,11.0"),
            rows("SELECT record_id, s_id, gk_ip, t_id FROM GK_links WHERE record_id = 2 ORDER BY t_id"));
        // the Access file itself holds the result, without the temporary table
        File db = new File(ServerFixture.base, "Database/EVGK.mdb");
        // Expects 5 rows out of the six seeded: three compacted rows for record 1 plus the two for
        // record 2.
        try (Database file = DatabaseBuilder.open(db))
        {
            assertEquals(5, file.getTable("GK_links").getRowCount());
            assertFalse(file.getTableNames().contains("temporaryLinks"));
        }
        // the reconnected DataIOUnit answers: 2001 untouched, 1999 links lost their target
        assertEquals(1, accessesIn(2001));
        assertEquals(0, accessesIn(1999));

        // a file compaction afterwards: what the server writes then lands in the new file
        ((DBManager) ObjectStorage.getObject("DBManager")).compactDatabase(db.getPath());
        // This password change is the write used to check where the server writes after the file
        // compaction.
        try (Client c = ServerFixture.user("admin", "admin"))
        {
            PasswordMessage change = new PasswordMessage();
            change.setOldPassword("admin");
            change.setPassword("root");
            assertEquals("Password changed.", ((InfoMessage) c.ask(change)).getResponse());
        }
        try (Database file = DatabaseBuilder.open(db))
        {
            assertEquals("root", file.getTable("users").iterator().next().getString("passwd"));
        }
    }

    /**
     * A leftover temporaryLinks table must not change the number of links, and compaction must
     * remove it. The count of links is compared before and after.
     */
    @Test
    public void aTemporaryTableLeftByAnEarlierRunCostsNoLinksAndIsDropped() throws Exception
    {
        // Counts every link present now, whatever the other test in this class left.
        int links = rows("SELECT record_id, s_id, gk_ip, t_id FROM GK_links").size();
        try (Connection c = ServerFixture.db(); Statement s = c.createStatement())
        {
            // Uses the three columns of the (record, site, address) key that the class comment
            // describes.
            s.executeUpdate("CREATE TABLE temporaryLinks (record_id DOUBLE, s_id DOUBLE, gk_ip VARCHAR(50))");
        }
        DBCompressionDateMsg msg = new DBCompressionDateMsg();
        msg.setCalendar(new GregorianCalendar(2000, 0, 1));
        try (Client c = ServerFixture.admin())
        {
            assertEquals("DB Compression started!", ((InfoMessage) c.ask(msg)).getResponse());
        }
        // The same number of links before and after compaction.
        assertEquals(links, rows("SELECT record_id, s_id, gk_ip, t_id FROM GK_links").size());
        try (Database file = DatabaseBuilder.open(new File(ServerFixture.base, "Database/EVGK.mdb")))
        {
            assertFalse(file.getTableNames().contains("temporaryLinks"));
        }
    }
}
