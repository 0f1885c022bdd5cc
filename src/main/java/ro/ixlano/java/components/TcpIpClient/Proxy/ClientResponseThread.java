/*
 * Reads objects from the server's ObjectInputStream in a loop and hands each one to the
 * ClientResponse listener filed in the shared table under the message's client ID. An InfoMessage
 * that finds no listener is shown in a warning dialog instead. setParent, setClientHashtable and
 * initConnection must all come before start, because run uses each of them. A read or dispatch
 * failure ends the loop: quietly when the proxy has already stopped working, otherwise after an
 * error dialog and a call to the proxy's closeConnection.
 */
package ro.ixlano.java.components.TcpIpClient.Proxy;

import java.io.File;
import java.io.ObjectInputStream;

import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.ELA.Message.Message;
import ro.ixlano.java.components.utils.synchronization.CriticalSection;

public class ClientResponseThread extends Thread
{
    private java.util.Hashtable htClientResponse = null;
    private ObjectInputStream m_oisReader = null;
    protected CriticalSection m_criticalSection = new CriticalSection();
    protected TcpIpProxy parent; 
    
    public ClientResponseThread()
    {
        setName("ClientResponseThread");
    }

    public void setParent(TcpIpProxy parent)
    { 
        this.parent = parent;
    }

     public boolean initConnection(ObjectInputStream oisReader)
     {
        m_oisReader = oisReader;
        return(true);
    }

     public void closeConnection()
     {
        // Takes the same section run holds while dispatching, so a stop from another thread waits
        // for a delivery in progress to finish.
        m_criticalSection.lock();
        System.out.println("Stoping the Client Response Thread");
        // called from this thread (a lost connection), its run ends by itself after the call
        if (Thread.currentThread() != this) stop();
        m_criticalSection.unlock();
     }

     public void run()
     {
       for(;;)
        {
            Message receivedMessage = null;
            Object inputMsg = null;
            try
            {
                 inputMsg=m_oisReader.readObject();
                 System.out.println("DEBUG : +Proxy received : " + inputMsg);
                 if(inputMsg != null)
                 {
                 // From here to the unlock, input that is not a Message (ClassCastException) or a
                 // failed lookup jumps to the catch, which releases the lock.
                 m_criticalSection.lock();
                    receivedMessage = (Message) inputMsg;
                    ClientResponse receiver = (ClientResponse) htClientResponse.get(new Integer(receivedMessage.getClientID()));
                    if(receiver != null)
                    {
                        try
                        {
                            // A listener's exception is logged and swallowed so that one listener
                            // cannot end the reading loop.
                            receiver.responseReceived(inputMsg);
                        }
                        catch(Exception e)
                        {
                          System.out.println("ClietResponseThread in delivering server responde to listener " +
                                "Exception : "+e);
                        }
                     }
                     else {
                        System.out.println("There is not a listener registered for this message type.");
                        // An unclaimed reply reaches the user only when it is an InfoMessage; any
                        // other unclaimed object is dropped after the log line.
                        if (inputMsg instanceof InfoMessage) {
                            InfoMessage inputInfoMessage = (InfoMessage) inputMsg;
                            ro.ixlano.EVL.Client.Utils.AddPicture rowImage = new ro.ixlano.EVL.Client.Utils.AddPicture(ro.ixlano.EVL.Utils.Constants.EVLBaseDirectory+"images"+File.separator+"warning.gif");
                            ro.ixlano.EVL.Client.Utils.OptionPane.showMessageDialog(null, inputInfoMessage.getResponse(), "Server Response:", 2, rowImage.getPanelWithImage());
                        }
                     }
                 m_criticalSection.unlock();
                 }
            }
            catch(Exception e)
            {
            m_criticalSection.unlock();
              System.out.println("ClientResponse Thread Exception : "+e);
              // Closed on purpose (logout, new login): Thread.stop no longer ends a blocked read,
              // the closed socket ends it here.
              if (!parent.working()) break;
              // Reached while the proxy still counts as working, for example when the server
              // closed the socket: the user is told, then the proxy tears down both threads and
              // the streams, and the break below ends run.
              ro.ixlano.EVL.Client.Utils.OptionPane.showMessageDialog(null,
                                           "Connection error!\nYou have lost the connect to server!\n" +
                                           "Connection closed", "Error", 2, new ro.ixlano.EVL.Client.Utils.AddPicture(ro.ixlano.EVL.Utils.Constants.EVLBaseDirectory+ "images"+ File.separator+"warning.gif").getPanelWithImage());
              parent.closeConnection();
              break;
            }
        }
    }

     public void setClientHashtable(java.util.Hashtable clients)
     {
        htClientResponse = clients;
     }
}
