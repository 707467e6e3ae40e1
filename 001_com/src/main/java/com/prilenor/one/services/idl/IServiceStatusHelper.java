/*
 * Marshals IServiceStatus as an unsigned long holding its code and builds the enum TypeCode once,
 * with labels matched to codes 0 and 1 by position; insert and extract move a value through an Any
 * using the same read and write.
 */
package com.prilenor.one.services.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Status of the service.
 */
public class IServiceStatusHelper {
    private static TypeCode _type;

    public static void insert(Any any, IServiceStatus s) {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static IServiceStatus extract(Any any) {
        // Requires a TypeCode that is exactly equal, not merely equivalent, before it reads the
        // value.
        if (!any.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            String[] labels = new String[]{
                    "SERVICE_AVAILABLE",
                    "SERVICE_NOT_AVAILABLE"};

            _type = _orb().create_enum_tc(id(), "IServiceStatus", labels);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/idl/IServiceStatus:1.0";
    }

    public static IServiceStatus read(InputStream in) {
        // A code other than 0 or 1 comes back as IT_ENUM_MAX rather than failing.
        return IServiceStatus.from_int(in.read_ulong());
    }

    public static void write(OutputStream out, IServiceStatus s) {
        out.write_ulong(s.value());
    }

}
