/*
 * Models a six-value log level enumeration as a class with one shared instance per value, each
 * paired with an int code from 0 to 5. Codes travel on the wire, and from_int turns them back into
 * the shared instances.
 */
package com.prilenor.one.services.logger.idl;

import org.omg.CORBA.portable.IDLEntity;

public class ILogLevel implements IDLEntity
{
	public static final int _LOG_INFO = 0;
	public static final ILogLevel LOG_INFO = new ILogLevel(_LOG_INFO);
	public static final int _LOG_DEBUG = 1;
	public static final ILogLevel LOG_DEBUG = new ILogLevel(_LOG_DEBUG);
	public static final int _LOG_WARN = 2;
	public static final ILogLevel LOG_WARN = new ILogLevel(_LOG_WARN);
	public static final int _LOG_CRIT = 3;
	public static final ILogLevel LOG_CRIT = new ILogLevel(_LOG_CRIT);
	public static final int _LOG_FATAL = 4;
	public static final ILogLevel LOG_FATAL = new ILogLevel(_LOG_FATAL);
	public static final int _LOG_ALWAYS = 5;
	public static final ILogLevel LOG_ALWAYS = new ILogLevel(_LOG_ALWAYS);
	
	/**
	 * Sentinel that from_int returns for any code outside 0 to 5. It wraps Integer.MAX_VALUE and
	 * has no name in the helper's enum TypeCode.
	 */
	public static final ILogLevel IT_ENUM_MAX = new ILogLevel(java.lang.Integer.MAX_VALUE);

	/**
	 * Maps a code to its shared instance, so levels can be compared with ==. For example, 2 yields
	 * LOG_WARN and 9 yields IT_ENUM_MAX.
	 */
	public static ILogLevel from_int(int value)
	{
		switch (value)
		{
			case _LOG_INFO:
				return LOG_INFO;
			case _LOG_DEBUG:
				return LOG_DEBUG;
			case _LOG_WARN:
				return LOG_WARN;
			case _LOG_CRIT:
				return LOG_CRIT;
			case _LOG_FATAL:
				return LOG_FATAL;
			case _LOG_ALWAYS:
				return LOG_ALWAYS;
			default:
				return IT_ENUM_MAX;
		}
	}

	public int value()
	{
		return _value;
	}

	private int _value;
	/**
	 * Private, so only the constants declared above exist.
	 */
	private ILogLevel(int value)
	{
		_value = value;
	}
    /**
     * Returns the shared instance for this code rather than a new object. This keeps identity
     * comparisons valid, and cloning IT_ENUM_MAX returns IT_ENUM_MAX.
     */
    public Object clone()
	{
		return from_int(_value);
	}
	
}
