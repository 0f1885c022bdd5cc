/*
 * Lowers MaximumConnections in the copied ini from 20 to 2 before the server starts, fills both
 * slots with logged-in clients, and checks that a logout frees one.
 */
package ro.ixlano.EVL.Server;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.Test;

import ro.ixlano.ELA.Message.Connection.LogoutMessage;
import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.EVL.ServerFixture;
import ro.ixlano.EVL.ServerFixture.Client;

public class ConnectionLimitTest
{
    @Test
    public void logoutFreesTheSlotOverTheLimit() throws Exception
    {
        File ini = new File(ServerFixture.prepare(), "Server/EVGKServer.ini");
        String text = new String(Files.readAllBytes(ini.toPath()), "ISO-8859-1");
        // A plain text replace: if the ini does not contain exactly "MaximumConnections = 20", the
        // limit stays as it is.
        Files.write(ini.toPath(), text.replace("MaximumConnections = 20", "MaximumConnections = 2")
            .getBytes("ISO-8859-1"));
        ServerFixture.start();
        // Two clients that close before their stream header and one that sends none give their
        // slots back, and the silent one holds up the port for no longer than its timeout.
        new Socket("127.0.0.1", ServerFixture.servicePort).close();
        new Socket("127.0.0.1", ServerFixture.servicePort).close();
        try (Socket silent = new Socket("127.0.0.1", ServerFixture.servicePort);
             Client first = ServerFixture.user("admin", "admin");
             Client second = ServerFixture.user("admin", "admin"))
        {
            try (Client third = new Client(ServerFixture.servicePort))
            {
                // The third client sends nothing; the server writes the refusal as soon as it
                // connects.
                assertEquals("Maximum connections allowed reached. Please try later.",
                    ((InfoMessage) third.receive()).getResponse());
            }
            first.send(new LogoutMessage());
            // Gives the server time to release the slot after the logout.
            Thread.sleep(500);
            try (Client fourth = new Client(ServerFixture.servicePort))
            {
                assertEquals("Valid loggin.", fourth.login("admin", "admin"));
            }
        }
    }
}
