/*
 * Streamable box for one INONValidation so it can be passed as a CORBA out or inout argument;
 * _read swaps in a newly decoded object, while _write and _type rely on INONValidationHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class INONValidationHolder implements org.omg.CORBA.portable.Streamable
{
    public INONValidation value;

    public INONValidationHolder()
    {
    }

    public INONValidationHolder(INONValidation initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        this.value = INONValidationHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        INONValidationHelper.write(o,this.value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return INONValidationHelper.type();
    }
}
