package com.prilenor.one.services.mgmt.logging.idl;

//BEGIN_COMPILER_GENERATED
/**
 * This list type holds IODLLogRecords.
 */
public class IODLLogRecordListHelper
{
    /**
     * Insert IODLLogRecordList into an Any
     */
    public static void insert(org.omg.CORBA.Any a, IODLLogRecord[] that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    /**
     * Extract IODLLogRecordList from an Any
     */
    public static IODLLogRecord[] extract(org.omg.CORBA.Any a)
    {
        // equivalent() strips aliases, so a plain unbounded sequence of IODLLogRecord also passes.
        if(!a.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;
    /**
     * Return the IODLLogRecordList TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // A bound of 0 means unbounded. The alias supplies the IODLLogRecordList name and id.
        if(_type == null)
        {
            // First the type of an array's element
            org.omg.CORBA.TypeCode _ltype_0 = IODLLogRecordHelper.type();
            // Now its equivalent sequence
            org.omg.CORBA.TypeCode _seq = _orb().create_sequence_tc(0, _ltype_0);
            // Now the alias
            _type = _orb().create_alias_tc(id(),"IODLLogRecordList",_seq);
        }
        return _type;
    }

    /**
     * Return the singleton ORB
     */
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Return the IODLLogRecordList IFR id
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/mgmt/logging/idl/IODLLogRecordList:1.0";
    }

    /**
     * Read an IODLLogRecordList from the stream
     */
    public static IODLLogRecord[] read(org.omg.CORBA.portable.InputStream in)
    {
        IODLLogRecord[] that;
        // The count prefix sizes the array before any record is read. A count of 0 gives an empty
        // array.
        int _len0 = in.read_ulong();
        that = new IODLLogRecord[_len0];
        try {
            type().content_type();
            for(int i = 0; i < that.length; i++)
                that[i] = IODLLogRecordHelper.read(in);
        } catch(org.omg.CORBA.TypeCodePackage.BadKind ex) {}
        return that;
    }

    /**
     * Write an IODLLogRecordList to the stream
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, IODLLogRecord[] that)
    {
         // The count goes out before the records, matching read. A null array or a null element
         // cannot be written.
         out.write_ulong(that.length);
        for(int i = 0; i < that.length; i++)
            IODLLogRecordHelper.write(out,that[i]);
    }
}
//END_COMPILER_GENERATED
