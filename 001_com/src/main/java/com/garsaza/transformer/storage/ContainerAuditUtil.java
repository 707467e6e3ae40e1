package com.garsaza.transformer.storage;

import com.prilenor.one.mgmt.logging.Log;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBConnectionInfo;
import com.garsaza.transformer.Folder;
import com.garsaza.transformer.SAConfig;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Static helpers that write one row per container event into V8_SRCH_CONT_EVENT. Each method name
 * mirrors the caller named in its log prefix. Containers whose name ends in PREPUBLISH_BQY_SUFFIX
 * are only logged and never recorded.
 */
public class ContainerAuditUtil
{
	private static final Log log = Log.getLog( SAConfig.REPOSITORY_SERVICE_PKG
			+ "ContainerAuditUtil" );

	private static final String PREPUBLISH_BQY_SUFFIX = "_PrePublish_BQY_Version";

	// event type ids written to the V8_SRCH_CONT_EVENT table
	public static final int EVENT_RENAME_DOCUMENT = 1;
	public static final int EVENT_MOVE_DOCUMENT = 2;
	public static final int EVENT_ADD_DOCUMENT = 3;
	public static final int EVENT_UPDATE_DOCUMENT = 4;
	public static final int EVENT_REMOVE_DOCUMENT = 5;

	//##########################################################################
	//
	// container rename event
	//
	//##########################################################################

	/**
	 * Insert into the audit trail table a row containing meta data about
	 * an event in which a {@link ControlledContainer} was renamed.
	 * 
	 * @param db a database connection
	 * @param cc the renamed container
	 * @throws SQLException
	 */
	public static void ContainerStorage_renameContainer(
			DBConnection db,
			ControlledContainer cc )
			throws SQLException
	{
		// When a container is BQY'ed, we don't want to generate name changes
		int eventId;
		String metaTypeUUID = cc.getMetaType().getIdentifier().toString();
		String objectUUID = cc.getIdentifier().toString();
		String newName = cc.getName();
		// cc.getName() must not be null here. The event id is set on both branches so the debug
		// line names the event being dropped.
		if ( newName.endsWith( PREPUBLISH_BQY_SUFFIX ) )
		{
			eventId = EVENT_RENAME_DOCUMENT;
			logDebug( "ContainerStorage.renameContainer(): Discarding pre-published BQY event", 
					eventId, metaTypeUUID, objectUUID, newName );
		}
		else
		{
			eventId = EVENT_RENAME_DOCUMENT;
			logDebug( "ContainerStorage.renameContainer()", eventId,
					metaTypeUUID, objectUUID, newName );
			insertIntoV8SrchContEvent( eventId, metaTypeUUID, objectUUID,
					db.getConnection(), isOracleDB( db ) );
		}
	}

	//##########################################################################
	//
	// container creation event
	//
	//##########################################################################

	/**
	 * Insert into the audit trail table a row containing meta data about
	 * an event in which a {@link ControlledContainer} was created.
	 *
	 * @param db a database connection
	 * @param cv the input version of the container (not yet become a revision)
	 * @throws SQLException
	 */
	public static void ContainerStorage_createContainer(
			DBConnection db,
			ContainerVersion cv )
			throws SQLException
	{
		// cv.getVersionable() must be a ControlledContainer, or this cast throws
		// ClassCastException.
		ControlledContainer cc = (ControlledContainer)cv.getVersionable();
		int eventId;

		String metaTypeUUID = cc.getMetaType().getIdentifier().toString();
		String objectUUID = cc.getIdentifier().toString();
		String newName = cc.getName();

		// When a container is BQY'ed, we don't want to generate creation events 
		if ( newName.endsWith( PREPUBLISH_BQY_SUFFIX ) )
		{
			eventId = EVENT_ADD_DOCUMENT;
			logDebug( "ContainerStorage.createContainer(ContainerVersion): Discarding pre-published BQY event", 
					eventId, metaTypeUUID, objectUUID, newName );
		}
		else
		{
			eventId = EVENT_ADD_DOCUMENT;
			logDebug( "ContainerStorage.createContainer(ContainerVersion)", eventId,
					metaTypeUUID, objectUUID, newName );

		    insertIntoV8SrchContEvent( eventId, metaTypeUUID, objectUUID,
		    	db.getConnection(), isOracleDB( db ) );
		}
	}

