/*
 * Holds one IOutputDirPhysicalResourceInfo in a public value field for CORBA out or inout
 * parameters; _read replaces value with a struct decoded by IOutputDirPhysicalResourceInfoHelper,
 * _write encodes value through it, and _type returns that helper's struct TypeCode.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//  Holder class for : IOutputDirPhysicalResourceInfo
public final class IOutputDirPhysicalResourceInfoHolder
  implements Streamable
{
    public IOutputDirPhysicalResourceInfo value;
    public IOutputDirPhysicalResourceInfoHolder()
    {
    }

    public IOutputDirPhysicalResourceInfoHolder(IOutputDirPhysicalResourceInfo initial)
    {
        value = initial;
    }

    public void _read(final InputStream _in)
    {
        value = IOutputDirPhysicalResourceInfoHelper.read(_in);
    }

    public void _write(final OutputStream _out)
    {
        IOutputDirPhysicalResourceInfoHelper.write(_out, value);
    }

    public TypeCode _type()
    {
        return IOutputDirPhysicalResourceInfoHelper.type();
    }
}
