package com.brinera.changemgmt.transformer.service.idl;

/**
 * Holder class for : IParameterDescriptionList
 */
final public class IParameterDescriptionListHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal IParameterDescriptionList value
     */
    public com.brinera.changemgmt.transformer.service.idl.IParameterDescription[] value;

    /**
     * Default constructor
     */
    public IParameterDescriptionListHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public IParameterDescriptionListHolder(final com.brinera.changemgmt.transformer.service.idl.IParameterDescription[] initial)
    {
        // Keeps the caller's array reference; no copy is made, so later changes to that array show
        // through.
        value = initial;
    }

    /**
     * Read IParameterDescriptionList from a marshalled stream
     * @param istream the input stream
     */
    public void _read(final org.omg.CORBA.portable.InputStream istream)
    {
        // Replaces value with a newly read array rather than filling the old one.
        value = com.brinera.changemgmt.transformer.service.idl.IParameterDescriptionListHelper.read(istream);
    }

    /**
     * Write IParameterDescriptionList into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(final org.omg.CORBA.portable.OutputStream ostream)
    {
        // value must be non-null, since the helper reads its length first.
        com.brinera.changemgmt.transformer.service.idl.IParameterDescriptionListHelper.write(ostream,value);
    }

    /**
     * Return the IParameterDescriptionList TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        // Comes from the helper, so this typecode matches what _write puts on the stream.
        return com.brinera.changemgmt.transformer.service.idl.IParameterDescriptionListHelper.type();
    }

}
