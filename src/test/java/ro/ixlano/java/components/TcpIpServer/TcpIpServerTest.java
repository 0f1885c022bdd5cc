/*
 * Exercises TcpIpServer over real sockets. Each test starts a server on two free ports (service
 * and admin), talks to it through ServerFixture.Client by sending InfoMessages and checking the
 * replies, and stops it. The tests cover echoes on both ports, the one-connection limit and its
 * rejection reply, a connection closed before its stream header, and a ReaderThread whose input
 * ends while another thread holds its lock. Connections are retried because a port may not be open
 * yet right after start.
 */
package ro.ixlano.java.components.TcpIpServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.EVL.ServerFixture;
import ro.ixlano.java.components.TcpIpServer.Workers.ReaderThread;
import ro.ixlano.java.components.utils.synchronization.CriticalSection;

public class TcpIpServerTest
{
    /**
     * Binds port 0 so the system picks a free port, then closes that socket and returns its
     * number.
     */
    private static int freePort() throws IOException
    {
        try (ServerSocket s = new ServerSocket(0))
        {
            return s.getLocalPort();
        }
    }

    private static TcpIpServer started() throws IOException
    {
        TcpIpServer server = new TcpIpServer();
        server.setServiceServerPortNumber(freePort());
        server.setAdminServerPortNumber(freePort());
        server.start();
        return server;
    }

    /** Connects, retrying while the server thread has not opened its port yet. */
    private static ServerFixture.Client connect(int port) throws Exception
    {
        // Tries 101 times (i from 0 to 100), 100 ms apart, which is about ten seconds. The last
        // attempt rethrows its IOException.
        for (int i = 0; ; i++)
        {
            try
            {
                return new ServerFixture.Client(port);
            }
            catch (IOException e)
            {
                if (i == 100)
                    throw e;
                Thread.sleep(100);
            }
        }
    }

    private static String echo(ServerFixture.Client c, String text) throws Exception
    {
        InfoMessage m = new InfoMessage();
        m.setResponse(text);
        // The reply is cast to InfoMessage. The tests expect its response to equal the text that
        // was sent.
        return ((InfoMessage) c.ask(m)).getResponse();
    }

    @Test
    public void startEchoesOnBothPortsAndStopClosesThem() throws Exception
    {
        TcpIpServer server = started();
        try (ServerFixture.Client service = connect(server.getServiceServerPortNumber());
             ServerFixture.Client admin = connect(server.getAdminServerPortNumber()))
        {
            assertEquals("to service", echo(service, "to service"));
            assertEquals("to admin", echo(admin, "to admin"));
        }
        // Both clients are already closed here by try-with-resources, so stop only has the
        // listening ports left to close.
        server.stop();
        assertClosed(server.getServiceServerPortNumber());
        assertClosed(server.getAdminServerPortNumber());
    }

    /** The listening socket goes away a moment after close() returns. */
    private static void assertClosed(int port) throws Exception
    {
        // Each connect that succeeds means the port still listens, so the loop waits and tries
        // again, up to 50 times. The first refused connect ends it.
        for (int i = 0; i < 50; i++)
        {
            try (Socket s = new Socket("127.0.0.1", port))
            {
                Thread.sleep(100);
            }
            catch (IOException closed)
            {
                return;
            }
        }
        fail("port " + port + " still open");
    }

    @Test
    public void eachPortTakesOneConnectionAtATime() throws Exception
    {
        TcpIpServer server = started();
        int port = server.getServiceServerPortNumber();
        // This client holds the port's single place until the block ends.
        try (ServerFixture.Client first = connect(port))
        {
            assertEquals("one", echo(first, "one"));
            // one over the limit that sends no stream header does not hold up the next
            try (Socket silent = new Socket("127.0.0.1", port);
                 ServerFixture.Client second = new ServerFixture.Client(port))
            {
                // The second client only receives and sends nothing: the rejection arrives
                // unasked.
                assertEquals("Maximum connections allowed reached. Please try later.",
                    ((InfoMessage) second.receive()).getResponse());
            }
        }
        // once the first client has gone, its place is free again
        String reply = null;
        // Retries up to 50 times, 100 ms apart, because the place may not be free the moment the
        // first client closes. Each try opens a fresh client and stops at the first "two".
        for (int i = 0; i < 50 && !"two".equals(reply); i++)
        {
            Thread.sleep(100);
            try (ServerFixture.Client next = new ServerFixture.Client(port))
            {
                reply = echo(next, "two");
            }
        }
        assertEquals("two", reply);
        server.stop();
    }

    @Test
    public void aConnectionClosedBeforeItsHeaderGivesItsPlaceBack() throws Exception
    {
        TcpIpServer server = started();
        int port = server.getServiceServerPortNumber();
        for (int i = 0; ; i++) // closed as soon as the port takes it
        {
            // A connect that succeeds is closed at once by try-with-resources and ends the loop. A
            // refused connect retries as connect() does.
            try (Socket s = new Socket("127.0.0.1", port))
            {
                break;
            }
            catch (IOException e)
            {
                if (i == 100)
                    throw e;
                Thread.sleep(100);
            }
        }
        // This client can only be served if the connection that never sent a header gave its place
        // back.
        try (ServerFixture.Client next = new ServerFixture.Client(port))
        {
            assertEquals("three", echo(next, "three"));
        }
        server.stop();
    }

    /** A client that goes away ends the reader without freeing a lock another thread holds. */
    @Test
    public void aLostClientLeavesTheReaderLockWithItsHolder() throws Exception
    {
        // The bytes hold only an object-stream header, so the reader's stream opens and its first
        // read meets the end of the stream.
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        new ObjectOutputStream(header).close();
        CriticalSection held = new CriticalSection();
        // An anonymous subclass whose instance initializer swaps in the test's own
        // CriticalSection.
        ReaderThread reader = new ReaderThread() { { m_CriticalSection = held; } };
        reader.setObjectInputStream(new ObjectInputStream(new ByteArrayInputStream(header.toByteArray())));
        reader.setReceiver(m -> {});
        // The test thread takes the lock before the reader runs, so any unlock by the reader would
        // act on a lock it does not hold.
        held.lock();
        reader.start();
        // The join is bounded at ten seconds. Afterwards the lock must still be held by this
        // thread.
        reader.join(10000);
        assertTrue(held.isLocked());
    }
}
