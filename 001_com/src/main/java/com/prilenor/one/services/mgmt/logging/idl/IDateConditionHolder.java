/*
 * Wraps an IDateCondition for out and inout parameters, handing streaming and the typecode to
 * IDateConditionHelper; value stays null until set or read.
 */
package com.prilenor.one.services.mgmt.logging.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * <p>
 * holds a date condition of a log query.
 * </p>
 */
final public class IDateConditionHolder
    implements Streamable
{
    public IDateCondition value;

    public IDateConditionHolder()
    {
    }

    public IDateConditionHolder(IDateCondition initial)
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        // Replaces value with a new instance built from the stream.
        value = IDateConditionHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        IDateConditionHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return IDateConditionHelper.type();
    }
}
