package ro.ixlano.java.components.TcpIpServer.Workers;

import ro.ixlano.ELA.Message.Message;

/**
 * This kind of Object is used by the ReaderThread to communicate the 
 * WorkerInterface that something has gone wrong with the incoming OIS
 *
 */

public class CloseConnectionMessage extends Message {

	public static int CONNECTION_UNKNOWN = 0;
	public static int CONNECTION_LOST = 1;
	public static int CONNECTION_SHUT_DOWN = 2;

	/**
	 * With the default CONNECTION_UNKNOWN, TcpIpWorker neither removes nor drops the connection;
	 * it only echoes the message.
	 */
	private int		m_iReason = CloseConnectionMessage.CONNECTION_UNKNOWN;
		
	public CloseConnectionMessage() {}
	public CloseConnectionMessage( int iReason ){ m_iReason = iReason; }	

	public void setReason( int iReason ) { m_iReason = iReason;}
	public int  getReason() { return m_iReason; }

	
}
