/*
 * Streamable holder for an IDynamicParameterInfo array, the Java IDL form for out and inout
 * sequence arguments; reading, writing and the TypeCode all come from
 * IDynamicParameterInfoArrayHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IDynamicParameterInfoArrayHolder implements org.omg.CORBA.portable.Streamable
{
    /** internal storage for value **/
    public IDynamicParameterInfo[] value;

    /** default constructor */
    public IDynamicParameterInfoArrayHolder() { }

    /** constructor */
    public IDynamicParameterInfoArrayHolder(IDynamicParameterInfo[] value)
    {
        this.value = value;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // Assigns a newly allocated array read from the stream, so references to the previous
        // array keep the old contents.
        value = IDynamicParameterInfoArrayHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        IDynamicParameterInfoArrayHelper.write(ostream, value);
    }

    /**
     * @return IDynamicParameterInfoArray TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return IDynamicParameterInfoArrayHelper.type();
    }
}
