package com.prilenor.one.services.publisher.idl;

/**
 * Holder class for : IVersionInfoArray
 */
public final class IVersionInfoArrayHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal IVersionInfoArray value
     */
    public com.prilenor.one.services.publisher.idl.IVersionInfo[] value;

    /**
     * Default constructor
     */
    public IVersionInfoArrayHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public IVersionInfoArrayHolder(com.prilenor.one.services.publisher.idl.IVersionInfo[] initial)
    {
        // Stores the array reference itself; later changes to that array are seen through value.
        value = initial;
    }

    /**
     * Read IVersionInfoArray from a marshalled stream
     * @param istream the input stream
     */
    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // Replaces value with a newly allocated array decoded from the stream.
        value = com.prilenor.one.services.publisher.idl.IVersionInfoArrayHelper.read( istream );
    }

    /**
     * Write IVersionInfoArray into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        // value must be non-null here, because the helper reads its length.
        com.prilenor.one.services.publisher.idl.IVersionInfoArrayHelper.write(ostream, value);
    }

    /**
     * Return the IVersionInfoArray TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return com.prilenor.one.services.publisher.idl.IVersionInfoArrayHelper.type();
    }

}
