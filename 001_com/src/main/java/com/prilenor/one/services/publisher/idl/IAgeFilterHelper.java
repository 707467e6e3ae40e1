/*
 * Converts IAgeFilter values to and from CORBA streams and Any containers, carrying each value as
 * an unsigned long code and describing it with a lazily built enum TypeCode. insert tags the Any
 * with that TypeCode before writing, and extract refuses any Any whose TypeCode is not equal to
 * it.
 */
package com.prilenor.one.services.publisher.idl;

//
//Generated from IDL definition of enum "IAgeFilter"
//
public class IAgeFilterHelper {
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert (org.omg.CORBA.Any a, IAgeFilter that) {
        a.type (type());
        write (a.create_output_stream (), that);
    }

    public static IAgeFilter extract (org.omg.CORBA.Any a) {
        if (!a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type () {
        // Built on the first call and then reused; member order must match the codes 0, 1 and 2
        // that IAgeFilter.from_int maps.
        if (_type == null) {
            String[] members = { "NO_AGE", "AGE_DAYS", "AGE_MONTHS"
            };
            _type = _orb().create_enum_tc (id (), "IAgeFilter", members
            );
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb () {
        return org.omg.CORBA.ORB.init ();
    }

    public static String id () {
        return "IDL:com/prilenor/one/services/publisher/idl/IAgeFilter:1.0";
    }

    public static IAgeFilter read (org.omg.CORBA.portable.InputStream in) {
        return IAgeFilter.from_int(in.read_ulong ());
    }

    public static void write (org.omg.CORBA.portable.OutputStream out, IAgeFilter that) {
        out.write_ulong (that.value ());
    }

}
