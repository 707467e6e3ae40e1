/*
 * Represents a six-level logging enum as a class with one shared instance per level, numbered 0
 * for ALWAYS through 5 for DEBUG, plus IT_ENUM_MAX for unknown values. from_int turns wire
 * integers into those shared instances, and value() gives the number back.
 */
package com.prilenor.one.services.helper.idl;

/**
 * IDL enum ILogLevelEnum.
 */


public class ILogLevelEnum implements org.omg.CORBA.portable.IDLEntity
{
    public final static int _ALWAYS = 0;

    public final static ILogLevelEnum ALWAYS = new ILogLevelEnum(_ALWAYS);

    public final static int _FATAL = 1;

    public final static ILogLevelEnum FATAL = new ILogLevelEnum(_FATAL);

    public final static int _ERR = 2;

    public final static ILogLevelEnum ERR = new ILogLevelEnum(_ERR);

    public final static int _WARN = 3;

    public final static ILogLevelEnum WARN = new ILogLevelEnum(_WARN);

    public final static int _INFO = 4;

    public final static ILogLevelEnum INFO = new ILogLevelEnum(_INFO);

    public final static int _DEBUG = 5;

    public final static ILogLevelEnum DEBUG = new ILogLevelEnum(_DEBUG);

    /**
     * Returned by from_int for any integer other than 0 to 5; its value() is Integer.MAX_VALUE.
     */
    public final static ILogLevelEnum IT_ENUM_MAX = new ILogLevelEnum(Integer.MAX_VALUE);

    /**
     * For example, from_int(3) yields WARN and from_int(-1) yields IT_ENUM_MAX.
     */
    public static ILogLevelEnum from_int(int value)
    {
        switch (value)
        {
        case _ALWAYS:
            return ALWAYS;

        case _FATAL:
            return FATAL;

        case _ERR:
            return ERR;

        case _WARN:
            return WARN;

        case _INFO:
            return INFO;

        case _DEBUG:
            return DEBUG;

        default:
            return IT_ENUM_MAX;
        }
    } // from_int

    public int value()
    {
        return m_value;
    } // value

    private ILogLevelEnum(int _value)
    {
        m_value = _value;
    } // ctor

    /**
     * Gives back the shared instance for the same number, not a new object.
     */
    public Object clone()
    {
        return from_int(m_value);
    } // clone

    private int m_value;
} // class ILogLevelEnum
