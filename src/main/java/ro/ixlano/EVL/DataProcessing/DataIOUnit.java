/*
 * Wraps one JDBC connection and one shared Statement, opened through a driver class loaded by
 * name, and turns each DataRequestMessage into a DataResponseMessage. processRequest is
 * synchronized. It copies the request's identifying fields into the response and runs the SQL as
 * an update or a query. Query rows are packed into an ELAResultSet whose cells are Long for
 * numeric columns and String for all others. The transaction calls pass straight to the
 * connection, and shutdown waits for the lock flag to clear before it closes the connection.
 */
package ro.ixlano.EVL.DataProcessing;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Vector;

import ro.ixlano.ELA.Message.DataProcessing.DataRequestMessage;
import ro.ixlano.ELA.Message.DataProcessing.DataResponseMessage;
import ro.ixlano.EVL.DataProcessing.ResultAnalizorModule.ResultAnalizor;
import ro.ixlano.java.components.ObjectStorage.ObjectStorage;

public class DataIOUnit
{
	private 		Connection		dbConnection 				=	null;
	private		Statement 		statement 				= 	null;
	/**
	 * Set by lock and cleared by unlock. processRequest never touches it, so shutdown waits only
	 * for work that callers bracket with these calls.
	 */
	private 		boolean 		sectionCritic			=	false;
	/**
	 * While this is false, log prints nothing, and connection failures show up only as stack
	 * traces.
	 */
	private 		boolean		DEBUG =	false;
	private		String			szDBURL						=	"";
	private		String			szDBUName					=	"";
	private		String			szDBPass					=	"";
	private		ResultAnalizor	resultAnalizor				=	null;

	/**
	 * Repeats the constructor's connect with the stored settings; on failure the fields keep
	 * whatever was assigned before the exception.
	 */
	public void reconnect()
	{
		try
		{
			Class.forName("com.ms.jdbc.odbc.JdbcOdbcDriver");
			dbConnection = DriverManager.getConnection( szDBURL, szDBUName,	szDBPass	);
			statement = dbConnection.createStatement();
		}
		catch (Exception e)
		{
			log( " Exception in DataIOUnit " + e );
			e.printStackTrace();
		}
	}

	public void lock()
	{
		sectionCritic = true;
	}

	private void log( String s )
	{
		if (DEBUG)
		{
			System.out.println( "DataIOUnit DEBUG : " + s );
		}
	}

	public DataIOUnit( String	szURL, String	szUName, String	szPass	)
	{
		// If no analyzer was stored, the first column-type check in processRequest throws and the
		// query returns without its state set.
		resultAnalizor		= 	(ResultAnalizor)ObjectStorage.getObject("DatbaseResultAnalizor");
		szDBURL				= 	szURL;
		szDBUName			=	szUName;
		szDBPass			=	szPass;

		try
		{
			Class.forName("com.ms.jdbc.odbc.JdbcOdbcDriver");
			dbConnection = DriverManager.getConnection( szURL, szUName,	szPass	);
			statement = dbConnection.createStatement();
		}
		catch (Exception e)
		{
			log( " Exception in DataIOUnit " + e );
			e.printStackTrace();
		}
	}

	public void rollback() throws SQLException
	{
		dbConnection.rollback();
	}

