/*
 * Carries a single IObjectTypeInfo in a public value field for CORBA out or inout parameters;
 * _read and _write delegate to IObjectTypeInfoHelper, with _read replacing value, and _type
 * returns the helper's struct TypeCode.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//  Holder class for : IObjectTypeInfo
public final class IObjectTypeInfoHolder
  implements Streamable
{
    public IObjectTypeInfo value;
    public IObjectTypeInfoHolder()
    {
    }

    public IObjectTypeInfoHolder(IObjectTypeInfo initial)
    {
        value = initial;
    }

    public void _read(final InputStream _in)
    {
        value = IObjectTypeInfoHelper.read(_in);
    }

    public void _write(final OutputStream _out)
    {
        IObjectTypeInfoHelper.write(_out, value);
    }

    public TypeCode _type()
    {
        return IObjectTypeInfoHelper.type();
    }
}
