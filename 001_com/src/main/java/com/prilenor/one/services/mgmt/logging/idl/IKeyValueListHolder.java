package com.prilenor.one.services.mgmt.logging.idl;

//BEGIN_COMPILER_GENERATED
/**
 * This list type holds IKeyValues.
 */
public final class IKeyValueListHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * value is null after the default constructor. _write needs a non-null array because the
     * helper writes its length.
     */
    public IKeyValue[] value;

    /**
     * The default constructor. Does not initialize member
     */
    public IKeyValueListHolder()
    {
    }

    /**
     * This constructor takes an intial value
     */
    public IKeyValueListHolder(IKeyValue[] value)
    {
        this.value = value;
    }

    /**
     * Read an IKeyValueList from the stream
     */
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // This replaces value with a new array sized from the stream's count prefix.
        value = IKeyValueListHelper.read(in);
    }

    /**
     * Write an IKeyValueList to the stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        IKeyValueListHelper.write(out,value);
    }

    /**
     * Return the IKeyValueList TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return IKeyValueListHelper.type();
    }
}
//END_COMPILER_GENERATED
