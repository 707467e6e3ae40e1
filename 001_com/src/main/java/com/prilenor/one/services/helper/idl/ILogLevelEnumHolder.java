/*
 * Streamable holder for one ILogLevelEnum, used for out and inout parameters; _read, _write and
 * _type defer to ILogLevelEnumHelper.
 */
package com.prilenor.one.services.helper.idl;

/**
 * Holder for ILogLevelEnum values.
 */


public final class ILogLevelEnumHolder implements org.omg.CORBA.portable.Streamable
{
    public ILogLevelEnum value;

    public ILogLevelEnumHolder()
    {
        super();
    }

    public ILogLevelEnumHolder(ILogLevelEnum value)
    {
        super();
        this.value = value;
    } // ctor

    /**
     * value becomes the shared constant that matches the number read, or IT_ENUM_MAX when none
     * matches.
     */
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = ILogLevelEnumHelper.read(in);
    } // _read

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        ILogLevelEnumHelper.write(out, value);
    } // _write

    public org.omg.CORBA.TypeCode _type()
    {
        return ILogLevelEnumHelper.type();
    } // _type

} // class ILogLevelEnumHolder
