/*
 * Defines IString as an alias of the CORBA wide string type and moves Java Strings through streams
 * and Any values as wide strings. Every single-string member of the records in this package passes
 * through read and write here. type() builds the alias TypeCode once and caches it.
 */
package com.prilenor.one.services.helper.idl;

/**
 * Helper for the IDL alias IString.
 */


public class IStringHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, String s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
    }

    public static String extract(org.omg.CORBA.Any any)
    {
        // equivalent ignores the alias, so an Any holding a plain wide string is accepted too.
        if ( !any.type().equivalent(type()) ) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream _input = any.create_input_stream();
        return read(_input);
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if ( _type == null )
        {
            // declare tmp 
            org.omg.CORBA.TypeCode _tmp = null;

            // define the tk_wstring for anonymous type
            _tmp = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring);

            // define the alias IString
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/helper/idl/IString:1.0", "IString", _tmp);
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
        return "IDL:com/prilenor/one/services/helper/idl/IString:1.0";
    } // id

    public static String read(org.omg.CORBA.portable.InputStream s)
    {
        // Uses wide-string encoding, so an IString does not match a narrow CORBA string on the
        // wire.
        return s.read_wstring();
    } // read

    public static void write(org.omg.CORBA.portable.OutputStream s, String value)
    {
        s.write_wstring(value);
    } // write

} // class IStringHelper
