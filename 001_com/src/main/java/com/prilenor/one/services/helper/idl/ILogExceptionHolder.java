/*
 * Streamable holder for one ILogException, used for out and inout parameters, with _read, _write
 * and _type forwarding to ILogExceptionHelper.
 */
package com.prilenor.one.services.helper.idl;

/**
 * Holder for ILogException values.
 */


public final class ILogExceptionHolder implements org.omg.CORBA.portable.Streamable
{
    public ILogException value;

    public ILogExceptionHolder()
    {
        super();
    }

    public ILogExceptionHolder(ILogException value)
    {
        super();
        this.value = value;
    } // ctor

    /**
     * Expects the repository id first, because ILogExceptionHelper.read skips one string before
     * reading the members.
     */
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = ILogExceptionHelper.read(in);
    } // _read

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        ILogExceptionHelper.write(out, value);
    } // _write

    public org.omg.CORBA.TypeCode _type()
    {
        return ILogExceptionHelper.type();
    } // _type

} // class ILogExceptionHolder
