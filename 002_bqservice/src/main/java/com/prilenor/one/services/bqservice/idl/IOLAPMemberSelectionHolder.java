/*
 * Holds one IOLAPMemberSelection so it can be passed as a CORBA out or inout argument; _read,
 * _write and _type forward to IOLAPMemberSelectionHelper.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IOLAPMemberSelectionHolder implements Streamable
{
    /**
     * Null after the no-argument constructor; it must be set before _write, because the helper
     * reads its fields.
     */
    public IOLAPMemberSelection value;
    public IOLAPMemberSelectionHolder()
    {
    }
    public IOLAPMemberSelectionHolder(IOLAPMemberSelection initialValue)
    {
        value = initialValue;
    }
    public void _read(InputStream i)
    {
        value = IOLAPMemberSelectionHelper.read(i);
    }
    public void _write(OutputStream o)
    {
        IOLAPMemberSelectionHelper.write(o, value);
    }
    public TypeCode _type()
    {
        return IOLAPMemberSelectionHelper.type();
    }
}
