/*
 * Wraps an ISectionAttributes2 array in a mutable Streamable so that CORBA out and inout
 * parameters can carry it; _read, _write and _type all delegate to ISectionAttributesList2Helper.
 */
package com.prilenor.one.services.bqservice.idl;

public final class ISectionAttributesList2Holder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null by default; set it before calling _write, because the helper reads value.length.
     */
    public ISectionAttributes2[] value = null;

    public ISectionAttributesList2Holder()
    {
    }


    public ISectionAttributesList2Holder(ISectionAttributes2[] initialValue)
    {
        value = initialValue;
    }


    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = ISectionAttributesList2Helper.read(i);
    }


    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        ISectionAttributesList2Helper.write(o, value);
    }


    public org.omg.CORBA.TypeCode _type()
    {
        return ISectionAttributesList2Helper.type();
    }

}
