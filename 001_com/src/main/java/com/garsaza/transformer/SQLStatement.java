package com.garsaza.transformer;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

/**
 *	This is the main SQL statement 
 *
 */
public abstract class SQLStatement 
{
	private static final String COMMA = ",";

	/**
	 * This holds the SQL statement as a string
	 */
	private String m_sql_stmt = "";
	
	/**
	 * The where clause for the statement
	 */
	private String m_where;
	
	/**
	 * This holds the column names.
	 */
	private Vector m_col_names;

	/**
	 * This holds the column types for their respective 
	 * columns.
	 */
	private Vector m_col_types;	
	
	/**
	 * This holds the values of the columns.
	 */
	private Vector m_col_values;
	
	/**
	 * Constructor.
	 */
	SQLStatement()
	{
		// Capacity 5, growing by 5. The statement text stays "" until a subclass calls
		// setSQLStatement.
		m_where = "";
		
		m_col_names = new Vector(5, 5);
		m_col_types = new Vector(5, 5);
		m_col_values = new Vector(5, 5);
	}
	
	/**
	 * Constructor.  This sets the column names, types and values
	 */
	public SQLStatement(Vector cols, Vector param_types, Vector values, 
							String where)
	{
		m_where = where;
		// Vector.clone is shallow: later adds to these vectors do not reach the caller's, but the
		// elements are shared.
		m_col_names = (Vector)cols.clone();
		m_col_types = (Vector)param_types.clone();
		m_col_values = (Vector)values.clone();
	}
	
	/**
	 * This returns the SQL statement string.
	 */
	public String toString()
	{
		// Returns "" until buildStatement, or a subclass, has called setSQLStatement.
		return m_sql_stmt;
	}	
	
	/**
	 * This sets the where clause for the statement
	 */
	public void setWhere(String value)
	{
		m_where = value;
	}
	
	/**
	 * This returns the where clause for the statement
	 */
	public String getWhere()
	{
		return m_where;
	}
	
	/**
	 * This sets the column names and types.
	 */
	public void setColNamesTypes(Vector names, Vector types)
	{
		m_col_names = (Vector)names.clone();
		m_col_types = (Vector)types.clone();
	}
	
	/**
	 * This sets the column names.
	 */
	public void setColName(Vector value)
	{
		m_col_names = (Vector)value.clone();
	}
	
	/**
	 * This returns the column types.
	 */
	public Vector getColTypes()
	{
		// Returns the internal vector, not a copy; changes made through it alter this statement.
		return m_col_types;
	}
	
	/**
	 * This returns the column names.
	 */
	public Vector getColNames()
	{
		return m_col_names;
	}
	
	/**
	 * This sets the column values.
	 */
	public void setColValues(Vector value)
	{
		m_col_values = (Vector)value.clone();
	}
	
	/**
	 * This returns the column values.
	 */
	public Vector getColValues()
	{
		return m_col_values;
	}
	
	/**
	 * This adds a column name to the existing list of names.
	 */
	public void addColName(String value)
	{
		m_col_names.addElement(value);
	}
	
	/**
	 * This removes all the column names.
	 */
	public void removeAllColNames()
	{
		m_col_names.removeAllElements();
	}
	
	/**
	 * This adds a column name/type pairing to the existing list 
	 * of names/types.
	 */
	public void addColNameType(String name, String type)
	{
		// Names and types are kept index-aligned. addColName adds a name alone, so after it the
		// two lists can differ in length.
		m_col_names.addElement(name);
		m_col_types.addElement(type);
	}
	
	/**
	 * This removes all the column name/types from the existing list
	 * of names/types.
	 */
	public void removeAllColNameTypes()
	{
		m_col_names.removeAllElements();
		m_col_types.removeAllElements();
	}
	
	/**
	 * This adds a column value to the existing list of values.
	 */
	public void addColValue(String value)
	{
		m_col_values.addElement(value);
	}
	
	/**
	 * This removes all the column values.
	 */
	public void removeAllColValues()
	{
		m_col_values.removeAllElements();
	}

