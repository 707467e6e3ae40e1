/*
 * Models a three-valued IDL enum as a class with one shared instance per value, plus IT_ENUM_MAX
 * for anything unrecognised. from_int maps wire integers to those instances, so identity
 * comparison works for the known codes.
 */
package com.prilenor.one.services.helper.idl;

/**
 * IDL enum ILogErrorCode.
 */


public class ILogErrorCode implements org.omg.CORBA.portable.IDLEntity
{
    public final static int _LOG_ERROR_UNDEFINED = 0;

    public final static ILogErrorCode LOG_ERROR_UNDEFINED = new ILogErrorCode(_LOG_ERROR_UNDEFINED);

    public final static int _LOG_ERROR_INVALID_APPCONTEXTID = 1;

    public final static ILogErrorCode LOG_ERROR_INVALID_APPCONTEXTID = new ILogErrorCode(
        _LOG_ERROR_INVALID_APPCONTEXTID);

    public final static int _LOG_ERROR_USAGETRACKING_CACHE_FULL = 2;

    public final static ILogErrorCode LOG_ERROR_USAGETRACKING_CACHE_FULL = new ILogErrorCode(
        _LOG_ERROR_USAGETRACKING_CACHE_FULL);

    /**
     * Catch-all instance holding Integer.MAX_VALUE; from_int returns it for any integer outside 0
     * to 2.
     */
    public final static ILogErrorCode IT_ENUM_MAX = new ILogErrorCode(Integer.MAX_VALUE);

    /**
     * For example, from_int(2) returns LOG_ERROR_USAGETRACKING_CACHE_FULL and from_int(5) returns
     * IT_ENUM_MAX.
     */
    public static ILogErrorCode from_int(int value)
    {
        switch (value)
        {
        case _LOG_ERROR_UNDEFINED:
            return LOG_ERROR_UNDEFINED;

        case _LOG_ERROR_INVALID_APPCONTEXTID:
            return LOG_ERROR_INVALID_APPCONTEXTID;

        case _LOG_ERROR_USAGETRACKING_CACHE_FULL:
            return LOG_ERROR_USAGETRACKING_CACHE_FULL;

        default:
            return IT_ENUM_MAX;
        }
    } // from_int

    public int value()
    {
        return m_value;
    } // value

    private ILogErrorCode(int _value)
    {
        m_value = _value;
    } // ctor

    /**
     * Returns the shared instance for the same value instead of a copy.
     */
    public Object clone()
    {
        return from_int(m_value);
    } // clone

    private int m_value;
} // class ILogErrorCode
