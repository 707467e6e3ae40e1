/*
 * Streamable box for one IMoveableInfo so it can serve as a CORBA out or inout argument; the
 * default constructor leaves value null, and _read, _write and _type delegate to
 * IMoveableInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IMoveableInfoHolder implements org.omg.CORBA.portable.Streamable
{
    public IMoveableInfo value;

    public IMoveableInfoHolder()
    {
    }

    public IMoveableInfoHolder(IMoveableInfo initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        this.value = IMoveableInfoHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        IMoveableInfoHelper.write(o,this.value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IMoveableInfoHelper.type();
    }
}
