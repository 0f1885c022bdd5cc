/*
 * Listens on one port and hands each accepted socket to a new instance of a worker class loaded by
 * name and checked at construction to implement WorkerInterface. Workers are kept in m_vWorkers
 * and counted against maxConnections; a connection over the cap gets an InfoMessage reply and is
 * closed. m_CriticalSection serialises accept handling with stopServer, which stops each worker
 * and closes the listening socket, which is how the accept loop ends.
 */
package ro.ixlano.java.components.TcpIpServer.Servers;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Vector;

import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.java.components.TcpIpServer.Workers.WorkerInterface;
import ro.ixlano.java.components.utils.synchronization.CriticalSection;

public class ServerThread extends Thread
{
    protected CriticalSection m_CriticalSection = new CriticalSection();
    protected int m_iServerPort = 0;
    protected ServerSocket m_sSocket = null;
    protected Class m_cWorkerClass = null;
    protected Vector m_vWorkers = new Vector();
    /**
     * Defaults to one client: a second client arriving while the first is still attached gets the
     * refusal reply.
     */
    int maxConnections = 1;
    int currentNrOfConnections = 0;
	
    public void stopServer()
    {
    	currentNrOfConnections = 0;
        Enumeration eAll = null;
        m_CriticalSection.lock();
        eAll = m_vWorkers.elements();
        while(eAll.hasMoreElements())
        {
            try
            {
                ((WorkerInterface) eAll.nextElement()).stopWorker();
            }
            catch(Exception e)
            {
                System.out.println("Exception " + e);
            }
        }
        if(m_sSocket != null)
        {
            try
            {
                // Closing the socket makes a blocked accept throw; run logs it, finds the socket
                // closed and returns.
                m_sSocket.close();
            }
            catch(IOException ioe)
            {
                System.out.println("Exception : " + ioe);
            }
        }
        interrupt();
        m_CriticalSection.unlock();
    }

    public Vector getWorkers()
    {
        // The live Vector itself, so callers see later adds and removals.
        return (m_vWorkers);
    }

    /**
     * Constructor for the server thread. 
     *
     * @param Port Port number the server is listening to.
     * @param WorkerClassName Name of the class which implements the 
     * interface with commands from the client.
     */
    public ServerThread(int Port, String WorkerClassName) throws ClassNotFoundException
    {
        m_iServerPort = Port;
        // Loading, instantiation (which needs an accessible no-argument constructor) and the cast
        // check each turn failure into ClassNotFoundException; the test instance is discarded.
        m_cWorkerClass = Class.forName(WorkerClassName);
        Object oTmp = null;
        try
        {
            oTmp = m_cWorkerClass.newInstance();
        }
        catch(Exception e)
        {
            throw new ClassNotFoundException("The " + WorkerClassName + " class can't bee intantiated !");
        }
        try
        {
            WorkerInterface wi = (WorkerInterface) oTmp;
        }
        catch(ClassCastException cce)
        {
            m_cWorkerClass = null;
            throw new ClassNotFoundException("This class does not implement WorkerInterface interface !");
        }
    }
    
     /**
      * Synchronized on this object, not on the m_CriticalSection that run and stopServer use; an
      * unknown worker returns false and leaves the count unchanged.
      */
     public synchronized boolean removeWorker(WorkerInterface wi)
     {
        System.out.println("Server Thread removing Worker");
        if (m_vWorkers.contains(wi))
        {
            System.out.println("Server Thread stoping the Worker");
            wi.stopWorker();
            m_vWorkers.removeElement(wi);
    		currentNrOfConnections--;
            return true;
        }
        else
            return false;
     }
    
      public void setMaximumNrOfConnections(int maxNr)
      {
        maxConnections = maxNr;
      }
    
    public void run()
    {
        // Both guards and a failed bind end run silently, leaving nothing listening.
        if(m_cWorkerClass == null)
        {
            return;
        }
        if(m_iServerPort == 0)
        {
            return;
        }
        try
        {
            m_sSocket = new ServerSocket(m_iServerPort);
        }
        catch(Exception e)
        {
            return;
        }
        Socket tmpS = null;
        while(!m_sSocket.isClosed())
        {
            try
            {
                tmpS = m_sSocket.accept();
                m_CriticalSection.lock();
		// The whole refusal, including up to 5 s waiting for the client's header, runs under the
		// lock, so stopServer waits for it.
		if(currentNrOfConnections == maxConnections){
	    		System.out.println("Receved a connection over the maximum allowd.");
            		ObjectOutputStream out = null;
            		ObjectInputStream in = null;
            		try
            		{
                		// The output stream opens first so its header reaches the client, whose
                		// own ObjectInputStream constructor is waiting for it.
                		out = new ObjectOutputStream(tmpS.getOutputStream());
				tmpS.setSoTimeout(5000); // a client that sends no header holds up no other
				in = new ObjectInputStream(tmpS.getInputStream());
				InfoMessage returnMessage = new InfoMessage();
				returnMessage.setResponse("Maximum connections allowed reached. Please try later.");
				// Discards only bytes already buffered; with none, available is 0 and a
				// zero-length read returns at once without blocking.
				in.read(new byte[in.available()]);  // read input message
				out.writeObject(returnMessage);
				out.flush();
				System.out.println("Message sent back to client");
            		}
            		catch(Exception e)
            		{
                		System.out.println("ServerThread exception writing error to client : "+e);
            		}
            		try
            		{
                		out.close();
				in.close();
				tmpS.close();
				System.out.println("Connection closed");
            		}
            		catch(Exception e)
            		{
                		System.out.println("ServerThread exception closing streams : "+e);
            		}
	    		m_CriticalSection.unlock();
	    		continue;
		}
                try
                {
                    WorkerInterface tmpWorker = (WorkerInterface) m_cWorkerClass.newInstance();
                    tmpWorker.setSocket(tmpS);
                    // Listed and counted before startWorker, so stopServer and removeWorker can
                    // find the worker from the moment it runs.
                    m_vWorkers.addElement(tmpWorker);
                    tmpWorker.setOwner(this);
                    currentNrOfConnections++;
                    System.out.println("Connection nr : "+currentNrOfConnections);
                    tmpWorker.startWorker();
                }
                finally
                {
                    // also when the worker fails to start, so the next accept and stopServer go on
                    m_CriticalSection.unlock();
                }
            }
            catch(Exception e)
            {
                System.out.println("Exception : " + e);
            }
        }
    }
}
