/*
 * Wraps a JDBC Statement with escape processing turned off. It times each query and update and
 * logs the SQL and elapsed milliseconds when the matching debug log is enabled. When built as
 * read-only it refuses executeUpdate. DBType is set through setDBType and read by DMLStatement to
 * decide on deadlock retries.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.DebugLog;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DBStatement extends DBStatementBase
{
	private Statement m_stmt;
	/**
	 * Starts as UNKNOWN; DMLStatement retries deadlocks only when this is SYBASE or SQLSERVER.
	 */
	int DBType;
	static final int UNKNOWN = 0;
	static final int SYBASE = 1;
	static final int SQLSERVER = 2;
	boolean m_readOnly = false;

	DBStatement(Statement p_stmt, boolean readOnly)
	{
		super(p_stmt);
		m_stmt = p_stmt;
		DBType = UNKNOWN;
		m_readOnly = readOnly;
		try
		{
			// Sends SQL text to the driver without JDBC escape translation; a driver that rejects
			// this is ignored.
			p_stmt.setEscapeProcessing(false);
		}catch(SQLException e){}
		
	}
	DBStatement(Statement p_stmt)
	{
		super(p_stmt);
		m_stmt = p_stmt;
		DBType = UNKNOWN;
		try
		{
			p_stmt.setEscapeProcessing(false);
		}catch(SQLException e){}
		
	}

	public ResultSet executeQuery(String p_query) throws SQLException
	{
		long start = 0;
		long end = 0;
		ResultSet result = null;
		try
		{
		start = System.currentTimeMillis();
		result = m_stmt.executeQuery(p_query);
		end = System.currentTimeMillis();
		return result;
		} finally{
			if(DebugLog.SQL_QUERIES.isDebugEnabled()){
				DebugLog.SQL_QUERIES.debug(" Query: " + p_query + " executed in: "+(end-start)+ "ms");
			}
		}
	}
	public int executeUpdate(String p_query) throws SQLException
	{
		long start = 0;
		long end = 0;
		int result = 0;
		if(!m_readOnly)
		{
			try
			{
				start = System.currentTimeMillis();
				result = m_stmt.executeUpdate(p_query);
				end = System.currentTimeMillis();
				return result;
			} 
			finally{
				if(DebugLog.SQL_UPDATES.isDebugEnabled()){
					DebugLog.SQL_UPDATES.debug(" Update: " + p_query + " executed in: "+(end-start)+ "ms");
				}
			}
		}
		else{
			// Thrown before the wrapped statement is touched, so nothing reaches the database.
			throw(new SQLException("Cannot execute an update/delete on a Read only connection"));
		}
	}

	void setDBType(int p_type)
	{
		DBType = p_type;
	}
}
