/*
 * Streamable holder for one IDynamicParameterInfo, so it can travel as an out or inout argument
 * under the Java IDL mapping; all three methods delegate to IDynamicParameterInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IDynamicParameterInfoHolder implements org.omg.CORBA.portable.Streamable
{
    /** internal storage for value **/
    public IDynamicParameterInfo value;

    /** default constructor */
    public IDynamicParameterInfoHolder() { }

    /** constructor */
    public IDynamicParameterInfoHolder(IDynamicParameterInfo value)
    {
        this.value = value;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // The struct read here is a new object; the holder's previous value is discarded.
        value = IDynamicParameterInfoHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        IDynamicParameterInfoHelper.write(ostream, value);
    }

    /**
     * @return IDynamicParameterInfo TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return IDynamicParameterInfoHelper.type();
    }

}
