/*
 * Base for queries and updates that pairs an SQL string with a Vector of Param objects indexed
 * from 0. Each typed setter wraps its value in the matching Param subclass, and all of them funnel
 * through setParam, which grows the vector with null gaps as needed. Subclasses read the SQL and
 * the live vector back through getSQL and getParameterValues, and must supply clone. toString
 * lists the SQL followed by every non-null parameter.
 */
package com.garsaza.transformer.storage;

import com.prilenor.one.common.Uuid;
import com.garsaza.transformer.Identifier;

import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.Vector;

/**
 * This class and its subclasses model database operations.  These classes
 * allow database queries and updates to be represented in an object-oriented
 * form.
 */
public abstract class DBOperation
{
	/** The SQL statement for representing this DBOperation. */
	private String m_sSQL = null;

	/** The parameter values for the SQL statement. */
	private Vector m_vParamValues = new Vector();

	/**
	 * Creates a DBOperation representing the given SQL.
	 * @param sSQL The SQL statement.
	 */
	DBOperation(String sSQL)
	{
		setSQL(sSQL);
	}

	/**
	 * Creates a DBOperation representing the given SQL and parameters.
	 * @param sSQL The SQL statement.
	 * @param vParamValues  The parameters vector.
	 */
	DBOperation(String sSQL, Vector vParamValues)
	{
		this(sSQL);
		// The given vector is kept by reference, so the caller and this operation share it, and
		// later setters change the caller's vector too.
		m_vParamValues = vParamValues;
	}

	/** 
	 * Copies the operation.
	 * @return java.lang.Object The DBOperation duplicate.
	 */ 
	abstract public Object clone();

	/**
	 * Provides the vector of this DBOperation's parameter values.  Each 
	 * non-null element of this vector is an instance of a subclass of the class 
	 * Param.
	 * @return Vector The parameter values.
	 */
	protected Vector getParameterValues()
	{
		// Returns the live vector, not a copy; slots never set hold null.
		return m_vParamValues;
	}

	/**
	 * Provides the SQL statement this DBOperation represents.
	 * @return String The SQL statement.
	 */
	public String getSQL()
	{
		return m_sSQL;
	}

	/** 
	 * Sets the parameter to have the boolean value specified.  
	 * @param  iParameterIndex The parameter position (0-based).
	 * @param  x The boolean value.
	 */
	public void setBoolean(int iParameterIndex, boolean x) 
	{
		setParam(iParameterIndex, new BooleanParam(x));
	}

	/** 
	 * Sets the parameter to have the Date value specified.  
	 * @param  iParameterIndex The parameter position (0-based).
	 * @param  d The value.
	 */
	public void setDate(int iParameterIndex, java.util.Date d) 
	{
		if (d != null)
		{
			// Keeps the same millisecond value in a java.sql.Date.
			setDate(iParameterIndex, new java.sql.Date(d.getTime()));
		}
		else
		{
			// The cast selects the java.sql.Date overload, which stores a DateParam holding null
			// rather than a NullParam.
			setDate(iParameterIndex, (java.sql.Date)null);
		}
	}

	/** 
	 * Sets the parameter to have the java.sql.Date value specified.  
	 * @param  iParameterIndex The parameter position (0-based).
	 * @param x The value.
	 */
	public void setDate(int iParameterIndex, java.sql.Date x) 
	{
		setParam(iParameterIndex, new DateParam(x));
	}

	/** 
	 * Sets the parameter to have the double value specified.  
	 * @param  iParameterIndex The parameter position (0-based).
	 * @param  x The value.
	 */
	public void setDouble(int iParameterIndex, double x) 
	{
		setParam(iParameterIndex, new DoubleParam(x));
	}

	/** 
	 * Sets the parameter to have the float value specified.  
	 * @param  iParameterIndex The parameter position (0-based).
	 * @param  x The value.
	 */
	public void setFloat(int iParameterIndex, float x) 
	{
		setParam(iParameterIndex, new FloatParam(x));
	}

	/** 
	 * Sets the parameter to have the int value specified.  
	 * @param  iParameterIndex The parameter position (0-based).
	 * @param  x The value.
	 */
	public void setInt(int iParameterIndex, int x) 
	{
		setParam(iParameterIndex, new IntParam(x));
	}

	/** 
	 * Sets the parameter to have the long value specified.  
	 * @param iParameterIndex The parameter position (0-based).
	 * @param x The value.
	 */
	public void setLong(int iParameterIndex, long x) 
	{
		setParam(iParameterIndex, new LongParam(x));
	}

