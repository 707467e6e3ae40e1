/*
 * Holds a float prepared-statement parameter tagged with SQL type FLOAT, and renders it as literal
 * text, a bound value, or a labelled log string.
 */
package com.garsaza.transformer.storage;

import com.garsaza.transformer.DBPreparedStatement;

import java.sql.SQLException;

/**
* Used to hold information about a parameter of a prepared statement.
*/
class FloatParam extends Param 
{
	/** The parameter value */
	private float m_x = 0;

	/**
	 * Constructs a FloatParam with the specified value.
	 * @param x The parameter value.
	 */
	FloatParam(float x)
	{
		super.setSQLType(java.sql.Types.FLOAT);
		m_x = x;
	}

	/**
	 * Provides SQL representation.
	 * @return String The string representation.
	 */
	String getDynamicSQLRepresentation()
	{
		// Float.toString gives the shortest text that reads back as the same float, so 0.1f prints
		// as 0.1, while large or tiny values use exponent form such as 1.0E8.
		return Float.toString(m_x);
	}

	/**
	 * Returns the param value.
	 * @return float The parameter value.
	 */
	float getValue()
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
		// Binds the float value itself, not its text form.
		stmt.setFloatParameter(iIndex, getValue());
	}

	/**
	 * Provides a string representation of the parameter value.
	 * @return String The string representation.
	 */
	public String toString()
	{
		return "FLOAT, " + Float.toString(m_x);
	}
}
