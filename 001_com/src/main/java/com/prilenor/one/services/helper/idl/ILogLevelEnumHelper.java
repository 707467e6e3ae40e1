/*
 * Moves ILogLevelEnum values across CORBA as an enum. write sends value() as an unsigned long,
 * read maps the number back with from_int, and type() builds and caches an enum TypeCode listing
 * the six names.
 */
package com.prilenor.one.services.helper.idl;

/**
 * Helper for the IDL enum ILogLevelEnum.
 */


public class ILogLevelEnumHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, ILogLevelEnum s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
    }

    public static ILogLevelEnum extract(org.omg.CORBA.Any any)
    {
        if ( !any.type().equal(type()) ) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream _input = any.create_input_stream();
        return read(_input);
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if ( _type == null )
        {
            // Each index in this array is the level's integer code, so the names must stay in the
            // order ALWAYS, FATAL, ERR, WARN, INFO, DEBUG to agree with the constants.
            String[] _names = new String[6];
            _names[0] = "ALWAYS";
            _names[1] = "FATAL";
            _names[2] = "ERR";
            _names[3] = "WARN";
            _names[4] = "INFO";
            _names[5] = "DEBUG";
            _type = _orb().create_enum_tc(id(), "ILogLevelEnum", _names);
        } // if
        return _type;
    } // type

    public static org.omg.CORBA.ORB _orb()
    {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
        return orb;
    } // _orb

    public static String id()
    {
        return "IDL:com/prilenor/one/services/helper/idl/ILogLevelEnum:1.0";
    } // id

    public static ILogLevelEnum read(org.omg.CORBA.portable.InputStream s)
    {
        // A wire value of 6 or more, or one that read_ulong returns as negative, becomes
        // IT_ENUM_MAX.
        int val = s.read_ulong();
        ILogLevelEnum result = ILogLevelEnum.from_int(val);
        return result;
    } // read

    public static void write(org.omg.CORBA.portable.OutputStream s, ILogLevelEnum value)
    {
        // Passing null throws NullPointerException.
        s.write_ulong(value.value());
    } // write

} // class ILogLevelEnumHelper
