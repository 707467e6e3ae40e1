/*
 * Marshals IURLPatterns for CORBA. write sends a constant's int code as an unsigned long, and read
 * maps it back through from_int. insert and extract wrap that encoding in an Any tagged with the
 * enum TypeCode built here.
 */
package com.prilenor.one.services.publisher.idl;

public class IURLPatternsHelper
{
    public static void insert(org.omg.CORBA.Any any, IURLPatterns that)
    {
        // The TypeCode is set on the Any before its output stream is created, so the encoded value
        // is tagged as this enum.
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out,that);
    }

    public static IURLPatterns extract(org.omg.CORBA.Any any)
    {
        // extract compares with equal, so an Any carrying any other TypeCode is rejected with
        // BAD_TYPECODE before any bytes are read.
        if (!any.type().equal(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        else
        {
            org.omg.CORBA.portable.InputStream in = any.create_input_stream();
            return read(in);
        }
    }

    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type()
    {
        // The TypeCode is built on the first call and then cached in _type, which later calls
        // return.
        if (_type == null)
        {
            // Enum TypeCodes identify members by position, so this order must match the int codes
            // 0 to 6 declared in IURLPatterns.
            String[] ienumMembers = new String[] {
            "URL_LIST",            "URL_SMARTCUT",
            "URL_SPF_HTML_OUTPUT", "URL_JOB_HTML_OUTPUT",
            "URL_PROGRAM",         "URL_SQR",
            "URL_EXTERNAL_LINK"
             };
            _type = _orb().create_enum_tc(id(), "IURLPatterns", ienumMembers);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IURLPatterns:1.0";
    }

    public static IURLPatterns read(org.omg.CORBA.portable.InputStream in)
    {
        // An unknown code read here becomes IT_ENUM_MAX instead of failing.
        return IURLPatterns.from_int(in.read_ulong());
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, IURLPatterns that)
    {
        out.write_ulong(that.value());
    }
}
