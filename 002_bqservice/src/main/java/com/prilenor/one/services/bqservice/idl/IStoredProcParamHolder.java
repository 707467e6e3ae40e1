/*
 * Wraps an IStoredProcParam in a mutable Streamable for CORBA out and inout parameters;
 * marshalling and the typecode come from IStoredProcParamHelper.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IStoredProcParamHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null by default; the helper's write reads its fields, so assign it before calling _write.
     */
    public IStoredProcParam value = null;

    public IStoredProcParamHolder()
    {
    }


    public IStoredProcParamHolder(IStoredProcParam initialValue)
    {
        value = initialValue;
    }


    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = IStoredProcParamHelper.read(i);
    }


    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        IStoredProcParamHelper.write(o, value);
    }


    public org.omg.CORBA.TypeCode _type()
    {
        return IStoredProcParamHelper.type();
    }
}
