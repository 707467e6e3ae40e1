/*
 * Marshals IManageStatus as a CORBA enum. On the wire it is the constant's number written as an
 * unsigned long, and type() caches an enum TypeCode whose member names follow the same numbering.
 */
package com.prilenor.one.services.idl;

public class IManageStatusHelper {
    private static org.omg.CORBA.TypeCode _type;

    public static void insert(org.omg.CORBA.Any any,
                              com.prilenor.one.services.idl.IManageStatus s) {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static com.prilenor.one.services.idl.IManageStatus extract(org.omg.CORBA.Any any) {
        // Uses equal(), so only an identical enum TypeCode is accepted.
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Each name's array position is its enum value, so the order must stay AVAILABLE at 0
            // through REQUIRE_IMMEDIATE_SHUTDOWN at 3.
            String members[] = {"AVAILABLE", "SHUTDOWN_REQUEST", "SHUTDOWN_IN_PROGRESS", "REQUIRE_IMMEDIATE_SHUTDOWN"};
            _type = _orb().create_enum_tc(id(), "IManageStatus", members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/idl/IManageStatus:1.0";
    }

    public static com.prilenor.one.services.idl.IManageStatus read(org.omg.CORBA.portable.InputStream istream) {
        // read_ulong returns a Java int, and a value above 3 decodes to IT_ENUM_MAX.
        return com.prilenor.one.services.idl.IManageStatus.from_int(istream.read_ulong());
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream,
                             com.prilenor.one.services.idl.IManageStatus value) {
        ostream.write_ulong(value.value());
    }

}
