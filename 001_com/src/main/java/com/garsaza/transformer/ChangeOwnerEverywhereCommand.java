/*
 * Reassigns ownership of stored objects from one user id to another, and only a super user may do
 * it. execute checks the caller, then updateDB rewrites the owner columns in six tables over one
 * pooled connection. It then submits two cache-invalidation commands, so servers drop data that
 * still carries the old owner, and records a usage event. Both ids travel with the command:
 * marshal writes the old owner and then the new owner after the base fields, and unmarshal must
 * read them back in that same order.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LogLevel;
import com.prilenor.one.mgmt.usage.utils.UsageTrackingUtility;
import com.prilenor.one.services.resourcetype.RepositoryServiceConst;
import com.garsaza.transformer.scheduling.InvalidateScheduledTaskCacheCommand;
import com.garsaza.transformer.utils.ConversionRoutines;
import com.garsaza.transformer.utils.ServiceAgentFinder;

import java.io.File;
import java.sql.SQLException;

public class ChangeOwnerEverywhereCommand extends RepositoryCommand implements PrivilegedCommand, PropertyModifier {

	private static Log log = Log.getLog(ChangeOwnerEverywhereCommand.class);
	/**
	 * Owner ids come from the two-argument constructor or from unmarshal; both must be non-null
	 * before execute, because updateDB calls toString on each.
	 */
	private Uuid mOldOwner, mNewOwner;

	/**
	 * The container and scheduled-task statements take three parameters (new id, new login, old
	 * id); the other four take two (new id, old id).
	 */
	public static final String UPDATE_OWNER_CONTAINER = "update V8_CONTAINER set USER_NAME=?, OWNER_LOGIN=? where USER_NAME=?";
	public static final String UPDATE_OWNER_SCHEDULEDTASK = "update V8_SCHEDULEDTASK set OWNER=?, OWNER_LOGIN=? where OWNER=?";
	public static final String UPDATE_OWNER_TASK = "update V8_TASK set OWNER=? where OWNER=?";
	public static final String UPDATE_OWNER_RTE = "update V8_RECURTIMEEVENT set OWNER=? where OWNER=?";
	public static final String UPDATE_OWNER_ETE = "update V8_EXTTRIGEVENT set OWNER=? where OWNER=?";
	public static final String UPDATE_OWNER_RESOURCE = "update V8_RESOURCE_OWNER set OWNER_ID=? where OWNER_ID=?";

	/**
	 * empty constructor needed for IPC serialization
	 */
	public ChangeOwnerEverywhereCommand() {
	}

	/**
	 * Construct with the old and the new owner
	 */
	public ChangeOwnerEverywhereCommand(Uuid oldOwner, Uuid newOwner) {
		mOldOwner = oldOwner;
		mNewOwner = newOwner;
	}

	/*
	 * execute the command on the common services
	 */
	@Override
	public Transferable execute(CommonServices cs) throws TransformerException {
		User user = cs.getUser();
		// Only a user who is present and not a super user is refused; when getUser returns null
		// the check is passed, and nothing has been changed yet when the error is thrown.
		if (user != null && user.getSuperUserFlag() == false) {
			// only a super user can perform this task
			throw new AuthorizationException("ErrorMessages",
					ErrorMessages.m_PERM_DENIED);
		}
		log.log(LogLevel.INFO,
				"> Changing Ownership of Objects & Enteties from OldOwner("
						+ mOldOwner + ") to NewOwner(" + mNewOwner + ")...");
		// The start time is handed to the usage tracker at the end of execute.
		long start = System.currentTimeMillis();

		// update each table that has a username field for its owner ID
		// tables: V8_CONTAINER, V8_SCHEDULEDTASK, V8_TASK, V8_RECURTIMEEVENT,
		// V8_EXTTRIGEVENT, V8_RESOURCE_OWNER;

		updateDB(cs);

		// invalidate all caches
		InvalidateAllCachesCommand iatc = new InvalidateAllCachesCommand();
		// The invalidation is marked for broadcast before it is submitted to the super-server
		// instance.
		iatc.setBroadcast(true);
		cs.submit(iatc, cs.getSBInstance());

		// invalidate scheduler cache
		InvalidateScheduledTaskCacheCommand istc = new InvalidateScheduledTaskCacheCommand();
		// Scheduled task owners were rewritten in the database, so the scheduler cache
		// invalidation is wrapped in an agent-identifier command and sent to the server instance
		// found by ServiceAgentFinder.
		cs.submit(new AgentIdentifierCommand(istc),
				ServiceAgentFinder.getMTSServerInstance(cs));

		log.log(LogLevel.INFO, "> Change Ownership Done.");
		UsageTrackingUtility.trackChangeOwnerUsageEvent(cs.getUser()
				.getClient(), start, mNewOwner,
				new Uuid[] { Uuid.createUuid("REPORTMART") });
		// Nothing is returned; success shows only as the absence of an exception.
		return null;
	}

	/**
	 * not used, execute from the base class
	 */
	@Override
	public Transferable execute() throws TransformerException {
		return null;
	}

	/**
	 * get the method id
	 */
	@Override
	public Uuid getMethodID() {
		return RepositoryServiceConst.M_CHANGE_PHYSICAL_RESOURCE_PROPERTIES;
	}

	/*
	 * Marshal this command
	 */
	@Override
	public void marshal(TRCP trcp) throws Exception {
		// Base fields go first, and the order here must mirror unmarshal.
		super.marshal(trcp);
		trcp.sendTransferable(mOldOwner);
		trcp.sendTransferable(mNewOwner);
	}

	/**
	 * unmarshal
	 */
	@Override
	public void unmarshal(TRCP trcp, File tempDir) throws Exception {
		super.unmarshal(trcp, tempDir);
		mOldOwner = (Uuid) trcp.receiveTransferable(tempDir);
		mNewOwner = (Uuid) trcp.receiveTransferable(tempDir);
	}

	/**
	 * update database table with new owner
	 */
	private void updateDB(CommonServices cs) throws TransformerException {
		DBConnection dbConnection = null;
		DBPreparedStatement stmt = null;
		// Ids are bound as strings, so rows match on the text form of the old owner id.
		String owner = mNewOwner.toString(), oldOwner = mOldOwner.toString();
		// Holds the update counts in statement order, from container at index 0 to resource owner
		// at index 5; they are kept only locally.
		int counts[] = new int[6];

		String ownerLogin = null;
		try {
			// The login is looked up for the new owner before any connection is opened, so a
			// failed lookup aborts without touching the database.
			ownerLogin = ConversionRoutines.getUserNameByUuid(cs.getUser()
					.getClient(), new Uuid(owner));
		} catch (BaseException be) {
			throw new TransformerException(be);
		}

		try {
			dbConnection = Persistent.getDBConnection(cs);
			stmt = dbConnection.createPreparedStatement(UPDATE_OWNER_CONTAINER);
			stmt.setStringParameter(1, owner);
			stmt.setStringParameter(2, ownerLogin);
			stmt.setStringParameter(3, oldOwner);
			// Rows whose USER_NAME equals the old id get both the new id and the new owner's
			// login, which keeps the two columns consistent.
			counts[0] = stmt.executeUpdate();
			stmt.close();

			stmt = dbConnection
					.createPreparedStatement(UPDATE_OWNER_SCHEDULEDTASK);
			stmt.setStringParameter(1, owner);
			stmt.setStringParameter(2, ownerLogin);
			stmt.setStringParameter(3, oldOwner);
			counts[1] = stmt.executeUpdate();
			stmt.close();

			stmt = dbConnection.createPreparedStatement(UPDATE_OWNER_TASK);
			stmt.setStringParameter(1, owner);
			stmt.setStringParameter(2, oldOwner);
			counts[2] = stmt.executeUpdate();
			stmt.close();

			stmt = dbConnection.createPreparedStatement(UPDATE_OWNER_RTE);
			stmt.setStringParameter(1, owner);
			stmt.setStringParameter(2, oldOwner);
			counts[3] = stmt.executeUpdate();
			stmt.close();

			stmt = dbConnection.createPreparedStatement(UPDATE_OWNER_ETE);
			stmt.setStringParameter(1, owner);
			stmt.setStringParameter(2, oldOwner);
			counts[4] = stmt.executeUpdate();
			stmt.close();

			stmt = dbConnection.createPreparedStatement(UPDATE_OWNER_RESOURCE);
			stmt.setStringParameter(1, owner);
			stmt.setStringParameter(2, oldOwner);
			counts[5] = stmt.executeUpdate();
			stmt.close();

		} catch (SQLException sqle) {
			// Any SQL failure stops the sequence at that table and is rethrown wrapped in a
			// TransformerException.
			throw new TransformerException(sqle);
		} finally {
			if (dbConnection != null) {
				// The connection goes back to the pool on success and on failure alike.
				Persistent.returnConnection(dbConnection);
			}
		}
	}

}
