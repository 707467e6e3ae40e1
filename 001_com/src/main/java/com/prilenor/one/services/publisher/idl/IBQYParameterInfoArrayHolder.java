/*
 * Wraps an IBQYParameterInfo array in a public value field so it can be passed as a CORBA out or
 * inout argument. All streaming and type information comes from IBQYParameterInfoArrayHelper, so
 * the holder writes the same count-then-elements layout.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * Sequence of IBQYParameterInfo
 */

public final class IBQYParameterInfoArrayHolder implements org.omg.CORBA.portable.Streamable
{
    public com.prilenor.one.services.publisher.idl.IBQYParameterInfo[] value;

    public IBQYParameterInfoArrayHolder()
    {
    }

    public IBQYParameterInfoArrayHolder(com.prilenor.one.services.publisher.idl.IBQYParameterInfo[] value)
    {
        this.value = value;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // The previous array is replaced by a newly read one.
        value = com.prilenor.one.services.publisher.idl.IBQYParameterInfoArrayHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        com.prilenor.one.services.publisher.idl.IBQYParameterInfoArrayHelper.write(ostream, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.prilenor.one.services.publisher.idl.IBQYParameterInfoArrayHelper.type();
    }

}
