/*
 * Drains the proxy's MsgQueue and writes each message to the server's ObjectOutputStream. A write
 * failure closes the whole proxy connection and ends the thread. setParent, setSendingQueue and
 * initConnection must come before start.
 */
package ro.ixlano.java.components.TcpIpClient.Proxy;

import java.io.ObjectOutputStream;

import ro.ixlano.ELA.Message.MsgQueue;

public class SenderThread extends Thread
{
    private MsgQueue sendQueue = null;
    private ObjectOutputStream m_oosWriter = null;
    protected TcpIpProxy parent;


    public SenderThread()
    {
    }

    public void setParent(TcpIpProxy parent)
    { 
        this.parent = parent;
    }

    public boolean initConnection(ObjectOutputStream oosWriter)
    {
        m_oosWriter = oosWriter;
        return(true);
    }

    public void closeConnection()
    {
        System.out.println("Stoping the Sender Thread ");
        // called from this thread (a failed write), its run ends by itself after the call
        if (Thread.currentThread() != this) stop();
        System.out.println("Sender thread stopped");
    }

    public void setSendingQueue(MsgQueue sendQueueLocation)
    {
        sendQueue = sendQueueLocation;
    }

    public void run()
    {
        // Without a writer run ends at once, so initConnection has to come before start.
        if(m_oosWriter == null)
        {
            return;
        }
        for(;;)
        {
            Object msgTmp = sendQueue.getMessage();
            // A null from the queue writes nothing and the loop asks again.
            if(msgTmp != null)
            {
                try
                {
                    m_oosWriter.writeObject(msgTmp);
                    m_oosWriter.flush();
                    // reset clears the stream's record of objects already written, so a message
                    // sent again after it changed is written in full rather than as a
                    // back-reference.
                    m_oosWriter.reset();
                }
                catch(Exception e)
                {
                    System.out.println("Sender thread Exception : "+e);
                    parent.closeConnection();
                    break;
                }
            }
        }
    }
}
