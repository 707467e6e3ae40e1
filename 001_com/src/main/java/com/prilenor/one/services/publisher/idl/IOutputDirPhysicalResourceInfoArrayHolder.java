/*
 * Gives an IOutputDirPhysicalResourceInfo array a mutable value field so it can be passed as a
 * CORBA out or inout argument; _read overwrites value with an array decoded by
 * IOutputDirPhysicalResourceInfoArrayHelper, _write encodes the current value through the same
 * helper, and _type reports its alias TypeCode.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//  Holder class for : IOutputDirPhysicalResourceInfoArray
public final class IOutputDirPhysicalResourceInfoArrayHolder
  implements Streamable
{
    public IOutputDirPhysicalResourceInfo[] value;
    public IOutputDirPhysicalResourceInfoArrayHolder()
    {
    }

    public IOutputDirPhysicalResourceInfoArrayHolder(IOutputDirPhysicalResourceInfo[] initial)
    {
        value = initial;
    }

    public void _read(final InputStream _in)
    {
        value = IOutputDirPhysicalResourceInfoArrayHelper.read(_in);
    }

    public void _write(final OutputStream _out)
    {
        IOutputDirPhysicalResourceInfoArrayHelper.write(_out, value);
    }

    public TypeCode _type()
    {
        return IOutputDirPhysicalResourceInfoArrayHelper.type();
    }
}
