/*
 * Manual test of management messages. The constructor connects a TcpIpProxy, logs in, asks for the
 * connected users, waits until a reply supplies a connection id, then sends a drop request for
 * that connection. Replies arrive through responseReceived, which fills the shared connectionID
 * field that startTests polls.
 */
package ro.ixlano.java.components.TcpIpClient;

import java.util.Vector;

import ro.ixlano.ELA.Message.Connection.LoginMessage;
import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.ELA.Message.Message;
import ro.ixlano.EVL.Message.tools.DropConnectionMsg;
import ro.ixlano.EVL.Message.tools.GetConnectedUsers;
import ro.ixlano.java.components.TcpIpClient.Proxy.ClientResponse;
import ro.ixlano.java.components.TcpIpClient.Proxy.TcpIpProxy;

public class TestManagementClient
    implements        ClientResponse
{
    //private data
    private TcpIpProxy    proxy;
    private String              szHostName = "testhost.example";
    private int                    iPort = 9090;
    /**
     * Null until processConnected stores one; the polling loop in startTests waits on it.
     */
    String connectionID;

    public TestManagementClient()
    {
        System.out.println("TestManagementClient started");
        proxy = new TcpIpProxy();
        proxy.config(szHostName,iPort);
        proxy.initConnection();
        System.out.println("Proxy started ");
        startTests();
    }

    public void responseReceived(Object response)
    {
        System.out.println("Response received : "+response);
        // Only GetConnectedUsers replies can set connectionID; InfoMessage replies are just
        // printed.
        if(response instanceof GetConnectedUsers)
            processConnected(response);
        if(response instanceof InfoMessage)
        {
            InfoMessage msg = (InfoMessage)response;
            System.out.println("Server Responded : "+msg.getResponse());
        }
    }
    //------------------------private functions---------------------------------
    private void processConnected(Object received)
    {
        // The reply is a Vector of rows, each itself a Vector, and element 2 of the first row is
        // taken as the connection id. With an empty list nothing is stored and startTests keeps
        // waiting.
        Vector users = ((GetConnectedUsers)received).getResponse();
        if(users.size() != 0)
        {
            Vector firstUser = (Vector)users.elementAt(0);
            // Concatenation with "" yields a String whatever type the element has.
            connectionID = "" + firstUser.elementAt(2);
        }
        System.out.println("Connected users : "+users);
    }
    private void startTests()
    {
            System.out.println("Sending login message");
            LoginMessage loginMsg = new LoginMessage();
            loginMsg.setLoginName("tester");
            loginMsg.setPassword("<password>");
            // The three messages carry client ids 1, 3 and 5.
            loginMsg.setClientID( 1 );
            proxy.sendToServer(loginMsg,this);


            System.out.println("Sending Management message");
            Message msg = new GetConnectedUsers();
            msg.setClientID( 3 );
            proxy.sendToServer(msg,this);

            //wait until a connection ID has been received
            try{while(connectionID == null){Thread.currentThread().sleep(1000);}}catch(Exception ex){}

            System.out.println("Droping one connection ");
            DropConnectionMsg dr = new DropConnectionMsg();
            dr.setConnectionID(connectionID);
            dr.setClientID( 5 );
            proxy.sendToServer(dr,this);

    }
    //------------------------main function-------------------------------------
    public static void main(String[] args)
    {
        new TestManagementClient();
    }
}
