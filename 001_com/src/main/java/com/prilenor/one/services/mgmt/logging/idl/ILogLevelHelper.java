package com.prilenor.one.services.mgmt.logging.idl;

//BEGIN_COMPILER_GENERATED
/**
 * Helper for the ILogLevel enum.
 */
public class ILogLevelHelper
{
    /**
     * Insert ILogLevel into an Any
     */
    public static void insert(org.omg.CORBA.Any a, ILogLevel that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    /**
     * Extract ILogLevel from an Any
     */
    public static ILogLevel extract(org.omg.CORBA.Any a)
    {
        // equal() needs an exact type code match, so an aliased ILogLevel code fails here.
        if(!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;
    /**
     * Return the ILogLevel TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {

            String _members[];
            // There are nine names, indexed by ordinal. Adding a level means growing this array
            // and the switch in ILogLevel.from_int.
            _members = new String[9];
            _members[ILogLevel._ALL] = "ALL";
            _members[ILogLevel._ALWAYS] = "ALWAYS";
            _members[ILogLevel._FATAL] = "FATAL";
            _members[ILogLevel._ERROR] = "ERROR";
            _members[ILogLevel._WARN] = "WARN";
            _members[ILogLevel._INFO] = "INFO";
            _members[ILogLevel._CONFIG] = "CONFIG";
            _members[ILogLevel._DEBUG] = "DEBUG";
            _members[ILogLevel._TRACE] = "TRACE";
            _type = _orb().create_enum_tc(id(),"ILogLevel",_members);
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
     * Return the ILogLevel IFR id
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/mgmt/logging/idl/ILogLevel:1.0";
    }

    /**
     * Read an ILogLevel from the stream
     */
    public static ILogLevel read(org.omg.CORBA.portable.InputStream in)
    {
        // An out-of-range ordinal maps to IT_ENUM_MAX instead of failing the read.
        int _ord = in.read_ulong();
        return ILogLevel.from_int(_ord);
    }

    /**
     * Write an ILogLevel to the stream
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, ILogLevel that)
    {
        // This writes the raw ordinal. IT_ENUM_MAX goes out as Integer.MAX_VALUE, which has no
        // member name.
        out.write_ulong(that.value());
    }
}
//END_COMPILER_GENERATED
