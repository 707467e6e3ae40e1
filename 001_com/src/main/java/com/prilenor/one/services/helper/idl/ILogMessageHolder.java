/*
 * Streamable holder for one ILogMessage, used for out and inout parameters, with _read, _write and
 * _type forwarding to ILogMessageHelper.
 */
package com.prilenor.one.services.helper.idl;

/**
 * Holder for ILogMessage values.
 */


public final class ILogMessageHolder implements org.omg.CORBA.portable.Streamable
{
    public ILogMessage value;

    public ILogMessageHolder()
    {
        super();
    }

    public ILogMessageHolder(ILogMessage value)
    {
        super();
        this.value = value;
    } // ctor

    /**
     * Assigns a newly read record to value instead of reusing the previous one.
     */
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = ILogMessageHelper.read(in);
    } // _read

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        ILogMessageHelper.write(out, value);
    } // _write

    public org.omg.CORBA.TypeCode _type()
    {
        return ILogMessageHelper.type();
    } // _type

} // class ILogMessageHolder
