/*
 * Declares the typed setters through which a query operation takes its parameters by index, plus a
 * public clone. Storage.fetchResult dispatches on the concrete query class to run it.
 */
package com.garsaza.transformer.storage;

import java.sql.Timestamp;
import java.util.Date;

public interface QueryDBOperation {

	public abstract void setString(int iParamIndex, String sValue);
	public abstract void setShort(int iParamIndex, short iValue);
	public abstract void setLong(int iParamIndex, long iValue);
	public abstract void setInt(int iParamIndex, int iValue);
	public abstract void setDouble(int iParamIndex, double iValue);
	public abstract void setFloat(int iParamIndex, float iValue);
	public abstract void setBoolean(int iParamIndex, boolean bValue);
	public abstract void setNull(int iParamIndex, int iType);
	public abstract void setDate(int iParamIndex, Date dDate);
	public abstract void setDate(int iParamIndex, java.sql.Date dDate);
	public abstract void setTimestamp(int iParamIndex, Date dTimestamp);
	public abstract void setTimestamp(int iParamIndex, Timestamp tsValue);
	public abstract Object clone();

}
