/*
 * Boxes an IVersionElementInfo[] in a mutable Streamable for CORBA out and inout parameters. _read
 * replaces the whole array reference with the new array that IVersionElementInfoArrayHelper
 * builds, and writing and the type code go through the same helper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IVersionElementInfoArrayHolder
    implements Streamable
{
    public IVersionElementInfo[] value;

    public IVersionElementInfoArrayHolder()
    {
    }

    public IVersionElementInfoArrayHolder(IVersionElementInfo[] initialValue)
    {
        value = initialValue;
    }

    public void _read(InputStream i)
    {
        value = IVersionElementInfoArrayHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        IVersionElementInfoArrayHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return IVersionElementInfoArrayHelper.type();
    }
}
