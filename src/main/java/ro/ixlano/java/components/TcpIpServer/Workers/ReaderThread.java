package ro.ixlano.java.components.TcpIpServer.Workers;

import java.io.ObjectInputStream;

import ro.ixlano.java.components.utils.synchronization.CriticalSection;

/**
 * This class is a separate thread that is a synchronized reader an input 
 * stream. All the input will be sent to a ReceiverInterface.
 *
 */

public class ReaderThread extends Thread implements 
	ReaderInterface{

	private		boolean					RUNNING = true;
	protected	CriticalSection			m_CriticalSection = new CriticalSection();
	protected	ReceiverInterface			m_iReceiver = null;
	protected	ObjectInputStream		m_oisReader = null;

	// a constructor which sets the name of the thread
	public ReaderThread()
	{
		// set the monitor thread's name
		super.setName( "ReaderThread" );
	}

	public void setReceiver( ReceiverInterface iReceiver )
	{
		// set the receiver 
		m_iReceiver = iReceiver;
	}

	public void stopReader()
	{
		System.out.println("Reader thread - initiating Stop.");
		// On the reader thread this runs inside receiveMessage while run holds m_CriticalSection,
		// so returning avoids locking it again and closing the stream under the loop.
		if (Thread.currentThread() == this)
		{
			// Called while this thread handles a message (a logout): its loop ends after it.
			RUNNING = false;
			return;
		}
		// Waits for any receiver call in progress, so the stream is never closed mid-dispatch.
		m_CriticalSection.lock();
		try
		{
			// Close the object input stream
			System.out.println("Reader Thread - Close the Object Input Stream.");	
			// If a blocked readObject then throws, run ends in its catch and still reports
			// CONNECTION_LOST.
			m_oisReader.close();
			m_oisReader = null;
		}
		catch (Exception e)
		{
			// we failed to close the stream
			System.out.println("Exception closing the OIStream : "+e);
		} 
	
		if (RUNNING)
		{
			// change the running state
			System.out.println("Stoping the Thread");
			RUNNING = false;
		}
		m_CriticalSection.unlock();
	}

	// This is the function that sets the stream to read from
	public void setObjectInputStream( ObjectInputStream oisNewStream )
	{
		m_oisReader=oisNewStream;
	}

	public void run()
	{
		try
		{
			
			//
			//  Read the messages from the stream that we discover the
			//  client till the stream will brake
			//
			
			Object objInput = null;

			while (RUNNING)
			{
			
				// End of stream throws EOFException into the catch below; null arrives only when
				// the peer wrote null.
				objInput = m_oisReader.readObject();
		
				// a null object means the connection was lost
				if (objInput==null)
				{
					// Notify the receiver about the lost connection
					m_iReceiver.receiveMessage( new CloseConnectionMessage( CloseConnectionMessage.CONNECTION_LOST ));
					RUNNING = false;
					return;		
				}

				m_CriticalSection.lock();
				// Receiver exceptions are swallowed so one bad message does not end the loop.
				try 
				{ 
					// We should re-direct the call to the receiver
					m_iReceiver.receiveMessage( objInput );
				} 
				catch (Exception e2)
				{
					// Failed to call the receiver
				}
				m_CriticalSection.unlock();
	
			}

		}
		catch (Exception e)
		{
			// thrown outside the locked section: the lock, if held, is another thread's
			System.out.println(e);
			RUNNING=false;
			try
			{
				// Close the connection
				m_iReceiver.receiveMessage( new CloseConnectionMessage( CloseConnectionMessage.CONNECTION_LOST ));
			}
			catch (Exception e1){}

		}
	}

}
