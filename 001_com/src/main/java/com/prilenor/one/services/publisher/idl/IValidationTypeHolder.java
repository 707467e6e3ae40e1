/*
 * Boxes one IValidationType in a mutable Streamable, so a CORBA out or inout parameter can hand a
 * new value back to the caller. Reading, writing and the type code are all delegated to
 * IValidationTypeHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IValidationTypeHolder
    implements Streamable
{
    public IValidationType value;

    public IValidationTypeHolder()
    {
    }

    public IValidationTypeHolder(IValidationType initialValue)
    {
        value = initialValue;
    }

    public void _read(InputStream i)
    {
        value = IValidationTypeHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        IValidationTypeHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return IValidationTypeHelper.type();
    }
}
