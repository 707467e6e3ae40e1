/*
 * Runs an update from fully assembled SQL text on a plain statement from the transaction's
 * connection and returns what executeUpdate reports; clone copies only the SQL text.
 */
package com.garsaza.transformer.storage;

import com.garsaza.transformer.DBStatement;

import java.sql.SQLException;

public class UpdateDynamicDBOperation extends DynamicDBOperation implements UpdateDBOperation
{
	UpdateDynamicDBOperation(String sSQL)	{ super(sSQL); }
	int update(DBTransaction trans) throws SQLException
	{
		int iRet = 0;
		DBStatement stmt = trans.getDBConnection().createStatement();
		String sStatement = getFullSQL();
		iRet = stmt.executeUpdate(sStatement);
		return iRet;
	}
	public Object clone()
	{
		return new UpdateDynamicDBOperation(getSQL());
	}
}
