/*
 * Boxes one IValueState in a mutable Streamable for CORBA out and inout parameters, delegating
 * streaming and the type code to IValueStateHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IValueStateHolder
    implements Streamable
{
    public IValueState value;

    public IValueStateHolder()
    {
    }

    public IValueStateHolder(IValueState initialValue)
    {
        value = initialValue;
    }

    public void _read(InputStream i)
    {
        value = IValueStateHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        IValueStateHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return IValueStateHelper.type();
    }
}
