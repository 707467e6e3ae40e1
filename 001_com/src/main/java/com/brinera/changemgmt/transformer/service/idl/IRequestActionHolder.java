package com.brinera.changemgmt.transformer.service.idl;

/**
 * Holder class for : IRequestAction
 */
final public class IRequestActionHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal IRequestAction value
     */
    public com.brinera.changemgmt.transformer.service.idl.IRequestAction value;

    /**
     * Default constructor
     */
    public IRequestActionHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public IRequestActionHolder(final com.brinera.changemgmt.transformer.service.idl.IRequestAction initial)
    {
        value = initial;
    }

    /**
     * Read IRequestAction from a marshalled stream
     * @param istream the input stream
     */
    public void _read(final org.omg.CORBA.portable.InputStream istream)
    {
        value = com.brinera.changemgmt.transformer.service.idl.IRequestActionHelper.read(istream);
    }

    /**
     * Write IRequestAction into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(final org.omg.CORBA.portable.OutputStream ostream)
    {
        com.brinera.changemgmt.transformer.service.idl.IRequestActionHelper.write(ostream,value);
    }

    /**
     * Return the IRequestAction TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return com.brinera.changemgmt.transformer.service.idl.IRequestActionHelper.type();
    }

}
