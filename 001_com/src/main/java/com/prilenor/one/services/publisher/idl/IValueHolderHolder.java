/*
 * Boxes one IValueHolder union in a mutable Streamable for CORBA out and inout parameters, with
 * streaming and the type code taken from IValueHolderHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IValueHolderHolder
    implements Streamable
{
    public IValueHolder value;

    public IValueHolderHolder()
    {
    }

    public IValueHolderHolder(IValueHolder initialValue)
    {
        value = initialValue;
    }

    public void _read(InputStream i)
    {
        value = IValueHolderHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        IValueHolderHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return IValueHolderHelper.type();
    }
}
