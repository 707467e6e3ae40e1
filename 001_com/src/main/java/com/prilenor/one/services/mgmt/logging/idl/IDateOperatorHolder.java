/*
 * Wraps an IDateOperator for out and inout parameters, handing streaming and the typecode to
 * IDateOperatorHelper.
 */
package com.prilenor.one.services.mgmt.logging.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class IDateOperatorHolder
    implements Streamable
{

    public IDateOperator value;

    public IDateOperatorHolder()
    {
    }

    public IDateOperatorHolder(IDateOperator initial)
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        // Stores the shared singleton that from_int returns for the code read.
        value = IDateOperatorHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        IDateOperatorHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return IDateOperatorHelper.type();
    }

}
