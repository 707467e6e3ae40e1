/*
 * Marshals IValidationType as its int code written as an unsigned long and read back through
 * from_int. insert and extract wrap that encoding in an Any tagged with the enum TypeCode that
 * type() builds and caches.
 */
package com.prilenor.one.services.publisher.idl;

public class IValidationTypeHelper
{
    public static void insert(org.omg.CORBA.Any any, IValidationType that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out,that);
    }

    public static IValidationType extract(org.omg.CORBA.Any any)
    {
        // Strict equal means only an Any tagged with this enum's own TypeCode is decoded.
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
        // The enum TypeCode is created once and reused from _type afterwards.
        if (_type == null)
        {
            // Position in this list is the member's code, so the order must match the 0 to 3
            // constants in IValidationType.
            String[] ienumMembers = new String[] {
            "UNVALIDATED_TYPE",
            "VALIDATED_TYPE",
            "STATIC_LIST",
            "DYNAMIC_LIST"
             };
            _type = _orb().create_enum_tc(id(), "IValidationType", ienumMembers);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IValidationType:1.0";
    }

    public static IValidationType read(org.omg.CORBA.portable.InputStream in)
    {
        // An unknown code read here becomes IT_ENUM_MAX rather than raising an exception.
        return IValidationType.from_int(in.read_ulong());
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, IValidationType that)
    {
        // Writing IT_ENUM_MAX emits Integer.MAX_VALUE, which lies outside the four member
        // positions of this TypeCode.
        out.write_ulong(that.value());
    }
}
