/*
 * Mutable holder that lets an IStaticValidation be passed as an out or inout CORBA argument. All
 * Streamable calls go through IStaticValidationHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;

public final class IStaticValidationHolder implements org.omg.CORBA.portable.Streamable
{
    public IStaticValidation value;
    
    public IStaticValidationHolder()
    {
    }
    public IStaticValidationHolder(IStaticValidation initialValue)
    {
        value = initialValue;
    }
    public void _read(org.omg.CORBA.portable.InputStream input)
    {
        value = IStaticValidationHelper.read(input);
    }
    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
        IStaticValidationHelper.write(output,value);
    }
    public TypeCode _type()
    {
        return IStaticValidationHelper.type();
    }
}
