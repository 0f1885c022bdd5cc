/*
 * Starts one server for the class with three extra users. Each test logs in an admin through
 * AdminClient.login and a user on the service port, then reads the connected-users table from the
 * admin port. Each row is a Vector, read here by position: display name, user name, connection id,
 * login time as hour:minute, and time connected. The connection id from that table is what
 * SendMessageMsg and DropConnectionMsg use to address a user's connection.
 */
package ro.ixlano.EVL.Management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.EVL.Message.tools.DropConnectionMsg;
import ro.ixlano.EVL.Message.tools.GetConnectedUsers;
import ro.ixlano.EVL.Message.tools.SendMessageMsg;
import ro.ixlano.EVL.ServerFixture;
import ro.ixlano.EVL.ServerFixture.Client;

/** Connected users, admin messages and dropped connections, over the admin port. */
public class ConnectionAdminTest
{
    @BeforeClass
    public static void startServer() throws Exception
    {
        ServerFixture.prepare();
        ServerFixture.addUser("0", "jdoe", "secret", "John Doe");
        ServerFixture.addUser("0", "mary", "lamb", "Mary Lamb");
        ServerFixture.addUser("0", "kate", "k1", "Kate Kerr");
        ServerFixture.start();
    }

    /**
     * Asks the admin port for the current table of connections.
     */
    private static Vector rows(Client admin) throws Exception
    {
        return ((GetConnectedUsers) admin.ask(new GetConnectedUsers())).getResponse();
    }

    /**
     * Returns the row whose second column equals the user name, or null when that user is not
     * connected. Fails if two rows match.
     */
    private static Vector row(Vector rows, String userName)
    {
        Vector found = null;
        for (Object r : rows)
            if (((Vector) r).elementAt(1).equals(userName))
            {
                assertNull("one row per connection", found);
                found = (Vector) r;
            }
        return found;
    }

    /**
     * No zero padding, so 09:05 reads as 9:5. It must match the server's text exactly for the
     * check below.
     */
    private static String hourMinute(Calendar c)
    {
        return c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE);
    }

    /**
     * The admin's own connection is listed first, then jdoe's service connection.
     */
    @Test
    public void connectedUsersListsAdminThenServiceConnections() throws Exception
    {
        Calendar before = Calendar.getInstance();
        try (Client admin = AdminClient.login(); Client user = ServerFixture.user("jdoe", "secret"))
        {
            Vector rows = rows(admin);
            Calendar after = Calendar.getInstance();
            Vector first = (Vector) rows.elementAt(0);
            assertEquals(List.of("Administrator", "admin"), first.subList(0, 2));
            assertEquals(first, row(rows, "admin"));
            Vector jdoe = row(rows, "jdoe");
            assertEquals("John Doe", jdoe.elementAt(0));
            assertTrue(((String) jdoe.elementAt(2)).matches("/127\\.0\\.0\\.1:\\d+"));
            // The two connections come from different client ports, so their ids differ.
            assertNotEquals(first.elementAt(2), jdoe.elementAt(2));
            String loggingTime = (String) jdoe.elementAt(3);
            // Calendars read before and after the request bound the login time, so the check still
            // passes if a minute boundary falls in between.
            assertTrue(loggingTime, loggingTime.equals(hourMinute(before)) || loggingTime.equals(hourMinute(after)));
            // A connection made moments ago shows zero hours and zero minutes.
            assertTrue(((String) jdoe.elementAt(4)).matches("0 h: 0 m: \\d+ s"));
        }
    }

    @Test
    public void sendMessageReachesTheUsersConnection() throws Exception
    {
        try (Client admin = AdminClient.login(); Client user = ServerFixture.user("mary", "lamb"))
        {
            String id = (String) row(rows(admin), "mary").elementAt(2);
            SendMessageMsg send = new SendMessageMsg();
            // The client ID set by the admin, 3401 here, comes back both on the reply and on the
            // message the user receives.
            send.setClientID(3401);
            send.setConnectionID(id);
            send.setMessage("Coffee break");
            InfoMessage reply = (InfoMessage) admin.ask(send);
            assertEquals("The message for " + id + " has been sent.", reply.getResponse());
            assertEquals(3401, reply.getClientID());
            InfoMessage received = (InfoMessage) user.receive();
            assertEquals("Coffee break", received.getResponse());
            assertEquals(3401, received.getClientID());

            // An id that no connection holds gets a not-found reply.
            send.setConnectionID("/10.0.0.1:1");
            assertEquals("The connection /10.0.0.1:1 could not be found in the server.",
                ((InfoMessage) admin.ask(send)).getResponse());
        }
    }

    @Test
    public void dropConnectionTellsTheUserAndClosesIt() throws Exception
    {
        try (Client admin = AdminClient.login(); Client user = ServerFixture.user("kate", "k1"))
        {
            String id = (String) row(rows(admin), "kate").elementAt(2);
            DropConnectionMsg drop = new DropConnectionMsg();
            drop.setClientID(3400);
            drop.setConnectionID(id);
            assertEquals("The connection " + id + " was dropped.",
                ((InfoMessage) admin.ask(drop)).getResponse());
            assertEquals("The Administrator has droped you out",
                ((InfoMessage) user.receive()).getResponse());
            // After the notice the server closes the socket, so the next read must throw.
            try
            {
                user.receive();
                fail("the connection stays open");
            }
            catch (IOException closed)
            {
            }
            // The dropped connection no longer appears in the table.
            assertNull(row(rows(admin), "kate"));
        }
    }
}
