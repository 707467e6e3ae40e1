package com.prilenor.one.services.publisher.idl;

/**
 * Holder class for : ISPFSet
 */
final public class ISPFSetHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal member.
     */
    public com.prilenor.one.services.publisher.idl.ISPFSet value;

    /**
     * Holder constructor.
     */
    public ISPFSetHolder()
    {
    }

    /**
     * Holder constructor.
     * @param __arg Initial value of the structure.
     */
    public ISPFSetHolder(final com.prilenor.one.services.publisher.idl.ISPFSet __arg)
    {
        // Keeps the given reference without copying. Null is accepted here and only fails once
        // _write is called.
        value = __arg;
    }

    /**
     * Read the structure from a stream.
     * @param __in The stream to read the structure from.
     */
    public void _read(final org.omg.CORBA.portable.InputStream __in)
    {
        // Replaces value with a newly allocated struct built by the helper.
        value = com.prilenor.one.services.publisher.idl.ISPFSetHelper.read(__in);
    }

    /**
     * Write the structure to a stream.
     * @param __out The stream to write the structure to.
     */
    public void _write(final org.omg.CORBA.portable.OutputStream __out)
    {
        // A null value makes the helper throw NullPointerException when it reads value.spf.
        com.prilenor.one.services.publisher.idl.ISPFSetHelper.write(__out, value);
    }

    /**
     * Return the type code for the structure.
     * @return The type code for the structure.
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return com.prilenor.one.services.publisher.idl.ISPFSetHelper.type();
    }

}
