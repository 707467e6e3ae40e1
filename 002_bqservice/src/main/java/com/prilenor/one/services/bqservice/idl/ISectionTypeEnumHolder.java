/*
 * Wraps an ISectionTypeEnum in a mutable Streamable for CORBA out and inout parameters; all
 * marshalling and the typecode come from ISectionTypeEnumHelper.
 */
package com.prilenor.one.services.bqservice.idl;

/* section stuff */
public final class ISectionTypeEnumHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until assigned; _write dereferences it through value(), so it must be set first.
     */
    public ISectionTypeEnum value = null;

    public ISectionTypeEnumHolder()
    {
    }


    public ISectionTypeEnumHolder(ISectionTypeEnum initialValue)
    {
        value = initialValue;
    }


    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = ISectionTypeEnumHelper.read(i);
    }


    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        ISectionTypeEnumHelper.write(o, value);
    }


    public org.omg.CORBA.TypeCode _type()
    {
        return ISectionTypeEnumHelper.type();
    }

}
