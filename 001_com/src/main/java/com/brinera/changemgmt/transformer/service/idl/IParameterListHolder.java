package com.brinera.changemgmt.transformer.service.idl;

/**
 * Holder class for : IParameterList
 */
final public class IParameterListHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal IParameterList value
     */
    public com.brinera.changemgmt.transformer.service.idl.IParameter[] value;

    /**
     * Default constructor
     */
    public IParameterListHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public IParameterListHolder(final com.brinera.changemgmt.transformer.service.idl.IParameter[] initial)
    {
        // Keeps the caller's array reference without copying it.
        value = initial;
    }

    /**
     * Read IParameterList from a marshalled stream
     * @param istream the input stream
     */
    public void _read(final org.omg.CORBA.portable.InputStream istream)
    {
        // Replaces value with a freshly allocated array read from the stream.
        value = com.brinera.changemgmt.transformer.service.idl.IParameterListHelper.read(istream);
    }

    /**
     * Write IParameterList into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(final org.omg.CORBA.portable.OutputStream ostream)
    {
        // value must be non-null, since the helper reads value.length first.
        com.brinera.changemgmt.transformer.service.idl.IParameterListHelper.write(ostream,value);
    }

    /**
     * Return the IParameterList TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        // Comes from the helper, so the typecode always describes what _write sends.
        return com.brinera.changemgmt.transformer.service.idl.IParameterListHelper.type();
    }

}
