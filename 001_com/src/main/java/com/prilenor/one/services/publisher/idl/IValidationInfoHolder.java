/*
 * Holds an IValidationInfo in a mutable field so it can be passed as a CORBA out or inout
 * argument. All streaming goes through IValidationInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IValidationInfoHolder implements org.omg.CORBA.portable.Streamable
{
    public IValidationInfo value;

    public IValidationInfoHolder()
    {
    }

    public IValidationInfoHolder(IValidationInfo that)
    {
        this.value = that;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        this.value = IValidationInfoHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        IValidationInfoHelper.write(out,this.value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IValidationInfoHelper.type();
    }
}
