package ro.ixlano.java.components.TcpIpServer.Workers;

import java.io.ObjectOutputStream;

/**
 * This class is a synchronized implamentation of an output stream 
 * for Object Classes
 *
 */

public class ObjectWriter{

	ObjectOutputStream		m_oosWriter = null;
	boolean 				isValid = true;

	public boolean isValid()
	{
		// check if the stream is valid or not
		return isValid;
	}

	public void dropStream()
	{
		// drop the stream
		isValid = false;
		try
		{
			System.out.println("Object Writer droping the OOStream");
			try
			{
				m_oosWriter.flush();
				m_oosWriter.reset();	
			}
			catch (Exception e1) { 
				// If we failed in flushing throw it away
			}

			m_oosWriter.close();
			// After this, writeObject fails on the null stream and returns false.
			m_oosWriter = null;
		}
		catch (Exception e)
		{
			// failed to drop the stream
			System.out.println("Object Writer droping the OOStream exception : "+e);
		}

	}

	public ObjectWriter( ObjectOutputStream a_oosWriter )
	{
		// Initialize the ObjectOutputStream
		m_oosWriter = a_oosWriter;

	}

	public ObjectOutputStream getStream()
	{
		// retrieve the object oriented stream
		return m_oosWriter;
	}

	public synchronized boolean writeObject( Object oObject )
	{
		// write the Object object to the output stream
		try
		{
			m_oosWriter.writeObject( oObject );
			m_oosWriter.flush();
			// reset clears the table of written objects, so resending a changed object sends its
			// new state rather than a back-reference.
			m_oosWriter.reset();
		}
		catch (Exception e)
		{
				// Nothing sets isValid back to true, so one failed write leaves the writer
				// invalid.
				this.isValid = false;
				return false;
		}
		return true;
	}


}
