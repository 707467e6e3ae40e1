package com.brinera.changemgmt.transformer.service.idl;

/**
 * Holder class for : IParameter
 */
final public class IParameterHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal IParameter value
     */
    public com.brinera.changemgmt.transformer.service.idl.IParameter value;

    /**
     * Default constructor
     */
    public IParameterHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public IParameterHolder(final com.brinera.changemgmt.transformer.service.idl.IParameter initial)
    {
        // Keeps the caller's reference; no copy is made.
        value = initial;
    }

    /**
     * Read IParameter from a marshalled stream
     * @param istream the input stream
     */
    public void _read(final org.omg.CORBA.portable.InputStream istream)
    {
        // Replaces value with a new IParameter built from the stream.
        value = com.brinera.changemgmt.transformer.service.idl.IParameterHelper.read(istream);
    }

    /**
     * Write IParameter into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(final org.omg.CORBA.portable.OutputStream ostream)
    {
        // value must be non-null, since the helper dereferences its fields.
        com.brinera.changemgmt.transformer.service.idl.IParameterHelper.write(ostream,value);
    }

    /**
     * Return the IParameter TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        // Comes from the helper, so the reported type and the marshalled data agree.
        return com.brinera.changemgmt.transformer.service.idl.IParameterHelper.type();
    }

}
