/*
 * Wraps an IOLAPMemberSelection array for use as a CORBA out or inout parameter, forwarding
 * streaming and TypeCode lookup to IOLAPMemberSelectionListHelper.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IOLAPMemberSelectionListHolder implements Streamable
{
    /**
     * Null until assigned; _write needs a non-null array, while _read replaces the reference with
     * a newly read array.
     */
    public IOLAPMemberSelection value[];
    public IOLAPMemberSelectionListHolder()
    {
    }
    public IOLAPMemberSelectionListHolder(IOLAPMemberSelection initialValue[])
    {
        value = initialValue;
    }
    public void _read(InputStream i)
    {
        value = IOLAPMemberSelectionListHelper.read(i);
    }
    public void _write(OutputStream o)
    {
        IOLAPMemberSelectionListHelper.write(o, value);
    }
    public TypeCode _type()
    {
        return IOLAPMemberSelectionListHelper.type();
    }
}
