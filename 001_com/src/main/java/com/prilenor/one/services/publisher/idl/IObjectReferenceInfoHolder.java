/*
 * Holds one IObjectReferenceInfo in a public value field for use as a CORBA out or inout parameter
 * and streams it through IObjectReferenceInfoHelper; _read overwrites value with a freshly decoded
 * struct and _type returns the helper's struct TypeCode.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//  Holder class for : IObjectReferenceInfo
public final class IObjectReferenceInfoHolder
  implements Streamable
{
    public IObjectReferenceInfo value;
    public IObjectReferenceInfoHolder()
    {
    }

    public IObjectReferenceInfoHolder(IObjectReferenceInfo initial)
    {
        value = initial;
    }

    public void _read(final InputStream _in)
    {
        value = IObjectReferenceInfoHelper.read(_in);
    }

    public void _write(final OutputStream _out)
    {
        IObjectReferenceInfoHelper.write(_out, value);
    }

    public TypeCode _type()
    {
        return IObjectReferenceInfoHelper.type();
    }
}
