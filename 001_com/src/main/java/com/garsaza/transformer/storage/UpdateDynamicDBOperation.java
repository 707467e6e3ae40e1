package com.garsaza.transformer.storage;

import java.sql.SQLException;
import java.sql.Statement;

public class UpdateDynamicDBOperation extends DynamicDBOperation implements UpdateDBOperation
{
	UpdateDynamicDBOperation(String sSQL)	{ super(sSQL); }
	/**
	 * Runs the text from getFullSQL as a plain statement and returns executeUpdate's row count.
	 */
	int update(DBTransaction trans) throws SQLException
	{
		int iRet = 0;
		Statement stmt = trans.getDBConnection().createStatement();
		String sStatement = getFullSQL();
		iRet = stmt.executeUpdate(sStatement);
		return iRet;
	}
	/**
	 * The copy is built from the SQL text alone.
	 */
	public Object clone()
	{
		return new UpdateDynamicDBOperation(getSQL());
	}
}
