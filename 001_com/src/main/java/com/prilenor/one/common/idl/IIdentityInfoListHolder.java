/*
 * Carries an IIdentityInfo array as a Streamable for out and inout parameters. _read replaces
 * value with a freshly read array, and _write passes the current array to IIdentityInfoListHelper,
 * which takes its length first, so value must be set before writing.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IIdentityInfoListHolder implements Streamable
{
    public IIdentityInfo[] value = null;

    public IIdentityInfoListHolder()
    {
    }
    
    public IIdentityInfoListHolder(IIdentityInfo[] value)
    {
        this.value = value;
    }

    public void _read(InputStream _in)
    {
        this.value = IIdentityInfoListHelper.read(_in);
    }

    public void _write(OutputStream _out)
    {
        IIdentityInfoListHelper.write(_out,this.value);
    }

    public TypeCode _type()
    {
        return IIdentityInfoListHelper.type();
    }
}
