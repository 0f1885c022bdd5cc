/*
 * Drives the GateKeeper add-on through the admin connection in three steps. With its property file
 * renamed away, a start request gets an InfoMessage reply. After the file is restored, the same
 * request is echoed back. Once the log is deleted under the running add-on, the test polls
 * System.err for up to 30 seconds for a FileNotFoundException naming the log path.
 */
package ro.ixlano.EVL.Addon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.EVL.ServerFixture;
import ro.ixlano.EVL.ServerFixture.Client;
import ro.ixlano.EVL.Message.Addon.EVLStartAddon;

/**
 * The GateKeeper add-on started through the admin port while its property file is missing, then
 * with it, on a log that is then lost.
 */
public class AddonFailureTest
{
    @Test
    public void aStartWithoutThePropertyFileFailsAndALostLogIsReported() throws Exception
    {
        File base = ServerFixture.prepare();
        ServerFixture.start();
        // Today's AcYYYYMMDD name keeps the day rollover from moving the source off this file
        // while the test waits.
        File log = new File(Files.createTempDirectory("gklogs").toFile(),
            "Ac" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log");
        Files.write(log.toPath(), "10:00:00 dave - 10.0.0.4 - 1 9 - http://d.test/a.html\n".getBytes("ISO-8859-1"));
        EVLStartAddon start = new EVLStartAddon();
        start.setAddon(EVLStartAddon.GATE_KEEPER_ADDON);
        start.setLogSource(log.getPath());
        start.setSleepTime("300");
        File prop = new File(base, "Addons/GateKeeperAddon.prop"), away = new File(base, "Addons/away.prop");
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try (Client admin = ServerFixture.admin())
        {
            // renameTo returns false instead of throwing, so each rename is asserted to make sure
            // the file really moved.
            assertTrue(prop.renameTo(away));
            assertEquals("Unknown message type.", ((InfoMessage) admin.ask(start)).getResponse());
            assertTrue(away.renameTo(prop));
            assertTrue(admin.ask(start) instanceof EVLStartAddon);
            // System.err is swapped only after the successful start, with autoflush on, so printed
            // stack traces reach the buffer at once; the finally block restores it even when an
            // assertion fails.
            System.setErr(new PrintStream(printed, true));
            Files.delete(log.toPath());
            // The deadline is 30 seconds from now, checked every 200 ms, so a report that never
            // comes fails the test instead of hanging it.
            long end = System.currentTimeMillis() + 30000;
            while (!printed.toString().contains("java.io.FileNotFoundException: " + log.getPath()))
            {
                assertTrue("the lost log is not reported", System.currentTimeMillis() < end);
                Thread.sleep(200);
            }
        }
        finally
        {
            System.setErr(err);
        }
    }
}
