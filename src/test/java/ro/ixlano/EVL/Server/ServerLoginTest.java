/*
 * Tests logins and password changes on both ports against one server started for the class with
 * the users jdoe and mary. Each test opens its own connections. passwordChange changes only mary.
 * The admin test sets admin's password to its current value, so later logins as admin/admin in the
 * same JVM still work. The last two tests send a non-message object and an empty connection, and
 * check that the ports still refuse or serve as expected.
 */
package ro.ixlano.EVL.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.EOFException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixlano.ELA.Message.Connection.LoginMessage;
import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.ELA.Message.Message;
import ro.ixlano.EVL.Message.password.PasswordMessage;
import ro.ixlano.EVL.ServerFixture;
import ro.ixlano.EVL.ServerFixture.Client;

public class ServerLoginTest
{
    @BeforeClass
    public static void startServer() throws Exception
    {
        ServerFixture.prepare();
        ServerFixture.addUser("0", "jdoe", "secret", "John Doe");
        ServerFixture.addUser("0", "mary", "lamb", "Mary Lamb");
        ServerFixture.start();
    }

    /**
     * Throws ClassCastException if the reply is not an InfoMessage, which fails the test.
     */
    private static String info(Object reply)
    {
        return ((InfoMessage) reply).getResponse();
    }

    @Test
    public void userLoginOnTheServicePort() throws Exception
    {
        try (Client c = new Client(ServerFixture.servicePort))
        {
            // Anything other than a login, sent before logging in, is answered with a request to
            // log in, and the connection stays open.
            assertEquals("Please loggin.", info(c.ask(new PasswordMessage())));
            // A wrong password leaves the connection open for another attempt.
            assertEquals("Invalid loggin.", c.login("jdoe", "wrong"));
            assertEquals("Valid loggin.", c.login("jdoe", "secret"));
            LoginMessage again = new LoginMessage();
            again.setLoginName("jdoe");
            again.setPassword("secret");
            assertEquals("Already loged on this connection.", info(c.ask(again)));
            Message management = new Message();
            // A management-type message is not handled on the service port.
            management.setMessageType(Message.MANAGEMENT_TYPE);
            assertEquals("Unknown message type. The Server can not process this message.",
                info(c.ask(management)));
        }
    }

    @Test
    public void administratorLoginNeedsTheRight() throws Exception
    {
        try (Client c = new Client(ServerFixture.adminPort))
        {
            // jdoe has rights "0", so the admin port refuses him; an admin login gets the
            // ".Admin." suffix.
            assertEquals("Invalid loggin.", c.login("jdoe", "secret"));
            assertEquals("Valid loggin.Admin.", c.login("admin", "admin"));
            PasswordMessage wrong = new PasswordMessage();
            wrong.setOldPassword("nope");
            wrong.setPassword("admin");
            assertEquals("Old password not correct.", info(c.ask(wrong)));
            PasswordMessage same = new PasswordMessage();
            same.setOldPassword("admin");
            same.setPassword("admin");
            // The old and new passwords are the same, so admin/admin stays valid for the rest of
            // the JVM.
            assertEquals("Password changed.", info(c.ask(same)));
        }
    }

    @Test
    public void passwordChange() throws Exception
    {
        try (Client c = ServerFixture.user("mary", "lamb"))
        {
            PasswordMessage wrong = new PasswordMessage();
            wrong.setOldPassword("nope");
            wrong.setPassword("ewe");
            assertEquals("Old password not correct.", info(c.ask(wrong)));
            PasswordMessage change = new PasswordMessage();
            change.setOldPassword("lamb");
            change.setPassword("ewe");
            assertEquals("Password changed.", info(c.ask(change)));
        }
        try (Client c = new Client(ServerFixture.servicePort))
        {
            // New connection, so the result shows the stored password itself changed.
            assertEquals("Invalid loggin.", c.login("mary", "lamb"));
            assertEquals("Valid loggin.", c.login("mary", "ewe"));
        }
    }

    /**
     * Sends a list, a class no message holds: the server closes the connection without reading
     * it as a message. A busy admin port answers first; then the list is sent again.
     */
    private static void refusesAList(int port) throws Exception
    {
        // Up to 50 tries, 200 ms apart, while the port answers busy.
        for (int i = 0; i < 50; i++)
        {
            try (Socket s = new Socket("127.0.0.1", port))
            {
                // If the server neither answers nor closes, the read fails after 30 s instead of
                // hanging.
                s.setSoTimeout(30000);
                ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream());
                out.writeObject(new ArrayList<String>(List.of("x")));
                out.flush();
                // Any reply must be the busy message; a different reply fails the assertion.
                assertEquals("Maximum connections allowed reached. Please try later.",
                    info(new ObjectInputStream(s.getInputStream()).readObject()));
            }
            catch (EOFException | SocketException closed)
            {
                // End of stream or a reset is the expected refusal.
                return;
            }
            Thread.sleep(200);
        }
        fail("port " + port + " stayed busy");
    }

    @Test
    public void anObjectThatIsNoMessageIsRefusedOnBothPorts() throws Exception
    {
        refusesAList(ServerFixture.servicePort);
        refusesAList(ServerFixture.adminPort);
    }

    @Test
    public void aConnectionClosedBeforeItsHeaderLeavesThePortServing() throws Exception
    {
        // Closed before any stream header is written; the login below then shows the port still
        // serves.
        new Socket("127.0.0.1", ServerFixture.servicePort).close();
        try (Client c = new Client(ServerFixture.servicePort))
        {
            assertEquals("Valid loggin.", c.login("jdoe", "secret"));
        }
    }
}
