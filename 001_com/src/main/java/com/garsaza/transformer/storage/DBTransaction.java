/*
 * Tracks one transaction on a DBConnection through four states: AUTO for auto-commit connections,
 * OPEN while work awaits a decision, then COMMITTED or ROLLED_BACK. The constructor sets the
 * connection's auto-commit mode to match. commit acts only on OPEN, rollback always reaches the
 * connection, and reOpen moves any other state back to OPEN. With transaction debugging enabled,
 * each step logs a message and a stack trace.
 */
package com.garsaza.transformer.storage;

import com.prilenor.one.utils.DebugLog;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConnection;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * This class represents a database transaction, that is a  group of database
 * operations that are tracked on a per-connection basis and that may
 * be committed or rolled-back.
 */
public class DBTransaction
{
	/**
	 * State codes returned by getState; being package-private, they can be named only from
	 * storage-package code.
	 */
	static final int AUTO = 0;
	static final int OPEN = 1;
	static final int COMMITTED = 2;
	static final int ROLLED_BACK = 3;

	/** This flag indicates whether the transaction is questionable.  Such a
	 * transaction will contain operations that may be flawed.*/
	private boolean m_bQuestionable = false;

	/** the database connection to use for access.*/
	private DBConnection m_conn = null;

	/** the state of the transaction, as one of the static constants defined in
	 * this class: AUTO, OPEN, COMMITTED, ROLLED_BACK.*/
	private int m_iState = AUTO;

	/**
	 * Creates a transaction on the given database connection.  In auto-commit
	 * mode the state is AUTO; otherwise the transaction is OPEN and the
	 * connection's auto-commit mode is disabled.
	 * @param conn The connection to perform the transaction.
	 * @param bAutoCommit Whether the transaction has an "auto-commit" marker.
	 * @exception SQLException
	 */
	public DBTransaction(DBConnection conn, boolean bAutoCommit) throws SQLException
	{	
		if (DebugLog.TRANSACTIONS.isDebugEnabled() == true)
		{
			DebugLog.TRANSACTIONS.debug("New DBTransaction constructed");
			// The Exception is created only so its stack trace shows the caller; it is never
			// thrown.
			DebugLog.TRANSACTIONS.debug(new Exception("Stack trace"));
		}
		m_conn = conn;
		if (bAutoCommit == true)
		{
			//auto commit which is the default commit
			m_iState = AUTO;
			m_conn.setAutoCommit(true);  // explicitly send command.
		}
		else
		{
			m_iState = OPEN;
			// Later statements stay uncommitted until commit or rollback is called.
			m_conn.setAutoCommit(false);
		}
	}

	/**
	 * Called when a transaction is sought to be committed.
	 * @exception SQLException
	 */
	public void commit() throws SQLException 
	{
		if (DebugLog.TRANSACTIONS.isDebugEnabled() == true)
		{
			DebugLog.TRANSACTIONS.debug("DBTransaction committed");
			DebugLog.TRANSACTIONS.debug(new Exception("Stack trace"));
		}
		// Commits only from OPEN; any other state prints a notice to standard output and returns
		// without throwing or touching the connection.
		if (m_iState == OPEN)
		{
			try
			{
				m_conn.commit();
				m_iState = COMMITTED;
			}
			catch(SQLException sqle)
			{
				//attempt a rollback on exception
				try
				{
					// A failed commit is followed by a best-effort rollback whose own failure is
					// ignored, so the caller always sees the original commit exception.
					m_conn.rollback();
				}
				catch(Exception e) {} //ignore
				
				// The state becomes ROLLED_BACK whether or not that rollback succeeded.
				m_iState = ROLLED_BACK;
				throw sqle;
			}
		}
		else
		{
			System.out.print(
			"Attempt made to commit a DBTransaction that is in the ");
			// No case matches OPEN, but that state never reaches this branch.
			switch (m_iState)
			{
				case AUTO:
					System.out.print("AUTO");
					break;
				case COMMITTED:
					System.out.print("COMMITED");
					break;
				case ROLLED_BACK:
					System.out.print("ROLLED_BACK");
					break;
			}
			System.out.println(" state.  Only OPEN DBTransactions may be committed.");
		}
	}

