package com.prilenor.one.common.idl;

import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : IIdentity
 */
final public class IIdentityHolder
    implements Streamable
{
    /**
     * Internal IIdentity value
     */
    public com.prilenor.one.common.idl.IIdentity value;

    /**
     * Default constructor
     */
    public IIdentityHolder()
    {
    }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public IIdentityHolder(com.prilenor.one.common.idl.IIdentity initial)
    {
        // Holder for an IIdentity reference passed as an out or inout parameter; the reference is
        // stored as given.
        value = initial;
    }

    /**
     * Read IIdentity from a marshalled stream
     * @param istream the input stream
     */
    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // The reference is narrowed, so value becomes null for a nil reference, and the read fails
        // with BAD_PARAM if the target lacks IIdentity.
        value = IIdentityHelper.read(istream);
    }

    /**
     * Write IIdentity into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        IIdentityHelper.write(ostream,value);
    }

    /**
     * Return the IIdentity TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        // Returns the cached TypeCode shared with IIdentityHelper.
        return IIdentityHelper.type();
    }

}
