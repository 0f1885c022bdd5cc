/*
 * Launches Starter.main in a separate java process on a prepared base directory, with stdout and
 * stderr going to server.out. It starts the gate keeper add-on on a log file holding only a
 * header, and connects an admin client and a user client. After destroy ends the process, both
 * clients must receive the shutdown notice and then find their connection closed. server.out must
 * then contain the shutdown messages in the listed order.
 */
package ro.ixlano.EVL.DatabaseManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.EVL.Message.Addon.EVLStartAddon;
import ro.ixlano.EVL.ServerFixture;
import ro.ixlano.EVL.ServerFixture.Client;

/**
 * The server started by Starter.main in a child JVM, with the add-on running and clients
 * connected, then ended as a user ends it (SIGTERM): the shutdown procedure runs.
 */
public class ShutdownTest
{
    /**
     * Expects one message, the shutdown notice, and then an IOException on the next read. Any
     * further message fails the test.
     */
    static void assertToldAndClosed(Client c) throws Exception
    {
        assertEquals("The server is shuting down !", ((InfoMessage) c.receive()).getResponse());
        try
        {
            c.receive();
            fail("connection still open");
        }
        catch (IOException closed)
        {
        }
    }

    @Test
    public void terminationRunsTheShutdownInRegistrationOrder() throws Exception
    {
        File base = ServerFixture.prepare();
        File out = new File(base, "server.out");
        Process server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"), "ro.ixlano.EVL.Server.Starter", base.getPath())
            .redirectErrorStream(true).redirectOutput(out).start();
        // The log file is named Ac followed by today's date as yyyyMMdd, inside a new temporary
        // directory.
        File log = new File(Files.createTempDirectory("gklogs").toFile(),
            "Ac" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log");
        Files.write(log.toPath(), "#Fields: time user - ip - sent recvd - target\n".getBytes());
        EVLStartAddon start = new EVLStartAddon();
        start.setAddon(EVLStartAddon.GATE_KEEPER_ADDON);
        start.setLogSource(log.getPath());
        start.setSleepTime("300");
        try
        {
            // Waits for the child's ports before connecting, since the process starts in the
            // background.
            ServerFixture.waitForPorts();
            try (Client admin = ServerFixture.admin(); Client user = ServerFixture.user("admin", "admin"))
            {
                assertTrue(admin.ask(start) instanceof EVLStartAddon);
                server.destroy();
                assertToldAndClosed(user);
                assertToldAndClosed(admin);
                server.waitFor();
            }
        }
        finally
        {
            // Runs even when an assertion fails, so a server that did not stop does not outlive
            // the test.
            server.destroyForcibly();
        }
        // ISO-8859-1 maps every byte to a character, so decoding the output cannot fail.
        String printed = new String(Files.readAllBytes(out.toPath()), "ISO-8859-1");
        String[] inOrder = {"Shutdown Module; Strting shutdown procedure.", "Shuting down the DBManager.",
            "DBManager stopped...", "Stopping management module...", "Management module stopped...",
            "Shuting down Admin worker.", "Shuting down Service worker.", "Shuting down the Addon.",
            "Addon stopped..."};
        int at = -1;
        for (String line : inOrder)
        {
            // Each search starts just after the previous match, so each line must appear later
            // than the one before. indexOf returns -1 when a line is missing, and -1 fails the
            // check next > at.
            int next = printed.indexOf(line, at + 1);
            assertTrue(line + " missing or out of order", next > at);
            at = next;
        }
    }
}
