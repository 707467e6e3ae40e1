/*
 * Holds a double prepared-statement parameter with SQL type DOUBLE, rendered as literal text, a
 * bound value, or a labelled log string.
 */
package com.garsaza.transformer.storage;

import com.garsaza.transformer.DBPreparedStatement;

import java.sql.SQLException;

/**
* Used to hold information about a parameter of a prepared statement.
*/
class DoubleParam extends Param 
{
	/** The parameter value */
	private double m_x = 0.0;

	/**
	 * Constructs a DoubleParam with the specified value.
	 * @param x The parameter value.
	*/
	DoubleParam(double x)
	{
		super.setSQLType(java.sql.Types.DOUBLE);
		m_x = x;
	}

	/**
	 * Provides SQL representation.
	 * @return String The string representation of the value.
	 */
	String getDynamicSQLRepresentation()
	{
		// Double.toString switches to exponent form outside the range 10^-3 to 10^7, so 12345678.0
		// becomes 1.2345678E7, and NaN or Infinity come out as those words.
		return Double.toString(m_x);
	}

	/**
	 * Returns the param value.
	 * @return double The parameter value.
	 */
	double getValue()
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
		stmt.setDoubleParameter(iIndex, getValue());
	}

	/**
	 * Provides a string representation of the parameter value.
	 * @return String The string representation.
	 */
	public String toString()
	{
		// Example output: DOUBLE, 2.5.
		return "DOUBLE, " + Double.toString(m_x);
	}
}
