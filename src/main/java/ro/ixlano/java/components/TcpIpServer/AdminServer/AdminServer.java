/*
 * A Thread subclass holding a ServerSocket field; run has no statements, so a started instance
 * ends at once.
 */
package ro.ixlano.java.components.TcpIpServer.AdminServer;

import java.net.ServerSocket;

public class AdminServer extends Thread
{
    private ServerSocket serverSocket = null;
    public AdminServer()
    {
        
    }
    
    public void AdminServer(int port)
    {
        
    }
    
    public void stopAdminServer()
    {
        
    }

    public void run()
    {
        
    }
}
