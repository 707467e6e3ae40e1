/*
 * Defines a closed set of four API codes as singleton instances, each paired with an int ordinal
 * that goes on the wire. from_int maps an ordinal back to its shared instance, so instances can be
 * compared with ==.
 */
package com.prilenor.one.services.bqservice.idl;

public class IAPICodeEnum 
		 implements org.omg.CORBA.portable.IDLEntity
{
	public static final int
		_API_CODE_ESSBASE = 0;
	public static final IAPICodeEnum
		API_CODE_ESSBASE = new IAPICodeEnum(_API_CODE_ESSBASE);
	public static final int
		_API_CODE_DB2OLAP = 1;
	public static final IAPICodeEnum
		API_CODE_DB2OLAP = new IAPICodeEnum(_API_CODE_DB2OLAP);
	public static final int
		_API_CODE_OLEDB = 2;
	public static final IAPICodeEnum
		API_CODE_OLEDB = new IAPICodeEnum(_API_CODE_OLEDB);
	public static final int
		_API_CODE_UNDEFINED = 3;
	public static final IAPICodeEnum
		API_CODE_UNDEFINED = new IAPICodeEnum(_API_CODE_UNDEFINED);
	/**
	 * Sentinel returned for any ordinal outside 0 to 3; its value() is Integer.MAX_VALUE.
	 */
	public static final IAPICodeEnum IT_ENUM_MAX =
		new IAPICodeEnum(Integer.MAX_VALUE);
	public static IAPICodeEnum from_int(int value)
	{
		switch(value)
		{
			case _API_CODE_ESSBASE:
				return API_CODE_ESSBASE;
			case _API_CODE_DB2OLAP:
				return API_CODE_DB2OLAP;
			case _API_CODE_OLEDB:
				return API_CODE_OLEDB;
			case _API_CODE_UNDEFINED:
				return API_CODE_UNDEFINED;
			default:
				return IT_ENUM_MAX;
		}
	}
	private int ___value;
	public int value()
	{
		return	___value;
	}
	/**
	 * Returns the shared constant rather than a copy, which keeps identity comparisons valid.
	 */
	public Object clone()
	{
		return from_int(___value);
	}
	private IAPICodeEnum(int __value)
	{
		this.___value=__value;
	}
}
