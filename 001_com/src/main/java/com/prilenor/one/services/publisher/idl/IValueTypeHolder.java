/*
 * Boxes one IValueType in a mutable Streamable for CORBA out and inout parameters, delegating
 * streaming and the type code to IValueTypeHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IValueTypeHolder
    implements Streamable
{
    public IValueType value;

    public IValueTypeHolder()
    {
    }

    public IValueTypeHolder(IValueType initialValue)
    {
        value = initialValue;
    }

    public void _read(InputStream i)
    {
        value = IValueTypeHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        IValueTypeHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return IValueTypeHelper.type();
    }
}
