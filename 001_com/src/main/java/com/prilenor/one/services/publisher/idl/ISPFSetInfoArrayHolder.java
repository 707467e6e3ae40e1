package com.prilenor.one.services.publisher.idl;

/**
 * Holder class for : ISPFSetInfoArray
 */
final public class ISPFSetInfoArrayHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal member.
     */
    public com.prilenor.one.services.publisher.idl.ISPFSetInfo[] value;

    /**
     * Holder constructor.
     */
    public ISPFSetInfoArrayHolder()
    {
    }

    /**
     * Holder constructor.
     * @param __arg Initial value of the sequence.
     */
    public ISPFSetInfoArrayHolder(final com.prilenor.one.services.publisher.idl.ISPFSetInfo[] __arg)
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
        // Replaces value with a new array whose length is the count read from the stream.
        value = com.prilenor.one.services.publisher.idl.ISPFSetInfoArrayHelper.read(__in);
    }

    /**
     * Write the sequence to a stream.
     * @param __out The stream to write the sequence to.
     */
    public void _write(final org.omg.CORBA.portable.OutputStream __out)
    {
        // A null value makes the helper throw NullPointerException when it reads value.length.
        com.prilenor.one.services.publisher.idl.ISPFSetInfoArrayHelper.write(__out, value);
    }

    /**
     * Return the type code for the sequence.
     * @return The type code for the sequence.
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return com.prilenor.one.services.publisher.idl.ISPFSetInfoArrayHelper.type();
    }

}
