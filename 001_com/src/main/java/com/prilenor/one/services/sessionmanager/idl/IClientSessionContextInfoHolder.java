package com.prilenor.one.services.sessionmanager.idl;

/**
 * The generated holder class
 */
public final class IClientSessionContextInfoHolder
    implements org.omg.CORBA.portable.Streamable
{

    /**
     * The held IClientSessionContextInfo
     */      
    public IClientSessionContextInfo value;

    /**
     * Reads the value from a stream
     *
     * @param in  The input stream
     */
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // The holder carries the struct through out and inout parameters, and the stub fills value
        // here.
        value = IClientSessionContextInfoHelper.read(in);
    }

    /**
     * Writes the value to a stream
     *
     * @param out  The output stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        // Set value first. A null value fails inside IClientSessionContextInfoHelper.write.
        IClientSessionContextInfoHelper.write(out, value);
    }

    /**
     * The default constructor.
     */      
    public IClientSessionContextInfoHolder() 
    { 
    }

    /**
     * The constructor with parameters
     */      
    public IClientSessionContextInfoHolder(
        IClientSessionContextInfo initialValue)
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
        return IClientSessionContextInfoHelper.type();
    }
}
