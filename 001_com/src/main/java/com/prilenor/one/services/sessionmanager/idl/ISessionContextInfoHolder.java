/*
 * Streamable wrapper that carries one ISessionContextInfo in its public value field, for use as an
 * out or inout parameter. _read, _write and _type all forward to ISessionContextInfoHelper.
 */
package com.prilenor.one.services.sessionmanager.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ISessionContextInfoHolder
    implements Streamable
{

    public ISessionContextInfoHolder()
    {
    }

    public ISessionContextInfoHolder(ISessionContextInfo isessioncontextinfo)
    {
        value = isessioncontextinfo;
    }

    public void _read(InputStream inputstream)
    {
        value = ISessionContextInfoHelper.read(inputstream);
    }

    public TypeCode _type()
    {
        return ISessionContextInfoHelper.type();
    }

    public void _write(OutputStream outputstream)
    {
        ISessionContextInfoHelper.write(outputstream, value);
    }

    /**
     * _read replaces this and _write sends it; it stays null until set.
     */
    public ISessionContextInfo value;
}
