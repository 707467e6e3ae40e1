/*
 * Base for statements that change rows in one target table, with the where clause, columns and
 * values stored through SQLStatement setters. execute runs the built text through executeUpdate.
 * For SQLSERVER and SYBASE statements it retries at once on deadlock error 1205, up to
 * max_dbretries times. Other failures, or a deadlock past the retry limit, become a
 * DatabaseException.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.DebugLog;

import java.sql.SQLException;
import java.util.Vector;

public abstract class DMLStatement extends SQLStatement
{
    // Target table of the statement
    private String m_table;
    
    private static int m_max_dbretries = 10;

    static{
        // Read once when the class loads, defaulting to 10; a non-numeric property makes class
        // initialization fail.
        m_max_dbretries = new Integer(System.getProperty("max_dbretries","10")).intValue();
    }
    
    DMLStatement()
    {
    }

    DMLStatement(String p_table, Vector p_colnames, Vector p_coltypes,
                 Vector p_colvalues, String p_where)
    {
        setSQLStatement("");
        setWhere(p_where);
        setColNamesTypes(p_colnames,p_coltypes);
        setColValues(p_colvalues);
        setTable(p_table);
    }
    public void setTable(String p_table)
    {
        m_table = p_table;
    }
    public String getTable()
    {
        return m_table;
    }
    public int execute(DBStatement p_stmt) throws DatabaseException
    {
        int result = 0;
        boolean retry = true;
        int retries = 0;
        while(retry)
        {
            // Cleared on every pass so the loop stops after success unless the deadlock branch
            // sets it again.
            retry = false;
        try
        {
            result = p_stmt.executeUpdate(toString());
        } catch (SQLException e)
        {
            // retry on deadlock (error 1205) for SQL Server and Sybase
            if (((p_stmt.DBType == DBStatement.SQLSERVER) || (p_stmt.DBType == DBStatement.SYBASE)) &&
                (e.getErrorCode() == 1205) && (retries < m_max_dbretries)) {
                retry = true;
                retries++;
                continue;
                }

            SQLException temp = e;
            String errorMessage = "";
            while (temp != null)
            {
                errorMessage += temp.getMessage()+"\n";
                temp = temp.getNextException();
            }
            throw new DatabaseException("ErrorMessages",ErrorMessages.m_DATABASE_MSG,new Object[] { errorMessage } );
        }
    }
        return result;
    }
	/**
	 * Reports whether update SQL debug logging is enabled.
	 */
	public static boolean printStatement()
	{
		return DebugLog.SQL_UPDATES.isDebugEnabled();
	}
}
