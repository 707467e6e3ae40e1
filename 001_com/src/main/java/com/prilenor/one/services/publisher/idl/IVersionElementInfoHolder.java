package com.prilenor.one.services.publisher.idl;

/**
 * Holder class for : IVersionElementInfo
 */
public final class IVersionElementInfoHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal IVersionElementInfo value
     */
    public com.prilenor.one.services.publisher.idl.IVersionElementInfo value;

    /**
     * Default constructor
     */
    public IVersionElementInfoHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public IVersionElementInfoHolder(com.prilenor.one.services.publisher.idl.IVersionElementInfo initial)
    {
        // Keeps the given reference as is; it can be null until set or read.
        value = initial;
    }

    /**
     * Read IVersionElementInfo from a marshalled stream
     * @param istream the input stream
     */
    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // Replaces value with a new instance decoded from the stream; the previous object is not
        // modified.
        value = com.prilenor.one.services.publisher.idl.IVersionElementInfoHelper.read( istream );
    }

    /**
     * Write IVersionElementInfo into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        // value must be non-null here, because the helper dereferences its fields.
        com.prilenor.one.services.publisher.idl.IVersionElementInfoHelper.write(ostream, value);
    }

    /**
     * Return the IVersionElementInfo TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return com.prilenor.one.services.publisher.idl.IVersionElementInfoHelper.type();
    }

}
