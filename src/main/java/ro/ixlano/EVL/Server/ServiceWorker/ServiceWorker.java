/*
 * Serves one user connection that carries serialized Java objects over a socket, using the same
 * stream setup and class filter as AdminWorker. After setSocket and setOwner, startWorker opens
 * the streams and the session and starts a ReaderThread that feeds receiveMessage. Login goes
 * through validateUser. After login, statistics messages are queued on the StatisticsQueue from
 * ObjectStorage, and logout and password change are handled in place. Other types, management
 * included, get an InfoMessage. sendAdminMessage lets other code push a notice to the client
 * through the same ObjectWriter that carries the replies.
 */
package ro.ixlano.EVL.Server.ServiceWorker;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

import ro.ixlano.ELA.Message.Connection.LoginMessage;
import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.ELA.Message.Message;
import ro.ixlano.ELA.Message.MsgQueue;
import ro.ixlano.EVL.Autentification.Autentification;
import ro.ixlano.EVL.Message.password.PasswordMessage;
import ro.ixlano.EVL.Server.AdminWorker.AdminWorker;
import ro.ixlano.EVL.Shutdown.ShutdownListener;
import ro.ixlano.EVL.Shutdown.ShutdownModule;
import ro.ixlano.EVL.Utils.Wraper.MessageWraper;
import ro.ixlano.java.components.ObjectStorage.ObjectStorage;
import ro.ixlano.java.components.TcpIpServer.Servers.ServerThread;
import ro.ixlano.java.components.TcpIpServer.Session.SessionProperties;
import ro.ixlano.java.components.TcpIpServer.Workers.CloseConnectionMessage;
import ro.ixlano.java.components.TcpIpServer.Workers.ObjectWriter;
import ro.ixlano.java.components.TcpIpServer.Workers.ReaderThread;
import ro.ixlano.java.components.TcpIpServer.Workers.ReceiverInterface;
import ro.ixlano.java.components.TcpIpServer.Workers.WorkerInterface;
import ro.ixlano.java.components.utils.synchronization.CriticalSection;

/**
 * The server worker is responsible for all the traffic with a client.
 * It can be connected or not with a certain user.
 */
public class ServiceWorker implements WorkerInterface,ReceiverInterface, ShutdownListener{
    
    protected ServerThread m_serverOwner=null;
    protected ReaderThread m_reader = null;
    protected ObjectOutputStream m_oosWriter=null;
    protected ObjectInputStream m_oisReader=null;
    protected CriticalSection m_CriticalSection=new CriticalSection();
    protected Socket m_Socket=null;
    protected ObjectWriter writer;
    protected boolean responseSent=true;
    /**
     * Created by startWorker and never cleared here. It holds the login state and user names that
     * receiveMessage and processPasswordMsg read.
     */
    SessionProperties session;

    public ServiceWorker() {
    }

    public void setOwner(ServerThread st) {
        this.m_serverOwner=st;
    }
    /**
     * Sends an unrequested InfoMessage with the fixed client id 3401 through the writer, so it
     * only works after startWorker has created that writer.
     */
    public void sendAdminMessage(String message){
        InfoMessage  returnMessage=new InfoMessage();
        returnMessage.setResponse(message);
        returnMessage.setClientID(3401);
        System.out.println("Service worker trying to send back >>>>> "+returnMessage);
        sendBackMessage(returnMessage);


    }

