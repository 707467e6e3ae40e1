package com.prilenor.one.services.sessionmanager.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Streamable holder for passing an ISessionLoginInfo as an out or inout parameter. value stays
 * null until it is set or read.
 */
public final class ISessionLoginInfoHolder
    implements Streamable
{

    public ISessionLoginInfoHolder()
    {
    }

    public ISessionLoginInfoHolder(ISessionLoginInfo isessionlogininfo)
    {
        value = isessionlogininfo;
    }

    public void _read(InputStream inputstream)
    {
        value = ISessionLoginInfoHelper.read(inputstream);
    }

    public TypeCode _type()
    {
        return ISessionLoginInfoHelper.type();
    }

    public void _write(OutputStream outputstream)
    {
        ISessionLoginInfoHelper.write(outputstream, value);
    }

    public ISessionLoginInfo value;
}
