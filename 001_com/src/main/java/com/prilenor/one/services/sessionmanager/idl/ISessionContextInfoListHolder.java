/*
 * Streamable wrapper that holds one ISessionContextInfo array in its public value field, for use
 * as an out or inout parameter. _read, _write and _type forward to ISessionContextInfoListHelper.
 */
package com.prilenor.one.services.sessionmanager.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ISessionContextInfoListHolder
    implements Streamable
{

    public ISessionContextInfoListHolder()
    {
    }

    public ISessionContextInfoListHolder(ISessionContextInfo aisessioncontextinfo[])
    {
        value = aisessioncontextinfo;
    }

    public void _read(InputStream inputstream)
    {
        value = ISessionContextInfoListHelper.read(inputstream);
    }

    public TypeCode _type()
    {
        return ISessionContextInfoListHelper.type();
    }

    public void _write(OutputStream outputstream)
    {
        ISessionContextInfoListHelper.write(outputstream, value);
    }

    /**
     * _read replaces this with a newly read array; _write sends whatever array it holds.
     */
    public ISessionContextInfo value[];
}
