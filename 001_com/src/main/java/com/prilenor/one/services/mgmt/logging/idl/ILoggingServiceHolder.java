/*
 * Wraps an ILoggingService reference for out and inout parameters, handing streaming and the
 * typecode to ILoggingServiceHelper.
 */
package com.prilenor.one.services.mgmt.logging.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class ILoggingServiceHolder
    implements Streamable
{

    public ILoggingService value;

    public ILoggingServiceHolder()
    {
    }

    public ILoggingServiceHolder(ILoggingService initial)
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        // Reading goes through narrow, so the stored value may be a new stub rather than an
        // existing object.
        value = ILoggingServiceHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        ILoggingServiceHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return ILoggingServiceHelper.type();
    }

}
