/*
 * Defines the log levels as shared instances numbered 0 to 8, plus a sentinel for every other
 * number. from_int maps an int back to its shared instance, so callers can compare known levels
 * with ==, and clone goes through from_int as well.
 */
package com.prilenor.one.services.mgmt.logging.idl;

//BEGIN_COMPILER_GENERATED
/**
 * Log levels, from ALL (0) up to TRACE (8). Unknown values map to IT_ENUM_MAX.
 */
public class ILogLevel implements org.omg.CORBA.portable.IDLEntity
{
    public static final int _ALL = 0;
    public static final ILogLevel ALL = new ILogLevel(_ALL);
    public static final int _ALWAYS = 1;
    public static final ILogLevel ALWAYS = new ILogLevel(_ALWAYS);
    public static final int _FATAL = 2;
    public static final ILogLevel FATAL = new ILogLevel(_FATAL);
    public static final int _ERROR = 3;
    public static final ILogLevel ERROR = new ILogLevel(_ERROR);
    public static final int _WARN = 4;
    public static final ILogLevel WARN = new ILogLevel(_WARN);
    public static final int _INFO = 5;
    public static final ILogLevel INFO = new ILogLevel(_INFO);
    public static final int _CONFIG = 6;
    public static final ILogLevel CONFIG = new ILogLevel(_CONFIG);
    public static final int _DEBUG = 7;
    public static final ILogLevel DEBUG = new ILogLevel(_DEBUG);
    public static final int _TRACE = 8;
    public static final ILogLevel TRACE = new ILogLevel(_TRACE);
    /**
     * Holds Integer.MAX_VALUE and is what from_int returns for any unlisted int, such as 9 or -1.
     */
    public static final ILogLevel IT_ENUM_MAX = new ILogLevel(Integer.MAX_VALUE);

    public static ILogLevel from_int(int that)
    {
        switch(that)
        {
        case _ALL: return ALL;
        case _ALWAYS: return ALWAYS;
        case _FATAL: return FATAL;
        case _ERROR: return ERROR;
        case _WARN: return WARN;
        case _INFO: return INFO;
        case _CONFIG: return CONFIG;
        case _DEBUG: return DEBUG;
        case _TRACE: return TRACE;
        }
        return IT_ENUM_MAX;
    }

    private int value;
    public int value() { return value; }

    /**
     * Private, so the static fields above are the only instances that exist.
     */
    private ILogLevel(int value)
    {
        this.value = value;
    }

    /**
     * Returns the shared instance for this value, not a copy, so WARN.clone() == WARN.
     */
    public Object clone()
    {
        return from_int(value);
    }
}
//END_COMPILER_GENERATED