	/**
	 * This function builds the SQL statement using the 
	 * column types and the columns values.
	 */
	public abstract void buildStatement();

	
	/**
	 * This sets the SQL statement string.
	 */
	protected void setSQLStatement(String stmt)
	{
		m_sql_stmt = stmt;
	}

	/**
	 * This returns the formatted names
	 */
	protected String buildNameList(Vector names)
	{
		// For names a, b, c this gives "a,b,c". An empty vector gives "".
		StringBuffer buf = new StringBuffer();

		for (int i = 0; i < names.size(); ++i)
		{
			buf.append(names.elementAt(i));
			if (i != names.size() - 1)
			{
				buf.append(COMMA);
			}
		}
		
		return buf.toString();
	}
	
	/**
	 * This function builds a list of values with their
	 * types.
	 */
	protected String buildValueList(Vector values, Vector types)
	{
		// types must hold at least values.size() entries, paired by index. Null elements become
		// NULL.
		StringBuffer buf = new StringBuffer();
		
		for (int i = 0; i < values.size(); ++i)
		{
			Object tmp_obj = values.elementAt(i);
			
			String value = null;
			
			if (tmp_obj == null)
			{
				value = null;
			}
			else
			{
				value = tmp_obj.toString();
			}
			
			buf.append(formatValue(value, (String)types.elementAt(i)));
			if (i != values.size() - 1)
			{
				buf.append(COMMA);
			}
		}
		
		return buf.toString();
	}

	/**
	 * Preparse values for insert/update
	 */
	public static String formatValue(String value, String type)
	{
		// default
		String new_value  = value;
		// type must not be null. Matching is case-insensitive, and types not handled below (for
		// example numbers) pass through unquoted. ("O'Neil", "VARCHAR") gives 'O''Neil'. For
		// boolean, only the exact lowercase "true" gives 1, and anything else gives 0.
		type = type.toLowerCase();
		if (value == null)
		{
			new_value = "NULL";
		}
		else if(type.equals("date")) 
		{
			new_value  = "{ts '" + doubleQuotes(value) + "'}";
		}
		else if ((type.startsWith("char")) || 
			(type.startsWith("varchar"))) 
		{
			new_value  = "'" + doubleQuotes(value) + "'";
		}
		else if(type.startsWith("boolean"))
		{
			if (value.equals("true"))
			{
				new_value = "1";
			}
			else
			{
				new_value = "0";
			}
		}

		return new_value;
	}
	
	/**
	 * Doubles each ' in the string.
	 */
	private static String doubleQuotes(String value)
	{
		if (value.indexOf("'") < 0)
		{
			return value;
		}

		StringBuffer buf = new StringBuffer(value);

		// Walks backward so each inserted quote lands after the unvisited positions and cannot be
		// visited again; "a'b" becomes "a''b".
		for (int i=buf.length()-1; i>=0; --i)
		{
			char c = buf.charAt(i);
			if (c == '\'')
			{
				buf.insert(i, "\'");
			}
		}

		// value from buffer
		return buf.toString();
	}

	/**
	 * Returns a date string for use in a query.
	 */
	public static String convertUtilDateToString(Date value)
	{
		String stime = null;
		
		if (value != null)
		{
			// Timestamp.toString gives yyyy-mm-dd hh:mm:ss.f... in the JVM's default time zone,
			// and always includes a fractional part, so the '.' below is found.
			long ltime = value.getTime();

			Timestamp ts = new Timestamp(ltime);

			stime = ts.toString();

			// take out the fractional seconds
			int index = stime.indexOf('.');

			stime = stime.substring(0, index);
		}

		return stime;		

	}

	/**
	 * Returns a date class based on a timestamp value.
	 */
	public static Date convertTimestampToUtilDate(Timestamp value)
	{
		// check for null
		if (value == null)
		{
			return null;
		}

		Date temp = null;

		// The result keeps millisecond precision; any finer nanoseconds are dropped.
		long ltime = value.getTime();

		temp = new Date(ltime);

		return temp;
	}
	
}
