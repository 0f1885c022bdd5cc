/*
 * Runs two ServerThread listeners, a service server and an admin server, with start and stop
 * serialised on one CriticalSection. start initialises a CoreBuilder and reads port overrides from
 * ObjectStorage. It then builds each server with a worker class name, registers it in
 * ObjectStorage and starts it. stop stops whichever of the two servers exist.
 */
package ro.ixlano.EVL.Server;

import ro.ixlano.EVL.Core.CoreBuilder;
import ro.ixlano.java.components.ObjectStorage.ObjectStorage;
import ro.ixlano.java.components.TcpIpServer.Servers.ServerThread;
import ro.ixlano.java.components.utils.synchronization.CriticalSection;

public class EVLTcpIpServer
{

    private CriticalSection m_CriticalSection = new CriticalSection();
    /**
     * Defaults used when ObjectStorage holds no AdminPort or ServicePort entry.
     */
    private int m_iAdminServerPortNumber = 9090;
    private int m_iServiceServerPortNumber = 8080;
    ServerThread m_ServiceServer = null;
    ServerThread m_AdminServer = null;

    public int getAdminServerPortNumber()
    {
        return m_iAdminServerPortNumber;
    }

    public int getServiceServerPortNumber()
    {
        return m_iServiceServerPortNumber;
    }

    public void setAdminServerPortNumber(int a_iAdminServerPortNumber)
    {
        m_iAdminServerPortNumber = a_iAdminServerPortNumber;
    }

    public void setServiceServerPortNumber(int a_iServiceServerPortNumber)
    {
        m_iServiceServerPortNumber = a_iServiceServerPortNumber;
    }

    /**
     * Holds the lock so stop cannot run in the middle of start; a server that start did not make
     * (it failed before) is skipped.
     */
    public void stop()
    {
        m_CriticalSection.lock();
        if (m_ServiceServer != null)
            m_ServiceServer.stopServer();
        if (m_AdminServer != null)
            m_AdminServer.stopServer();
        m_CriticalSection.unlock();
    }

    public void start()
    {
        m_CriticalSection.lock();
        // Any Exception from here is caught and printed, so control still reaches the unlock at
        // the end. A failure part way leaves later servers null, which stop then skips.
        try
        {
            CoreBuilder m_cBuilder = new CoreBuilder();
            m_cBuilder.init();

            // set port for admin and service servers
            try
            {
            	// A stored Integer 9191 makes the admin port 9191, while an absent entry keeps
            	// 9090. A non-Integer value throws ClassCastException into the catch below, which
            	// also skips the ServicePort lookup.
            	Object port = ObjectStorage.getObject("AdminPort");
            	if(port!=null)
            		m_iAdminServerPortNumber  =  (Integer)port;
            	        		
            	port = ObjectStorage.getObject("ServicePort");
            	if(port!=null)
            		m_iServiceServerPortNumber = (Integer)port;
            	        		
            }
            catch (Exception e)
            {
                System.out.println("Exception interpreing port from config file; " + e);
            }

            m_ServiceServer = new ServerThread(m_iServiceServerPortNumber,"ro.ixlano.EVL.Server.ServiceWorker.ServiceWorker");
            // This is outside the port try block, so a non-Integer value throws ClassCastException
            // to the outer catch. The service server is then built but never started, and the
            // admin server stays null.
            m_ServiceServer.setMaximumNrOfConnections((Integer)ObjectStorage.getObject("MaximumConnections"));
            // Registered under this name before start, so other code can fetch the running server
            // from ObjectStorage.
            ObjectStorage.putObject("ServiceWorker",m_ServiceServer);
            m_ServiceServer.start();
            m_AdminServer = new ServerThread(m_iAdminServerPortNumber,"ro.ixlano.EVL.Server.AdminWorker.AdminWorker");
            ObjectStorage.putObject("AdminWorker",m_AdminServer);
            m_AdminServer.start();
        }
        catch (Exception ex)
        {
            System.out.println("Exception : " + ex);
        }

        m_CriticalSection.unlock();
    }
}
