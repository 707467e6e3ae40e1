package com.prilenor.one.common.idl;

/**
 * Holder class for : IIdentityList
 */
final public class IIdentityListHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal IIdentityList value
     */
    public com.prilenor.one.common.idl.IIdentity[] value;

    /**
     * Default constructor
     */
    public IIdentityListHolder()
    {
    }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public IIdentityListHolder(com.prilenor.one.common.idl.IIdentity[] initial)
    {
        // The array is stored as given, so later changes by the caller are visible through value.
        value = initial;
    }

    /**
     * Read IIdentityList from a marshalled stream
     * @param istream the input stream
     */
    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // Replaces value with a newly read array whose nil references are null entries.
        value = com.prilenor.one.common.idl.IIdentityListHelper.read(istream);
    }

    /**
     * Write IIdentityList into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        // value must be non-null because its length is written before the elements.
        com.prilenor.one.common.idl.IIdentityListHelper.write(ostream,value);
    }

    /**
     * Return the IIdentityList TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        // Returns the alias TypeCode cached by IIdentityListHelper.
        return com.prilenor.one.common.idl.IIdentityListHelper.type();
    }

}
