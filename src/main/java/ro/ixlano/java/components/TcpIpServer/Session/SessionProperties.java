/*
 * Holds one connected client's session state: its names, address and port, a connected flag, and
 * connection and last-action timestamps. Only the connected flag is read and written under the
 * object's monitor.
 */
package ro.ixlano.java.components.TcpIpServer.Session;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * This class will store all the informations concerning the connected client
 */

public class SessionProperties implements Serializable {

	protected 	boolean 		m_bIsConnected = false;
	protected 	String 			m_szUserName = "";
	protected	String 			m_szRealName = "";
	private 	InetAddress 	m_ipAddress = null;
	private		int				m_iClientPort = 0;
	protected 	Calendar		m_cConnectionTime = null;
	protected	Calendar		m_cLastActionTime = null;

	public void setUserName(	String szUserName ){	m_szUserName = szUserName; }
	public void setRealName(	String szRealName ){	m_szRealName = szRealName; }
	
	public void setInetAddress( 	InetAddress ipAddress ){	m_ipAddress = ipAddress;}

	public InetAddress  getInetAddress(){ return m_ipAddress; }
	
	public String getUserName(){ return m_szUserName;}
	public String getRealName(){ return m_szRealName;}

	/**
	 * Synchronized with isConnected, so a flag set from one thread is seen when another thread
	 * reads it.
	 */
	public synchronized void setConnected( boolean bIsConnected ){ m_bIsConnected = bIsConnected; }
	public synchronized boolean	isConnected(){ return m_bIsConnected; }

	/**
	 * getConnectionTime returns null until this runs.
	 */
	public void initConnectionTime(){ m_cConnectionTime = Calendar.getInstance( TimeZone.getDefault() ); }
	
	// creaza un unoque connection ID
	public String getConnectionId(){ return ""+m_ipAddress+":"+m_iClientPort;}
	
	public Calendar getConnectionTime(){ return m_cConnectionTime; }
	
	public void resetLastActionTime(){ m_cLastActionTime = Calendar.getInstance( TimeZone.getDefault() ); }
	
	/**
	 * Returns milliseconds since the last resetLastActionTime, e.g. a reset 1500 ms ago gives
	 * 1500. Call resetLastActionTime first, because m_cLastActionTime starts null.
	 */
	public long getIddleTime(){ return new Date().getTime() - m_cLastActionTime.getTime().getTime(); }
	
	// initializarea portului de client
	public void setPort( int iPort ){ m_iClientPort = iPort; }
	public int getPort(){ return m_iClientPort; }

}
