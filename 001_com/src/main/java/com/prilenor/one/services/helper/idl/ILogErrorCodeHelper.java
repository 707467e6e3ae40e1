/*
 * Marshals ILogErrorCode as a CORBA enum. write sends the integer value as an unsigned long, read
 * maps it back through from_int, and type() caches an enum TypeCode built once from the three
 * names.
 */
package com.prilenor.one.services.helper.idl;

/**
 * Helper for the IDL enum ILogErrorCode.
 */


public class ILogErrorCodeHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, ILogErrorCode s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
    }

    public static ILogErrorCode extract(org.omg.CORBA.Any any)
    {
        if ( !any.type().equal(type()) ) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream _input = any.create_input_stream();
        return read(_input);
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if ( _type == null )
        {
            // Name order must match the integer codes 0, 1 and 2, because the enum TypeCode
            // identifies members by position.
            String[] _names = new String[3];
            _names[0] = "LOG_ERROR_UNDEFINED";
            _names[1] = "LOG_ERROR_INVALID_APPCONTEXTID";
            _names[2] = "LOG_ERROR_USAGETRACKING_CACHE_FULL";
            _type = _orb().create_enum_tc(id(), "ILogErrorCode", _names);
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
        return "IDL:com/prilenor/one/services/helper/idl/ILogErrorCode:1.0";
    } // id

    public static ILogErrorCode read(org.omg.CORBA.portable.InputStream s)
    {
        // read_ulong returns a Java int, so wire values above Integer.MAX_VALUE arrive negative
        // and, like any other unknown value, map to IT_ENUM_MAX.
        int val = s.read_ulong();
        ILogErrorCode result = ILogErrorCode.from_int(val);
        return result;
    } // read

    public static void write(org.omg.CORBA.portable.OutputStream s, ILogErrorCode value)
    {
        // A null value throws NullPointerException here.
        s.write_ulong(value.value());
    } // write

} // class ILogErrorCodeHelper
