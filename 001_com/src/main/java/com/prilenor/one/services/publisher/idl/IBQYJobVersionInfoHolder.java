/*
 * Wraps one IBQYJobVersionInfo in a public value field for use as a CORBA out or inout argument.
 * Reading, writing and the TypeCode all come from IBQYJobVersionInfoHelper, so the holder follows
 * any layout change made there.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * This IDL structure describes per-job information and per-version
 * info for a Job
 */

public final class IBQYJobVersionInfoHolder implements org.omg.CORBA.portable.Streamable
{
    public com.prilenor.one.services.publisher.idl.IBQYJobVersionInfo value;

    public IBQYJobVersionInfoHolder()
    {
    }

    public IBQYJobVersionInfoHolder(com.prilenor.one.services.publisher.idl.IBQYJobVersionInfo value)
    {
        this.value = value;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // A fresh instance replaces the previous value.
        value = com.prilenor.one.services.publisher.idl.IBQYJobVersionInfoHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        com.prilenor.one.services.publisher.idl.IBQYJobVersionInfoHelper.write(ostream, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.prilenor.one.services.publisher.idl.IBQYJobVersionInfoHelper.type();
    }

}
