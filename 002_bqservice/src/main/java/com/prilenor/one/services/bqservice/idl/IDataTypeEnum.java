/*
 * Defines the data-type codes as a closed set of singleton instances behind a private constructor.
 * Because no other instances are created, values can be compared by identity. They map to and from
 * their int codes through value() and from_int.
 */
package com.prilenor.one.services.bqservice.idl;

public class IDataTypeEnum implements org.omg.CORBA.portable.IDLEntity
{
	public static final int _DATATYPE_DATE = 0;
	public static final IDataTypeEnum DATATYPE_DATE =
		new IDataTypeEnum(_DATATYPE_DATE);
	public static final int _DATATYPE_INTEGER = 1;
	public static final IDataTypeEnum DATATYPE_INTEGER =
		new IDataTypeEnum(_DATATYPE_INTEGER);
	public static final int _DATATYPE_NUMBER = 2;
	public static final IDataTypeEnum DATATYPE_NUMBER =
		new IDataTypeEnum(_DATATYPE_NUMBER);
	public static final int _DATATYPE_STRING = 3;
	public static final IDataTypeEnum DATATYPE_STRING =
		new IDataTypeEnum(_DATATYPE_STRING);
	public static final int _DATATYPE_TIMESTAMP = 4;
	public static final IDataTypeEnum DATATYPE_TIMESTAMP =
		new IDataTypeEnum(_DATATYPE_TIMESTAMP);
	
	/**
	 * DATATYPE_NONE takes code 5, the last slot in IDataTypeEnumHelper's member list.
	 */
	public static final int _DATATYPE_NONE = 5;
	public static final IDataTypeEnum DATATYPE_NONE = new IDataTypeEnum(_DATATYPE_NONE);
	
	/**
	 * IT_ENUM_MAX is the catch-all that from_int returns for any code it does not recognise. For
	 * example, from_int(9) or from_int(-1) returns it, and its value() is Integer.MAX_VALUE.
	 */
	public static final IDataTypeEnum IT_ENUM_MAX =
		new IDataTypeEnum(Integer.MAX_VALUE);
	
	public static IDataTypeEnum from_int(int value)
	{
		switch (value)
		{
			case _DATATYPE_DATE :
				return DATATYPE_DATE;
			case _DATATYPE_INTEGER :
				return DATATYPE_INTEGER;
			case _DATATYPE_NUMBER :
				return DATATYPE_NUMBER;
			case _DATATYPE_STRING :
				return DATATYPE_STRING;
			case _DATATYPE_TIMESTAMP :
				return DATATYPE_TIMESTAMP;
			case _DATATYPE_NONE :
				return DATATYPE_NONE;
			default :
				return IT_ENUM_MAX;
		}
	}
	public int value()
	{
		return __value;
	}
	
	private int __value;
	
	private IDataTypeEnum(int value)
	{
		__value = value;
	}
	
	/**
	 * clone hands back the shared constant for this code rather than a new object, so identity
	 * comparison keeps working on the copy.
	 */
	public java.lang.Object clone()
	{
		return from_int(__value);
	}
}
