/*
 * Streamable box for an IOCEDocumentInfo array, letting the whole sequence be passed as a CORBA
 * out or inout argument; _read replaces the array reference with a newly allocated one, and every
 * operation delegates to IOCEDocumentInfoArrayHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IOCEDocumentInfoArrayHolder implements org.omg.CORBA.portable.Streamable
{
    public IOCEDocumentInfo[] value;

    public IOCEDocumentInfoArrayHolder()
    {
    }

    public IOCEDocumentInfoArrayHolder(IOCEDocumentInfo[] initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        this.value = IOCEDocumentInfoArrayHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        IOCEDocumentInfoArrayHelper.write(o,this.value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IOCEDocumentInfoArrayHelper.type();
    }
}
