package com.prilenor.one.services.publisher.idl;

/**
 * Holder class for : IReturnArray
 */
final public class IReturnArrayHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal member.
     */
    public com.prilenor.one.services.publisher.idl.IParmData[] value;

    /**
     * Holder constructor.
     */
    public IReturnArrayHolder()
    {
    }

    /**
     * Holder constructor.
     * @param __arg Initial value of the sequence.
     */
    public IReturnArrayHolder(final com.prilenor.one.services.publisher.idl.IParmData[] __arg)
    {
        // Keeps the caller's array reference without copying, so later changes to that array show
        // through the holder.
        value = __arg;
    }

    /**
     * Read the sequence from a stream.
     * @param __in The stream to read the sequence from.
     */
    public void _read(final org.omg.CORBA.portable.InputStream __in)
    {
        // Replaces value with the array the helper reads, dropping any earlier reference.
        value = com.prilenor.one.services.publisher.idl.IReturnArrayHelper.read(__in);
    }

    /**
     * Write the sequence to a stream.
     * @param __out The stream to write the sequence to.
     */
    public void _write(final org.omg.CORBA.portable.OutputStream __out)
    {
        // Marshals whatever value holds at the moment of the call.
        com.prilenor.one.services.publisher.idl.IReturnArrayHelper.write(__out, value);
    }

    /**
     * Return the type code for the sequence.
     * @return The type code for the sequence.
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return com.prilenor.one.services.publisher.idl.IReturnArrayHelper.type();
    }

}
