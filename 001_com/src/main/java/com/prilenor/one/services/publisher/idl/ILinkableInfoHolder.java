/*
 * Mutable Streamable box holding one ILinkableInfo so it can be passed as a CORBA out or inout
 * argument; _read replaces value with a freshly decoded object, and _write and _type delegate to
 * ILinkableInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class ILinkableInfoHolder implements org.omg.CORBA.portable.Streamable
{
    public ILinkableInfo value;

    public ILinkableInfoHolder()
    {
    }

    public ILinkableInfoHolder(ILinkableInfo initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        this.value = ILinkableInfoHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        ILinkableInfoHelper.write(o,this.value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return ILinkableInfoHelper.type();
    }
}
