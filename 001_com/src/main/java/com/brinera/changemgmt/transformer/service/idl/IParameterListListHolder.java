package com.brinera.changemgmt.transformer.service.idl;

/**
 * Holder class for : IParameterListList
 */
final public class IParameterListListHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal IParameterListList value
     */
    public com.brinera.changemgmt.transformer.service.idl.IParameter[][] value;

    /**
     * Default constructor
     */
    public IParameterListListHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public IParameterListListHolder(final com.brinera.changemgmt.transformer.service.idl.IParameter[][] initial)
    {
        // Keeps the caller's reference; neither the outer array nor its rows are copied.
        value = initial;
    }

    /**
     * Read IParameterListList from a marshalled stream
     * @param istream the input stream
     */
    public void _read(final org.omg.CORBA.portable.InputStream istream)
    {
        // Replaces value with a new jagged array whose rows may differ in length.
        value = com.brinera.changemgmt.transformer.service.idl.IParameterListListHelper.read(istream);
    }

    /**
     * Write IParameterListList into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(final org.omg.CORBA.portable.OutputStream ostream)
    {
        // value and every row must be non-null for the helper to read their lengths.
        com.brinera.changemgmt.transformer.service.idl.IParameterListListHelper.write(ostream,value);
    }

    /**
     * Return the IParameterListList TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        // Comes from the helper, so type and payload agree.
        return com.brinera.changemgmt.transformer.service.idl.IParameterListListHelper.type();
    }

}
