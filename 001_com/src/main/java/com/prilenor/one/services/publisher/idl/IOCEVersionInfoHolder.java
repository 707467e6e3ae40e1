/*
 * Streamable box for one IOCEVersionInfo, used to pass it as a CORBA out or inout argument; _read
 * assigns a freshly decoded object to value, and _write and _type use IOCEVersionInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IOCEVersionInfoHolder implements org.omg.CORBA.portable.Streamable
{
    public IOCEVersionInfo value;

    public IOCEVersionInfoHolder()
    {
    }

    public IOCEVersionInfoHolder(IOCEVersionInfo initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        this.value = IOCEVersionInfoHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        IOCEVersionInfoHelper.write(o,this.value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IOCEVersionInfoHelper.type();
    }
}
