/*
 * Wraps an ISectionAttributes3 array in a mutable Streamable for CORBA out and inout parameters;
 * marshalling and the typecode both come from ISectionAttributesList3Helper.
 */
package com.prilenor.one.services.bqservice.idl;

public final class ISectionAttributesList3Holder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until assigned; _write needs it set, because the helper dereferences value.length.
     */
    public ISectionAttributes3[] value = null;

    public ISectionAttributesList3Holder()
    {
    }


    public ISectionAttributesList3Holder(ISectionAttributes3[] initialValue)
    {
        value = initialValue;
    }


    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = ISectionAttributesList3Helper.read(i);
    }


    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        ISectionAttributesList3Helper.write(o, value);
    }


    public org.omg.CORBA.TypeCode _type()
    {
        return ISectionAttributesList3Helper.type();
    }

}
