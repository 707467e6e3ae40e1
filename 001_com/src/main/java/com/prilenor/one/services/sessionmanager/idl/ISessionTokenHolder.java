/*
 * Wraps an ISessionToken in a mutable Streamable slot so a token can travel as an out or inout
 * parameter. _read replaces value and _write sends it, both through ISessionTokenHelper.
 */
package com.prilenor.one.services.sessionmanager.idl;

public final class ISessionTokenHolder implements org.omg.CORBA.portable.Streamable
{
    public ISessionToken value = null;

    public ISessionTokenHolder()
    {
    }
    public ISessionTokenHolder(ISessionToken value)
    {
        this.value = value;
    }

    public void _read(org.omg.CORBA.portable.InputStream _in)
    {
        value = ISessionTokenHelper.read(_in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _out)
    {
        ISessionTokenHelper.write(_out,value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return ISessionTokenHelper.type();
    }
}
