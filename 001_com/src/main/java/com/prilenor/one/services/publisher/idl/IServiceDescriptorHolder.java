/*
 * Mutable holder that lets an IServiceDescriptor be passed as an out or inout CORBA argument.
 * _read, _write and _type delegate to IServiceDescriptorHelper, so the encoding and TypeCode come
 * from there.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;

public final class IServiceDescriptorHolder implements org.omg.CORBA.portable.Streamable
{
    public IServiceDescriptor value;
    
    public IServiceDescriptorHolder()
    {
    }
    public IServiceDescriptorHolder(IServiceDescriptor initialValue)
    {
        value = initialValue;
    }
    public void _read(org.omg.CORBA.portable.InputStream input)
    {
        value = IServiceDescriptorHelper.read(input);
    }
    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
        IServiceDescriptorHelper.write(output,value);
    }
    public TypeCode _type()
    {
        return IServiceDescriptorHelper.type();
    }
}
