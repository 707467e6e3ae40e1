/*
 * Streamable wrapper that holds one ISessionManagerAdmin reference in its public value field, for
 * use as an out or inout parameter. _read, _write and _type forward to ISessionManagerAdminHelper,
 * so reading replaces value with a narrowed reference.
 */
package com.prilenor.one.services.sessionmanager.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ISessionManagerAdminHolder
    implements Streamable
{

    public ISessionManagerAdminHolder()
    {
    }

    public ISessionManagerAdminHolder(ISessionManagerAdmin isessionmanageradmin)
    {
        value = isessionmanageradmin;
    }

    public void _read(InputStream inputstream)
    {
        value = ISessionManagerAdminHelper.read(inputstream);
    }

    public TypeCode _type()
    {
        return ISessionManagerAdminHelper.type();
    }

    public void _write(OutputStream outputstream)
    {
        ISessionManagerAdminHelper.write(outputstream, value);
    }

    /**
     * Null until it is set or read.
     */
    public ISessionManagerAdmin value;
}
