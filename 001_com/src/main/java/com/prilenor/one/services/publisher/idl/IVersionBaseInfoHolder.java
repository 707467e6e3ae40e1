/*
 * Boxes one IVersionBaseInfo in a mutable Streamable for CORBA out and inout parameters,
 * delegating reading, writing and the type code to IVersionBaseInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IVersionBaseInfoHolder
    implements Streamable
{
    public IVersionBaseInfo value;

    public IVersionBaseInfoHolder()
    {
    }

    public IVersionBaseInfoHolder(IVersionBaseInfo initialValue)
    {
        value = initialValue;
    }

    public void _read(InputStream i)
    {
        value = IVersionBaseInfoHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        IVersionBaseInfoHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return IVersionBaseInfoHelper.type();
    }
}
