package com.prilenor.one.services.sessionmanager.idl;

/**
 * The generated holder class
 */
public final class IAccessInfoHolder
    implements org.omg.CORBA.portable.Streamable
{

    /**
     * The held IAccessInfo
     */
    public IAccessInfo value;

    /**
     * Reads the value from a stream
     *
     * @param in  The input stream
     */
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // A holder carries the struct through CORBA out and inout parameters. The stub fills value
        // by calling _read.
        value = IAccessInfoHelper.read(in);
    }

    /**
     * Writes the value to a stream
     *
     * @param out  The output stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        // Set value before this call. A null value fails inside IAccessInfoHelper.write.
        IAccessInfoHelper.write(out, value);
    }

    /**
     * The default constructor.
     */
    public IAccessInfoHolder() 
    { 
    }

    /**
     * The constructor with parameters
     */
    public IAccessInfoHolder(
        IAccessInfo initialValue)
    {
        value = initialValue;
    }

    /**
     * Gets the TypeCode for objects of this type
     *
     * @return The TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return IAccessInfoHelper.type();
    }
}
