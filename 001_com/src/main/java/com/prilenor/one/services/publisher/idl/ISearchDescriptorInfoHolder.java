/*
 * Wraps one ISearchDescriptorInfo in a mutable value field so it can travel as an out or inout
 * CORBA argument. _read, _write and _type all hand off to ISearchDescriptorInfoHelper, so the
 * holder adds no encoding of its own.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;

public final class ISearchDescriptorInfoHolder implements org.omg.CORBA.portable.Streamable
{
    public ISearchDescriptorInfo value;
    
    public ISearchDescriptorInfoHolder()
    {
    }
    public ISearchDescriptorInfoHolder(ISearchDescriptorInfo initialValue)
    {
        value = initialValue;
    }
    public void _read(org.omg.CORBA.portable.InputStream input)
    {
        value = ISearchDescriptorInfoHelper.read(input);
    }
    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
        ISearchDescriptorInfoHelper.write(output,value);
    }
    public TypeCode _type()
    {
        return ISearchDescriptorInfoHelper.type();
    }
}
