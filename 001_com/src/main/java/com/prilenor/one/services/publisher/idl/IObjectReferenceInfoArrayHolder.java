/*
 * Wraps an IObjectReferenceInfo array in a mutable value field so it can serve as a CORBA out or
 * inout argument; _read and _write delegate to IObjectReferenceInfoArrayHelper, with _read
 * replacing value by a newly decoded array, and _type reports that helper's alias TypeCode.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//  Holder class for : IObjectReferenceInfoArray
public final class IObjectReferenceInfoArrayHolder
  implements Streamable
{
    public IObjectReferenceInfo[] value;
    public IObjectReferenceInfoArrayHolder()
    {
    }

    public IObjectReferenceInfoArrayHolder(IObjectReferenceInfo[] initial)
    {
        value = initial;
    }

    public void _read(final InputStream _in)
    {
        value = IObjectReferenceInfoArrayHelper.read(_in);
    }

    public void _write(final OutputStream _out)
    {
        IObjectReferenceInfoArrayHelper.write(_out, value);
    }

    public TypeCode _type()
    {
        return IObjectReferenceInfoArrayHelper.type();
    }
}
