package com.prilenor.one.services.mgmt.logging.idl;

//BEGIN_COMPILER_GENERATED
/**
 * This list type holds IODLLogRecords.
 */
public final class IODLLogRecordListHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * value is null after the default constructor. _write needs a non-null array whose records are
     * all non-null.
     */
    public IODLLogRecord[] value;

    /**
     * The default constructor. Does not initialize member
     */
    public IODLLogRecordListHolder()
    {
    }

    /**
     * This constructor takes an intial value
     */
    public IODLLogRecordListHolder(IODLLogRecord[] value)
    {
        this.value = value;
    }

    /**
     * Read an IODLLogRecordList from the stream
     */
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // This replaces value with a new array sized from the stream's count prefix.
        value = IODLLogRecordListHelper.read(in);
    }

    /**
     * Write an IODLLogRecordList to the stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        IODLLogRecordListHelper.write(out,value);
    }

    /**
     * Return the IODLLogRecordList TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return IODLLogRecordListHelper.type();
    }
}
//END_COMPILER_GENERATED
