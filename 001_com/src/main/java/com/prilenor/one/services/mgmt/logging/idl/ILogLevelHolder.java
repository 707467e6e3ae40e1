package com.prilenor.one.services.mgmt.logging.idl;

//BEGIN_COMPILER_GENERATED
/**
 * Holder for the ILogLevel enum.
 */
public final class ILogLevelHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * value is null after the default constructor. _write calls value.value(), so value must be
     * set first.
     */
    public ILogLevel value;

    /**
     * The default constructor. Does not initialize member
     */
    public ILogLevelHolder()
    {
    }

    /**
     * This constructor takes an intial value
     */
    public ILogLevelHolder(ILogLevel value)
    {
        this.value = value;
    }

    /**
     * Read an ILogLevel from the stream
     */
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // An unknown ordinal on the stream gives IT_ENUM_MAX, not null.
        value = ILogLevelHelper.read(in);
    }

    /**
     * Write an ILogLevel to the stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        ILogLevelHelper.write(out,value);
    }

    /**
     * Return the ILogLevel TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return ILogLevelHelper.type();
    }
}
//END_COMPILER_GENERATED
