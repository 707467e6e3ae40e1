/*
 * Mutable Streamable box for one IModelInfo, used to pass it as a CORBA out or inout argument;
 * _read replaces value rather than updating it, and all work is delegated to IModelInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IModelInfoHolder implements org.omg.CORBA.portable.Streamable
{
    public IModelInfo value;

    public IModelInfoHolder()
    {
    }

    public IModelInfoHolder(IModelInfo initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        this.value = IModelInfoHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        IModelInfoHelper.write(o,this.value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IModelInfoHelper.type();
    }
}
