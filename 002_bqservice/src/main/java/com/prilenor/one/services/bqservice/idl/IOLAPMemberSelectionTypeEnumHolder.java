/*
 * Wraps one IOLAPMemberSelectionTypeEnum so it can travel as a CORBA out or inout parameter;
 * streaming and the TypeCode come from IOLAPMemberSelectionTypeEnumHelper.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IOLAPMemberSelectionTypeEnumHolder implements Streamable
{
    /**
     * Null by default; _write calls value() on it, so it must be set first.
     */
    public IOLAPMemberSelectionTypeEnum value;
    public IOLAPMemberSelectionTypeEnumHolder()
    {
    }
    public IOLAPMemberSelectionTypeEnumHolder(IOLAPMemberSelectionTypeEnum initialValue)
    {
        value = initialValue;
    }
    public void _read(InputStream i)
    {
        value = IOLAPMemberSelectionTypeEnumHelper.read(i);
    }
    public void _write(OutputStream o)
    {
        IOLAPMemberSelectionTypeEnumHelper.write(o, value);
    }
    public TypeCode _type()
    {
        return IOLAPMemberSelectionTypeEnumHelper.type();
    }
}
