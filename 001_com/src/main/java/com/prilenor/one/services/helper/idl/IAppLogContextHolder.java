/*
 * Wraps one IAppLogContext in the CORBA Streamable holder form used for out and inout parameters,
 * with _read, _write and _type each delegating to IAppLogContextHelper.
 */
package com.prilenor.one.services.helper.idl;

/**
 * Holder for IAppLogContext values.
 */


public final class IAppLogContextHolder implements org.omg.CORBA.portable.Streamable
{
    public IAppLogContext value;

    public IAppLogContextHolder()
    {
        super();
    }

    public IAppLogContextHolder(IAppLogContext value)
    {
        super();
        this.value = value;
    } // ctor

    /**
     * Replaces value with a freshly read record rather than filling the existing one.
     */
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = IAppLogContextHelper.read(in);
    } // _read

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        IAppLogContextHelper.write(out, value);
    } // _write

    public org.omg.CORBA.TypeCode _type()
    {
        return IAppLogContextHelper.type();
    } // _type

} // class IAppLogContextHolder
