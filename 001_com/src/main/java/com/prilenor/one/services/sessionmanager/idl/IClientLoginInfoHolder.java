package com.prilenor.one.services.sessionmanager.idl;

/**
 * The generated Holder class
 */
public final class IClientLoginInfoHolder
    implements org.omg.CORBA.portable.Streamable
{

    /**
     * The ClientLoginInfo held by this instance
     */          
    public IClientLoginInfo value;

    /**
     * Reads the value from a stream
     *
     * @param in  The input stream
     */
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // The holder carries the struct through out and inout parameters, and the stub fills value
        // here.
        value = IClientLoginInfoHelper.read(in);
    }

    /**
     * Writes the value to a stream
     *
     * @param out  The output stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        // Set value first. A null value fails inside IClientLoginInfoHelper.write.
        IClientLoginInfoHelper.write(out, value);
    }

    /**
     * The default constructor.
     */          
    public IClientLoginInfoHolder() 
    { 
    }

    /**
     * The constructor with parameters
     */          
    public IClientLoginInfoHolder(
        IClientLoginInfo initialValue)
    {
        // The reference is stored as given, not copied.
        value = initialValue;
    }

    /**
     * Gets the TypeCode for objects of this type
     *
     * @return The TypeCode
     */          
    public org.omg.CORBA.TypeCode _type()
    {
        return IClientLoginInfoHelper.type();
    }
}
