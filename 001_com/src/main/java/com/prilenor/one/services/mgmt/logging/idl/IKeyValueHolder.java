package com.prilenor.one.services.mgmt.logging.idl;

//BEGIN_COMPILER_GENERATED
/**
 * This structure holds a generic key and textual value.
 */
public final class IKeyValueHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * value stays null after the default constructor until it is set or filled by _read.
     */
    public IKeyValue value;

    /**
     * The default constructor. Does not initialize member
     */
    public IKeyValueHolder()
    {
    }

    /**
     * This constructor takes an intial value
     */
    public IKeyValueHolder(IKeyValue value)
    {
        this.value = value;
    }

    /**
     * Read an IKeyValue from the stream
     */
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = IKeyValueHelper.read(in);
    }

    /**
     * Write an IKeyValue to the stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        // value goes straight to IKeyValueHelper.write, so it must be set before writing.
        IKeyValueHelper.write(out,value);
    }

    /**
     * Return the IKeyValue TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return IKeyValueHelper.type();
    }
}
//END_COMPILER_GENERATED