	public synchronized DataResponseMessage processRequest( DataRequestMessage requestMessage	)
	{
		log( "Processing Query : " + new Date() );

		ResultSet 			resultSet = null;
		DataResponseMessage			dataResponse = new DataResponseMessage();

		dataResponse.setMessageType( requestMessage.getMessageType()	);
		dataResponse.setMessageID( requestMessage.getMessageID() );
		dataResponse.setUserCode( requestMessage.getUserCode()	);
		dataResponse.setClientID( requestMessage.getClientID()	);

		// A null connection, after a failed connect or after shutdown, yields a response holding
		// only the copied fields.
		if ( dbConnection == null )
		{
			log("Dtata IO Unit : dbConnection is null");
			return dataResponse;
		}

		String szQuery = requestMessage.getSQLStatement();

		log( "Query : " + szQuery );

		if ( szQuery.length()	==	0	)
		{
			log("DataIOUnit : query  = 0");
			return dataResponse;
		}

		try
		{
			Object[] values = requestMessage.getValues();
			// Non-null values select a PreparedStatement with 1-based binding, so values[0] fills
			// the first parameter; null values run the raw SQL on the shared statement.
			PreparedStatement prepared = values == null ? null : dbConnection.prepareStatement( szQuery );
			for ( int i = 0; prepared != null && i < values.length; i++ )
				prepared.setObject( i + 1, values[i] );
			// True means an update, and the response then carries only the success state, with no
			// record set.
			if ( requestMessage.getStatementType() )
			{
				if ( prepared != null ) { prepared.executeUpdate(); prepared.close(); } else statement.executeUpdate( szQuery );
				dataResponse.setState( true );
				return dataResponse;
			}
			resultSet = prepared != null ? prepared.executeQuery() : statement.executeQuery( szQuery );
			ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
			int iColumnCount = resultSetMetaData.getColumnCount();
			int iColumnTypes[] = new int[iColumnCount];

			// Column codes are 1 numeric, 2 date, 3 string and 0 unknown. Metadata indices start
			// at 1 while the array starts at 0, hence i-1.
			for (int i =	1; i <= iColumnCount; i++)
			{
				String szType = resultSetMetaData.getColumnTypeName( i );
				log( "Type of the collumn = " + szType );

				if ( resultAnalizor.isNumeric( szType) )
				{
					iColumnTypes[i-1]	= 1;
					log( "Is numeric" );
				}
				else if ( resultAnalizor.isDate( szType) )
				{
						iColumnTypes[i-1]	= 2;
						log( "Is Date" );
				}
				else if ( resultAnalizor.isString( szType) )
				{
						iColumnTypes[i-1]	= 3;
						log( "Is String" );
				}
				else
				{
					log( "Unknown column type : " + szType );
					iColumnTypes[i-1]	= 0;
				}
			}

			Vector vecRecordset = new Vector();

			while( resultSet.next()	)
			{
				Vector vecRecord= new Vector();
				for ( int	i = 0; i < iColumnCount; i++ )
				{
							switch (	iColumnTypes[i]	)
							{
								// Numeric cells become Long, which ELAResultSet.getInt and getLong
								// cast back; date cells stay strings for ELAResultSet.getDate to
								// parse.
								case 1 :	long lNumOut = resultSet.getLong( i+1	);
												vecRecord.addElement( new Long(lNumOut)	);
										break;
								case 2 :	vecRecord.addElement( resultSet.getString( i+1	) );
										break;
								case 3 :	vecRecord.addElement( resultSet.getString( i+1	) );	break;
								default :	vecRecord.addElement( resultSet.getString( i+1	) );
							}
				}
				vecRecordset.addElement( vecRecord	);
			}
			resultSet.close();
			if ( prepared != null ) prepared.close();
			ELAResultSet elaResultSet	= new ELAResultSet();
			elaResultSet.setVector(vecRecordset	);
			dataResponse.setResponse( elaResultSet	);
			dataResponse.setRecordSet(true	);
			dataResponse.setState( true	);
			log( "END Processing Query : " + new Date() );

			return dataResponse;
		}
		catch ( SQLException e )
		{
			// Both handlers return the response without setting its state to true, and that state
			// is how success and failure are told apart.
			log( "SQLException in DIOU: " + e );
			return dataResponse;
		}
		catch ( Exception e )
		{
			log( "Exception in DIOU: " + e );
			return dataResponse;
		}
	}

	public void setAutoCommit( boolean b ) throws SQLException
	{
		dbConnection.setAutoCommit( b );
	}

	public void unlock()
	{
		sectionCritic = false;
	}

	public void commit() throws SQLException
	{
		dbConnection.commit();
	}

	public void shutdown()
	{
		System.out.println("EVL Shuting down -> DataIOUnit."	);
		// Polls once a second until unlock clears the flag; an interrupt is logged and polling
		// continues.
		while ( sectionCritic	)
		{
			try
			{
				System.out.println("> . <"	);
				Thread.sleep( 1000 );
			}
			catch (InterruptedException e)
			{
				log( "Exception > "+ e);
			}
		}
		try
		{
			if ( dbConnection != null	)
			{
				dbConnection.close();
			}
			// With the field nulled, any later processRequest returns early and never uses a
			// closed connection.
			dbConnection = null;
		}
		catch( Exception e )
		{
			log( "DataIOUnit Exception closing database >> "+ e);
		}
	}
}