	/** 
	 * Sets the parameter to null.  
	 * @param iParameterIndex The parameter position (0-based).
	 * @param iSQLType The value's SQL type (as in java.sql.Types).
	 */
	public void setNull(int iParameterIndex, int iSQLType)
	{
		// VARCHAR, TIMESTAMP and DATE nulls become the matching typed Param holding null, so they
		// keep the SQL type those classes set. Any other type is stored as a NullParam carrying
		// iSQLType; for example, setNull(2, Types.INTEGER) puts NullParam(INTEGER) at slot 2.
		if (iSQLType == Types.VARCHAR)
		{
			setString(iParameterIndex, null);
		}
		else if (iSQLType == Types.TIMESTAMP)
		{
			setTimestamp(iParameterIndex, (Timestamp)null);
		}
		else if (iSQLType == Types.DATE)
		{
			setDate(iParameterIndex, (java.sql.Date)null);
		}
		else
		{
			setParam(iParameterIndex, new NullParam(iSQLType));
		}
	}

	/**
	 * Sets a parameter for this DBOperation.
	 * @param iParameterIndex The parameter position (0-based).
	 * @param param The Param.
	 */
	protected void setParam(int iParameterIndex, Param param)
	{
		// Pads with null until the index exists: on an empty vector, setParam(3, p) adds four
		// nulls and then replaces slot 3, leaving slots 0 to 2 null. A negative index adds
		// nothing, and setElementAt then throws ArrayIndexOutOfBoundsException.
		while (m_vParamValues.size() < (iParameterIndex + 1))
		{
			m_vParamValues.addElement(null);
		}

		// Overwrites any Param already stored at this index.
		m_vParamValues.setElementAt(param, iParameterIndex);
	}

	/** 
	 * Sets the parameter to have the short value specified.  
	 * @param iParameterIndex The parameter position (0-based).
	 * @param x The value.
	*/
	public void setShort(int iParameterIndex, short x) 
	{
		setParam(iParameterIndex, new ShortParam(x));
	}

	/**
	 * Sets the SQL statement for this DBOperation.
	 * @param sSQL The SQL statement.
	 */
	void setSQL(String sSQL)
	{
		// Package-private, so only storage-package code can change the statement after
		// construction.
		m_sSQL = sSQL;
	}

	/** 
	 * Sets the parameter to have the string value specified.
	 * @param iParameterIndex The parameter position (0-based).
	 * @param sString The value.
	 */
	public void setString(int iParameterIndex, String sString) 
	{
		setParam(iParameterIndex, new StringParam(sString));
	}

	/** 
	 * Sets the parameter to have the Identifier string value specified.
	 * @param iParameterIndex The parameter position (0-based).
	 * @param id The value.
	 */
	public void setIdentifier(int iParameterIndex, Identifier id)
	{
		// When Uuid.isNullUuid reports the identifier as null-valued, a StringParam holding null
		// is stored instead of the identifier's text.
		if (Uuid.isNullUuid(id))
		{
			setString(iParameterIndex, null);
		}
		else
		{
			setString(iParameterIndex, id.toString());
		}
	}

	/** 
	 * Sets the parameter to have the Uuid string value specified.  
	 * @param iParameterIndex The parameter position (0-based).
	 * @param uuid The value.
	 */
	public void setUuid(int iParameterIndex, Uuid uuid)
	{
		// Same rule as setIdentifier, applied to a Uuid.
		if (Uuid.isNullUuid(uuid))
		{
			setString(iParameterIndex, null);
		}
		else
		{
			setString(iParameterIndex, uuid.toString());
		}
	}

	/** 
	 * Sets the parameter to have the Timestamp value (derived from
	 * the given Date) specified.  
	 * @param iParameterIndex The parameter position (0-based).
	 * @param d The value.
	 */
	public void setTimestamp(int iParameterIndex, java.util.Date d) 
	{
		if (d != null)
		{
			// Converts through the millisecond value, so the Timestamp carries the Date's
			// milliseconds and nothing finer.
			setParam(iParameterIndex, 
					 new TimestampParam(new Timestamp(d.getTime())));
		}
		else
		{
			// Delegates to the Timestamp overload, which stores a TimestampParam holding null.
			setTimestamp(iParameterIndex, (Timestamp)null);
		}
	}

	/** 
	 * Sets the parameter to have the java.sql.Timestamp value specified.  
	 * @param  iParameterIndex The parameter position (0-based).
	 * @param ts The value.
	*/
	public void setTimestamp(int iParameterIndex, Timestamp ts) 
	{
		setParam(iParameterIndex, new TimestampParam(ts)); 
	}

	/**
     * The DBOperation string shows the SQL statement followed by each
     * non-null parameter value with its index, one per line.
	 * @return String The rendition of this DBOperation.
	 */
	public String toString()
	{
		Object obj = null;
		// A null SQL string makes the StringBuffer constructor throw NullPointerException.
		StringBuffer sbBuf = new StringBuffer(m_sSQL);
		for (int i = 0; i < m_vParamValues.size(); i++)
		{
			obj = m_vParamValues.elementAt(i);  // Param
			// Null gaps left by setParam are skipped, so SQL S with only a BooleanParam at index 2
			// prints S, then a new line, a tab and 2, BOOLEAN, true.
			if (obj != null)
			{
				sbBuf.append("\n\t");
				sbBuf.append(i);
				sbBuf.append(", ");
				sbBuf.append(obj.toString());
			}
		}

		return sbBuf.toString();
	}
}
