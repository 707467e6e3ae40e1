/*
 * Holds a JDBC Statement and applies configured defaults whenever one is set: a query timeout and
 * a fetch size, each only when its Performance setting is above zero. setFetchSize is called
 * through reflection using a Method looked up once by initMethods, so drivers lacking it are
 * skipped silently. setQueryTimeout remembers the previous timeout for resetQueryTimeout. The
 * static close helpers close a ResultSet either quietly or with the exception rethrown.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.Debug;

import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

class DBStatementBase
{
	protected Statement stmt = null;
	/**
	 * Stays null when the lookup fails, and setFetchSize then does nothing.
	 */
	Method setFetchSizeMethod = null;
	protected int oldTimeout = 0;

	public static final Class[] INT_CLASS_ARRAY = new Class[] {Integer.TYPE};

	public DBStatementBase()
	{
	}

	public DBStatementBase( Statement stmt )
	{
		setStatement( stmt );
	}

	protected void setStatement( Statement stmt )
	{
		this.stmt = stmt;
		// init must follow the assignment because initMethods and setQueryTimeout both use stmt.
		init();
	}

	protected void init()
	{
		initMethods();
		if (com.prilenor.one.utils.Performance.JDBC_STMT_QUERY_TIMEOUT > 0) {
			setQueryTimeout(com.prilenor.one.utils.Performance.JDBC_STMT_QUERY_TIMEOUT);
		}
		if ( com.prilenor.one.utils.Performance.JDBC_FETCH_BLOCK_SIZE > 0 )
			setFetchSize(com.prilenor.one.utils.Performance.JDBC_FETCH_BLOCK_SIZE);
	}

	public void setFetchSize( int fetchSize )
	{
		if ( setFetchSizeMethod != null )
			try
			{
				// Every exception from the reflective call, including driver errors, is swallowed.
				setFetchSizeMethod.invoke( stmt, new Object[] {new Integer(fetchSize)} );
			}
			catch ( Throwable ie )
			{
			}
	}

	public void setQueryTimeout( int timeout )
	{
		try
		{
			// Each call overwrites oldTimeout, so resetQueryTimeout restores only the value in
			// force before the latest call.
			oldTimeout = stmt.getQueryTimeout();
			stmt.setQueryTimeout( timeout );
		}
		catch ( SQLException se )
		{
			System.err.println( "DBStatementBase::setStatement::setQueryTimeout "
								+ se.getMessage() );
		}
	}

	public void resetQueryTimeout()
	{
		try
		{
			stmt.setQueryTimeout( oldTimeout );
		}
		catch ( SQLException se )
		{
		}
	}

	public void initMethods()
	{
		if ( setFetchSizeMethod == null )
			try
			{
				setFetchSizeMethod = stmt.getClass().getMethod( "setFetchSize", INT_CLASS_ARRAY );
			}
			catch ( Throwable me )
			{
			}
	}

	public static void close(ResultSet rs)
	{
		try{
			// needThrow false means no exception ever leaves this method.
			close(rs,false);
		}catch(Exception e){}
	}
	
	public static void close(ResultSet rs, boolean needThrow)throws SQLException
	{
		if (rs == null)
			return;
		try {
			rs.close();
		} catch (SQLException e) {
			// Rethrows only when asked; otherwise the trace is printed only if Debug.EXCEPTIONS is
			// set.
			if (needThrow)
				throw e;

			if (Debug.EXCEPTIONS)
				e.printStackTrace();
		}
	}
}