	/**
	 * Insert into the audit trail table a row containing meta data about
	 * an event in which a {@link ControlledContainer} was created.
	 * 
	 * @param db a database connection
	 * @param cc the new container
	 * @throws SQLException
	 */
	public static void ContainerStorage_createContainer(
			DBConnection db,
			ControlledContainer cc )
			throws SQLException
	{
		int eventId;

		String metaTypeUUID = cc.getMetaType().getIdentifier().toString();
		String objectUUID = cc.getIdentifier().toString();
		String newName = cc.getName();

		// When a container is BQY'ed, we don't want to generate creation events 
		if ( newName.endsWith( PREPUBLISH_BQY_SUFFIX ) )
		{
			eventId = EVENT_ADD_DOCUMENT;
			logDebug( "ContainerStorage.createContainer(ControlledContainer): Discarding pre-published BQY event", 
					eventId, metaTypeUUID, objectUUID, newName );
		}
		else
		{
			eventId = EVENT_ADD_DOCUMENT;
			logDebug( "ContainerStorage.createContainer(ControlledContainer)", eventId,
					metaTypeUUID, objectUUID, newName );
		    insertIntoV8SrchContEvent( eventId, metaTypeUUID, objectUUID,
		    	db.getConnection(), isOracleDB( db ) );
		}
	}

	//##########################################################################
	//
	// container modification event(s)
	//
	//##########################################################################

	/**
	 * Insert into the audit trail table a row containing meta data about
	 * an event in which a {@link ControlledContainer} was updated.
	 * 
	 * @param db a database connection
	 * @param cc the updated container version
	 * @throws SQLException
	 */
	public static void ContainerStorage_updateContainer(
	    	DBConnection db,
	    	ControlledContainer cc )
	    	throws SQLException 
	{
		// When a container is BQY'ed, we don't want to generate update events
		int eventId;
		String metaTypeUUID = cc.getMetaType().getIdentifier().toString();
		String objectUUID = cc.getIdentifier().toString();
		String newName = cc.getName();
		if ( newName.endsWith( PREPUBLISH_BQY_SUFFIX ) )
		{
			eventId = EVENT_UPDATE_DOCUMENT;
			logDebug( "ContainerStorage.updateContainer(): Discarding pre-published BQY event", 
					eventId, metaTypeUUID, objectUUID, newName );
		}
		else
		{
			eventId = EVENT_UPDATE_DOCUMENT;
			logDebug( "ContainerStorage.updateContainer()", eventId,
					metaTypeUUID, objectUUID, newName );
			insertIntoV8SrchContEvent( eventId, metaTypeUUID, objectUUID,
					db.getConnection(), isOracleDB( db ) );
		}
	}
	
	//##########################################################################
	//
	// container deletion event
	//
	//##########################################################################

	/**
	 * Insert into the audit trail table a row containing meta data about
	 * an event in which a {@link ControlledContainer} was deleted.
	 * 
	 * @param db the connection in which to perform this action
	 * @param containerUUID the identifier of the newly deleted container
	 * @throws SQLException
	 */
	public static void ContainerStorage_deleteContainer(
			DBConnection db,
			String containerUUID )
			throws SQLException
	{
		// unknown metaTypeUUID
		logDebug( "ContainerStorage.deleteContainer()", EVENT_REMOVE_DOCUMENT,
				"Undefined", containerUUID, "Undefined" );
		// No meta type is passed in, so the row takes META_TYPE_UUID from the container's
		// V8_CONTAINER row. This must run before that row is deleted; otherwise nothing is
		// inserted and no error is raised.
		insertDeleteEvent( containerUUID, db.getConnection(), isOracleDB( db ) );
	}

