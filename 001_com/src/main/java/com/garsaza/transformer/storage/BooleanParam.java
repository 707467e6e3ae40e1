/*
 * Holds a boolean prepared-statement parameter tagged with SQL type BIT. It renders the value
 * three ways: as literal text for dynamic SQL, as a bound value on a DBPreparedStatement, and as a
 * labelled string for logs.
 */
package com.garsaza.transformer.storage;

import com.garsaza.transformer.DBPreparedStatement;

import java.sql.SQLException;

/**
* Used to hold information about a parameter of a prepared statement.
*/
class BooleanParam extends Param 
{

	/** The parameter value */
	private boolean m_x = false;

	/**
	 * Constructs a BooleanParam with the specified value.
	 * @param x The parameter value.
	 */
	BooleanParam(boolean x)
	{
		super.setSQLType(java.sql.Types.BIT);
		m_x = x;
	}

	/**
	 * Provides SQL representation.
	 * @return String The string-representation of the value.
	 */
	String getDynamicSQLRepresentation()
	{
		// Gives the literal text true or false.
		return String.valueOf(m_x);
	}

	/**
	 * Returns the param value.
	 * @return boolean The parameter value.
	 */
	boolean getValue()
	{
		return m_x;
	}

	/**
	 * Sets the parameter on the specified DBPreparedStatement.
	 * @param  stmt  The prepared statement.
	 * @param  iIndex The parameter index.
	 * @exception java.sql.SQLException
	 */
	void setParamOnPreparedStatement(DBPreparedStatement stmt, int iIndex) throws SQLException
	{
		// Passes iIndex through unchanged, so the caller must supply the index base that
		// DBPreparedStatement expects.
		stmt.setBooleanParameter(iIndex, getValue());
	}

	/**
	 * Provides a string representation of the parameter value.
	 * @return String The string representation.
	 */
	public String toString()
	{
		// Reads as BOOLEAN, true, the form DBOperation.toString prints after each index.
		return "BOOLEAN, " + String.valueOf(m_x);
	}
}
