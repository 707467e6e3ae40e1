package com.prilenor.one.services.mgmt.logging.idl;

//BEGIN_COMPILER_GENERATED
/**
 * Holder for the IODLLogRecord struct.
 */
public final class IODLLogRecordHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * value is null after the default constructor and must be set before _write.
     */
    public IODLLogRecord value;

    /**
     * The default constructor. Does not initialize member
     */
    public IODLLogRecordHolder()
    {
    }

    /**
     * This constructor takes an intial value
     */
    public IODLLogRecordHolder(IODLLogRecord value)
    {
        this.value = value;
    }

    /**
     * Read an IODLLogRecord from the stream
     */
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // This replaces value with a freshly read record. The previous object is not reused.
        value = IODLLogRecordHelper.read(in);
    }

    /**
     * Write an IODLLogRecord to the stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        IODLLogRecordHelper.write(out,value);
    }

    /**
     * Return the IODLLogRecord TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return IODLLogRecordHelper.type();
    }
}
//END_COMPILER_GENERATED
