/*
 * Runs the GateKeeper add-on end to end over one shared admin connection. It writes today's Ac log
 * and starts the add-on on it with a 300 ms sleep. It then waits for the lines to become account,
 * master, site, target, link and site_hourdetail rows, and appends lines that reach back into an
 * hour already flushed. NAME_ASCENDING fixes the order, so t1 starts the add-on before t2 polls
 * for rows, and t4 stops it last. Every database check goes through number().
 */
package ro.ixlano.EVL.Addon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.EVL.ServerFixture;
import ro.ixlano.EVL.ServerFixture.Client;
import ro.ixlano.EVL.Message.Addon.EVLGetAddonsStatus;
import ro.ixlano.EVL.Message.Addon.EVLStartAddon;
import ro.ixlano.EVL.Message.Addon.EVLStopAddon;

/**
 * Starts the GateKeeper add-on through the admin port on a log written here, checks the rows it
 * loads, its status and its stop. The tests run in name order: start, load, late lines, status, stop.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GateKeeperAddonTest
{
    /**
     * Kept as text because the start request and the status reply carry it as a string; t4 parses
     * it as milliseconds for its wait.
     */
    static final String SLEEP = "300";
    static File log;
    // one admin connection for the class: the admin port takes one at a time
    static Client admin;

    @BeforeClass
    public static void startServer() throws Exception
    {
        ServerFixture.start();
        File dir = Files.createTempDirectory("gklogs").toFile();
        // today's name, so the day rollover leaves the source alone
        log = new File(dir, "Ac" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log");
        // Sizes trace as sent plus received bytes: hour 10 gives 1100, 0 for the cache line and
        // 2200, so 3300; hour 11 gives 550 + 100 = 650. The header and the 10:41 line without a
        // target add no rows, and the 12 o'clock line is held in GK_temp.
        String lines =
            "#Fields: time user - ip - sent recvd - target\n"
            + "10:15:32 alice - 10.0.0.1 - 100 1000 - http://www.site-a.test/index.html\n"
            + "10:20:00 alice - 10.0.0.1 - 0 3000 - cache http://www.site-a.test/logo.gif\n"
            + "10:40:10 bob - 10.0.0.2 - 200 2000 - http://site-b.test:8080/news.html?id=7\n"
            + "10:41:00 bob - 10.0.0.2 - 5\n"
            + "11:05:00 alice - 10.0.0.1 - 50 500 - http://site-b.test/news.html\n"
            + "11:30:00 bob - 10.0.0.2 - 10 90 - http://www.site-a.test/index.html\n"
            + "12:00:01 alice - 10.0.0.1 - 1 1 - http://www.site-a.test/index.html\n";
        Files.write(log.toPath(), lines.getBytes("ISO-8859-1"));
        // Opened once for every test and closed in closeAdmin.
        admin = ServerFixture.admin();
    }

    @AfterClass
    public static void closeAdmin() throws Exception
    {
        admin.close();
    }

    static long number(String sql, Object... values) throws Exception
    {
        // Values are bound in order with setObject, so a Timestamp from hour() stays a Timestamp.
        // Only the first column of the first row is returned, and a Sum over no rows is NULL,
        // which getLong reads as 0.
        try (Connection c = ServerFixture.db(); PreparedStatement p = c.prepareStatement(sql))
        {
            for (int i = 0; i < values.length; i++)
                p.setObject(i + 1, values[i]);
            ResultSet rs = p.executeQuery();
            rs.next();
            return rs.getLong(1);
        }
    }

    static EVLStartAddon start(String source)
    {
        EVLStartAddon m = new EVLStartAddon();
        m.setAddon(EVLStartAddon.GATE_KEEPER_ADDON);
        m.setLogSource(source);
        m.setSleepTime(SLEEP);
        return m;
    }

    @Test
    public void t1StartAddonEchoesAndSavesTheRunner() throws Exception
    {
        // The success reply is the request echoed back, and the runner is saved under the display
        // name "GateKeeper Add-on" with the exact path.
        assertTrue(admin.ask(start(log.getPath())) instanceof EVLStartAddon);
        assertEquals(1, number("SELECT Count(*) FROM runners WHERE addonName = ? AND logSource = ?",
            "GateKeeper Add-on", log.getPath()));
    }

    @Test
    public void t1bStartAddonOnAMissingLog() throws Exception
    {
        // A date-named log that does not exist is refused with a message holding an embedded
        // newline.
        Object reply = admin.ask(start(new File(log.getParentFile(), "Ac19990101.log").getPath()));
        assertEquals("The path and log file you specified\nis not reachable from the server!",
            ((InfoMessage) reply).getResponse());
    }

    @Test
    public void t2LogLinesEndUpAsRows() throws Exception
    {
        // hours 10 and 11 are flushed; the 12 o'clock line waits in GK_temp for a later hour
        long end = System.currentTimeMillis() + 60000;
        // Polls every 200 ms for up to 60 seconds until both full hours are in site_hourdetail and
        // exactly one line waits in GK_temp.
        while (!(number("SELECT Count(*) FROM site_hourdetail") == 4 && number("SELECT Count(*) FROM GK_temp") == 1))
        {
            assertTrue("rows not loaded in time", System.currentTimeMillis() < end);
            Thread.sleep(200);
        }
        // Both log users are created with the "Web Access" account type.
        assertEquals(2, number("SELECT Count(*) FROM accounts a, account_types t WHERE a.acct_id = t.acct_id "
            + "AND t.name = 'Web Access' AND a.name IN ('alice', 'bob')"));
        assertEquals(4, number("SELECT Count(*) FROM GK_master"));
        assertEquals(2, number("SELECT Count(*) FROM GK_master WHERE account = 'bob'"));
        assertEquals(2, number("SELECT Count(*) FROM GK_sites"));
        assertEquals(5, number("SELECT Count(*) FROM GK_targets"));
        assertEquals(3950, number("SELECT Sum(size) FROM GK_targets"));
        assertEquals(0, number("SELECT size FROM GK_targets WHERE target = '/logo.gif'"));
        assertEquals(5, number("SELECT Count(*) FROM GK_links"));
        // Both site-b lines land on "site-b.test": the port 8080 and the query string are not part
        // of the stored site.
        assertEquals(2, number("SELECT Count(*) FROM GK_links l, GK_sites s WHERE l.s_id = s.s_id AND s.site = 'site-b.test'"));
        assertEquals(3950, number("SELECT Sum(size) FROM site_hourdetail"));
        assertEquals(5, number("SELECT Sum(count) FROM site_hourdetail"));
        // alice on site-a at 10: index.html 1100 and the cache hit 0
        assertEquals(1100, number("SELECT Sum(h.size) FROM site_hourdetail h, accounts a, GK_sites s "
            + "WHERE h.acc_id = a.acc_id AND h.s_id = s.s_id AND a.name = 'alice' AND s.site = 'www.site-a.test'"));
        // alice: 1100 + 0 at 10, 550 at 11 (3 requests)
        assertEquals(3, number("SELECT Sum(h.count) FROM site_hourdetail h, accounts a "
            + "WHERE h.acc_id = a.acc_id AND a.name = 'alice'"));
        assertEquals(1, number("SELECT Count(*) FROM GK_temp WHERE username = 'alice'"));
    }

    static Timestamp hour(String h) throws Exception
    {
        // Characters 2 to 10 of the log name are its date; for AcYYYYMMDD.log and "10" the text
        // "YYYYMMDD 10" parses to the start of hour 10 that day, matching [time].
        return new Timestamp(new SimpleDateFormat("yyyyMMdd H").parse(log.getName().substring(2, 10) + " " + h).getTime());
    }

    @Test
    public void t2bLateLineCountsOnceInItsHour() throws Exception
    {
        // an 11 o'clock line after the 12 o'clock one: hours 12 and 11 are flushed once more
        Files.write(log.toPath(), ("11:50:00 bob - 10.0.0.2 - 5 5 - http://site-b.test/late.html\n"
            + "12:10:00 alice - 10.0.0.1 - 2 2 - http://www.site-a.test/index.html\n").getBytes("ISO-8859-1"),
            StandardOpenOption.APPEND);
        long end = System.currentTimeMillis() + 60000;
        // The 12:10 line is the only one with 2 bytes sent, so its arrival in GK_temp shows both
        // appended lines have been read.
        while (number("SELECT Count(*) FROM GK_temp WHERE bytesSent = 2") == 0)
        {
            assertTrue("late lines not loaded in time", System.currentTimeMillis() < end);
            Thread.sleep(200);
        }
        // Hour 10 stays 3300. Hour 11 becomes 650 + 10 = 660 over 3 requests. Hour 12 holds only
        // the 12:00:01 line's 2 bytes. The total count is 5 + 2 = 7, so no line is counted twice.
        assertEquals(3300, number("SELECT Sum(size) FROM site_hourdetail WHERE [time] = ?", hour("10")));
        assertEquals(3, number("SELECT Sum(count) FROM site_hourdetail WHERE [time] = ?", hour("11")));
        assertEquals(660, number("SELECT Sum(size) FROM site_hourdetail WHERE [time] = ?", hour("11")));
        assertEquals(2, number("SELECT Sum(size) FROM site_hourdetail WHERE [time] = ?", hour("12")));
        assertEquals(7, number("SELECT Sum(count) FROM site_hourdetail"));
    }

    @Test
    public void t3StatusShowsTheRunningAddon() throws Exception
    {
        // The status reports what t1 started, with the sleep time returned as text.
        EVLGetAddonsStatus s = (EVLGetAddonsStatus) admin.ask(new EVLGetAddonsStatus());
        assertEquals(log.getPath(), s.getGKLogSource());
        assertEquals(SLEEP, s.getGKSleepTime());
        assertTrue(s.isGKActive());
    }

    @Test
    public void t4StopAddonEmptiesRunners() throws Exception
    {
        EVLStopAddon stop = new EVLStopAddon();
        stop.setAddon(EVLStopAddon.GATE_KEEPER_ADDON);
        // A successful stop is echoed back like the start.
        assertTrue(admin.ask(stop) instanceof EVLStopAddon);
        // past the stopped thread's last sleep: it must not write itself back
        Thread.sleep(2 * Integer.parseInt(SLEEP));
        // After the wait, the runners table must be empty and the status must show the add-on
        // inactive.
        assertEquals(0, number("SELECT Count(*) FROM runners"));
        assertEquals(false, ((EVLGetAddonsStatus) admin.ask(new EVLGetAddonsStatus())).isGKActive());
    }
}
