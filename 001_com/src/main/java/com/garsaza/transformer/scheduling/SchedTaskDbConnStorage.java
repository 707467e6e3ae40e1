/*
 * Persists the database connection entries of a scheduled task, keyed by the task UUID, through
 * three prepared operations taken from the Storage base at construction. Writes go through
 * insertSchedTaskDbConn, which encrypts the password before binding it. Reads go through
 * fetchSchedTaskDbConnList, which passes this object to the base get call so that construct builds
 * SchedTaskDBConn objects from the rows. An update deletes every entry for the UUID and then
 * inserts, both in the caller's transaction.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.des.DES;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLResources;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class SchedTaskDbConnStorage extends Storage implements JDBCConstructor {

	private CommonServices m_cs = null;

	/**
	 * Column positions of the fetch result are reused as parameter positions of the create
	 * statement, so both statements must list task UUID, query name, user and password in this
	 * order.
	 */
	private static final int m_SCHEDTASK_UUID = 1;
	private static final int m_QRY_NAME = 2;
	private static final int m_DB_USER = 3;
	private static final int m_DB_PASS = 4;

	/**
	 * Each prepared operation is one shared object; every call sets its parameters and executes it
	 * in the same step, overwriting values from an earlier call.
	 */
	QueryPreparedDBOperation m_fetchSchedTaskDbConn = null;
	UpdatePreparedDBOperation m_createSchedTaskDbConn = null;
	UpdatePreparedDBOperation m_deleteSchedTaskDbConn = null;

	SchedTaskDbConnStorage(CommonServices cs) throws TransformerException {
		super((DBConfig) cs.getConfig());
		m_cs = cs;
		m_fetchSchedTaskDbConn = (QueryPreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_FETCH_ST_DB_CONN);
		m_createSchedTaskDbConn = (UpdatePreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_CREATE_ST_DB_CONN);
		m_deleteSchedTaskDbConn = (UpdatePreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_DELETE_ST_DB_CONN);
	}

	/**
	 * Called back by Storage.get with the ResultSet already on the first row, since the do/while
	 * reads before calling next. Each row becomes one SchedTaskDBConn, copied into an array in row
	 * order, so three rows give an array of length three.
	 */
	public Object construct(ResultSet rs, DBTransaction tx) throws TransformerException {

		Vector vSchedTaskDbConns = new Vector();

		try {

			do {

				SchedTaskDBConn stdbc = new SchedTaskDBConn();

				String schedtaskUUID = rs.getString(m_SCHEDTASK_UUID);
				stdbc.setQuery(rs.getString(m_QRY_NAME));
				stdbc.setDBUsername(rs.getString(m_DB_USER));
				// The stored password is encrypted with a key derived from the task UUID.
				String dbPass = rs.getString(m_DB_PASS);
				// A null password is stored and returned as null without decryption.
				if (dbPass != null) {

					dbPass = DES.decrypt(dbPass, TThread.getEncryptionPW(schedtaskUUID));
				}
				stdbc.setDBPassword(dbPass);

				vSchedTaskDbConns.addElement(stdbc);
			} while (rs.next());

			int nStdbc = vSchedTaskDbConns.size();

			if (nStdbc == 0) {

				return null;
			}

			SchedTaskDBConn[] stdbcs = new SchedTaskDBConn[nStdbc];
			for (int i = 0; i < nStdbc; i++) {

				stdbcs[i] = (SchedTaskDBConn) vSchedTaskDbConns.elementAt(i);
			}
			return stdbcs;
		} catch (SQLException sqle) {

			m_cs.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_RETRIEVING_ST_DB_CONN);
		}
	}

	/**
	 * The password is encrypted with the key for this uuid so that construct can decrypt it with
	 * the same key when the row is read back.
	 */
	void insertSchedTaskDbConn(String uuid, SchedTaskDBConn stdbc, DBTransaction tx) throws TransformerException {

		try {

			m_createSchedTaskDbConn.setString(m_SCHEDTASK_UUID, uuid);
			m_createSchedTaskDbConn.setString(m_QRY_NAME, stdbc.getQuery());
			m_createSchedTaskDbConn.setString(m_DB_USER, stdbc.getDBUsername());
			String dbPass = stdbc.getDBPassword();
			if (dbPass != null) {

				dbPass = DES.encrypt(dbPass, TThread.getEncryptionPW(uuid));
			}
			m_createSchedTaskDbConn.setString(m_DB_PASS, dbPass);

			super.update(m_createSchedTaskDbConn, tx);
		} catch (SQLException sqle) {

			m_cs.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_STORING_ST_DB_CONN);
		}
	}

	void insertSchedTaskDbConnList(String uuid, SchedTaskDBConn[] stdbcs, DBTransaction tx) throws TransformerException {

		// A null array inserts nothing, so an update with null leaves the task with no entries.
		if (stdbcs != null) {

			for (int i = 0; i < stdbcs.length; i++) {

				insertSchedTaskDbConn(uuid, stdbcs[i], tx);
			}
		}
	}

	/**
	 * Updates list of SchedTaskDbConn.
	 *
	 * @param uuid - The unique ID of the SchedTask
	 * @param stdbcs - The SchedTaskDBConn[] to be added/updated for the SchedTask.
	 * @param tx - The DBTransaction to be used for this operation.
	 * @throws TransformerException if the SchedTaskDbConn list could not be updated.
	 */
	public void updateSchedTaskDbConnList(String uuid, SchedTaskDBConn[] stdbcs, DBTransaction tx) throws TransformerException {

		// Deleting first replaces the list: entries absent from stdbcs disappear, and the shared
		// tx keeps the delete and the inserts in one transaction.
		deleteSchedTaskDbConnList(uuid, tx);

		insertSchedTaskDbConnList(uuid, stdbcs, tx);
	}

	/**
	 * Retrieves the list of SchedTaskDbConn for a SchedTask.
	 *
	 * @param uuid - The unique id of a SchedTask to be retrieved.
	 * @param tx - The DBTransaction to be used for this operation.
	 * @return The SchedTaskDBConn list for the SchedTask.
	 * @throws TransformerException if the SchedTaskDbConn list could not be retrieved.
	 */
	public SchedTaskDBConn[] fetchSchedTaskDbConnList(String uuid, DBTransaction tx) throws TransformerException {

		SchedTaskDBConn[] stdbcs = null;

		try {

			m_fetchSchedTaskDbConn.setString(1, uuid);

			// Passing this as the constructor makes the base class call construct on the rows; the
			// cast relies on construct returning an array or null.
			stdbcs = (SchedTaskDBConn[]) super.get(m_fetchSchedTaskDbConn, this, tx).getResult();
		} catch (SQLException sqle) {

			m_cs.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_RETRIEVING_ST_DB_CONN);
		}
		return stdbcs;
	}

	void deleteSchedTaskDbConnList(String uuid, DBTransaction tx) throws TransformerException {

		try {

			m_deleteSchedTaskDbConn.setString(1, uuid);
			super.update(m_deleteSchedTaskDbConn, tx);
		} catch (SQLException sqle) {

			m_cs.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_DELETING_ST_DB_CONN);
		}
	}
}