	/**
	 * Prepare to insert a row containing meta data about
	 * an event in which a {@link ControlledContainer} was deleted.
	 * 
	 * @param containerUUID the identifier of the container about to
	 * 			be deleted
	 * @param ops a set of delete operation which make up a composed delete
	 * 			operation (the delete operation being performed right now)
	 */
	public static void ContainerStorage_prepareDeleteContainer(
			String containerUUID,
			DeleteOperationsSet ops )
	{
		// unknown metaTypeUUID
		logDebug( "ContainerStorage.prepareDeleteContainer()", EVENT_REMOVE_DOCUMENT,
				"Undefined", containerUUID, "Undefined" );
		// Queued rather than run now. DeleteOperationsSet runs SQL groups in the order each SQL
		// string is first added. This must therefore be added before any operation that deletes
		// the container row, for the reason given in ContainerStorage_deleteContainer.
		String sql = getDeleteEventSql( isOracleDB( ops.getTransaction().getDBConnection() ) );
		UpdatePreparedDBOperation op = new UpdatePreparedDBOperation( sql );
		op.setString( 1, containerUUID );
		ops.addOperation( op );
	}

	//##########################################################################
	//
	// container move event
	//
	//##########################################################################

	/**
	 * Insert into the audit trail table a row containing meta data about
	 * an event in which a {@link ControlledContainer} was moved.
	 * 
	 * @param db a database connection
	 * @param cc the moved container
	 * @param destFolder the destination folder
	 * @throws SQLException
	 */
	public static void MoveContainerCommand_moveContainer( 
			DBConnection db,
			ControlledContainer cc,
			Folder destFolder )
		    throws SQLException
	{
		String metaTypeUUID = cc.getMetaType().getIdentifier().toString();
		String objectUUID = cc.getIdentifier().toString();
		String newName = cc.getName();
		int eventId;
		// When a container is BQY'ed, we don't want to generate move events
		if ( newName.endsWith( PREPUBLISH_BQY_SUFFIX ) )
		{
			eventId = EVENT_MOVE_DOCUMENT;
			logDebug( "MoveContainerCommand.moveContainer(): Discarding pre-published BQY event", 
					eventId, metaTypeUUID, objectUUID, newName );
		}
		else
		{
			eventId = EVENT_MOVE_DOCUMENT;
			logDebug( "MoveContainerCommand.moveContainer()", eventId,
					metaTypeUUID, objectUUID, newName );
			insertIntoV8SrchContEvent( eventId, metaTypeUUID, objectUUID,
					db.getConnection(), isOracleDB( db ) );
		}
	}

	//##########################################################################
	//
	// static utility methods
	//
	//##########################################################################

	/**
	 * insert into the container events audit trail data about a container
	 * 
	 * @param eventType one of the EVENT_ enumerations above
	 * @param meta the container's meta type UUID (the .identifier().toString() of
	 * 			an SAType)
	 * @param container the container's UUID
	 * @param connection the connection in which to perform the data part of
	 * 			this action
	 * @param oracle true if the connection is to an Oracle DB
	 * @throws SQLException
	 */
	private static void insertIntoV8SrchContEvent( 
			int eventType,
			String meta, 
			String container,
			Connection connection,
			boolean oracle )
			throws SQLException
	{
		// Oracle has no identity column here, so the id comes from a sequence
		String eventIdColumn = ( oracle ? "EVENT_ID, " : "" );
		// On other databases EVENT_ID is left out of the insert, and the database must supply it.
		String eventIdValue = ( oracle ? "V8_SRCH_CONT_EVENT_SEQ.NEXTVAL, " : "" );
		String sql = "INSERT INTO V8_SRCH_CONT_EVENT ("
				+ eventIdColumn
				+ "EVENT_TYPE_ID, "
				+ "META_TYPE_UUID, "
				+ "CONTAINER_UUID"
				+ ") VALUES (" + eventIdValue + "?, ?, ?)";
		// Parameters are 1 event type, 2 meta type UUID, 3 container UUID. The statement is closed
		// even when the update throws. The connection belongs to the caller and stays open.
		PreparedStatement stmt = connection.prepareStatement( sql );
		try
		{
			stmt.setInt( 1, eventType );
			stmt.setString( 2, meta );
			stmt.setString( 3, container );
			stmt.executeUpdate();
		}
		finally
		{
			stmt.close();
		}
	}

