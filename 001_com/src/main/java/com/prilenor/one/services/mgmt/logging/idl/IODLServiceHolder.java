package com.prilenor.one.services.mgmt.logging.idl;

//BEGIN_COMPILER_GENERATED
/**
 * An ODLService, which implements the IBusinessService as well as the logging interface
 */
public final class IODLServiceHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * value may be null, which is written as a nil reference.
     */
    public IODLService value;

    /**
     * The default constructor. Does not initialize member
     */
    public IODLServiceHolder()
    {
    }

    /**
     * This constructor takes an intial value
     */
    public IODLServiceHolder(IODLService value)
    {
        this.value = value;
    }

    /**
     * Read an IODLService from the stream
     */
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Reading narrows the reference, so a reference of another type throws BAD_PARAM here.
        value = IODLServiceHelper.read(in);
    }

    /**
     * Write an IODLService to the stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        IODLServiceHelper.write(out,value);
    }

    /**
     * Return the IODLService TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return IODLServiceHelper.type();
    }
}
//END_COMPILER_GENERATED