    /**
     * If no ShutdownModule can be found or registered, the worker runs without shutdown notices.
     */
    public void startWorker() {
        try{
            ShutdownModule sm=(ShutdownModule) ObjectStorage.getObject("ShutdownModule");
            sm.addShutdownListener(this);
        }catch(Exception e){
            //Shutdownlistener not active.
        }
        try {
            m_CriticalSection.lock();
            // Output first: its constructor sends the header that the peer's ObjectInputStream
            // constructor waits for.
            m_oosWriter = new ObjectOutputStream( m_Socket.getOutputStream());
            m_Socket.setSoTimeout(5000); // a client that sends no header holds up no other
            m_oisReader= new ObjectInputStream(m_Socket.getInputStream());
            // Zero lifts the 5 second limit once the header has been read, so idle clients are not
            // timed out.
            m_Socket.setSoTimeout(0);
            // The filter must be in place before the reader reads the first object.
            m_oisReader.setObjectInputFilter(AdminWorker.MESSAGE_CLASSES);
            writer=new ObjectWriter(m_oosWriter);
            session = new SessionProperties();
            session.initConnectionTime();
            session.setInetAddress(m_Socket.getInetAddress());
            session.setPort(m_Socket.getPort());
            m_reader = new ReaderThread();
            m_reader.setObjectInputStream(m_oisReader);
            m_reader.setReceiver(this);
            m_reader.start();
            
            m_CriticalSection.unlock();
        } catch (Exception ex) {
            System.out.println("Exception in worker : "+ex);
            m_CriticalSection.unlock();
            // Any failure, including a header timeout, unlocks and then asks the owner to remove
            // this worker.
            m_serverOwner.removeWorker(this);
        }

    }

    /**
     * Unlike AdminWorker.stopWorker, this keeps the owner, the session and the socket field. The
     * reader is stopped only while its thread is alive.
     */
    public void stopWorker() {
        System.out.println("Stoping the Worker ");
        m_CriticalSection.lock();
        System.out.println("Stoping the Reader ");
        if (m_reader!=null){
            if (m_reader.isAlive()){
                m_reader.stopReader();
            }
        }

        System.out.println("Closing the connection");
        // Close and dropStream share one try, so if the close throws, dropStream is skipped.
        try{
            m_oosWriter.close();
            writer.dropStream();
        }catch(Exception ie){
            //Stream already closed, or a failed start made no writer;
        }
        System.out.println("Closing the socket");
        if (m_Socket != null) {
            try {
                m_Socket.close();
            } catch (Exception ex) {
            }
        }
        m_CriticalSection.unlock();
    }

    public void dropConnection(String reason){
        InfoMessage  returnMessage=new InfoMessage();
        returnMessage.setResponse(reason);
        // The reason goes out with the fixed client id 3400 before the owner is asked to remove
        // this worker.
        returnMessage.setClientID(3400);
        sendBackMessage(returnMessage);
        m_serverOwner.removeWorker(this);
    }

