/*
 * Opens the proxy's socket on its own thread, swallowing any Exception, then clears waitForSocket
 * so initConnection's polling loop stops.
 */
package ro.ixlano.java.components.TcpIpClient.Proxy;

import java.net.Socket;

public class StartingProxyThread extends Thread
{
    TcpIpProxy proxy = null;
    StartingProxyThread(TcpIpProxy proxy)
    {
        this.proxy = proxy;
    }

    public void run()
    {
        try
        {
            proxy.m_sClientSocket = new Socket(proxy.m_szHostName, proxy.m_iPort);
        }
        catch(Exception e)
        {}
        proxy.waitForSocket = false;
    }
}
