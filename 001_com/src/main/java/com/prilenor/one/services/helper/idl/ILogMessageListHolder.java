/*
 * Streamable holder for an ILogMessage array, used for out and inout parameters, delegating _read,
 * _write and _type to ILogMessageListHelper.
 */
package com.prilenor.one.services.helper.idl;

/**
 * Holder for ILogMessageList values.
 */


public final class ILogMessageListHolder implements org.omg.CORBA.portable.Streamable
{
    public ILogMessage[] value;

    public ILogMessageListHolder()
    {
        super();
    }

    public ILogMessageListHolder(ILogMessage[] value)
    {
        super();
        this.value = value;
    } // ctor

    /**
     * Replaces value with a new array whose length comes from the stream's count prefix.
     */
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = ILogMessageListHelper.read(in);
    } // _read

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        ILogMessageListHelper.write(out, value);
    } // _write

    public org.omg.CORBA.TypeCode _type()
    {
        return ILogMessageListHelper.type();
    } // _type

} // class ILogMessageListHolder
