package ro.ixlano.java.components.TcpIpServer.Workers;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.java.components.TcpIpServer.Servers.ServerThread;
import ro.ixlano.java.components.utils.synchronization.CriticalSection;

/**
 *  This class is a Thread safe Worker build for handling the comunication
 *  betwean the Server and the client
 *
 */

public class TcpIpWorker implements
			WorkerInterface,
			ReceiverInterface{

	protected ServerThread				m_serverOwner = null;
	protected ReaderThread				m_reader = null;
	protected ObjectOutputStream		m_oosWriter = null;
	protected ObjectInputStream			m_oisReader = null;
	protected CriticalSection			m_CriticalSection = new CriticalSection();	
	protected Socket					m_Socket = null;

	public TcpIpWorker()
	{

	}

	/**
	 * Needed before startWorker, whose failure path calls removeWorker on the owner.
	 */
	public void setOwner(ServerThread Owner)
	{
		// set the owner of the worker
		m_serverOwner = Owner;
	}

	public void startWorker()
	{
		// start the worker for the socket connection	
		try
		{
			m_CriticalSection.lock();

			// The output stream is built first because its constructor writes the stream header,
			// while the ObjectInputStream constructor blocks until it reads the peer's header;
			// this order keeps both ends from waiting on each other.
			m_oosWriter = new ObjectOutputStream(m_Socket.getOutputStream());		
			m_oisReader = new ObjectInputStream(m_Socket.getInputStream());

			
			System.out.println("TcpIpWorker : Output stream : "+m_oosWriter+" input stream "+m_oisReader);


			// start the reader
			m_reader = new ReaderThread();
			m_reader.setObjectInputStream( m_oisReader );
			m_reader.setReceiver( this );
			// From here receiveMessage runs on the reader thread.
			m_reader.start();
			System.out.println("the Reader was started!");

			m_CriticalSection.unlock();
	
		}
		catch (Exception e) 
		{
			// something has happened to the connection
			m_CriticalSection.unlock();
			System.out.println (e);
			// A failure before the reader starts leaves m_reader null, which stopWorker allows
			// for.
			m_serverOwner.removeWorker( this );
		}

	}

	public void stopWorker()
	{
		// stops the worker
		m_CriticalSection.lock();

		// stop the reading thread first (none when the start failed)
		if (m_reader != null) m_reader.stopReader();

		// Close the stream
		try { m_oosWriter.close(); } catch (IOException e) {}

		// close the socket if it's not closed
		if ( m_Socket != null )
		{
			try { m_Socket.close(); } catch (Exception e) {}
		}

		m_CriticalSection.unlock();
		
	}

	public void dropConnection(String szMessage)
	{
		// drop the connection with a server message
		InfoMessage objMessage = new InfoMessage();
		objMessage.setResponse( szMessage );

		// we call the writeObject ourself
		// because we will must know if it have been sent
		if (m_oosWriter!=null)
		{
			try
			{
				m_oosWriter.writeObject( objMessage );
				m_oosWriter.flush();
			}
			catch (Exception e)
			{
				// when trying to sent we have and exception
				System.out.println("Exception : "+e);
			}
		}

		// we will notify the server that this worker will exit
		m_serverOwner.removeWorker( this );

	}

	/**
	 * Called on the reader thread while it holds the reader's m_CriticalSection.
	 */
	public void receiveMessage( Object objMessage )
	{
		// will receive the object from the stream that we are reading from
		System.out.println(" Message :"+objMessage);

		// we should must talk with the server
		// who said we are disconnected
		if (objMessage instanceof CloseConnectionMessage)
		{
			 CloseConnectionMessage	objCloseMsg = (CloseConnectionMessage)objMessage;
			// Close messages do not return early; after the removal or drop they fall through to
			// the echo below.
			if (objCloseMsg.getReason() == CloseConnectionMessage.CONNECTION_LOST) 
			{
				// Notify the server about the lost connection
				m_serverOwner.removeWorker( this );
			}
			else if (objCloseMsg.getReason() == CloseConnectionMessage.CONNECTION_SHUT_DOWN)
			{
				// We must notify the client that the server 
				// must be closed
				this.dropConnection("The server is shuting down !");
			}
		}

		// echo the message back on the output stream
		if (m_oosWriter!=null)
		{
			try
			{
				// Written without reset, so the stream keeps a handle to every echoed object and a
				// repeated object goes out as a back-reference.
				m_oosWriter.writeObject( objMessage );
				m_oosWriter.flush();
		
			}
			catch (Exception e) 
			{ 
				// when trying to sent we have and exception
				System.out.println("Exception : "+e);
			}
		}
	}

	/**
	 * Must be set before startWorker; a null socket makes startWorker fail and remove the worker.
	 */
	public void setSocket( Socket sSocket )
	{
		// sets the socket that the worker will handle
		m_Socket = sSocket;
	}

}