	/**
	 * construct the delete event SQL based on whether or not the db
	 * is Oracle!
	 */
	private static String getDeleteEventSql( boolean oracle )
	{
		// The event type is a literal (5 for EVENT_REMOVE_DOCUMENT), which leaves the container
		// UUID as the only parameter, at index 1. The string depends only on the database type, so
		// queued delete events share one SQL and run as one batch. If no V8_CONTAINER row matches,
		// zero rows are inserted.
		String eventIdColumn = ( oracle ? "EVENT_ID, " : "" );
		String eventIdValue = ( oracle ? "V8_SRCH_CONT_EVENT_SEQ.NEXTVAL AS EVENT_ID, " : "" );
		String eventTypeValue = EVENT_REMOVE_DOCUMENT + " AS EVENT_TYPE_ID, ";
		// Non-Oracle result: INSERT INTO V8_SRCH_CONT_EVENT (EVENT_TYPE_ID, META_TYPE_UUID,
		// CONTAINER_UUID) SELECT 5 AS EVENT_TYPE_ID, c.META_TYPE_UUID, c.CONTAINER_UUID FROM
		// V8_CONTAINER c WHERE c.CONTAINER_UUID=?
		String sql = "INSERT INTO V8_SRCH_CONT_EVENT ("
				+ eventIdColumn
				+ "EVENT_TYPE_ID, "
				+ "META_TYPE_UUID, "
				+ "CONTAINER_UUID"
				+ ") "
				+ "SELECT "
				+ eventIdValue
				+ eventTypeValue
				+ "c.META_TYPE_UUID, "
				+ "c.CONTAINER_UUID "
				+ "FROM "
				+ "V8_CONTAINER c "
				+ "WHERE "
				+ "c.CONTAINER_UUID=?";
		return sql;
	}

	/**
	 * insert a row representing a DeleteEvent into the audit trail data
	 * 
	 * @param uuid the deleted container's UUID
	 * @param connection the connection in which to perform the data part of
	 * 			this action
	 * @param oracle true if the connection is to an Oracle DB
	 * @throws SQLException
	 */
	private static void insertDeleteEvent( String uuid, Connection connection,
		boolean oracle ) throws SQLException
	{
		String sql = getDeleteEventSql( oracle );
		PreparedStatement stmt = connection.prepareStatement( sql );
		try
		{
			stmt.setString( 1, uuid );
			stmt.executeUpdate();
		}
		finally
		{
			stmt.close();
		}
	}

	private static boolean isOracleDB( DBConnection db )
	{
		return db.getConnectionInfo().getDBType() == DBConnectionInfo.ORACLE;
	}

	/**
	 * Debug logging
	 *
	 * @param logLine the message prefix
	 * @param eventTypeId one of the EVENT_ enumerations above
	 * @param metaTypeUUID the container's meta type UUID (the .identifier().toString() of
	 * 			an SAType)
	 * @param objectUUID the container's UUID
	 * @param newName the container's name
	 */
	private static void logDebug( 
			String logLine, 
			int eventTypeId, 
			String metaTypeUUID,
			String objectUUID,
			String newName )
	{
		  // The guard skips building the message when debug logging is off.
		  if ( log.isDebugEnabled() )
		  {
			  StringBuffer logBuf = new StringBuffer();
			  logBuf.append( logLine );
			  logBuf.append( ", UUID: " );
			  logBuf.append( objectUUID );
			  logBuf.append( ", Name: " );
			  logBuf.append( newName );
			  logBuf.append( ", MetaType: " );
			  logBuf.append( metaTypeUUID );
			  logBuf.append( ", EventTypeID: " );
			  logBuf.append( eventTypeId );
			  log.debug( logBuf.toString() );			 
		  }
	}

}
