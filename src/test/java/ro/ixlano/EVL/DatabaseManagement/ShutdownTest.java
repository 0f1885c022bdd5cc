package ro.ixlano.EVL.DatabaseManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.EVL.Addon.Addon;
import ro.ixlano.EVL.Message.Addon.EVLStartAddon;
import ro.ixlano.EVL.Server.Starter;
import ro.ixlano.EVL.ServerFixture;
import ro.ixlano.EVL.ServerFixture.Client;
import ro.ixlano.java.components.TcpIpServer.Workers.CloseConnectionMessage;

/**
 * Starter.shutdown with the add-on running and clients connected. It stops the server for good,
 * so this class holds one test and runs in its own JVM.
 */
public class ShutdownTest
{
    static Addon runningAddon()
    {
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t instanceof Addon && t.isAlive())
                return (Addon) t;
        return null;
    }

    static void assertClosed(Client c) throws Exception
    {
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
    public void shutdownStopsModulesInRegistrationOrderAndDropsClients() throws Exception
    {
        ServerFixture.start();
        File log = new File(Files.createTempDirectory("gklogs").toFile(),
            "Ac" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log");
        Files.write(log.toPath(), "#Fields: time user - ip - sent recvd - target\n".getBytes());
        EVLStartAddon start = new EVLStartAddon();
        start.setAddon(EVLStartAddon.GATE_KEEPER_ADDON);
        start.setLogSource(log.getPath());
        start.setSleepTime("300");
        try (Client admin = ServerFixture.admin(); Client user = ServerFixture.user("admin", "admin");
             Client leaving = ServerFixture.user("admin", "admin"))
        {
            assertTrue(admin.ask(start) instanceof EVLStartAddon);
            Addon addon = runningAddon();
            assertTrue(addon != null);

            // the workers answer a shut-down notice with the text
            assertEquals("The server is shuting down !", ((InfoMessage) leaving.ask(
                new CloseConnectionMessage(CloseConnectionMessage.CONNECTION_SHUT_DOWN))).getResponse());

            PrintStream console = System.out;
            ByteArrayOutputStream printed = new ByteArrayOutputStream();
            System.setOut(new PrintStream(printed, true));
            try
            {
                Starter.shutdown();
            }
            finally
            {
                System.setOut(console);
            }
            String out = printed.toString();
            console.print(out);
            String[] inOrder = {"Shutdown Module; Strting shutdown procedure.", "Shuting down the DBManager.",
                "DBManager stopped...", "Stopping management module...", "Management module stopped...",
                "Shuting down Admin worker.", "Shuting down Service worker.", "Shuting down the Addon.",
                "Addon stopped..."};
            int at = -1;
            for (String line : inOrder)
            {
                int next = out.indexOf(line, at + 1);
                assertTrue(line + " missing or out of order", next > at);
                at = next;
            }
            addon.join(5000);
            assertFalse(addon.isAlive());
            assertClosed(admin);
            assertClosed(user);
        }
    }
}
