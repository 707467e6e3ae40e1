/*
 * Runs a parameterized update: it prepares the SQL on the transaction's connection, binds the
 * collected values through the base class, executes, and returns the reported count.
 */
package com.garsaza.transformer.storage;

import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.TransformerException;

import java.sql.SQLException;
import java.util.Vector;

public class UpdatePreparedDBOperation extends PreparedDBOperation implements UpdateDBOperation
{
	UpdatePreparedDBOperation(String sSQL)	{ super(sSQL); }
	protected UpdatePreparedDBOperation(String sSQL, Vector v)
	{
		super(sSQL, v);
	}
	int update(DBTransaction trans) throws SQLException, TransformerException
	{
		int iRet = 0;
		DBPreparedStatement ps = null;
		try
		{
			ps = trans.getDBConnection().createPreparedStatement(getSQL());
			super.setPreparedStatementParameters(ps);
			iRet = ps.executeUpdate();
			return iRet;
		}
		catch (SQLException e)
		{
			throw e;
		}
		finally
		{
			// ps stays null when preparing fails; otherwise the statement is closed after success
			// or error.
			if (ps != null)
				ps.close();
		}
	}
	public Object clone()
	{
		// The copy gets its own clone of the parameter list.
		return new UpdatePreparedDBOperation(getSQL(), (Vector)super.getParameterValues().clone());
	}
}
