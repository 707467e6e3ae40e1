/*
 * Holds a timestamp parameter of SQL type TIMESTAMP, which is either bound to a prepared statement
 * or written inline as a JDBC timestamp escape.
 */
package com.garsaza.transformer.storage;

import com.garsaza.transformer.DBPreparedStatement;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

class TimestampParam extends Param
{
	private Timestamp	m_x = null;
	TimestampParam(Timestamp x)
	{
		super.setSQLType(Types.TIMESTAMP);
		m_x = x;
	}
	String getDynamicSQLRepresentation()
	{
		// Timestamp text ends in fractional seconds after a period, so cutting there turns
		// hh:mm:ss.f into hh:mm:ss inside {ts '...'}.
		String s = m_x.toString();
		int iPeriod = s.indexOf('.');
		String shorter = s.substring(0, iPeriod);
		return "{ts '" + shorter + "'}";
	}
	Timestamp getValue()
	{
		return m_x;
	}
	void setParamOnPreparedStatement(DBPreparedStatement ps, int iIndex) throws SQLException
	{
		ps.setTimestampParameter(iIndex, getValue());
	}
	public String toString()
	{
		if (m_x != null)
			return "TIMESTAMP, " + m_x.toString();
		else
			return "TIMESTAMP, null";
	}
}
