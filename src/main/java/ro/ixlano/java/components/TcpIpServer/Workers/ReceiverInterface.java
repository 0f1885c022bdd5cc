package ro.ixlano.java.components.TcpIpServer.Workers;

/**
 * This class is the interface for all the 
 * workers that will be building the
 * engine layer over the TcpIp connections
 *
 */


public interface ReceiverInterface {

	/* call the engine to continue the job */
	public void receiveMessage( Object objMessage );

}
