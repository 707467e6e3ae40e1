/*
 * Gives an IObjectTypeInfo array a mutable value slot for CORBA out and inout arguments; _read
 * replaces value with an array decoded by IObjectTypeInfoArrayHelper, _write encodes the current
 * value through it, and _type returns its alias TypeCode.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//  Holder class for : IObjectTypeInfoArray
public final class IObjectTypeInfoArrayHolder
  implements Streamable
{
    public IObjectTypeInfo[] value;
    public IObjectTypeInfoArrayHolder()
    {
    }

    public IObjectTypeInfoArrayHolder(IObjectTypeInfo[] initial)
    {
        value = initial;
    }

    public void _read(final InputStream _in)
    {
        value = IObjectTypeInfoArrayHelper.read(_in);
    }

    public void _write(final OutputStream _out)
    {
        IObjectTypeInfoArrayHelper.write(_out, value);
    }

    public TypeCode _type()
    {
        return IObjectTypeInfoArrayHelper.type();
    }
}
