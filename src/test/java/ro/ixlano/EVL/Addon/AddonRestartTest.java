package ro.ixlano.EVL.Addon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixlano.EVL.ServerFixture;
import ro.ixlano.EVL.ServerFixture.Client;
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
        File base = ServerFixture.prepare();
        log = new File(Files.createTempDirectory("gklogs").toFile(),
            "Ac" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log");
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
        try (RandomAccessFile pos = new RandomAccessFile(new File(base, "Local/GKLocal.log_pos"), "rw"))
        {
            pos.writeLong(done.length());
        }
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
                    assertEquals("/new.html", rs.getString(1));
                    assertTrue(!rs.next());
                    break;
                }
                assertTrue("nothing loaded in time", System.currentTimeMillis() < end);
                Thread.sleep(200);
            }
        }
    }
}
