/*
 * Wraps an ISectionAttributes array in a mutable Streamable for CORBA out and inout parameters;
 * _read, _write and _type all delegate to ISectionAttributesListHelper.
 */
package com.prilenor.one.services.bqservice.idl;

public final class ISectionAttributesListHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null by default; set it before calling _write, because the helper reads value.length.
     */
    public ISectionAttributes[] value = null;

    public ISectionAttributesListHolder()
    {
    }


    public ISectionAttributesListHolder(ISectionAttributes[] initialValue)
    {
        value = initialValue;
    }


    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = ISectionAttributesListHelper.read(i);
    }


    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        ISectionAttributesListHelper.write(o, value);
    }


    public org.omg.CORBA.TypeCode _type()
    {
        return ISectionAttributesListHelper.type();
    }

}
