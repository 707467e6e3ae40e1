/*
 * Converts IODLLogRecord structs to and from CORBA streams and Any values, and builds the struct's
 * TypeCode once and caches it. write and read visit the ten fields in one fixed order, with the
 * same wire types as the members listed in type(). Changing one of the three without the others
 * makes encoded records decode into the wrong fields. Nested values go through ILogLevelHelper,
 * IStringHelper and IKeyValueListHelper.
 */
package com.prilenor.one.services.mgmt.logging.idl;

//BEGIN_COMPILER_GENERATED
/**
 * Helper for the IODLLogRecord struct.
 */
public class IODLLogRecordHelper
{
    /**
     * Insert IODLLogRecord into an Any
     */
    public static void insert(org.omg.CORBA.Any a, IODLLogRecord that)
    {
        // The Any is tagged first, then the record is encoded into a fresh output stream.
        // read_value then loads those bytes back into the Any under the struct TypeCode, so the
        // Any carries the value.
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * Extract IODLLogRecord from an Any
     */
    public static IODLLogRecord extract(org.omg.CORBA.Any a)
    {
        // Uses equal rather than equivalent, so only an Any whose TypeCode matches this struct
        // exactly is accepted. Anything else raises BAD_TYPECODE before any bytes are read.
        if(!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    /**
     * Built on the first call to type() and reused afterwards.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    /**
     * Return the IODLLogRecord TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            org.omg.CORBA.StructMember _members[];
            // Ten members, in the same order that read and write handle the fields.
            _members  =  new org.omg.CORBA.StructMember[10];
            org.omg.CORBA.TypeCode _tmp_0 = ILogLevelHelper.type();
            _members[0] = new org.omg.CORBA.StructMember(
                    "level",
                    _tmp_0,
                    null);
            // sequenceNumber and millis are tk_longlong (64 bits, a Java long), while threadId
            // below is tk_long (32 bits, a Java int).
            _tmp_0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
            _members[1] = new org.omg.CORBA.StructMember(
                    "sequenceNumber",
                    _tmp_0,
                    null);
            _tmp_0 = IStringHelper.type();
            _members[2] = new org.omg.CORBA.StructMember(
                    "sourceClassName",
                    _tmp_0,
                    null);
            _tmp_0 = IStringHelper.type();
            _members[3] = new org.omg.CORBA.StructMember(
                    "sourceMethodName",
                    _tmp_0,
                    null);
            _tmp_0 = IStringHelper.type();
            _members[4] = new org.omg.CORBA.StructMember(
                    "message",
                    _tmp_0,
                    null);
            _tmp_0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
            _members[5] = new org.omg.CORBA.StructMember(
                    "threadId",
                    _tmp_0,
                    null);
            _tmp_0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
            _members[6] = new org.omg.CORBA.StructMember(
                    "millis",
                    _tmp_0,
                    null);
            _tmp_0 = IStringHelper.type();
            _members[7] = new org.omg.CORBA.StructMember(
                    "loggerName",
                    _tmp_0,
                    null);
            _tmp_0 = IStringHelper.type();
            _members[8] = new org.omg.CORBA.StructMember(
                    "resourceBundleName",
                    _tmp_0,
                    null);
            // loggingContext uses the list TypeCode, an alias of an unbounded sequence of
            // IKeyValue.
            _tmp_0 = IKeyValueListHelper.type();
            _members[9] = new org.omg.CORBA.StructMember(
                    "loggingContext",
                    _tmp_0,
                    null);
            _type = _orb().create_struct_tc(id(),"IODLLogRecord",_members);
        }
        return _type;
    }

    /**
     * Return the singleton ORB
     */
    public static org.omg.CORBA.ORB _orb()
    {
        // ORB.init() with no arguments returns the process-wide singleton ORB, so each call yields
        // the same instance.
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Return the IODLLogRecord IFR id
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/mgmt/logging/idl/IODLLogRecord:1.0";
    }

    /**
     * Read an IODLLogRecord from the stream
     */
    public static IODLLogRecord read(org.omg.CORBA.portable.InputStream in)
    {
        IODLLogRecord that = new IODLLogRecord();
        // The level arrives as an unsigned long ordinal. ILogLevel.from_int turns 0 to 8 into the
        // named level and any other number, such as 9, into IT_ENUM_MAX instead of failing.
        that.level = ILogLevelHelper.read(in);
        that.sequenceNumber = in.read_longlong();
        that.sourceClassName = IStringHelper.read(in);
        that.sourceMethodName = IStringHelper.read(in);
        that.message = IStringHelper.read(in);
        that.threadId = in.read_long();
        that.millis = in.read_longlong();
        that.loggerName = IStringHelper.read(in);
        that.resourceBundleName = IStringHelper.read(in);
        // Reads a count, then that many IKeyValue entries, so a count of 0 gives an empty array.
        that.loggingContext = IKeyValueListHelper.read(in);
        return that;
    }

    /**
     * Write an IODLLogRecord to the stream
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, IODLLogRecord that)
    {
        // Field order and wire types here mirror read exactly.
        ILogLevelHelper.write(out,that.level);
        out.write_longlong(that.sequenceNumber);
        IStringHelper.write(out,that.sourceClassName);
        IStringHelper.write(out,that.sourceMethodName);
        IStringHelper.write(out,that.message);
        out.write_long(that.threadId);
        out.write_longlong(that.millis);
        IStringHelper.write(out,that.loggerName);
        IStringHelper.write(out,that.resourceBundleName);
        IKeyValueListHelper.write(out,that.loggingContext);
    }
}
//END_COMPILER_GENERATED
