package com.brinera.wsearch.util;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBConnectionException;
import com.garsaza.transformer.DBConnectionPool;
import com.garsaza.transformer.DBLogicalConnection;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * A pool of PersistenceManagers, each backed by its own connection from DBConnectionPool, so that multiple
 * PersistenceManagers are available for concurrent database access in separate threads.
 */
public class PersistenceManagerPool extends PassiveObjectPool
{
	private static final Log log = Log.getLog(PersistenceManagerPool.class);

	/**
	 * The type of database underlying the given connection.
	 * 
	 * @see com.brinera.changemgmt.jdbc.PersistenceManager
	 */
	private int dbType;

	/**
	 * The logical connection of the underlying database.
	 */
	private DBLogicalConnection logicalConnection;

	/**
	 * Connection info for each PersistenceManager created by the pool.
	 */
	private final Map dbConnectionCache;

	/**
	 * @param dbType -
	 *            the database type passed to PersistenceManager.newInstance
	 * @param logicalConnection -
	 *            the logical connection used to get connections from DBConnectionPool
	 */
	public PersistenceManagerPool(int dbType, DBLogicalConnection logicalConnection)
	{
		/*
		 * Initial pool size
		 */
		super(2);

		this.dbType = dbType;

		this.logicalConnection = logicalConnection;

		this.dbConnectionCache = new HashMap();
	}

	/**
	 * Gets the type of database server that underlies this PersistenceManager.
	 * 
	 * @see com.brinera.changemgmt.jdbc.PersistenceManager
	 * @return The database type
	 */
	public int getDbType()
	{
		return (this.dbType);
	}

	/**
	 * Sets the type of database server that underlies this PersistenceManager.
	 * 
	 * @param dbType -
	 *            the database type
	 * @see com.brinera.changemgmt.jdbc.PersistenceManager
	 */
	public void setDbType(int dbType)
	{
		this.dbType = dbType;
	}

	/**
	 * Returns a persistence manager from connection pool. Note that if the requested type of persistence manager and
	 * the actual object gotten back from the pool do not match, the setting is fixed to befit the desired type. For
	 * instance, if a pool already returned a manager in transaction isolation level. A new request for another manager
	 * in auto-commit will return a fixed up version of the existing manager. Releasing the manager afterwards is the
	 * same as releasing any other managers returned from the pool.
	 * 
	 * @see com.brinera.changemgmt.jdbc.PersistenceManager
	 */
	public PersistenceManager getPersistenceManager(int pmType) throws DBConnectionException, SQLException
	{
		PersistenceManager pm;

		try
		{
			// DBConnectionException and SQLException pass through unchanged; any other exception
			// is wrapped in a RuntimeException.
			pm = (PersistenceManager)getPoolItem();
		}
		catch (DBConnectionException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new RuntimeException("getPersistenceManager(), unexpected exception: ", ex);
		}

		// pmType 1 means transactional, 2 means auto-commit and 3 leaves the settings alone. Any
		// other value throws after the manager has been taken from the pool.
		switch (pmType)
		{
			/*
			 * Transactional session
			 */
			case PersistenceManager.TYPE_TRANSACTIONAL:
				pm.setAutoCommit(false);
				pm.setTransactionIsolation(pm.getRecommendedTransactionalLevel());
				break;

			/*
			 * Auto-commit session
			 */
			case PersistenceManager.TYPE_AUTO_COMMIT:
				pm.setAutoCommit(true);
				pm.setTransactionIsolation(pm.getRecommendedAutoCommitLevel());
				break;

			/*
			 * Settings left as they are
			 */
			case PersistenceManager.TYPE_USE_CURRENT:
				break;

			default:
				throw new UnsupportedOperationException("Unknown PersistenceManager type: " + pmType);
		}

		return pm;
	}

	/**
	 * Releases a PersistenceManager to pool.
	 */
	public void releasePersistenceManager(PersistenceManager pm)
	{
		releasePoolItem(pm);
	}

	@Override
	protected Object newObjectInstance() throws DBConnectionException, SQLException
	{
		log.debug("Acquiring DB connection from DBConnectionPool class.");

		DBConnection dbConn = DBConnectionPool.get(logicalConnection);

		PersistenceManager pm = PersistenceManager.newInstance(dbType, dbConn.getConnection(), 3);

		/*
		 * Remember the connection and its original settings so they can be restored and released on close.
		 */
		DBConnectionInfo dbConnInfo = new DBConnectionInfo(pm, dbConn);

		// Every access to dbConnectionCache is synchronized on the map itself, apart from the
		// pool's own lock.
		synchronized (dbConnectionCache)
		{
			dbConnectionCache.put(pm, dbConnInfo);
		}

		return pm;
	}

	@Override
	protected boolean isObjectInstanceInWorkingState(Object object)
	{
		PersistenceManager pm = (PersistenceManager)object;

		return pm.isConnectionWorking();
	}

	@Override
	protected void closeObjectInstance(Object object) throws DBConnectionException, SQLException
	{
		synchronized (dbConnectionCache)
		{
			PersistenceManager pm = (PersistenceManager)object;

			// Get then remove, so a second close of the same manager finds no entry and does not
			// return the connection to DBConnectionPool twice.
			DBConnectionInfo dbConnInfo = (DBConnectionInfo)dbConnectionCache.get(pm);

			dbConnectionCache.remove(pm);

			if (dbConnInfo != null)
			{
				try
				{
					/*
					 * Pending transactions are not committed or rolled back; only the remembered settings are
					 * restored.
					 */
					dbConnInfo.restoreConnectionSettings();
				}
				finally
				{
					/*
					 * Always return the connection to DBConnectionPool.
					 */
					log.debug("Releasing DB connection to DBConnectionPool class.");
					// Runs even if restoring the settings throws. That SQLException still reaches
					// the caller after the connection is returned.
					DBConnectionPool.put(dbConnInfo.dbConn);
				}
			}
		}
	}

	/**
	 * Holds the connection a manager was built on, plus its isolation level and auto-commit flag
	 * as they were when the manager was created.
	 */
	private class DBConnectionInfo
	{
		public PersistenceManager pm;

		public DBConnection dbConn;

		public int savedIsolationLevel;

		public boolean savedAutoCommitFlag;

		public DBConnectionInfo(PersistenceManager pm, DBConnection dbConn) throws SQLException
		{
			this.pm = pm;
			this.dbConn = dbConn;
			// Captured right after PersistenceManager.newInstance, before getPersistenceManager
			// changes them, so closing puts these values back.
			this.savedIsolationLevel = pm.getTransactionIsolation();
			this.savedAutoCommitFlag = pm.isAutoCommit();
		}

		/*
		 * Restores the isolation level and auto-commit flag saved when this info was created.
		 */
		public void restoreConnectionSettings() throws SQLException
		{
			pm.setTransactionIsolation(savedIsolationLevel);
			pm.setAutoCommit(savedAutoCommitFlag);
		}
	}
}
