/*
 * Manual test client: the constructor connects a TcpIpProxy to a fixed host and port, then sends
 * five login messages. Each server reply comes back through responseReceived, which prints it.
 */
package ro.ixlano.java.components.TcpIpClient;

import ro.ixlano.ELA.Message.Connection.LoginMessage;
import ro.ixlano.java.components.TcpIpClient.Proxy.ClientResponse;
import ro.ixlano.java.components.TcpIpClient.Proxy.TcpIpProxy;

public class              TestClient
    implements            ClientResponse
{
    //private data
    private TcpIpProxy    proxy;
    private String        szHostName = "testhost.example";
    private int           iPort = 8080;

    public TestClient()
    {
        System.out.println("TestClient started");
        proxy = new TcpIpProxy();
        proxy.config(szHostName,iPort);
        // Called after config, which supplies the host and port; the tests start only after this
        // returns.
        proxy.initConnection();
        System.out.println("Proxy started ");
        startTests();
    }

    public void responseReceived(Object response)
    {
        System.out.println("Response received : "+response);
    }

    //------------------------private functions---------------------------------
    private void startTests()
    {
        for(int i = 0 ; i < 5 ; i++)
        {
            System.out.println("Sending login message");
            LoginMessage msg = new LoginMessage();
            msg.setLoginName("Tester");
            // The loop index gives the five messages distinct client ids 0 to 4.
            msg.setClientID(i);
            // Passing this makes the client the ClientResponse that receives the reply.
            proxy.sendToServer(msg,this);
        }
    }
    //------------------------main function-------------------------------------
    public static void main(String[] args)
    {
        new TestClient();
    }
}
