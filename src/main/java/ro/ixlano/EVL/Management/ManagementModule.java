/*
 * Runs a single worker thread that takes wrapped administrator requests from an incoming queue and
 * answers each one on the writer of the wrapper it arrived in. Requests are routed by message type
 * to user, group, add-on and tool handlers. These handlers build SQL text, run it through a shared
 * DataIOUnit, and send back the same message filled with results, or else an InfoMessage. The
 * module also owns the GateKeeper add-on instance: starting it stores a row in the runners table,
 * stopping it removes that row, and construction replays the stored rows so a running add-on comes
 * back after a restart. Message handling holds a critical section that shutdown waits on.
 */
package ro.ixlano.EVL.Management;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Calendar;
import java.util.Vector;

import ro.ixlano.ELA.Message.DataProcessing.DataRequestMessage;
import ro.ixlano.ELA.Message.DataProcessing.DataResponseMessage;
import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.ELA.Message.Message;
import ro.ixlano.ELA.Message.MsgQueue;
import ro.ixlano.ELA.Utils.AddonProperties;
import ro.ixlano.EVL.Addon.AddonInfo;
import ro.ixlano.EVL.Addon.AddonInterface;
import ro.ixlano.EVL.Autentification.Autentification;
import ro.ixlano.EVL.DataProcessing.DataIOUnit;
import ro.ixlano.EVL.DataProcessing.ELAResultSet;
import ro.ixlano.EVL.DatabaseManagement.LinksCompacter;
import ro.ixlano.EVL.Message.Addon.EVLGetAddonsStatus;
import ro.ixlano.EVL.Message.Addon.EVLStartAddon;
import ro.ixlano.EVL.Message.Addon.EVLStopAddon;
import ro.ixlano.EVL.Message.Addon.GenericAddonMessage;
import ro.ixlano.EVL.Message.Groups.CreateGroupMsg;
import ro.ixlano.EVL.Message.Groups.GenericGroupMsg;
import ro.ixlano.EVL.Message.Groups.GetAllAccountsMsg;
import ro.ixlano.EVL.Message.Groups.GetAllGroupsMsg;
import ro.ixlano.EVL.Message.Groups.GetGroupMembersMsg;
import ro.ixlano.EVL.Message.Groups.RemoveGroupMsg;
import ro.ixlano.EVL.Message.Groups.SaveGroupMsg;
import ro.ixlano.EVL.Message.Users.AddNewUserMsg;
import ro.ixlano.EVL.Message.Users.GenericUsersMsg;
import ro.ixlano.EVL.Message.Users.GetAllUsersMsg;
import ro.ixlano.EVL.Message.Users.ModifyUserMsg;
import ro.ixlano.EVL.Message.Users.RemoveUserMsg;
import ro.ixlano.EVL.Message.tools.DBCompressionDateMsg;
import ro.ixlano.EVL.Message.tools.DropConnectionMsg;
import ro.ixlano.EVL.Message.tools.EVLGenericToolsMsg;
import ro.ixlano.EVL.Message.tools.GetConnectedUsers;
import ro.ixlano.EVL.Message.tools.SendMessageMsg;
import ro.ixlano.EVL.Server.AdminWorker.AdminWorker;
import ro.ixlano.EVL.Server.ServiceWorker.ServiceWorker;
import ro.ixlano.EVL.Shutdown.ShutdownListener;
import ro.ixlano.EVL.Shutdown.ShutdownModule;
import ro.ixlano.EVL.Utils.Constants;
import ro.ixlano.EVL.Utils.DBManagement.DBManager;
import ro.ixlano.EVL.Utils.GroupManagement.Account;
import ro.ixlano.EVL.Utils.GroupManagement.Group;
import ro.ixlano.EVL.Utils.UserManagement.User;
import ro.ixlano.EVL.Utils.Wraper.MessageWraper;
import ro.ixlano.java.components.ObjectStorage.ObjectStorage;
import ro.ixlano.java.components.TcpIpServer.Servers.ServerThread;
import ro.ixlano.java.components.TcpIpServer.Session.SessionProperties;
import ro.ixlano.java.components.utils.synchronization.CriticalSection;

/**
 * Must be given its queue through setINQueue before start(), because run reads inQueue on its
 * first pass. The constructor casts and calls the DBManager and ShutdownModule entries from
 * ObjectStorage, and reads the database settings there, so those must already be stored.
 */
