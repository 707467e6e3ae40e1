/*
 * Wraps an IStoredProcInfo in a mutable Streamable for CORBA out and inout parameters; _read,
 * _write and _type delegate to IStoredProcInfoHelper.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IStoredProcInfoHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null by default; the helper's write dereferences it, so assign it before calling _write.
     */
    public IStoredProcInfo value = null;

    public IStoredProcInfoHolder()
    {
    }


    public IStoredProcInfoHolder(IStoredProcInfo initialValue)
    {
        value = initialValue;
    }


    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = IStoredProcInfoHelper.read(i);
    }


    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        IStoredProcInfoHelper.write(o, value);
    }


    public org.omg.CORBA.TypeCode _type()
    {
        return IStoredProcInfoHelper.type();
    }

}
