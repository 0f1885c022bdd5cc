/*
 * Client side of the connection: sendToServer files a ClientResponse listener under the message's
 * client ID and queues the message. initConnection connects through a StartingProxyThread, wraps
 * the socket in object streams, and starts a ClientResponseThread for replies and a SenderThread
 * for the queue, both sharing this object's listener table and queue. config must precede
 * initConnection. closeConnection is called by the user or by either thread on an I/O failure.
 */
package ro.ixlano.java.components.TcpIpClient.Proxy;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.Hashtable;

import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.ELA.Message.Message;
import ro.ixlano.ELA.Message.MsgQueue;

public class TcpIpProxy
{
    private MsgQueue m_qSendQueue = new MsgQueue();
    private Hashtable htClientResponse = new Hashtable();
    /**
     * Static, so every TcpIpProxy instance shares this one reference and each initConnection
     * overwrites it.
     */
    private static SenderThread sender = null;
    private ClientResponseThread responseThread = null;
    protected Socket m_sClientSocket = null;
    private ObjectInputStream m_oisReader = null;
    private ObjectOutputStream m_oosWriter = null;
    protected String m_szHostName = null;
    protected int m_iPort = 0;
    private boolean workingProxy = false;
    protected boolean waitForSocket = true;

    public TcpIpProxy()
    {}

   public void sendToServer(Object msg, ClientResponse responseListener)
   {
     // Without a live connection the listener hears about it at once, on the caller's thread.
     if (!workingProxy) {
        InfoMessage info = new InfoMessage();
        info.setResponse("There is no connection with the server. ");
        responseListener.responseReceived(info);
     }
      try
      {
        // Keyed by client ID, so a newer request with the same ID replaces the older listener; a
        // null msg or listener throws here, before anything is queued, and is only logged.
        htClientResponse.put(new Integer(((Message) msg).getClientID()), responseListener);
        m_qSendQueue.addMessage(msg);
      }
      catch(NullPointerException e)
      {
       System.out.println("Exception in proxy send to server : "+e);
      }
    }

    public void config(String host, int port)
    {
        m_szHostName = host;
        m_iPort = port;
    }

    public boolean working()
    {
        return workingProxy;
    }

      public void registerListener(int messageType, ClientResponse responseListener)
      {
        // Shares the key space of sendToServer: the response thread finds this listener whenever a
        // reply's client ID equals messageType.
        htClientResponse.put(new Integer(messageType), responseListener);
      }

     public int getPortNumber()
     {
        return m_iPort;
     }

     public void closeConnection()
     {
        System.out.println("Closing the connection with the server");
        // Cleared first so the response thread, woken by the closing socket, sees the proxy as
        // stopped and leaves without its error dialog.
        workingProxy = false;
		sender.closeConnection();
		responseThread.closeConnection();
		try
        {
            m_oisReader.close();
            m_oosWriter.close();
			m_sClientSocket.close();
        }
        catch(Exception e)
        {
          System.out.println("Exception closing streams in TcpIpProxy : "+e);
        }
     }

      public boolean initConnection()
      {
        try
        {   
            System.out.println("Create the socket with the server!");
            StartingProxyThread sp = new StartingProxyThread(this);
            // Set before the start: a fast connect clears it, and set afterwards it waited 20 s.
            waitForSocket = true;
            sp.start();
            int countWait = 0;
            // wait up to about 20 seconds for the socket to be created
            while(waitForSocket)
            {
                // The check runs before each 500 ms sleep, so the wait gives up when countWait
                // reaches 41, after 41 × 500 ms = 20.5 s.
                if(countWait > 40)
                {
                    return(false);
                }
                try
                {
                   Thread.currentThread().sleep(500);
                }
                catch(Exception e)
                {}
                countWait++;
            }
            // The helper swallows connect errors, so a null socket is how a refused connect shows
            // here.
            if (m_sClientSocket == null)
                return(false);
            System.out.println("Create InputStream !");
            // The ObjectInputStream constructor blocks until the server's stream header arrives;
            // ServerThread's over-limit path writes its header before opening its input, which
            // meets this order.
            m_oisReader = new ObjectInputStream(m_sClientSocket.getInputStream());
            System.out.println("Create OutputStream !");
            m_oosWriter = new ObjectOutputStream(m_sClientSocket.getOutputStream());

            responseThread = new ClientResponseThread();
            responseThread.setParent(this);
            responseThread.setClientHashtable(htClientResponse);
            if(!responseThread.initConnection(m_oisReader))
            {
                System.out.println("Response thread has failed to init the connection");
                return(false);
            }
            System.out.println("Start the response thread");
            responseThread.start();
            sender = new SenderThread();
            sender.setParent(this);
            sender.setSendingQueue(m_qSendQueue);
            if(!sender.initConnection(m_oosWriter))
            {
                return(false);
            }
            System.out.println("Start the Sender");
            sender.start();
        }
        catch(Exception e)
        {
            System.out.println("Exception initing connection in proxy : "+e);
            return(false);
        }
       // Set only once both threads are running; any earlier return leaves sendToServer answering
       // with the no-connection notice.
       workingProxy=true;
       return(true);
    }

    public void removeRequest(int messageType)
      {
        htClientResponse.remove(new Integer(messageType));
      }

     public String getHostName()
     {
        return m_szHostName;
     }
}