public class ManagementModule
		extends Thread
		implements ShutdownListener {

	/** Incoming messages QUEUE. */
	private MsgQueue inQueue;

	/** A wraper for messages received from client application. */
	private MessageWraper wraper;

	/** The Gatekeeper addon implementation. */
	private AddonInterface gateKeeperAddon = null;
	/** The flag that tells you if the Gatekeeper addon is running. */
	private boolean isGKAddonRunning = false;

	/** The Gatekeeper addon class name. */
	private String szGKAddonClass =
		"ro.ixlano.EVL.Addon.GateKeeperAddon.GateKeeperAddon";
	/** The Gatekeeper addon name. */
	private String szGKAddonName = "GateKeeper Add-on";


	/** DataIOUnit */
	private DataIOUnit dataIOUnit = null;

	/** DataIOUnit */
	private DataIOUnit addonDBIO = null;

	/** An object wich can be accessed to save the status of an addon. Persistence layer. */
	private AddonStatusSaver addonStatusSaver = null;

	/**
	 * Critical Section.
	 */
	private CriticalSection criticalSection = new CriticalSection();



	/**
	 * ManagementModule
	 * 
	 * 
	 */
	public ManagementModule() {

		// Three separate units are opened with the same credentials. This one serves the request
		// handlers, the next is handed to the AddonStatusSaver, and addonDBIO is passed to the
		// add-on's init, so each consumer works on its own unit.
		dataIOUnit = new DataIOUnit(
			( String ) ObjectStorage.getObject( "DatabaseName" ),
			( String ) ObjectStorage.getObject( "DatabaseUserName" ),
			( String ) ObjectStorage.getObject( "DatabasePassword" ) );

		DataIOUnit addonStatusSaverDataIOUnit = new DataIOUnit(
			( String ) ObjectStorage.getObject( "DatabaseName" ),
			( String ) ObjectStorage.getObject( "DatabaseUserName" ),
			( String ) ObjectStorage.getObject( "DatabasePassword" ) );

		addonDBIO = new DataIOUnit(
			( String ) ObjectStorage.getObject( "DatabaseName" ),
			( String ) ObjectStorage.getObject( "DatabaseUserName" ),
			( String ) ObjectStorage.getObject( "DatabasePassword" ) );

		//load the addon in the Management Module
		loadAddons();

		// The saver must exist before restartSavedRunners runs below, because restartRunner hands
		// addonStatusSaver to the add-on. The add-on instance has already been loaded just above
		// for the same reason.
		addonStatusSaver = new AddonStatusSaver();
		addonStatusSaver.setDataIOUnit( addonStatusSaverDataIOUnit );

		DBManager dbManager =
			( DBManager ) ObjectStorage.getObject( "DBManager" );
		dbManager.addDataIOUnit( dataIOUnit );
		dbManager.addDataIOUnit( addonStatusSaverDataIOUnit );
		dbManager.addDataIOUnit( addonDBIO );

		// Register with the shutdown module.
		ShutdownModule shutdownModule =
			( ShutdownModule ) ObjectStorage.getObject( "ShutdownModule" );
		shutdownModule.addShutdownListener( this );

		// Replays the runners table last, once the units, saver and add-on are ready. A stored
		// GateKeeper row restarts the add-on from the position saved beside its local copy.
		restartSavedRunners();
	}



	/**
	 * loadGKAddon
	 * 
	 */
	private void loadGKAddon() {
		// Creates a fresh add-on instance by reflection from the class name. Any failure (class
		// not found, not an AddonInterface, no usable no-arg constructor) is swallowed and leaves
		// gateKeeperAddon null, which later start, stop and status requests answer with the
		// generic info reply.
		try {
			gateKeeperAddon =
				( AddonInterface ) Class.forName( this.szGKAddonClass ).newInstance();
		}
		catch( Exception e ) {
		}
	}

	public AddonInterface getGateKeeperAddonInstance() {
		return this.gateKeeperAddon;
	}

	private void loadAddons() {
		// Same reflective load as loadGKAddon; it is called only by the constructor, before any
		// runner is restarted.
		try {
			gateKeeperAddon =
				( AddonInterface ) Class.forName( szGKAddonClass ).newInstance();
		}
		catch( Exception ex ) {
		}
	}

	/**
	 * Doubles single quotes so the value can be placed inside an SQL string literal.
	 * 
	 * @param value
	 * @return
	 */
	private static String escapeSql(String value) {
		// A null value stays null, so concatenating the result into a statement puts the text null
		// between the quotes.
		if( value == null ) {
			return null;
		}
		// Example: it's becomes it''s, which SQL reads back as it's inside a quoted literal.
		return value.replace( "'", "''" );
	}



	/**
	 * processMessage
	 * 
	 * @param message
	 */
	private void processMessage(Message message) {
		// The section is held for the whole dispatch, so shutdown() blocks until the current
		// handler returns.
		criticalSection.lock();
		try {
			if( message instanceof GenericUsersMsg ) {
				processUsersMessage( message );
			}
			else if( message instanceof GenericGroupMsg ) {
				processGroupMessage( message );
			}
			else if( message instanceof GenericAddonMessage ) {
				processAddonMessage( message );
			}
			else if( message instanceof EVLGenericToolsMsg ) {
				processToolMessage( message );
			}
			else {
				// Messages that belong to none of the four families get an InfoMessage rather than
				// being dropped.
				InfoMessage infoMessage = new InfoMessage();
				infoMessage.setClientID( message.getClientID() );
				infoMessage.setResponse( "Unknown message type." );
				this.wraper.getWriter().writeObject( infoMessage );
			}
		}
		finally {
			// A handler that throws leaves neither its database unit nor the module locked.
			dataIOUnit.unlock();
			criticalSection.unlock();
		}
	}

	/**
	 * sendInfoMessage
	 * 
	 * @param message
	 */
	private void sendInfoMessage(Message message) {
		// The add-on handlers also send this generic text when the add-on is not loaded, when the
		// ID is not the GateKeeper one, or when starting it throws.
		sendInfoMessage( message, "Unknown message type." );
	}

	/**
	 * sendInfoMessage
	 * 
	 * @param message
	 * @param dataString
	 */
	private void sendInfoMessage(Message message, String dataString) {

		InfoMessage infoMessage = new InfoMessage();

		// Set the client ID to the where it must be sent.
		infoMessage.setClientID( message.getClientID() );

		// Set the message string.
		infoMessage.setResponse( dataString );

		// Send it to the client.
		this.wraper.getWriter().writeObject( infoMessage );
	}



	/**
	 * verifyFile
	 * 
	 * @param sourceFile    

	 * @return
	 */
	private boolean verifyFile(String sourceFile) {
		// Checks only that the path exists on the server's file system; File.exists is also true
		// for a directory. The result is echoed to standard output.
		File file = new File( sourceFile );
		boolean exists = file.exists();

		System.out.println(
			"File: " + sourceFile + " >>> exists = " + exists );

		if( exists ) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * restartRunner
	 * 
	 * @param addonName
	 * @param logSource
	 */
	public void restartRunner(String addonName, String logSource) {
		// Only the name stored for the GateKeeper add-on is acted on; runners rows with any other
		// addonName are ignored without a log line. Called from restartSavedRunners once per
		// stored row.
		if( addonName.equals( szGKAddonName ) ) {

			if( gateKeeperAddon != null ) {
				try {
					String dateFormat = Constants.GKDateFormat;

					AddonProperties addonProperties = new AddonProperties();
					addonProperties.setProperty( "LOGGING_SOURCE", logSource );
					// The runners table keeps only the add-on name and log source, so a restart
					// uses the default Constants.sleepTime rather than the interval the original
					// start request gave.
					addonProperties.setProperty( "SLEEPTIME", Constants.sleepTime );
					addonProperties.setProperty( "LOCAL_COPY", Constants.GKAddonLocalCopy );
					addonProperties.setProperty( "DATE_FORMAT", dateFormat );

					AddonInfo addonInfo = new AddonInfo();
					addonInfo.setDateFormat( dateFormat );

					// The resume point is read from the file named by LOCAL_COPY plus "_pos";
					// readLong takes its first eight bytes as a big-endian long. A missing or
					// shorter file throws, and the catch below returns without starting, leaving
					// isGKAddonRunning unchanged.
					String posFile = addonProperties.getProperty( "LOCAL_COPY" ) + "_pos";
					RandomAccessFile raf = new RandomAccessFile( posFile, "r" );
					long position = raf.readLong();
					raf.close();

					gateKeeperAddon.setAddonInfo( addonInfo );
					gateKeeperAddon.setHomeDirectory( Constants.AddonHomeDir );
					// Unlike startAddon, a restart sets this saved position before init is called.
					gateKeeperAddon.setWakeUPPosition( position );
					gateKeeperAddon.setConfiguration( addonProperties );
					gateKeeperAddon.addAddonStatusSaver( addonStatusSaver );
					// Configuration, status saver and info are all set before init and startAddon,
					// the same order startAddon follows.
					gateKeeperAddon.init( addonDBIO );
					gateKeeperAddon.startAddon();
					isGKAddonRunning = true;
				}
				catch( Exception e ) {
					return;
				}
			}
		}
	}

	/**
	 * processAddonMessage
	 * 
	 * @param message
	 */
	private void processAddonMessage(Message message) {
		// Check the Add-on type

		// GENERAL ADD-ON REQUEST
		if( message instanceof EVLGetAddonsStatus ) {
			// Each add-on request type has its own handler; any other GenericAddonMessage gets the
			// generic info reply.
			addonListRequest( message );
		}
		// ADD-ON START
		else if( message instanceof EVLStartAddon ) {
			startAddon( message );
		}
		// ADD-ON STOP
		else if( message instanceof EVLStopAddon ) {
			stopAddon( message );
		}
		else {
			// Send a inform message, about the message type.
			sendInfoMessage( message );
		}
	}

	/**
	 * createGroup
	 * 
	 * @param gMsg
	 */
	public void createGroup(Message gMsg) {
		// Holds the handler unit across the check, the group insert and the link inserts, and
		// releases it on every return path.
		dataIOUnit.lock();
		CreateGroupMsg createGroupMsg = (CreateGroupMsg)gMsg;

		Group group = createGroupMsg.getGroup();

		// The group's key is the current time in milliseconds, used for the groups row and for
		// every links row below.
		long id = System.currentTimeMillis();
		String name = group.getName();

		boolean exists = false;

		// The SQL match is followed by an exact Java equals on column 2 (the name), so a row
		// counts as a duplicate only if the stored name is equal character for character.
		String selectStr = "SELECT * FROM groups WHERE name = '" + escapeSql( name ) + "'";

		DataRequestMessage request = new DataRequestMessage();
		request.setStatementType( DataRequestMessage.SELECT_STATEMENT );
		request.setSQLStatement( selectStr );

		DataResponseMessage response = dataIOUnit.processRequest( request );

		if( response.hasSucceded() ) {
			ELAResultSet rs = (ELAResultSet)response.getResponse();
			String grName = "";
			if( rs != null ) {
				while( rs.next() ) {
					grName = rs.getString( 2 );
					if( grName.equals( name ) ) {
						exists = true;
						break;
					}
				}
			}
			// A duplicate answers "EXISTS". If the lookup itself failed, control falls through and
			// the insert is tried anyway.
			if( exists == true ) {
				createGroupMsg.setResponse( "EXISTS" );
				wraper.getWriter().writeObject( createGroupMsg );
				dataIOUnit.unlock();
				return;
			}
		}

		String insertStr =
			"INSERT INTO groups ( g_id, name ) VALUES ( " +
				id +
				" , '" +
				escapeSql( name ) +
				"' )";

		request = new DataRequestMessage();
		request.setStatementType( DataRequestMessage.UPDATE_STATEMENT );
		request.setSQLStatement( insertStr );

		response = dataIOUnit.processRequest( request );

		// A failed group insert answers with a null response.
		if( response.hasSucceded() == false ) {
			createGroupMsg.setResponse( null );
			wraper.getWriter().writeObject( createGroupMsg );
			dataIOUnit.unlock();
			return;
		}

		Vector accounts = group.getAccounts();

		insertStr =
			"INSERT INTO links ( g_id , acc_id ) VALUES ( " +
				id +
				" , ";

		// One links row per account, each sent as a separate statement. If one fails, the reply is
		// null, but the group row and the links already inserted remain.
		for( int k = 0; k < accounts.size(); k++ ) {
			Account acc = (Account)accounts.elementAt( k );
			long acc_id = acc.getAcc_id();

			String insertStr1 = insertStr + acc_id + " )";

			request = new DataRequestMessage();
			request.setStatementType( DataRequestMessage.UPDATE_STATEMENT );
			request.setSQLStatement( insertStr1 );

			response = dataIOUnit.processRequest( request );

			if( response.hasSucceded() == false ) {
				createGroupMsg.setResponse( null );
				wraper.getWriter().writeObject( createGroupMsg );
				dataIOUnit.unlock();
				return;
			}
		}

		// On success the client gets its group back carrying the generated id, with response
		// "Succes".
		group.setG_id( id );

		createGroupMsg.setGroup( group );
		createGroupMsg.setResponse( "Succes" );
		wraper.getWriter().writeObject( createGroupMsg );
		dataIOUnit.unlock();
	}

	/**
	 * addNewUser
	 * 
	 * @param inMsg
	 */
	public void addNewUser(Message inMsg) {
		// Answers null when the name is taken, when the duplicate check fails, or when any later
		// statement fails; only a full success answers "Succes".
		dataIOUnit.lock();
		AddNewUserMsg msg = (AddNewUserMsg)inMsg;

		User user = msg.getUser();

		boolean exists = false;

		String selectStr =
			"SELECT u_id FROM users WHERE name = '" +
				escapeSql( user.getName() ) +
			"'";

		DataRequestMessage request = new DataRequestMessage();
		request.setStatementType( DataRequestMessage.SELECT_STATEMENT );
		request.setSQLStatement( selectStr );

		DataResponseMessage response = dataIOUnit.processRequest( request );

		if( response.hasSucceded() ) {
			ELAResultSet rs = (ELAResultSet)response.getResponse();
			if( rs != null ) {
				if( rs.next() ) {
					exists = true;
				}
			}

			if( exists == true ) {
				msg.setResponse( null );
				wraper.getWriter().writeObject( msg );
				dataIOUnit.unlock();
				return;
			}

			// Admins are stored with rights '1' and others with '0'. getAllUsers treats only the
			// string "1" as admin.
			int rights = 0;
			if( user.isAdmin() ) {
				rights = 1;
			}

			String insertStr =
				"INSERT INTO users ( rights , name , passwd , realname ) VALUES ( '" +
					rights +
				"' , '" +
					escapeSql( user.getName() ) +
				"' , '" +
					escapeSql( user.getPassword() ) +
				"' , '" +
					escapeSql( user.getRealName() ) +
				"' )";

			request = new DataRequestMessage();
			request.setStatementType( DataRequestMessage.UPDATE_STATEMENT );
			request.setSQLStatement( insertStr );

			response = dataIOUnit.processRequest( request );

			if( response.hasSucceded() == false ) {
				msg.setResponse( null );
				wraper.getWriter().writeObject( msg );
				dataIOUnit.unlock();
				return;
			}

			// The insert does not return the new key, so the row is looked up again by name to
			// learn u_id. If several rows match, the last one read wins.
			selectStr =
				"SELECT u_id FROM users WHERE name = '" +
					escapeSql( user.getName() ) +
				"'";

			request = new DataRequestMessage();
			request.setStatementType( DataRequestMessage.SELECT_STATEMENT );
			request.setSQLStatement( selectStr );

			response = dataIOUnit.processRequest( request );

			if( response.hasSucceded() == true ) {
				rs = (ELAResultSet)response.getResponse();
				if( rs != null ) {
					while( rs.next() ) {

						long u_id = rs.getLong( 1 );

						user.setU_id( u_id );
					}
				}

				((Autentification)ObjectStorage.getObject( "Autentification" )).initUsersDataCache();

				// The authentication cache was reloaded just above, before the reply, so it
				// already reflects the added user.
				msg.setResponse( "Succes" );
				msg.setUser( user );
				wraper.getWriter().writeObject( msg );
				dataIOUnit.unlock();
				return;
			}
			else {
				msg.setResponse( null );
				wraper.getWriter().writeObject( msg );
				dataIOUnit.unlock();
				return;
			}
		}
		else {
			msg.setResponse( null );
			wraper.getWriter().writeObject( msg );
			dataIOUnit.unlock();
			return;
		}
	}

	/**
	 * removeUsers
	 * 
	 * @param inMsg
	 */
	public void removeUsers(Message inMsg) {
		// Deletes by u_id only; the name and other fields in the message are not used. The
		// authentication cache is reloaded only after a successful delete.
		dataIOUnit.lock();
		RemoveUserMsg msg = (RemoveUserMsg)inMsg;

		User user = msg.getUser();
		String statement =
			"DELETE FROM users WHERE u_id = " +
				user.getU_id();

		DataRequestMessage request = new DataRequestMessage();
		request.setStatementType( DataRequestMessage.UPDATE_STATEMENT );
		request.setSQLStatement( statement );

		DataResponseMessage response = dataIOUnit.processRequest( request );

		if( response.hasSucceded() == false ) {
			msg.setResponse( null );
			wraper.getWriter().writeObject( msg );
			dataIOUnit.unlock();
			return;
		}

		((Autentification)ObjectStorage.getObject( "Autentification" )).initUsersDataCache();

		msg.setResponse( "Succes" );
		wraper.getWriter().writeObject( msg );
		dataIOUnit.unlock();

	}

	/**
	 * startAddon
	 * 
	 * @param gkMessage
	 */
	private void startAddon(Message gkMessage) {

		EVLStartAddon gkStartMessage = (EVLStartAddon)gkMessage;

		int addonID = gkStartMessage.getAddon();

		// The log source is checked before the add-on ID, so even a request for an unknown add-on
		// gets the unreachable-path reply when its path does not exist.
		if( verifyFile( gkStartMessage.getLogSource() ) == false ) {
			sendInfoMessage(
				gkMessage,
				"The path and log file you specified\nis not reachable from the server!" );
			return;
		}

		if( addonID == EVLStartAddon.GATE_KEEPER_ADDON ) {
			if( gateKeeperAddon != null ) {
				try {
					// Set the properties.
					String dateFormat = Constants.GKDateFormat;
					// Unlike restartRunner, the sleep time comes from the request, and no wake-up
					// position is set.
					String logSource = gkStartMessage.getLogSource();
					String sleepTime = gkStartMessage.getSleepTime();

					AddonProperties addonProperties = new AddonProperties();
					addonProperties.setProperty( "LOGGING_SOURCE", logSource );
					addonProperties.setProperty( "SLEEPTIME", sleepTime );
					addonProperties.setProperty( "LOCAL_COPY", Constants.GKAddonLocalCopy );
					addonProperties.setProperty( "DATE_FORMAT", dateFormat );

					AddonInfo addonInfo = new AddonInfo();
					addonInfo.setDateFormat( dateFormat );

					// Set the Configuration.
					this.gateKeeperAddon.setAddonInfo( addonInfo );
					this.gateKeeperAddon.setHomeDirectory( Constants.AddonHomeDir );
					this.gateKeeperAddon.setConfiguration( addonProperties );

					// Set the AddonStatusSaver.
					this.gateKeeperAddon.addAddonStatusSaver( addonStatusSaver );

					// Call init.
					this.gateKeeperAddon.init( addonDBIO );

					// Call for start addon.
					this.gateKeeperAddon.startAddon();

					// The flag is set only after startAddon returns. The runner row is then saved
					// so that a later construction of this module restarts the add-on with the
					// same log source.
					this.isGKAddonRunning = true;

					saveRunerIntoDB( logSource, szGKAddonName );

					// Send a positive reponse to the client.
					this.wraper.getWriter().writeObject( gkStartMessage );
				}
				catch( Exception e ) {
					// Send a inform message, about the message type.
					sendInfoMessage( gkMessage );
				}
			}
			else {
				// Send a inform message, about the message type.
				sendInfoMessage( gkMessage );
			}
		}
		else {
			// Send a inform message, about the message type.
			sendInfoMessage( gkMessage );
		}
	}



	/**
	 * stopAddon
	 * 
	 * @param gkMessage
	 */
	private void stopAddon(Message gkMessage) {
		EVLStopAddon gkStopMessage = (EVLStopAddon)gkMessage;
		int addonID = gkStopMessage.getAddon();

		if( addonID == EVLStopAddon.GATE_KEEPER_ADDON ) {
			if( gateKeeperAddon != null ) {
				// After stopping, the old instance is discarded and a new one loaded by
				// reflection, so a later start configures a fresh object. If that reload fails,
				// gateKeeperAddon stays null.
				this.gateKeeperAddon.stopAddon();
				this.isGKAddonRunning = false;
				this.gateKeeperAddon = null;
				loadGKAddon();
				// Deleting the runner row keeps the constructor from restarting the add-on on the
				// next launch.
				removeRunnerFromDB( szGKAddonName );
				// The stop message itself is echoed back as the confirmation.
				this.wraper.getWriter().writeObject( gkStopMessage );
			}
			else {
				// Send a inform message, about the message type.
				sendInfoMessage( gkMessage );
			}
		}
		else {
			// Send a inform message, about the message type.
			sendInfoMessage( gkMessage );
		}
	}



	/**
	 * Handles the four tool requests, each branch answering with an InfoMessage or the filled
	 * request. A DBCompressionDateMsg with a null date gets no reply at all.
	 */
	private void processToolMessage(Message msg) {
		// Check the message type.
		if( msg instanceof SendMessageMsg ) {
			// Send a admin message to the client.
			int ok = 0;
			SendMessageMsg message = (SendMessageMsg)msg;
			String connectionID = message.getConnectionID();

			// Only user sessions held by the ServiceWorker server are searched; admin sessions
			// cannot be messaged this way. Every worker whose connection ID matches receives the
			// text, and ok only records that at least one did.
			ServerThread server =
				(ServerThread)ObjectStorage.getObject( "ServiceWorker" );
			Vector workers = server.getWorkers();
			for( int i = 0; i < workers.size(); i++ ) {
				if( connectionID.equals( ( ( ServiceWorker )workers.elementAt( i ) ).getSessionProperties().getConnectionId() ) ) {
					System.out.println(
						"Sending admin message >>>>>>>>>>>>>>> " + message.getMessage() );
					( ( ServiceWorker )workers.elementAt( i ) ).sendAdminMessage( message.getMessage() );
					ok = 1;
				}
			}
			if( ok != 0 ) {
				InfoMessage infoMessage = new InfoMessage();
				infoMessage.setClientID( msg.getClientID() );
				infoMessage.setResponse( "The message for " + connectionID + " has been sent." );
				this.wraper.getWriter().writeObject( infoMessage );
			}
			else {
				InfoMessage infoMessage = new InfoMessage();
				infoMessage.setClientID( msg.getClientID() );
				infoMessage.setResponse( "The connection " + connectionID + " could not be found in the server." );
				wraper.getWriter().writeObject( infoMessage );
			}
		}
		else if( msg instanceof DropConnectionMsg ) {
			// Sends a drop connection message to the Service Worker
			// corresponding to the specified connection ID.
			int ok = 0;
			DropConnectionMsg message = (DropConnectionMsg)msg;
			String connectionID = message.getConnectionID();

			// Same search as the send branch; each matching ServiceWorker is dropped with a fixed
			// notice.
			ServerThread server =
				(ServerThread)ObjectStorage.getObject( "ServiceWorker" );
			Vector workers = server.getWorkers();
			for( int i = 0; i < workers.size(); i++ ) {
				if( connectionID.equals( ( ( ServiceWorker )workers.elementAt( i ) ).getSessionProperties().getConnectionId() ) ) {
					( (ServiceWorker)workers.elementAt( i ) ).dropConnection( "The Administrator has droped you out" );
					ok = 1;
				}
			}
			if( ok != 0 ) {
				InfoMessage infoMessage = new InfoMessage();
				infoMessage.setClientID( msg.getClientID() );
				infoMessage.setResponse( "The connection " + connectionID + " was dropped." );
				wraper.getWriter().writeObject( infoMessage );
			}
			else {
				InfoMessage infoMessage = new InfoMessage();
				infoMessage.setClientID( msg.getClientID() );
				infoMessage.setResponse( "The connection " + connectionID + " could not be found in the server." );
				wraper.getWriter().writeObject( infoMessage );
			}
		}
		else if( msg instanceof GetConnectedUsers ) {
			// Opens a getConnectedUsers message.
			GetConnectedUsers message = (GetConnectedUsers)msg;

			// Each row is a Vector of five strings: real name, user name, connection ID, connect
			// time as hour:minute, and idle time. Admin sessions are listed before user sessions.
			Vector connectedUsers = new Vector();

			// First retrieve the list of current connections from
			// the Admin and then the list of current connections
			// from the User.

			// First get the list of sessionProperties from the Admin.
			ServerThread server =
				(ServerThread)ObjectStorage.getObject( "AdminWorker" );
			Vector workers = server.getWorkers();
			System.out.println( "Admin workers: >> " + workers.size() );
			for( int i = 0; i < workers.size(); i++ ) {
				SessionProperties sp = ( ( AdminWorker )workers.elementAt( i ) ).getSessionProperties();

				Vector row = new Vector();
				row.addElement( sp.getRealName() );
				System.out.println( "Admin workers: >> " + sp.getRealName() );
				row.addElement( sp.getUserName() );
				System.out.println( "Admin workers: >> " + sp.getUserName() );
				row.addElement( sp.getConnectionId() );
				System.out.println( "Admin workers: >> " + sp.getConnectionId() );

				Calendar calen = sp.getConnectionTime();
				System.out.println( "Admin workers: >> " + sp.getConnectionTime() );
				// Minutes are not zero-padded, so 9:05 appears as 9:5.
				row.addElement( new String( "" + calen.get( calen.HOUR_OF_DAY ) + ":" + calen.get( calen.MINUTE ) ) );

				long millis = sp.getIddleTime();

				// Splits idle milliseconds into whole hours, minutes and seconds. For 3,725,000
				// ms: hours 1, remainder 125,000; minutes 2, remainder 5,000; seconds 5, giving "1
				// h: 2 m: 5 s".
				int hours = ( int ) (millis / (1000 * 60 * 60));
				millis = millis - hours * (1000L * 60 * 60);
				int minutes = ( int ) ( millis / (1000 * 60) );
				millis = millis - minutes * (1000L * 60);
				int seconds = ( int ) (millis / (1000) );
				millis = millis - seconds;
				row.addElement( new String( "" + hours + " h: " + minutes + " m: " + seconds + " s" ) );

				connectedUsers.addElement( row );
			}

			// Now get the list of sessionProperties from the User.
			server = (ServerThread)ObjectStorage.getObject( "ServiceWorker" );
			workers = server.getWorkers();
			for( int i = 0; i < workers.size(); i++ ) {
				SessionProperties sp = ( ( ServiceWorker )workers.elementAt( i ) ).getSessionProperties();

				Vector row = new Vector();
				row.addElement( sp.getRealName() );
				row.addElement( sp.getUserName() );
				row.addElement( sp.getConnectionId() );

				Calendar calen = sp.getConnectionTime();

				row.addElement( new String( "" + calen.get( calen.HOUR_OF_DAY ) + ":" + calen.get( calen.MINUTE ) ) );

				long millis = sp.getIddleTime();

				// Same split as for the admin rows above.
				int hours = ( int ) (millis / (1000 * 60 * 60));
				millis = millis - hours * (1000L * 60 * 60);
				int minutes = ( int ) ( millis / (1000 * 60) );
				millis = millis - minutes * (1000L * 60);
				int seconds = ( int ) (millis / (1000) );
				millis = millis - seconds;
				row.addElement( new String( "" + hours + " h: " + minutes + " m: " + seconds + " s" ) );

				connectedUsers.addElement( row );
			}

			message.setResponse( connectedUsers );
			this.wraper.getWriter().writeObject( message );
		}
		else if( msg instanceof DBCompressionDateMsg ) {
			// Update the DB compression date.
			DBCompressionDateMsg dbCompressionDateMsg = (DBCompressionDateMsg)msg;
			Calendar date = dbCompressionDateMsg.getCalendar();
			if( date != null ) {
				System.out.println( "Create Links Compacter" );
				LinksCompacter linksCompacter = new LinksCompacter();
				System.out.println( "Start Compact Links" );
				// Calendar.MONTH counts from zero, hence the +1. A calendar with MONTH 0 and
				// DAY_OF_MONTH 5 passes "1/5/" followed by the year. The reply below is sent only
				// after compactLinks returns.
				linksCompacter.compactLinks(
					( 1 + date.get( date.MONTH ) ) + "/" + date.get( date.DAY_OF_MONTH ) + "/" + date.get( date.YEAR ) );

				InfoMessage infoMessage = new InfoMessage();
				infoMessage.setClientID( msg.getClientID() );
				infoMessage.setResponse( "DB Compression started!" );
				this.wraper.getWriter().writeObject( infoMessage );
			}
		}
		else {
			InfoMessage infoMessage = new InfoMessage();
			infoMessage.setClientID( msg.getClientID() );
			infoMessage.setResponse( "Unknown message type." );
			wraper.getWriter().writeObject( infoMessage );
		}
	}

	public void saveRunerIntoDB(String logSource, String addon) {
		// Delete-then-insert keeps a single runners row per add-on name when written through here.
		// Both failures are only printed, so the caller gets no signal.
		dataIOUnit.lock();

		String delStr =
			"DELETE FROM runners WHERE addonName = '" +
				escapeSql( addon ) +
			"'";
		DataRequestMessage request = new DataRequestMessage();
		request.setStatementType( DataRequestMessage.UPDATE_STATEMENT );
		request.setSQLStatement( delStr );

		DataResponseMessage response = dataIOUnit.processRequest( request );

		if( response.hasSucceded() == false ) {
			System.out.println( "Can't delete: " + delStr );
		}

		// The columns are named here, but restartSavedRunners reads them by position (1 =
		// addonName, 2 = logSource), so the table's column order matters.
		String insertStr =
			"INSERT INTO runners ( addonName , logSource ) VALUES ( '" +
				escapeSql( addon ) +
				"' , '" +
				escapeSql( logSource ) +
			"' )";

		request = new DataRequestMessage();
		request.setStatementType( DataRequestMessage.UPDATE_STATEMENT );
		request.setSQLStatement( insertStr );

		response = dataIOUnit.processRequest( request );

		if( response.hasSucceded() == false ) {
			System.out.println( "Can't insert: " + insertStr );
		}

		dataIOUnit.unlock();
	}

	/**
	 * removeRunnerFromDB
	 * 
	 * @param addon
	 */
	public void removeRunnerFromDB(String addon) {
		// A missing row is not an error; a failed delete is only printed.
		dataIOUnit.lock();

		String delStr =
			"DELETE FROM runners WHERE addonName = '" +
				escapeSql( addon ) +
			"'";
		DataRequestMessage request = new DataRequestMessage();
		request.setStatementType( DataRequestMessage.UPDATE_STATEMENT );
		request.setSQLStatement( delStr );

		DataResponseMessage response = dataIOUnit.processRequest( request );

		if( response.hasSucceded() == false ) {
			System.out.println( "Can't delete: " + delStr );
		}

		dataIOUnit.unlock();
	}

	/**
	 * restartSavedRunners
	 */
	public void restartSavedRunners() {
		// Holds the handler unit while reading; restartRunner itself works through addonDBIO and
		// the status saver, not this unit.
		dataIOUnit.lock();

		String selectStr = "SELECT * FROM runners";

		DataRequestMessage request = new DataRequestMessage();
		request.setStatementType( DataRequestMessage.SELECT_STATEMENT );
		request.setSQLStatement( selectStr );

		DataResponseMessage response = dataIOUnit.processRequest( request );

		if( response.hasSucceded() == true ) {
			try {
				ELAResultSet rs = (ELAResultSet)response.getResponse();

				if( rs != null ) {
					while( rs.next() ) {

						String addonName = rs.getString( 1 );
						String logSource = rs.getString( 2 );

						// Rows are tried in turn. An exception from the result set ends the loop
						// silently, and restartRunner swallows its own failures.
						restartRunner( addonName, logSource );
					}
				}
			}
			catch( Exception e ) {
			}
		}

		dataIOUnit.unlock();
	}

	/**
	 * processGroupMessage
	 * 
	 * @param gMsg
	 */
	public void processGroupMessage(Message gMsg) {
		// Group subtypes not listed here fall through with no reply to the client.
		if( gMsg instanceof GetAllAccountsMsg ) {
			getAllAccounts( gMsg );
		}
		else if( gMsg instanceof CreateGroupMsg ) {
			createGroup( gMsg );
		}
		else if( gMsg instanceof GetAllGroupsMsg ) {
			getAllGroups( gMsg );
		}
		else if( gMsg instanceof RemoveGroupMsg ) {
			removeGroup( gMsg );
		}
		else if( gMsg instanceof GetGroupMembersMsg ) {
			getGroupMembers( gMsg );
		}
		else if( gMsg instanceof SaveGroupMsg ) {
			saveGroup( gMsg );
		}
	}

	/**
	 * processUsersMessage
	 * 
	 * @param uMsg
	 */
	public void processUsersMessage(Message uMsg) {
		// User subtypes not listed here fall through with no reply to the client.
		if( uMsg instanceof GetAllUsersMsg ) {
			getAllUsers( uMsg );
		}
		else if( uMsg instanceof ModifyUserMsg ) {
			modifyUser( uMsg );
		}
		else if( uMsg instanceof RemoveUserMsg ) {
			removeUsers( uMsg );
		}
		else if( uMsg instanceof AddNewUserMsg ) {
			addNewUser( uMsg );
		}
	}

	/**
	 * modifyUser
	 * 
	 * @param inMsg
	 */
	public void modifyUser(Message inMsg) {
		dataIOUnit.lock();
		ModifyUserMsg msg = (ModifyUserMsg)inMsg;

		User user = msg.getUser();

		boolean exists = false;

		// The duplicate check excludes the user's own u_id. Keeping the same name is allowed,
		// while taking another user's name is refused with a null response.
		String selectStr =
			"SELECT u_id FROM users WHERE name = '" +
				escapeSql( user.getName() ) +
				"' AND u_id <> " +
				user.getU_id();

		DataRequestMessage request = new DataRequestMessage();
		request.setStatementType( DataRequestMessage.SELECT_STATEMENT );
		request.setSQLStatement( selectStr );

		DataResponseMessage response = dataIOUnit.processRequest( request );

		// If this lookup fails, the update still goes ahead without the duplicate check.
		if( response.hasSucceded() == true ) {
			ELAResultSet rs = (ELAResultSet)response.getResponse();
			if( rs != null ) {
				if( rs.next() ) {
					exists = true;
				}
			}

			if( exists == true ) {
				msg.setResponse( null );
				wraper.getWriter().writeObject( msg );
				dataIOUnit.unlock();
				return;
			}
		}

		int rights = 0;
		if( user.isAdmin() ) {
			rights = 1;
		}

		// Every column is overwritten from the message, the password included, so the client must
		// send the complete user.
		String insertStr =
			"UPDATE users SET rights = '" +
				rights +
				"' , name = '" +
				escapeSql( user.getName() ) +
				"' , passwd = '" +
				escapeSql( user.getPassword() ) +
				"' , realname = '" +
				escapeSql( user.getRealName() ) +
				"' WHERE u_id = " +
				user.getU_id();

		request = new DataRequestMessage();
		request.setStatementType( DataRequestMessage.UPDATE_STATEMENT );
		request.setSQLStatement( insertStr );

		response = dataIOUnit.processRequest( request );

		if( response.hasSucceded() == false ) {
			msg.setResponse( null );
			wraper.getWriter().writeObject( msg );
			dataIOUnit.unlock();
			return;
		}

		((Autentification)ObjectStorage.getObject( "Autentification" )).initUsersDataCache();

		msg.setResponse( "Succes" );
		wraper.getWriter().writeObject( msg );
		dataIOUnit.unlock();
	}

	/**
	 * shutdown
	 * 
	 */
	public void shutdown() {
		System.out.println( "Stopping management module..." );

		// Wait until the message currently being processed is done.
		this.criticalSection.lock();

		// The lock is released at once. Nothing here ends the run loop, which can take the section
		// again for the next queued message.
		this.criticalSection.unlock();
		System.out.println( "Management module stopped..." );
	}

	/**
	 * removeGroup
	 * 
	 * @param gMsg
	 */
	public void removeGroup(Message gMsg) {
		dataIOUnit.lock();
		RemoveGroupMsg removeGroupMsg = (RemoveGroupMsg)gMsg;

		String name = removeGroupMsg.getName();
		// Stays 0 if no group has that name; if several match, the last g_id read wins.
		long g_id = 0;

		String selectStr =
			"SELECT g_id FROM groups WHERE name = '" + escapeSql( name ) + "'";

		DataRequestMessage request = new DataRequestMessage();
		request.setStatementType( DataRequestMessage.SELECT_STATEMENT );
		request.setSQLStatement( selectStr );

		DataResponseMessage response = dataIOUnit.processRequest( request );

		if( response.hasSucceded() == true ) {
			ELAResultSet rs = (ELAResultSet)response.getResponse();

			if( rs != null ) {
				while( rs.next() ) {
					g_id = rs.getLong( 1 );
				}
			}

			// Links are removed first, keyed by the looked-up id; the group row is then deleted by
			// name.
			String stmt =
				"DELETE FROM links WHERE g_id = " + g_id;

			request = new DataRequestMessage();
			request.setStatementType( DataRequestMessage.UPDATE_STATEMENT );
			request.setSQLStatement( stmt );

			response = dataIOUnit.processRequest( request );

			if( response.hasSucceded() == false ) {
				System.out.println(
					"Couldn't select : " + stmt );

				// Each failure path echoes the message without setting a response.
				wraper.getWriter().writeObject( removeGroupMsg );
				dataIOUnit.unlock();
				return;
			}

			stmt =
				"DELETE FROM groups WHERE name = '" +
					escapeSql( name ) +
				"'";

			request = new DataRequestMessage();
			request.setStatementType( DataRequestMessage.UPDATE_STATEMENT );
			request.setSQLStatement( stmt );

			response = dataIOUnit.processRequest( request );

			if( response.hasSucceded() == false ) {
				System.out.println(
					"Couldn't delete : " + stmt );

				wraper.getWriter().writeObject( removeGroupMsg );
				dataIOUnit.unlock();
			}
			else {
				removeGroupMsg.setResponse( "Success" );
				wraper.getWriter().writeObject( removeGroupMsg );
				dataIOUnit.unlock();
			}
		}
		else {
			System.out.println( "Couldn't select : " + selectStr );

			wraper.getWriter().writeObject( removeGroupMsg );
			dataIOUnit.unlock();
			return;
		}
	}

	/**
	 * getAllGroups
	 * 
	 * @param gMsg    
	 */
	public void getAllGroups(Message gMsg) {
		dataIOUnit.lock();

		String selectStr = "SELECT * FROM groups";

		GetAllGroupsMsg allGroupsMessage = (GetAllGroupsMsg)gMsg;

		Vector groups = new Vector();

		DataRequestMessage request = new DataRequestMessage();
		request.setStatementType( DataRequestMessage.SELECT_STATEMENT );
		request.setSQLStatement( selectStr );

		DataResponseMessage response = dataIOUnit.processRequest( request );

		if( response.hasSucceded() == true ) {
			ELAResultSet rs = (ELAResultSet)response.getResponse();

			if( rs != null ) {
				while( rs.next() ) {
					// Column 1 is g_id and column 2 the name, read by position from SELECT *.
					long g_id = rs.getLong( 1 );
					String name = rs.getString( 2 );

					Group group = new Group();

					group.setG_id( g_id );
					group.setName( name );

					groups.addElement( group );
				}
			}

			// One extra query per group fills its accounts. The join is on the group name, so
			// groups that share a name get the combined member list.
			for( int o = 0; o < groups.size(); o++ ) {
				Group group = (Group)groups.elementAt( o );

				Vector accounts = new Vector();

				String stmt =
					"SELECT accounts.acc_id, accounts.name, accounts.acct_id, account_types.name FROM accounts, account_types, links, groups WHERE groups.name ='" +
						escapeSql( group.getName() ) +
						"' and links.g_id = groups.g_id and links.acc_id = accounts.acc_id and accounts.acct_id = account_types.acct_id";

				request = new DataRequestMessage();
				request.setStatementType( DataRequestMessage.SELECT_STATEMENT );
				request.setSQLStatement( stmt );

				response = dataIOUnit.processRequest( request );

				// If any member query fails, the message goes back with neither groups nor a
				// response set.
				if( response.hasSucceded() == false ) {
					wraper.getWriter().writeObject( allGroupsMessage );
					dataIOUnit.unlock();
					return;
				}
				else {
					rs = (ELAResultSet)response.getResponse();

					if( rs != null ) {
						while( rs.next() ) {
							long acc_id = rs.getLong( 1 );
							String name = rs.getString( 2 );
							long acct_id = rs.getLong( 3 );
							String type = rs.getString( 4 );

							Account acc = new Account();
							acc.setAcc_id( acc_id );
							acc.setName( name );
							acc.setAcct_id( acct_id );
							acc.setType( type );

							accounts.addElement( acc );
						}
					}
					group.setAccounts( accounts );
				}
			}

			allGroupsMessage.setGroups( groups );
			allGroupsMessage.setResponse( "Succes" );
			wraper.getWriter().writeObject( allGroupsMessage );
			dataIOUnit.unlock();
		}
		else {
			wraper.getWriter().writeObject( allGroupsMessage );
			dataIOUnit.unlock();
		}
	}
	/**
	 * getGroupMembers
	 * 
	 * @param gMsg
	 */
	public void getGroupMembers(Message gMsg) {
		// Answers with two disjoint lists: accounts linked to the named group (members) and every
		// other account (others).
		dataIOUnit.lock();
		GetGroupMembersMsg getGroupMembersMsg = (GetGroupMembersMsg)gMsg;
		Vector passedIn = new Vector();

		Vector passedOut = new Vector();

		String name = getGroupMembersMsg.getName();

		String selectString =
			"SELECT accounts.acc_id, accounts.name, accounts.acct_id, account_types.name FROM accounts, account_types, links, groups WHERE groups.name ='" +
				escapeSql( name ) +
				"' and links.g_id = groups.g_id and links.acc_id = accounts.acc_id and accounts.acct_id = account_types.acct_id";

		DataRequestMessage request = new DataRequestMessage();
		request.setStatementType( DataRequestMessage.SELECT_STATEMENT );
		request.setSQLStatement( selectString );

		DataResponseMessage response = dataIOUnit.processRequest( request );

		if( response.hasSucceded() == true ) {
			ELAResultSet rs = (ELAResultSet)response.getResponse();

			if( rs != null ) {
				while( rs.next() ) {
					long acc_id = rs.getLong( 1 );
					String acc_name = rs.getString( 2 );
					long acct_id = rs.getLong( 3 );
					String type = rs.getString( 4 );

					Account acc = new Account();
					acc.setAcc_id( acc_id );
					acc.setName( acc_name );
					acc.setAcct_id( acct_id );
					acc.setType( type );

					passedIn.addElement( acc );
				}
			}

			// The subquery collects the group's linked account IDs; NOT IN over it yields the
			// accounts outside the group.
			String subString =
				"( SELECT links.acc_id FROM links, groups WHERE groups.name = '" +
					escapeSql( name ) +
				"' and groups.g_id = links.g_id )";

			String notMemberString =
				"SELECT accounts.acc_id, accounts.name, accounts.acct_id, account_types.name FROM accounts, account_types WHERE accounts.acc_id not in " +
					subString +
					" and accounts.acct_id = account_types.acct_id";

			request = new DataRequestMessage();
			request.setStatementType( DataRequestMessage.SELECT_STATEMENT );
			System.out.println( "Selectstr ->> " + notMemberString );
			request.setSQLStatement( notMemberString );

			response = dataIOUnit.processRequest( request );

			if( response.hasSucceded() == true ) {
				rs = (ELAResultSet)response.getResponse();

				if( rs != null ) {
					System.out.println( "RS = " + rs );
					while( rs.next() ) {
						System.out.println( "RS = " + rs );
						long acc_id = rs.getLong( 1 );
						String acc_name = rs.getString( 2 );
						long acct_id = rs.getLong( 3 );
						String type = rs.getString( 4 );

						System.out.println( "Acc ->> " + acc_name );
						Account acc = new Account();
						acc.setAcc_id( acc_id );
						acc.setName( acc_name );
						acc.setAcct_id( acct_id );
						acc.setType( type );

						passedOut.addElement( acc );
					}
				}
			}
			else {
				// If the second query fails, nothing is set on the message, not even the member
				// list already read.
				wraper.getWriter().writeObject( getGroupMembersMsg );
				dataIOUnit.unlock();
				return;
			}

			getGroupMembersMsg.setMembers( passedIn );
			getGroupMembersMsg.setOthers( passedOut );
			getGroupMembersMsg.setResponse( "Succes" );
			wraper.getWriter().writeObject( getGroupMembersMsg );
			dataIOUnit.unlock();
		}
		else {
			wraper.getWriter().writeObject( getGroupMembersMsg );
			dataIOUnit.unlock();
			return;
		}
	}

	/**
	 * setINQueue
	 * 
	 * @param inQueue    The incoming MESSAGE QUEUE.
	 */
	public void setINQueue(MsgQueue inQueue) {
		// Set the internal variable to the MESSAGE QUEUE.
		this.inQueue = inQueue;
	}

	/**
	 * run
	 */
	public void run() {
		// Loops for the life of the thread; a null result from the queue is skipped.
		while( true ) {
			Object msgWrap = inQueue.getMessage();
			if( msgWrap != null ) {
				System.out.println( "Management Module" );
				try {
					// Take the message from the wraper.
					wraper = (MessageWraper)msgWrap;
					Message message = wraper.getMessage();
					System.out.println( "Management Module received message : " + message );
					processMessage( message );
				}
				catch( Exception eIO ) {
					// Any exception, including a failed cast or an error thrown from a handler, is
					// logged, and the loop goes on to the next message.
					System.out.println( "Exception in the Management Module : " + eIO );
					eIO.printStackTrace();
				}
			}
		}
	}

	/**
	 * getAllAccounts
	 * 
	 * @param gMsg
	 */
	public void getAllAccounts(Message gMsg) {
		GetAllAccountsMsg accountMessage = (GetAllAccountsMsg)gMsg;

		// The join with account_types leaves out any account whose acct_id has no matching type
		// row.
		String selectStr =
			"SELECT accounts.acc_id, accounts.name, accounts.acct_id, account_types.name FROM accounts, account_types WHERE accounts.acct_id = account_types.acct_id";

		Vector accounts = new Vector();

		DataRequestMessage request = new DataRequestMessage();
		request.setStatementType( DataRequestMessage.SELECT_STATEMENT );
		request.setSQLStatement( selectStr );

		DataResponseMessage response = dataIOUnit.processRequest( request );

		if( response.hasSucceded() == true ) {
			ELAResultSet rs = (ELAResultSet)response.getResponse();
			if( rs != null ) {
				while( rs.next() ) {
					long acc_id = rs.getLong( 1 );
					String name = rs.getString( 2 );
					long acct_id = rs.getLong( 3 );
					String type = rs.getString( 4 );

					Account acc = new Account();
					acc.setAcc_id( acc_id );
					acc.setName( name );
					acc.setAcct_id( acct_id );
					acc.setType( type );

					accounts.addElement( acc );
				}
			}
			accountMessage.setAccounts( accounts );
			accountMessage.setResponse( "Succes" );
			wraper.getWriter().writeObject( accountMessage );
		}
		else {
			wraper.getWriter().writeObject( accountMessage );
		}
	}

	/**
	 * getAllUsers
	 * 
	 * @param inMsg
	 */
	public void getAllUsers(Message inMsg) {
		dataIOUnit.lock();

		GetAllUsersMsg msg = (GetAllUsersMsg)inMsg;

		Vector allUsers = new Vector();

		DataRequestMessage request = new DataRequestMessage();
		request.setStatementType( DataRequestMessage.SELECT_STATEMENT );
		String selStr = "SELECT * FROM users";
		request.setSQLStatement( selStr );

		DataResponseMessage response = dataIOUnit.processRequest( request );

		if( response.hasSucceded() == true ) {
			ELAResultSet rs = (ELAResultSet)response.getResponse();

			if( rs != null ) {
				while( rs.next() ) {
					// Reads users by column position, so the table's column order must stay u_id,
					// rights, name, passwd, realname.
					long u_id = rs.getLong( 1 );
					String rights = rs.getString( 2 );
					String name = rs.getString( 3 );
					String passwd = rs.getString( 4 );
					String realName = rs.getString( 5 );

					User user = new User();

					user.setU_id( u_id );
					user.setName( name );
					user.setPassword( passwd );
					user.setRealName( realName );

					// Only the string "1" marks an admin, matching the value addNewUser and
					// modifyUser store.
					if( rights.equals( "1" ) ) {
						user.setRights( true );
					}
					else {
						user.setRights( false );
					}

					allUsers.addElement( user );
				}
			}

			msg.setResponse( "Succes" );
			msg.setUsers( allUsers );
			wraper.getWriter().writeObject( msg );
			dataIOUnit.unlock();
		}
		else {
			// On failure the reply carries a null response and an empty list.
			msg.setResponse( null );
			msg.setUsers( allUsers );
			wraper.getWriter().writeObject( msg );
			dataIOUnit.unlock();
		}
	}

	/**
	 * saveGroup
	 * 
	 * @param gMsg
	 */
	public void saveGroup(Message gMsg) {
		dataIOUnit.lock();
		SaveGroupMsg saveGroupMsg = (SaveGroupMsg)gMsg;

		Group group = saveGroupMsg.getGroup();

		String name = group.getName();

		// Replaces the group's membership: every link of the group with this name is deleted, then
		// one link is inserted per account in the message.
		String subString =
			"( SELECT g_id FROM groups WHERE groups.name = '" +
				escapeSql( name ) +
				"' )";

		String stmt =
			"DELETE FROM links WHERE  links.g_id in " +
				subString;

		DataRequestMessage request = new DataRequestMessage();
		request.setStatementType( DataRequestMessage.UPDATE_STATEMENT );
		request.setSQLStatement( stmt );

		DataResponseMessage response = dataIOUnit.processRequest( request );

		if( response.hasSucceded() == false ) {
			saveGroupMsg.setResponse( null );
			wraper.getWriter().writeObject( saveGroupMsg );
			dataIOUnit.unlock();
			return;
		}

		Vector accounts = group.getAccounts();

		System.out.println( "accounts>>>>>" + accounts.size() );

		for( int o = 0; o < accounts.size(); o++ ) {

			// The id comes from the message's group, not from a lookup by name, so it must match
			// the group whose links were just cleared.
			long g_id = group.getG_id();

			System.out.println( "The group id = " + g_id );

			long acc_id = ( (Account)accounts.elementAt( o ) ).getAcc_id();

			stmt =
				"INSERT INTO links ( g_id , acc_id ) VALUES ( " +
					g_id +
					" , " +
					acc_id +
				" )";

			request = new DataRequestMessage();
			request.setStatementType( DataRequestMessage.UPDATE_STATEMENT );
			request.setSQLStatement( stmt );

			response = dataIOUnit.processRequest( request );

			// A failed insert stops with a null response, leaving the links deleted above and any
			// links inserted so far in this loop.
			if( response.hasSucceded() == false ) {
				saveGroupMsg.setResponse( null );
				wraper.getWriter().writeObject( saveGroupMsg );
				dataIOUnit.unlock();
				return;
			}
		}

		// An empty account list leaves the group with no links and still answers "Succes".
		saveGroupMsg.setResponse( "Succes" );
		wraper.getWriter().writeObject( saveGroupMsg );
		dataIOUnit.unlock();
	}



	/**
	 * addonListRequest
	 * 
	 * @param message
	 */
	private void addonListRequest(Message message) {
		EVLGetAddonsStatus addonsStatusMessage = (EVLGetAddonsStatus)message;

		// With no instance loaded the client gets the generic info reply; otherwise the active
		// flag is always sent.
		if( this.gateKeeperAddon != null ) {
			if( this.isGKAddonRunning == true ) {
				// Settings are read back from the add-on's configuration only while it runs, so a
				// stopped add-on reports only that it is inactive.
				AddonProperties gkAddonProperties =
					this.gateKeeperAddon.getConfiguration();

				String logSource =
					gkAddonProperties.getProperty( "LOGGING_SOURCE" );
				String dateFormat =
					gkAddonProperties.getProperty( "DATE_FORMAT" );
				String sleepTime =
					gkAddonProperties.getProperty( "SLEEPTIME" );

				addonsStatusMessage.setGKLogSource( logSource );
				addonsStatusMessage.setGKDateFormat( dateFormat );
				addonsStatusMessage.setGKSleepTime( sleepTime );
			}
			addonsStatusMessage.setGKActive( this.isGKAddonRunning );
			this.wraper.getWriter().writeObject( addonsStatusMessage );
		}
		else {
			// Send a inform message, about the message type.
			sendInfoMessage( message );
		}
	}
}
