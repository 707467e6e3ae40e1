/*
 * Runs named SQL operations against pooled connections and wraps their outcome in result objects.
 * refresh loads the SQLResources bundle once into a static table of operation prototypes and
 * caches the storage.ping query. getDBOperation gives callers a clone of a prototype to fill in.
 * Each fetch, get, update and batch entry point either works in a caller's DBTransaction, which
 * the caller then ends, or takes one from DBConnectionPool and gives it back through
 * returnTransaction in a finally block. An SQLException marks the transaction questionable, and
 * returnTransaction then pings the connection to decide between putting it back in the pool and
 * destroying it.
 */
package com.garsaza.transformer.storage;

import com.prilenor.one.utils.DebugLog;
import com.garsaza.transformer.CommonServiceThread;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBConnectionException;
import com.garsaza.transformer.DBConnectionPool;
import com.garsaza.transformer.DatabaseException;
import com.garsaza.transformer.DBLogicalConnection;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.TransformerException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

public class Storage {

	// Pass this in to fetch() to make it not have constraints
	public static final int FETCH_ALL = -1;
	private static final String TYPE_POSTFIX = "-type";
	private static final String FORM_POSTFIX = "-form";
	/**
	 * Set by refresh; getDBLogicalConnection reads it on first use, so it must be set before any
	 * transaction is taken.
	 */
	private DBConfig m_dbcDBConfig = null;
	/**
	 * Taken from the config on the first call to getDBLogicalConnection and reused after that.
	 */
	private DBLogicalConnection m_dblConnection = null;

	/**
	 * Static, so it is shared by all instances; each refresh replaces it with a fresh clone of
	 * storage.ping.
	 */
	private static QueryDBOperation m_dboPing = null;
	/**
	 * Static table from bundle key to operation prototype; it stays null until the first
	 * readSQLProperties call.
	 */
	private static Hashtable m_htDBOps = null;
	/**
	 * Serves only as the lock held while readSQLProperties runs; its value is not read.
	 */
	private static Boolean m_initialized = new Boolean(false);

	/**
	 * Loads the configuration and the SQL table at once, so no separate refresh call is needed.
	 */
	protected Storage(final DBConfig dbcDBConfig) {
		refresh(dbcDBConfig);
	}

	/**
	 * Leaves the config unset, so refresh has to run before any transaction or operation is
	 * requested.
	 */
	public Storage() {
	}

