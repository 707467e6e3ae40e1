/*
 * Names the six column types the repository understands, both as fixed strings and as shared
 * instances, and validates type names given as text. A DataType holds only its name string;
 * marshal sends that string, and equals and the is… checks compare it, so any two instances with
 * the same name are interchangeable.
 */
package com.garsaza.transformer;

import java.io.File;

/**
This is a data object, which represents the data type of metadata in the
metadata repository. It basically represents a SQL column's datatype. It
is to be used in sixations such as TemplateColumn or DataMapElement 
to describe the type of data these entitys represent.
**/

public final class DataType extends Transferable 
{

	public static final String m_Integer   = "Integer";
	public static final String m_String    = "String";
	public static final String m_Float     = "Float";
	public static final String m_Date      = "Date";
	public static final String m_TimeStamp = "TimeStamp";
	public static final String m_Time      = "Time";

	/**
	 * getDataType always builds a new instance, so compare against these constants with equals or
	 * the is… checks, not with ==.
	 */
	public static final DataType INT_TYPE       = new DataType(DataType.m_Integer);
	public static final DataType STRING_TYPE    = new DataType(DataType.m_String);
	public static final DataType FLOAT_TYPE     = new DataType(DataType.m_Float);
	public static final DataType DATE_TYPE      = new DataType(DataType.m_Date);
	public static final DataType TIMESTAMP_TYPE = new DataType(DataType.m_TimeStamp);
	public static final DataType TIME_TYPE      = new DataType(DataType.m_Time);

	/**
	 * Built on the first call of getAllDataTypes and reused after that.
	 */
	private static DataType[] m_allTypes = null;

/*----------------------------------------------------------------------------*
**
**         Constructor
**
**----------------------------------------------------------------------------*/

	DataType()
	{}

	DataType(String type)
	{
		m_type = type;
	}


	/**
	Returns the DataType
	*/

  public String getType()
  {
		return toString();
  }

	/**
	Return a DataType object given a String type if isValid(type) is true,
	throws an exception otherwise.
	*/
  public static DataType getDataType(String type)
		throws BadParameterException
  {
		// A null type is not an error and becomes String; a non-null name outside the six, such as
		// "integer", throws BadParameterException.
		if (type != null && isValid(type)==false)
		  throw (new BadParameterException("ErrorMessages", 
																	 ErrorMessages.m_INVALID_DATATYPE));
		if (type == null)
			type = m_String;
		return new DataType(type);
  }


	/** 
	Get an array of all valid DataTypes
	*/
	public static DataType[] getAllDataTypes()
	{
		// The same array is returned on every call, so a change made by one caller is seen by all.
		if (m_allTypes == null)
		{
			m_allTypes = new DataType[6];
			m_allTypes[0] = INT_TYPE;
			m_allTypes[1] = STRING_TYPE; 
			m_allTypes[2] = FLOAT_TYPE;
			m_allTypes[3] = DATE_TYPE;
			m_allTypes[4] = TIMESTAMP_TYPE;
			m_allTypes[5] = TIME_TYPE;
		}
		return m_allTypes;
	}
	

	/*
		checks to see if the type is Integer, String, Float, Date, Timestamp, Time
																											*/
  private static boolean isValid(String type)
  {
    boolean result = false;
    // Matching is exact and case-sensitive.
    if (type.equals(DataType.m_Float) || type.equals(DataType.m_String)   ||
        type.equals(DataType.m_Integer)   || 
				type.equals(DataType.m_Date)   || type.equals(DataType.m_TimeStamp)   ||
        type.equals(DataType.m_Time))
    {
      result = true;
    }
    return result;
  }
	
	
  public static boolean isInteger(DataType data_type)
  {
    // getType returns m_type through toString, so these checks compare the stored name string.
    if (data_type.getType().equals(DataType.m_Integer))
      return  true;
    else
      return false;
  }
  
  
  public static boolean isString(DataType data_type)
  {
    if (data_type.getType().equals(DataType.m_String))
      return  true;
    else
      return false;
  }
  
  
  public static boolean isFloat(DataType data_type)
  {
    if (data_type.getType().equals(DataType.m_Float))
      return  true;
    else
      return false;
  }
  
  
  public static boolean isDate(DataType data_type)
  {
    if (data_type.getType().equals(DataType.m_Date))
      return  true;
    else
      return false;
  }
  
  
  public static boolean isTimeStamp(DataType data_type)
  {
    if (data_type.getType().equals(DataType.m_TimeStamp))
      return  true;
    else
      return false;
  }
  
  
  public static boolean isTime(DataType data_type)
  {
    if (data_type.getType().equals(m_Time))
      return  true;
    else
      return false;
  }
  
  

	private String m_type;
	
	
	public boolean equals(DataType dt)
	{
		// Only the type names are compared, with the argument's name read through toString.
		return m_type.equals(dt.toString());
	}
	
	public String toString()
	{
		return m_type;
	}
	
	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		trcp.sendString(m_type);
	}

	public void unmarshal(TRCP trcp, File blob_dir) throws Exception
	{
		super.unmarshal(trcp, blob_dir);
		m_type = trcp.receiveString();
	}
	
	public void print(int indent)
	{
		super.print(indent);
		printLine(indent, "Type:", m_type);
	}
}
