package com.brinera.changemgmt.transformer.service.idl;

/**
 * Holder class for : IRequestActionList
 */
final public class IRequestActionListHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal IRequestActionList value
     */
    public com.brinera.changemgmt.transformer.service.idl.IRequestAction[] value;

    /**
     * Default constructor
     */
    public IRequestActionListHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public IRequestActionListHolder(final com.brinera.changemgmt.transformer.service.idl.IRequestAction[] initial)
    {
        // Keeps the caller's array reference without copying it.
        value = initial;
    }

    /**
     * Read IRequestActionList from a marshalled stream
     * @param istream the input stream
     */
    public void _read(final org.omg.CORBA.portable.InputStream istream)
    {
        // Replaces value with a freshly allocated array rather than filling the old one.
        value = com.brinera.changemgmt.transformer.service.idl.IRequestActionListHelper.read(istream);
    }

    /**
     * Write IRequestActionList into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(final org.omg.CORBA.portable.OutputStream ostream)
    {
        // value must be non-null, since the helper reads value.length first.
        com.brinera.changemgmt.transformer.service.idl.IRequestActionListHelper.write(ostream,value);
    }

    /**
     * Return the IRequestActionList TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        // Comes from the helper, so the typecode matches what _write sends.
        return com.brinera.changemgmt.transformer.service.idl.IRequestActionListHelper.type();
    }

}
