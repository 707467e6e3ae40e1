/*
 * Holds a java.sql.Date prepared-statement parameter tagged with SQL type DATE. It renders the
 * value as a JDBC timestamp escape, a bound date value, or a labelled log string.
 */
package com.garsaza.transformer.storage;

import com.garsaza.transformer.DBPreparedStatement;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
* Used to hold information about a parameter of a prepared statement.
*/
class DateParam extends Param 
{

	/** The parameter value */
	private Date m_x = null;

	/**
	 * Constructs a DateParam with the specified value.
	 * @param x The parameter value.
	 */
	DateParam(Date x)
	{
		super.setSQLType(java.sql.Types.DATE);
		m_x = x;
	}

	/**
	 * Provides SQL representation.
	 * @return String The string-representation of the value.
	 */
	String getDynamicSQLRepresentation()
	{
		// Goes through Timestamp so the text includes a time part: its yyyy-mm-dd hh:mm:ss.f form
		// is cut at the dot and wrapped as {ts 'yyyy-mm-dd hh:mm:ss'}. A null date throws
		// NullPointerException here, while toString handles null.
		Timestamp t = new Timestamp(m_x.getTime());
		String s = t.toString();
    // truncating the millis part should be okay.
		s = s.substring(0, s.indexOf('.'));
		return "{ts '" + s + "'}";
	}

	/**
	 * Returns the param value.
	 * @return Date The parameter value.
	 */
	Date getValue()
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
		// Passes the value, possibly null, straight to the statement.
		stmt.setSQLDateParameter(iIndex, getValue());
	}

	/**
	 * Provides a string representation of the parameter value.
	 * @return String The string representation.
	 */
	public String toString()
	{
		if (m_x == null)
			return "DATE, null";
		return "DATE, " + m_x.toString();
	}
}
