package ro.ixlano.java.components.TcpIpServer.Workers;

/**
 * This class is the interface for all the 
 * ReaderThreads
 *
 */


public interface ReaderInterface {
	
	/**
	 * The receiver gets every object read, plus the CloseConnectionMessage the reader sends when
	 * the stream ends.
	 */
	public void setReceiver( ReceiverInterface iReceiver );

}