	/**
	 * Returns the Connection wrapped by this DBTransaction.
	 * @return Connection The stored instance.
	 */
	Connection getConnection() 
	{ 
		if (DebugLog.TRANSACTIONS.isDebugEnabled() == true)
		{
			DebugLog.TRANSACTIONS.debug(
						"Direct call to DBTransaction.getConneciton() made");
			DebugLog.TRANSACTIONS.debug(new Exception("Stack trace"));
		}		
		// Hands out the raw Connection from the wrapped DBConnection; commits or rollbacks made on
		// it directly are not reflected in m_iState.
		return m_conn.getConnection(); 
	}

	/**
	 * Returns the DBConnection wrapped by this DBTransaction.
	 * @return DBConnection The stored instance.
	 */
	public DBConnection getDBConnection()
	{
		if (DebugLog.TRANSACTIONS.isDebugEnabled() == true)
		{
			DebugLog.TRANSACTIONS.debug(
					"Direct call to DBTransaction.getDBConneciton() made");
			DebugLog.TRANSACTIONS.debug(new Exception("Stack trace"));
		}		
		return m_conn;
	}

	/**
	* Marks this transaction as re-opened.
	*/
	public void reOpen()
	{
		// When already OPEN, it logs at debug level without the isDebugEnabled guard and leaves
		// everything unchanged.
		if (m_iState == OPEN)
		{
			DebugLog.TRANSACTIONS.debug(
					"DBTransaction reopen: request to reopen a "
							+ "already open transaction ignored");
			return;
		}
		if (DebugLog.TRANSACTIONS.isDebugEnabled() == true)
		{
			DebugLog.TRANSACTIONS.debug("DBTransaction reopened");
			DebugLog.TRANSACTIONS.debug(new Exception("Stack trace"));
		}	
		
		// Only the state changes; the connection's auto-commit mode is left as it was, so
		// reopening an AUTO transaction does not turn auto-commit off.
		m_iState = OPEN;
	}

	/**
	 * Provides the current state of this DBTransaction.
	 * @return int
	 */
	public int getState()
	{
		return m_iState;
	}

	/**
	 * Provides a boolean indicating whether this transaction is "questionable".
	 * A "questionable" transaction is one that contains operations that may be 
	 * somehow wrong.
	 * @return boolean
	 */
	public boolean isQuestionable()
	{
		return m_bQuestionable;
	}
	
	/**
	 * Called when a transaction is sought to be rolled back.  The state of the
	 * transaction is set to ROLLED_BACK before the rollback is attempted.
	 * @exception SQLException
	 */
	public void rollback() throws SQLException
	{
		if (DebugLog.TRANSACTIONS.isDebugEnabled() == true)
		{
			DebugLog.TRANSACTIONS.debug("DBTransaction rolled back");
			DebugLog.TRANSACTIONS.debug(new Exception("Stack trace"));
		}	
		
		//mark the transaction as rolled_back even if the rollback
		//fails.
		m_iState = ROLLED_BACK;
		// Sent in every state, including AUTO and COMMITTED; an SQLException from the connection
		// propagates to the caller.
		m_conn.rollback();
	}

	/** Convenience function called to roll a transaction back and,
	 * if the rollback throws an exception, log that exception with
	 * the common services specified.
	 */
	public void rollbackLogExecption(CommonServices cs)
	{
		try
		{
			rollback();
		}
		catch(Exception e)
		{
			// Any Exception, not only SQLException, is passed to cs.log and not rethrown.
			cs.log(e);
		}
	}

	/**
	* Tests whether this transaction is open.
	* @return boolean True if open.
	*/
	public boolean isOpen()
	{
		if (m_iState == OPEN)
			return true;
		else
			return false;
	}
	
	/**
	 * Sets the "questionable" status of this transaction.
	 * @param questionable boolean indicating whether this transaction 
	 * was found to be "questionable".
	 */
	void setQuestionable(boolean questionable)
	{
		// Only marking the transaction as questionable is logged; clearing the flag is silent.
		if (DebugLog.TRANSACTIONS.isDebugEnabled() == true)
		{
			if (questionable)
			{
				DebugLog.TRANSACTIONS.debug("DBTransaction marked as questionable");
				DebugLog.TRANSACTIONS.debug(new Exception("Stack trace"));
			}
		}
		m_bQuestionable = questionable;
	}
}
