/*
 * Declares the positional setters that update operations accept, plus clone. Each setter takes a
 * parameter index and either a value or, for setNull, an SQL type code, with overloads for both
 * java.sql and java.util dates.
 */
package com.garsaza.transformer.storage;

import java.sql.Timestamp;
import java.util.Date;

public interface UpdateDBOperation
{
	void setDouble(int iIndex, double x);
	void setNull(int iIndex, int iSqlType);
	void setString(int iIndex, String x);
	void setFloat(int iIndex, float x);
	void setInt(int iIndex, int x);
	void setShort(int iIndex, short x);
	void setTimestamp(int iIndex, Timestamp x);
	void setTimestamp(int iIndex, Date x);
	void setDate(int iIndex, java.sql.Date x);
	void setDate(int iIndex, Date x);
	void setBoolean(int iIndex, boolean x);
	void setLong(int iIndex, long x);
	Object clone();
}
