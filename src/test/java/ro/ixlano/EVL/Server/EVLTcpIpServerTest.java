package ro.ixlano.EVL.Server;

import org.junit.Test;

/** Stopping a server whose start made neither port's server, as a start without an ini does. */
public class EVLTcpIpServerTest
{
    @Test(timeout = 10000)
    public void stopWithoutServersReturnsAndCanBeCalledAgain()
    {
        // Never started, so neither port's server exists; the timeout fails a stop that hangs.
        EVLTcpIpServer server = new EVLTcpIpServer();
        server.stop();
        server.stop();
    }
}
