package ro.ixlano.EVL.Addon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixlano.EVL.ServerFixture;
import ro.ixlano.EVL.ServerFixture.Client;
import ro.ixlano.EVL.Management.ManagementModule;
import ro.ixlano.EVL.Message.Addon.EVLGetAddonsStatus;

/**
 * A server started on a base directory with a saved runner and Local/GKLocal.log_pos resumes the
 * GateKeeper add-on at that offset.
 */
public class AddonRestartTest
{
    static File log;

    @BeforeClass
    public static void startOnASavedRunner() throws Exception
    {
        // The base directory is where the server keeps Local/GKLocal.log_pos, so the saved
        // position is written under it.
        File base = ServerFixture.prepare();
        // Today's name, so the day rollover leaves the source alone.
        log = new File(Files.createTempDirectory("gklogs").toFile(),
            "Ac" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log");
        // The log is written as ISO-8859-1, one byte per character, so done.length() is the byte
        // offset where the 10 o'clock line starts.
        String done = "09:00:00 dave - 10.0.0.4 - 1 9 - http://d.test/old.html\n";
        Files.write(log.toPath(), (done
            + "10:00:00 dave - 10.0.0.4 - 2 18 - http://d.test/new.html\n"
            + "11:00:00 dave - 10.0.0.4 - 3 27 - http://d.test/next.html\n").getBytes("ISO-8859-1"));
        try (Connection c = ServerFixture.db();
            PreparedStatement p = c.prepareStatement("INSERT INTO runners (addonName, logSource) VALUES (?, ?)"))
        {
            p.setString(1, "GateKeeper Add-on");
            p.setString(2, log.getPath());
            p.executeUpdate();
        }
        // writeLong stores the offset as 8 bytes; the server reads it back as the resume point of
        // the saved runner.
        try (RandomAccessFile pos = new RandomAccessFile(new File(base, "Local/GKLocal.log_pos"), "rw"))
        {
            pos.writeLong(done.length());
        }
        // Started only after the runners row and the _pos file exist, because the saved runner is
        // picked up at boot.
        ServerFixture.start();
    }

    @Test
    public void savedRunnerResumesAtItsPosition() throws Exception
    {
        try (Client c = ServerFixture.admin())
        {
            EVLGetAddonsStatus s = (EVLGetAddonsStatus) c.ask(new EVLGetAddonsStatus());
            assertTrue(s.isGKActive());
            assertEquals(log.getPath(), s.getGKLogSource());
            // The inserted row names no sleep time, yet the restored add-on reports 60000.
            assertEquals("60000", s.getGKSleepTime());
        }
        // the 10 o'clock line is flushed when the 11 o'clock one arrives; the 9 o'clock one was done
        long end = System.currentTimeMillis() + 60000;
        try (Connection c = ServerFixture.db())
        {
            while (true)
            {
                ResultSet rs = c.createStatement().executeQuery("SELECT target FROM GK_targets");
                if (rs.next())
                {
                    // old.html sits before the saved offset and is never read, and next.html waits
                    // for a later hour, so exactly one target is expected.
                    assertEquals("/new.html", rs.getString(1));
                    assertTrue(!rs.next());
                    break;
                }
                assertTrue("nothing loaded in time", System.currentTimeMillis() < end);
                Thread.sleep(200);
            }
            // the 11 o'clock line in GK_temp means the add-on has written its _pos; a kill and a boot
            // on that _pos must read the line again, so hour 11 holds it and the 11:30 one
            while (!c.createStatement().executeQuery("SELECT * FROM GK_temp").next())
                Thread.sleep(200);
            // The 11:30 line joins hour 11, and the 12:00 line opens hour 12, which flushes hour
            // 11.
            Files.write(log.toPath(), ("11:30:00 dave - 10.0.0.4 - 4 36 - http://d.test/more.html\n"
                + "12:00:00 dave - 10.0.0.4 - 5 45 - http://d.test/last.html\n").getBytes("ISO-8859-1"),
                StandardOpenOption.APPEND);
            // Every Addon thread is shut down, standing in for a killed server.
            for (Thread t : Thread.getAllStackTraces().keySet())
                if (t instanceof Addon)
                    ((Addon) t).shutdown();
            // as at boot: the constructor restarts the runners row on the saved _pos
            new ManagementModule();
            end = System.currentTimeMillis() + 60000;
            while (true)
            {
                ResultSet rs = c.createStatement().executeQuery("SELECT Count(*), Sum(count) FROM site_hourdetail");
                rs.next();
                // Two hour rows, 10 and 11. The count is 1 + 2 = 3: a lost 11:00 line would give
                // 2, and one read twice would give 4.
                if (rs.getInt(1) == 2)
                {
                    assertEquals(3, rs.getInt(2));
                    break;
                }
                assertTrue("hour 11 not loaded in time", System.currentTimeMillis() < end);
                Thread.sleep(200);
            }
            // rotated under the same name while the server was down: a _pos past the new log's end
            // is not used, the new log is read from its start
            for (Thread t : Thread.getAllStackTraces().keySet())
                if (t instanceof Addon)
                    ((Addon) t).shutdown();
            // Overwritten, not appended, so the new log is about a hundred bytes long.
            Files.write(log.toPath(), ("13:00:00 erin - 10.0.0.5 - 6 54 - http://e.test/a.html\n"
                + "14:00:00 erin - 10.0.0.5 - 7 63 - http://e.test/b.html\n").getBytes("ISO-8859-1"));
            try (RandomAccessFile pos = new RandomAccessFile(new File(ServerFixture.base, "Local/GKLocal.log_pos"), "rw"))
            {
                // An offset of 1000 lies past the end of the rotated log.
                pos.writeLong(1000);
            }
            new ManagementModule();
            end = System.currentTimeMillis() + 60000;
            // erin appears only in the rotated log, so her row proves it was read from its start.
            while (!c.createStatement().executeQuery("SELECT * FROM GK_master WHERE account = 'erin'").next())
            {
                assertTrue("the rotated log not loaded in time", System.currentTimeMillis() < end);
                Thread.sleep(200);
            }
        }
    }
}
