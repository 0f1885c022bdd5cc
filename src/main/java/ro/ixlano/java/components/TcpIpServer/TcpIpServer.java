/*
 * Runs a service server and an admin server as two ServerThreads on their own ports, both using
 * the TcpIpWorker class named by string, and stops them together. The port setters only take
 * effect when called before start, which reads both ports as it builds the threads.
 */
package ro.ixlano.java.components.TcpIpServer;

import ro.ixlano.java.components.TcpIpServer.Servers.ServerThread;
import ro.ixlano.java.components.utils.synchronization.CriticalSection;

public class TcpIpServer
{
    private CriticalSection m_CriticalSection = new CriticalSection();
    private int m_iAdminServerPortNumber = 9090;
    private int m_iServiceServerPortNumber = 8080;

    ServerThread m_ServiceServer = null;
    ServerThread m_AdminServer = null;

    public TcpIpServer()
    {}

    public int getAdminServerPortNumber()
    {
        return (m_iAdminServerPortNumber);
    }

    public int getServiceServerPortNumber()
    {
        return (m_iServiceServerPortNumber);
    }

    public void setAdminServerPortNumber(int port)
    {
        m_iAdminServerPortNumber = port;
    }

    public void setServiceServerPortNumber(int port)
    {
        m_iServiceServerPortNumber = port;
    }

    public void stop()
    {
        m_CriticalSection.lock();
        m_ServiceServer.stopServer();
        m_AdminServer.stopServer();
        m_CriticalSection.unlock();
    }

    public void start()
    {
        m_CriticalSection.lock();
        try
        {
            m_ServiceServer = new ServerThread(m_iServiceServerPortNumber,"ro.ixlano.java.components.TcpIpServer.Workers.TcpIpWorker");
            m_ServiceServer.start();
            m_AdminServer = new ServerThread(m_iAdminServerPortNumber,"ro.ixlano.java.components.TcpIpServer.Workers.TcpIpWorker");
            m_AdminServer.start();
        }
        catch(Exception e)
        {
            // A failure in either constructor is only logged; if the service server's fails,
            // neither thread is built or started.
            System.out.println("Exception : " + e);
        }
        m_CriticalSection.unlock();
    }
}
