package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryDBOperation;
import com.garsaza.transformer.storage.Storage;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Storage class for Program Shell objects.
 *
 */
public class ProgramShellStorage extends Storage implements JDBCConstructor
{
private CommonServices m_cs;

ProgramShellStorage(CommonServices cs)
{
	super((DBConfig)cs.getConfig());
	m_cs = cs;
}

/**
 * Construct a program shell object from the result set
 * @param rs - JDBC result set
 * @param trans - not used
 * @return ProgramShell - the result of constructing a ProgramShell
 */
public Object construct( ResultSet rs, DBTransaction trans )
                               throws SQLException, TransformerException
{
	ProgramShell ps;
	String id;
	int ver_num;
	String file_url;
	boolean extended;

	ps = null;
	try
	{
		// Column order is id, version number, file URL, then the extended flag as an int; it must
		// match the select list of the named query.
		id = rs.getString(1);
		ver_num = rs.getInt(2);
		file_url = rs.getString(3);
		// Any nonzero value counts as true.
		extended = intToboolean(rs.getInt(4));
		ps = new ProgramShell(id, ver_num, file_url, extended);
	}
	catch (SQLException e)
	{
    	// The SQL error is logged, then rethrown as a TransformerException with a fetch-program
    	// message.
    	m_cs.log(e);
    	throw new TransformerException("ErrorMessages",ErrorMessages.m_ERROR_FETCH_PROGRAM);
	}

	return ps;
}

/**
 * Fetch all the program shells for the file url passed in
 * @param url - program file url whose shells should be fetched
 * @return Vector - a vector of all the shells for the passed file URL
 */
Vector fetch(String url) throws TransformerException
{
    QueryDBOperation qo = null;
    
    // The SQL comes from a named operation, and its single parameter is the file URL.
    qo = (QueryDBOperation)super.getDBOperation("RM20.FetchProgramShells");

    try
    {
		qo.setString(1, url);
		// Each row is turned into a ProgramShell through construct on this object.
		return super.fetch(qo, this , -1).getResult();
	} 
    catch (SQLException e)
    {
        m_cs.log(e);
        throw new TransformerException("ErrorMessages",ErrorMessages.m_ERROR_FETCH_PGM_SHELLS);
    }
}

private boolean intToboolean(int v)
{
	if (v == 0)
		return false;

	return true;
}

private int booleanToint(boolean v)
{
	if (v)
		return 1;

	return 0;
}

}
