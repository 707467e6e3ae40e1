/*
 * Streamable box for one IOCEDocumentInfo so the struct can be passed as a CORBA out or inout
 * argument; value starts null unless given to the constructor, and _read, _write and _type
 * delegate to IOCEDocumentInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IOCEDocumentInfoHolder implements org.omg.CORBA.portable.Streamable
{
    public IOCEDocumentInfo value;

    public IOCEDocumentInfoHolder()
    {
    }

    public IOCEDocumentInfoHolder(IOCEDocumentInfo initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        this.value = IOCEDocumentInfoHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        IOCEDocumentInfoHelper.write(o,this.value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IOCEDocumentInfoHelper.type();
    }
}
