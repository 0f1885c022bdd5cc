package ro.ixlano.java.components.TcpIpClient.Proxy;

/**
 * Interface which the objects using the TcpIpProxy component have to 
 * implement to be notified on the request response. 
 *  
 */
public interface ClientResponse
{
    /**
     * This method is invoked by the ClientResponseThread when a response
     * from the server was received.
     *
     * @param serverResponse Object representing the response from the server.
     */
      public void responseReceived(Object serverResponse);
}