	public void refresh( final DBConfig dbcDBConfig) {
		m_dbcDBConfig = dbcDBConfig;
		// A MissingResourceException from the bundle is only printed. If the table has no
		// storage.ping entry, getDBOperation throws a NullPointerException out of this method
		// instead.
		try {
			synchronized (m_initialized) {
				readSQLProperties();
			}

			m_dboPing = (QueryDBOperation) getDBOperation("storage.ping");
			}
		catch (MissingResourceException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Performs the same steps as refresh(DBConfig).
	 */
	public void refresh( final DBConfig dbcDBConfig, final CommonServices cs) {
		m_dbcDBConfig = dbcDBConfig;
		try {
			synchronized (m_initialized) {
				readSQLProperties();
			}

			m_dboPing = (QueryDBOperation) getDBOperation("storage.ping");
			}
		catch (MissingResourceException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the batch operations in the order the set enumerates them and adds each outcome to the
	 * BatchResultSet in that order. An operation that is none of the three batch types adds
	 * nothing. A null set returns null, but the timing is still logged.
	 */
	protected BatchResultSet batch(final BatchDBOperationSet dbSet, final DBTransaction transaction)
		throws SQLException, TransformerException {

		BatchResultSet brs = null;

		long st = 0, et = 0;
		st = System.currentTimeMillis();
		if (dbSet != null) {
			BatchDBOperation dboBOP = null;
			BatchFetchDBOperation bfdbo = null;
			BatchGetDBOperation bgdbo = null;
			BatchUpdateDBOperation budbo = null;
			brs = new BatchResultSet();
			try {
				Enumeration batchDBOps = dbSet.getBatchDBOperations();
				while (batchDBOps.hasMoreElements()) {
					dboBOP = (BatchDBOperation)batchDBOps.nextElement();
					if (dboBOP instanceof BatchFetchDBOperation) {
						bfdbo = (BatchFetchDBOperation)
								dboBOP;
						// fetch and get use the given transaction and leave committing to the
						// caller.
						brs.addResults( fetch(
							bfdbo.getDBOperation(),
							bfdbo.getJDBCConstructor(),
							bfdbo.getMaxToFetch(),
							transaction));
					} else if (dboBOP instanceof BatchGetDBOperation) {
						bgdbo = (BatchGetDBOperation)
							dboBOP;
						brs.addResults( get(
							bgdbo.getDBOperation(),
							bgdbo.getJDBCConstructor(),
							transaction));
					} else if (dboBOP instanceof BatchUpdateDBOperation) {
						budbo = (BatchUpdateDBOperation)
							dboBOP;
						brs.addResults( update(budbo.getDBOperation(), transaction) );
					}
				}
			} catch (SQLException e) {
				// An SQLException marks the transaction questionable and rolls it back before
				// rethrowing, while a TransformerException passes out with no rollback.
				transaction.setQuestionable(true);
				transaction.rollback();
				throw e;
			}
		}
		et = System.currentTimeMillis();
		// The time covers the whole batch, from the first operation to the last.
		if (DebugLog.SQL_TIMINGS.isDebugEnabled()) {
			DebugLog.SQL_TIMINGS.debug("Batch executed in: " + (et-st) + "ms");
		}
		return brs;
	}

	protected BatchResultSet batch(final BatchDBOperationSet dbSet )
		throws SQLException, TransformerException {
		// Runs the batch on a writable, autocommit transaction.
		return batch( dbSet, false );
	}

	protected BatchResultSet batch(final BatchDBOperationSet dbSet, boolean bReadOnly )
		throws SQLException, TransformerException {

		DBTransaction  transaction  = null;
		BatchResultSet brs          = null;

		// A read-only request takes a read-only autocommit connection; otherwise getTransaction()
		// gives an autocommit one.
		if( bReadOnly ) {
			transaction = getReadOnlyTransaction();
		} else {
			transaction = getTransaction();
		}

		try {
			brs = batch(dbSet, transaction);
		} catch (SQLException e) {
			transaction.setQuestionable( true );
			throw e;
		} catch( TransformerException e ) {
			throw e;
		} finally {
			// The transaction always goes back through returnTransaction, which pings it first
			// when an SQLException has marked it questionable.
			if( transaction != null ) {
				returnTransaction( transaction );
			}
		}
		return brs;
	}

	/*==========================================================
	*  Fetch the result
	*=========================================================*/
	protected FetchResult fetch(final QueryDBOperation queryDBO, final JDBCConstructor jdbcConstructor, final int cMaxToFetch, final DBTransaction transaction)
		throws SQLException, TransformerException {
		//caller passed in his own transaction.  Let him commit.

		FetchResult result  = null;

		// With no caller transaction, the query runs in a read-only transaction of its own that is
		// returned here; otherwise it runs in the caller's transaction.
		if (transaction == null) {
			result = fetch( queryDBO, jdbcConstructor, cMaxToFetch );
		} else {
			result = fetchResult( queryDBO, jdbcConstructor, cMaxToFetch, transaction );
		}
		return result;
	}

	protected FetchResult fetchResult(final QueryDBOperation queryDBO, final JDBCConstructor jdbcConstructor, final int cMaxToFetch, final DBTransaction transaction)
		throws SQLException, TransformerException {
		//caller passed in his own transaction.  Let him commit.
		Vector result  = null;

		// Dispatches on the concrete query class. Any other QueryDBOperation leaves result null,
		// and the FetchResult then wraps null.
		if (queryDBO instanceof QueryDynamicDBOperation) {
			result = ((QueryDynamicDBOperation)queryDBO).fetch(transaction, jdbcConstructor, cMaxToFetch);
		} else if (queryDBO instanceof QueryPreparedDBOperation) {
			result = ((QueryPreparedDBOperation)queryDBO).fetch(transaction, jdbcConstructor, cMaxToFetch);
		}

	    return new FetchResult(queryDBO, result);
	}

	/*==========================================================
	*  Fetch the result in a read-only transaction of its own
	*=========================================================*/
	protected FetchResult fetch(final QueryDBOperation queryDBO, final JDBCConstructor jdbcConstructor, final int cMaxToFetch)
		throws SQLException, TransformerException {

		// The transaction is read-only with autocommit, and the finally block returns it to the
		// pool even when the query fails.
		DBTransaction  transaction  = getReadOnlyTransaction();
		FetchResult    result	   = null;

		try {
	        result = fetchResult( queryDBO, jdbcConstructor, cMaxToFetch, transaction );
		} catch (SQLException e) {
			transaction.setQuestionable( true );
			throw e;
		} finally {
			 returnTransaction( transaction );
		}

	    return result;
	}


	/*==========================================================
	*  Fetch one page of the result: skip iOffset rows (none when it is 0 or
	*  less), then build at most cMaxToFetch objects, or all with FETCH_ALL
	*=========================================================*/
	protected FetchResult fetch(final QueryDBOperation queryDBO, final JDBCConstructor jdbcConstructor, final int cMaxToFetch, final int iOffset)
		throws SQLException, TransformerException {
		// Example: iOffset 20 and cMaxToFetch 10 fetch up to 30 objects, then keep positions 20 to
		// 29. With FETCH_ALL, every object is fetched and the first iOffset are dropped.
		if (iOffset <= 0) {
			return fetch( queryDBO, jdbcConstructor, cMaxToFetch );
		}
		FetchResult result = fetch( queryDBO, jdbcConstructor, cMaxToFetch == FETCH_ALL ? FETCH_ALL : iOffset + cMaxToFetch );
		Vector v = result.getResult();
		if (v != null) {
			// Math.min keeps the start within range: 25 objects with an offset of 30 give an empty
			// Vector instead of an exception.
			v = new Vector(v.subList(Math.min(iOffset, v.size()), v.size()));
		}
		return new FetchResult(queryDBO, v);
	}

	/*==========================================================
	*  Get the result -- convenience fetch where only the first row is wanted
	*=========================================================*/
	protected GetResult get(final QueryDBOperation queryDBO, final JDBCConstructor jdbcConstructor, final DBTransaction transaction)
		throws SQLException, TransformerException {
		GetResult result  = null;

		// Uses the same rule as fetch: a null transaction means a read-only one taken and returned
		// here.
		if (transaction == null) {
			result = get( queryDBO, jdbcConstructor );
		} else {
			result = getResult( queryDBO, jdbcConstructor, transaction );
		}
	    return result;
	}

	/*==========================================================
	*  Get the result -- convenience fetch where only the first row is wanted
	*=========================================================*/
	protected GetResult getResult(final QueryDBOperation queryDBO, final JDBCConstructor jdbcConstructor, final DBTransaction transaction)
		throws SQLException, TransformerException{
		Object obj	= null;
		FetchResult fr	=  null;
		Vector v		= null;

		// Asks for at most one object. Because rows the constructor turns into null are not
		// counted, obj is the first non-null object; it stays null only when no row yields one.
		fr = fetch(queryDBO, jdbcConstructor, 1, transaction);
		v = fr.getResult();
		if (v.size() > 0) {
			obj = v.elementAt(0);
		}
		return new GetResult(queryDBO, obj);
	}

	/*==========================================================
	*  Get the result -- convenience fetch where only the first row is wanted
	*=========================================================*/
	protected GetResult get(final QueryDBOperation queryDBO, final JDBCConstructor jdbcConstructor)
		throws SQLException, TransformerException {

		// Takes a read-only autocommit transaction and always returns it in the finally block.
		DBTransaction  transaction  = getReadOnlyTransaction();
		GetResult    result	   = null;

		try {
	        result = getResult( queryDBO, jdbcConstructor, transaction );
		} catch (SQLException e) {
			transaction.setQuestionable( true );
			throw e;
		} finally {
			 returnTransaction( transaction );
		}

	    return result;
	}

	/*==========================================================
	*  getTransaction(): get a transaction for consumption.
	*=========================================================*/
	protected DBTransaction getTransaction() throws TransformerException {
		// Transactions from here autocommit.
		return getTransaction(true);
	}

	/*==========================================================
	*  getReadOnlyTransaction(): get a read-only transaction for consumption.
	*=========================================================*/
	protected DBTransaction getReadOnlyTransaction() throws TransformerException {
		DBTransaction transaction = null;

		DBConnection netConn;
		netConn = null;
		try {
			// The connection comes from the pool for this config's logical connection and is
			// switched to read-only before it is wrapped.
			netConn = DBConnectionPool.get(getDBLogicalConnection());
			netConn.setReadOnly(true);
			transaction = new DBTransaction(netConn, true);  // True for autocommit
		} catch (SQLException e) {
			// The error is logged to CommonServices only when the current thread is a
			// CommonServiceThread.
			if( Thread.currentThread() instanceof CommonServiceThread ) {
				((CommonServiceThread)Thread.currentThread()).getCommonServices().log(e);
			}
			// Once a transaction exists, it goes back through returnTransaction and is pinged. A
			// bare connection goes straight back to the pool, marked questionable.
			if (transaction != null) {
				transaction.setQuestionable( true );
				returnTransaction( transaction );
			} else if (netConn != null) {
				netConn.setQuestionable( true );
				DBConnectionPool.put(netConn);
			}
			// The caller gets a DBConnectionException that carries the text of the SQLException.
			throw new DBConnectionException("ErrorMessages", ErrorMessages.m_DATABASE_MSG, new Object[] { e.toString() });
		}

		return transaction;
	}


	/*==========================================================
	*  getTransaction(): get and autocommit or non-autocommit
	*  transaction bases on the incoming boolean value.
	*=========================================================*/
	protected DBTransaction getTransaction(boolean bAutoCommit) throws TransformerException {
		DBTransaction transaction = null;

		DBConnection netConn = null;
		try {
			// Works like getReadOnlyTransaction but does not change the connection's read-only
			// setting, and it takes the autocommit mode from bAutoCommit.
			netConn = DBConnectionPool.get(getDBLogicalConnection());
			transaction = new DBTransaction(netConn, bAutoCommit);
		} catch (SQLException e) {

			if( Thread.currentThread() instanceof CommonServiceThread ) {
				((CommonServiceThread)Thread.currentThread()).getCommonServices().log(e);
			}

			if (transaction != null) {
				transaction.setQuestionable( true );
				returnTransaction( transaction );
			} else if (netConn != null) {
				netConn.setQuestionable( true );
				DBConnectionPool.put(netConn);
			}
			throw new DBConnectionException("ErrorMessages", ErrorMessages.m_DATABASE_MSG, new Object[] { e.toString() });
		}

		return transaction;
	}

	private DBLogicalConnection getDBLogicalConnection() {

		// m_dbcDBConfig must already be set by refresh or the constructor; otherwise this throws a
		// NullPointerException.
		if ( m_dblConnection == null ) {
			m_dblConnection = m_dbcDBConfig.getLogicalConnection();
		}

		return m_dblConnection;
	}

	protected DBOperation getDBOperation(final String sOpID) {
		DBOperation dbo = null;

		// Returns null until readSQLProperties has built the table. An unknown sOpID makes the
		// clone call throw a NullPointerException, which is rethrown after the ID is printed.
		if (m_htDBOps != null) {
			try {
			dbo = (DBOperation)m_htDBOps.get(sOpID);
			// Callers get a copy, so the parameters they set never land on the shared prototype.
			dbo = (DBOperation)dbo.clone();
			} catch (NullPointerException e) {
				System.out.println(sOpID + " not found in sql.properties file.");
				throw e;
			}
		}

		return dbo;
	}

	/**
	 * Only prints the error; the caller must still throw or otherwise handle it.
	 */
	public static void handleSQLError(final SQLException e) {
		System.out.println(e.toString());
		e.printStackTrace();
	}

	@SuppressWarnings("unchecked")
	private void readSQLProperties() throws MissingResourceException {
		QueryPreparedDBOperation qpdbo = null;
		QueryDynamicDBOperation qddbo = null;
		UpdatePreparedDBOperation  updpdbo = null;
		UpdateDynamicDBOperation  upddbo = null;
		SQLProperty p    = null;
		String sKey     = null;
		String sSQL     = null;

		Enumeration e = null;

		// The table is built once per class, and later calls leave it unchanged; refresh holds the
		// lock on m_initialized while this runs.
		if( m_htDBOps == null ) {
			m_htDBOps = new Hashtable();
			SQLResources r = null;

			r = (SQLResources)ResourceBundle.getBundle("com.garsaza.transformer.storage.SQLResources", Locale.getDefault());

			e = r.getKeys();
			while (e != null && e.hasMoreElements()) {
				sKey = (String)e.nextElement();
				// Every bundle value must be an SQLProperty, or this cast throws a
				// ClassCastException; entries whose statement is null are skipped.
				p = (SQLProperty)r.getObject(sKey);
				sSQL = p.getStatement();
				if( sSQL != null ) {
					// Any type other than SQL_TYPE_QUERY makes an update operation, and any form
					// other than SQL_FORM_PREPARED makes a dynamic one.
					if( p.getType() == SQLProperty.SQL_TYPE_QUERY) {
						if( p.getForm() == SQLProperty.SQL_FORM_PREPARED) {
							qpdbo = new QueryPreparedDBOperation(sSQL);
							m_htDBOps.put(sKey, qpdbo);
						} else {
							qddbo = new QueryDynamicDBOperation(sSQL);
							m_htDBOps.put(sKey, qddbo);
						}
					} else {
						if( p.getForm() == SQLProperty.SQL_FORM_PREPARED) {
							updpdbo = new UpdatePreparedDBOperation(sSQL);
							m_htDBOps.put(sKey, updpdbo);
						} else {
							upddbo = new UpdateDynamicDBOperation(sSQL);
							m_htDBOps.put(sKey, upddbo);
						}
					}
				}
			}
		}
	}

	static Vector retrieveData(final ResultSet rs, final JDBCConstructor jdbcConstructor, final DBTransaction transaction, int iMaxRows, int iOffset) throws SQLException, TransformerException {
		// Rows before the offset are passed over; an offset of 0 or less skips none.
		for (int i = 0; i < iOffset && rs.next(); i++) {
		}
		return retrieveData(rs, jdbcConstructor, transaction, iMaxRows);
	}

	static Vector retrieveData(final ResultSet rs, final JDBCConstructor jdbcConstructor, final DBTransaction transaction, int iMaxRows) throws SQLException, TransformerException {
		Vector v	= null;
		Object o	= null;
		int i		= 0;

		// FETCH_ALL means no limit and a Vector of default size. Any other negative value makes
		// new Vector throw an IllegalArgumentException, and 0 builds nothing.
		if( iMaxRows == FETCH_ALL ) {
			v = new Vector();
		} else {
			v = new Vector(iMaxRows);
		}

		try {
			// Only non-null objects count toward iMaxRows. With a limit of 2, for example, if the
			// first row yields null, rows 2 and 3 fill the Vector.
			while(    ( iMaxRows == FETCH_ALL || i < iMaxRows)
				   && rs.next() ) {
				o = jdbcConstructor.construct(rs, transaction);
				if (o != null) {
					i++;
					v.addElement(o);
				}
			}
			// drain the remaining rows
			while( rs.next() ){
			}
		} catch (SQLException e) {
			// An SQLException marks the transaction questionable, closes the result set, logs the
			// error and rethrows it. A TransformerException from construct passes out with none of
			// these steps.
			transaction.setQuestionable( true );
			try {
				rs.close();
			} catch( SQLException e1 ){
				e1.printStackTrace();
			}
			handleSQLError(e);
			throw e;
		}

		// Drops spare capacity, for example when fewer rows came back than iMaxRows.
		v.trimToSize();

		return v;
	}

	protected void returnTransaction(final DBTransaction transaction) {
		// roll back a transaction that is still active
		if( transaction.getState() == DBTransaction.OPEN ){
			try {
				transaction.rollback();
			} catch( Exception e ){
				e.printStackTrace();
			}
		}

		try {
		// A questionable connection is tested by running storage.ping on this same transaction.
		// Because a non-null transaction keeps get from calling returnTransaction, this does not
		// recurse. PingConstructor returns "ping" for any row, so a query that runs and returns a
		// row puts the connection back in the pool.
		if(transaction.isQuestionable()) {
			if("ping".equals((String)get(m_dboPing, new PingConstructor(), transaction).getResult()))
			{
			   transaction.setQuestionable(false);
			   DBConnectionPool.put(transaction.getDBConnection());
			}
			else
			{
				DBConnectionPool.destroy(transaction.getDBConnection());
			}
		} else {
			DBConnectionPool.put(transaction.getDBConnection());
		}
		} catch( Exception e ) {
			try {
				DBConnectionPool.destroy(transaction.getDBConnection());
			} catch( Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Passes e to Persistent.handleSQLError on the connection of callerTx or, when callerTx is
	 * null, of a transaction taken here and returned afterwards. Always throws, as handleSQLError
	 * does.
	 */
	protected void logSQLError(DBTransaction callerTx, SQLException e, String method,
		com.prilenor.one.mgmt.logging.Log log) throws TransformerException {
		// A transaction taken here does not autocommit and is returned in the finally block even
		// as handleSQLError throws; a caller's transaction is left for the caller to end.
		DBTransaction logTransaction = (callerTx != null) ? callerTx : getTransaction(false);
		try {
			Persistent.handleSQLError(logTransaction.getDBConnection(), e, method, log);
		} finally {
			if (callerTx == null)
				returnTransaction(logTransaction);
		}
	}

	/**
	 * As above, for a DatabaseException, which handleSQLError rethrows unchanged.
	 */
	protected void logSQLError(DBTransaction callerTx, DatabaseException e, String method,
		com.prilenor.one.mgmt.logging.Log log) throws TransformerException {
		// Takes and gives back its transaction in the same way as the SQLException overload.
		DBTransaction logTransaction = (callerTx != null) ? callerTx : getTransaction(false);
		try {
			Persistent.handleSQLError(logTransaction.getDBConnection(), e, method, log);
		} finally {
			if (callerTx == null)
				returnTransaction(logTransaction);
		}
	}

	/*==========================================================
	*  Run an update in a transaction of its own
	*=========================================================*/
	protected UpdateResult update(final UpdateDBOperation udbo)
		throws SQLException, TransformerException {
		// Runs the update in an autocommit transaction that the finally block always returns,
		// pinging it first after an SQLException.
		DBTransaction  transaction  = getTransaction();
		UpdateResult   result	   = null;
		try {
	        result = update( udbo, transaction );
		} catch (SQLException e) {
			transaction.setQuestionable( true );
			throw e;
		} finally {
			returnTransaction( transaction );
		}
		return result;
	}

	/*==========================================================
	*  Run an update in the given transaction
	*=========================================================*/
	protected UpdateResult update(final UpdateDBOperation udbo, final DBTransaction transaction)
		throws SQLException, TransformerException {
		UpdateResult   result	   = null;
		int			   keys	   = 0;
		try {
			// Dispatches on the concrete update class; any other UpdateDBOperation leaves result
			// null. keys is the int that the operation's update call returns.
			if (udbo instanceof UpdateDynamicDBOperation) {
				keys = ((UpdateDynamicDBOperation)udbo).update(transaction);
				result = new UpdateResult(udbo, keys );
			} else if (udbo instanceof UpdatePreparedDBOperation) {
				keys = ((UpdatePreparedDBOperation)udbo).update(transaction);
				result = new UpdateResult(udbo, keys);
			}
		} catch (SQLException e){
			transaction.setQuestionable( true );
			throw e;
		}
		return result;
	}

	public void create(Persistent persistent, CommonServices cs) throws SQLException, TransformerException {

	}

	public void update(Persistent persistent, CommonServices cs) throws SQLException, TransformerException {

	}

	public void delete(Persistent persistent, CommonServices cs) throws SQLException, TransformerException {

	}

	public Persistent get(String key, CommonServices cs) throws SQLException, TransformerException {
		return null;
	}

	public Vector getList(CommonServices cs) throws SQLException, TransformerException {
		return null;
	}
}
