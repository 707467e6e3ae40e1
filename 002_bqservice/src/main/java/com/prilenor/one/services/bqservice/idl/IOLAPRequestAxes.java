/*
 * Represents an IDL enum as a class with one shared instance per code, so callers compare by
 * value() or by reference; from_int turns a wire code back into one of those shared instances.
 */
package com.prilenor.one.services.bqservice.idl;

public class IOLAPRequestAxes
	implements org.omg.CORBA.portable.IDLEntity
{
	private int ___value;
	public static final int _REQAXIS_NONE =  0;
	public static final IOLAPRequestAxes REQAXIS_NONE = new IOLAPRequestAxes(_REQAXIS_NONE);
	public static final int _REQAXIS_ROWS =  1;
	public static final IOLAPRequestAxes REQAXIS_ROWS = new IOLAPRequestAxes(_REQAXIS_ROWS);
	public static final int _REQAXIS_COLUMNS =  2;
	public static final IOLAPRequestAxes REQAXIS_COLUMNS = new IOLAPRequestAxes(_REQAXIS_COLUMNS);
	public static final int _REQAXIS_FILTERS =  3;
	public static final IOLAPRequestAxes REQAXIS_FILTERS = new IOLAPRequestAxes(_REQAXIS_FILTERS);
	/**
	 * Holds Integer.MAX_VALUE; from_int returns it for that code and for any code not listed, so
	 * from_int(7) yields this instance.
	 */
	public static final IOLAPRequestAxes IT_ENUM_MAX = new IOLAPRequestAxes(0x7fffffff);

	public static IOLAPRequestAxes from_int(int value)
	{
		switch(value)
		{
		case _REQAXIS_NONE :
			return REQAXIS_NONE;
		case _REQAXIS_ROWS :
			return REQAXIS_ROWS;
		case _REQAXIS_COLUMNS :
			return REQAXIS_COLUMNS;
		case _REQAXIS_FILTERS :
			return REQAXIS_FILTERS;
		case 0x7fffffff :
			return IT_ENUM_MAX;
		default :
			return IT_ENUM_MAX;
		}
	}

	public int value()
	{
		return ___value;
	}

	private IOLAPRequestAxes(int value)
	{
		___value = value;
	}

	/**
	 * Returns the shared constant for this code rather than a new object, so reference comparisons
	 * still hold.
	 */
	public Object clone()
	{
		return from_int(___value);
	}
}
