package com.prilenor.one.services.publisher.idl;

/**
 * Holder class for : IVersionInfo
 */
public final class IVersionInfoHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal IVersionInfo value
     */
    public com.prilenor.one.services.publisher.idl.IVersionInfo value;

    /**
     * Default constructor
     */
    public IVersionInfoHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public IVersionInfoHolder(com.prilenor.one.services.publisher.idl.IVersionInfo initial)
    {
        // Keeps the given reference; it can be null until set or read.
        value = initial;
    }

    /**
     * Read IVersionInfo from a marshalled stream
     * @param istream the input stream
     */
    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // Replaces value with a new union decoded from the stream; the old object is left
        // untouched.
        value = com.prilenor.one.services.publisher.idl.IVersionInfoHelper.read( istream );
    }

    /**
     * Write IVersionInfo into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        // value and its discriminator must be non-null, because the helper writes the
        // discriminator first.
        com.prilenor.one.services.publisher.idl.IVersionInfoHelper.write(ostream, value);
    }

    /**
     * Return the IVersionInfo TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return com.prilenor.one.services.publisher.idl.IVersionInfoHelper.type();
    }

}
