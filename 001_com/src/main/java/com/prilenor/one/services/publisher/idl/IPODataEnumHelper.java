/*
 * Marshals IPODataEnum as a CORBA enum: a member's int code is written as an unsigned long and
 * mapped back through from_int on read. The TypeCode lists the four member names in code order and
 * is cached after the first type() call.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;

public class IPODataEnumHelper {
    private static TypeCode _type;

    public static void insert(org.omg.CORBA.Any any , com.prilenor.one.services.publisher.idl.IPODataEnum s) {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static com.prilenor.one.services.publisher.idl.IPODataEnum extract(org.omg.CORBA.Any any) {
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            // The order must match codes 0 to 3 in IPODataEnum, because a CORBA enum is encoded as
            // the position of the member in this list.
            String[] _members = new String[] { "NULLDATA","FILE","BYTES","TRANSPORT" };
            _type = _orb().create_enum_tc(id(), "IPODataEnum", _members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/publisher/idl/IPODataEnum:1.0";
    }

    public static com.prilenor.one.services.publisher.idl.IPODataEnum read(org.omg.CORBA.portable.InputStream in) {
        // An unknown code, such as 9, comes back as IT_ENUM_MAX instead of raising an error.
        return com.prilenor.one.services.publisher.idl.IPODataEnum.from_int(in.read_ulong());
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.services.publisher.idl.IPODataEnum s) {
        // IT_ENUM_MAX writes Integer.MAX_VALUE, which is outside the four listed members.
        out.write_ulong(s.value());
    }
}
