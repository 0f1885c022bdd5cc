/*
 * Checks that a TcpIpProxy closes its client socket once the server side of a working connection
 * goes away and the "Connection error!" dialog has been dismissed. A one-shot server thread on a
 * free port exchanges object-stream headers and then holds the connection until the latch is
 * released, so the drop can only come after initConnection has succeeded.
 */
package ro.ixlano.java.components.TcpIpClient.Proxy;

import static org.junit.Assert.assertTrue;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

import ro.ixlano.EVL.ClientFixture;

public class TcpIpProxyTest
{
    /** The server goes away: after the "Connection error!" dialog the proxy closes its socket. */
    @Test
    public void aLostConnectionClosesTheSocket() throws Exception
    {
        CountDownLatch connected = new CountDownLatch(1);
        try (ServerSocket server = new ServerSocket(0))
        {
            Thread serverSide = new Thread(() -> {
                try (Socket s = server.accept())
                {
                    // An ObjectInputStream constructor blocks until it reads the peer's header, so
                    // flushing this side's header before opening the input keeps both ends from
                    // waiting on each other.
                    new ObjectOutputStream(s.getOutputStream()).flush();
                    new ObjectInputStream(s.getInputStream());
                    connected.await();
                }
                catch (Exception e) {}
            });
            serverSide.start();
            TcpIpProxy proxy = new TcpIpProxy();
            proxy.config("127.0.0.1", server.getLocalPort());
            assertTrue(proxy.initConnection());
            connected.countDown();
            ClientFixture.window(w -> ClientFixture.text(w).contains("Connection error!")).dispose();
            // Polls up to 50 times, 100 ms apart (about five seconds), before the final assertion.
            for (int i = 0; i < 50 && !proxy.m_sClientSocket.isClosed(); i++)
                Thread.sleep(100);
            assertTrue(proxy.m_sClientSocket.isClosed());
        }
    }
}