    public void receiveMessage(Object o) {
        // Any delivered object, a close notice included, refreshes the last action time.
        session.resetLastActionTime();
        if (o instanceof CloseConnectionMessage){
            CloseConnectionMessage ccm=(CloseConnectionMessage)o;
            // A lost connection only removes the worker. A shutdown notice sends the reason first,
            // and other reasons are ignored.
            if (ccm.getReason()==ccm.CONNECTION_LOST){
                m_serverOwner.removeWorker(this);
            }else{
                if (ccm.getReason()==ccm.CONNECTION_SHUT_DOWN){
                    dropConnection("The server is shuting down !");
                }
            }
            return;
        }

        try{
            // A non-Message object, or a login or password type message of the wrong class, throws
            // ClassCastException into the final catch.
            Message msg=(Message)o;
            if ( msg.getMessageType()==Message.LOGIN_TYPE ){ //login
                System.out.println("Login message received");
                // Only one login per connection; later attempts are answered without checking
                // credentials.
                if (!session.isConnected()){
                    LoginMessage lm=(LoginMessage)msg;
                    String lgn=lm.getLoginName();
                    String pwd=lm.getPassword();
                    
                    Autentification auth=(Autentification)ObjectStorage.getObject("Autentification");
                    // Any account that validateUser accepts may log in, and the LoginMessage is
                    // sent back with its response set.
                    if (auth.validateUser( lgn, pwd ) ){
                        session.setConnected(true);
                        session.setUserName(lm.getLoginName());
                        session.setRealName( auth.getRealName(lm.getLoginName()));
                        System.out.println("Session connected = "+session.isConnected()
                                +" ; session UserName = "+session.getUserName());
                        System.out.println("Session ID = "+session.getInetAddress()
                                +":"+session.getPort());

                        lm.setResponse("Valid loggin.");
                        lm.setClientID(msg.getClientID());
                        sendBackMessage(lm);
                        return;

                    }else{
                        lm.setResponse("Invalid loggin.");
                        lm.setClientID(msg.getClientID());
                        sendBackMessage(lm);
                        return;
                    }

                }else{
                    System.out.println("This connection is already authentificated");
                    InfoMessage returnMessage=new InfoMessage();
                    returnMessage.setClientID(msg.getClientID());
                    returnMessage.setResponse("Already loged on this connection.");
                    returnMessage.setClientID(msg.getClientID());
                    sendBackMessage(returnMessage);
                    return;
                }
            }

            // There is no management branch, so a logged-in client's management messages get the
            // unknown type reply.
            if (session.isConnected()){

                if ( msg.getMessageType()==Message.STATISTICS_TYPE ){ //statistics
                    // The statistics message is wrapped with this connection's writer and queued
                    // without any reply from here. If the queue is missing, the message is dropped
                    // after a console note.
                    MessageWraper ww=new MessageWraper();
                    ww.setWriter(writer);
                    ww.setMessage(msg);
                    try{
                        MsgQueue queue=(MsgQueue) ObjectStorage.getObject("StatisticsQueue");
                        queue.addMessage(ww);
                    }catch (Exception e){
                        System.out.println("Server inconsistence. Statistics In Queue can not be found in the comon storage object.");
                    }
                    return;
                }

                if ( msg.getMessageType()==Message.LOGOUT_TYPE ){ //disconnect
                        // Logout sends no reply.
                        m_serverOwner.removeWorker(this);
                        return;
                }

                if (msg.getMessageType()==Message.PASSWORD_TYPE){ //password change
                    processPasswordMsg((PasswordMessage)msg);
                    return;
                }

                {
                    InfoMessage eim=new InfoMessage();
                    eim.setResponse("Unknown message type. The Server can not process this message.");
                    eim.setClientID(msg.getClientID());
                    sendBackMessage(eim);
                    return;
                }
            }else{
                //For each message received return a message.
                InfoMessage eim=new InfoMessage();
                eim.setResponse("Please loggin.");
                eim.setClientID(msg.getClientID());
                sendBackMessage(eim);
                return;
            }


        }catch(Exception e){
            System.out.println("Exception in Service worker : "+e);
            InfoMessage eim=new InfoMessage();
            // No client id, since the failing object may not be a Message.
            eim.setResponse("Unknown message type. The Server can not process this message.");
            sendBackMessage(eim);
            return;
        }


    }

    public void setSocket(Socket s) {
        m_Socket=s;
    }

    /**
     * Has no catch, so a runtime exception from the writer reaches the caller.
     */
    private void sendBackMessage(Object o){
        writer.writeObject(o);
    }

    /**
     * Validates the old password against the session's user name before changing it. A mismatch
     * leaves the password unchanged, and any exception gives the error reply.
     */
    private void processPasswordMsg(PasswordMessage msg) {
        String newPassword=msg.getPassword();
        String logedUserName=session.getUserName();
        String oldPassword=msg.getOldPassword();
        try{
            Autentification auth=(Autentification)ObjectStorage.getObject("Autentification");
            if (auth.validateUser(logedUserName, oldPassword ) ){
                auth.changePassword(logedUserName, newPassword);
                InfoMessage eim=new InfoMessage();
                eim.setResponse("Password changed.");
                eim.setClientID(msg.getClientID());
                sendBackMessage(eim);
            }
            else
            {
                InfoMessage eim=new InfoMessage();
                eim.setResponse("Old password not correct.");
                eim.setClientID(msg.getClientID());
                sendBackMessage(eim);
            }
        }catch (Exception pe){
            InfoMessage eim=new InfoMessage();
            eim.setResponse("Error changing the password.");
            eim.setClientID(msg.getClientID());
            sendBackMessage(eim);
        }

    }

    public SessionProperties getSessionProperties(){
        return session;
    }

    /**
     * Invoked through the ShutdownModule registration. It reuses receiveMessage's shutdown path on
     * the caller's thread, so the client is told and the worker is then removed.
     */
    public void shutdown() {
        System.out.println("Shuting down Service worker.");
        receiveMessage(new CloseConnectionMessage(CloseConnectionMessage.CONNECTION_SHUT_DOWN));
    }

}
