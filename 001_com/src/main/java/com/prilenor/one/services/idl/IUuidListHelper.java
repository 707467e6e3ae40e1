/*
 * Treats a String array of Uuids as an alias of the common Uuid list type. The common list helper
 * does the marshaling, and this class only adds its own repository id through a cached alias
 * TypeCode.
 */
package com.prilenor.one.services.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * A list of Uuids.
 */
public class IUuidListHelper {
    private static TypeCode _type;

    public static void insert(Any any, String[] s) {
        // The output stream comes from the Any, but the value reaches the Any only through
        // read_value with the alias TypeCode.
        OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static String[] extract(Any any) {
        if (!any.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    /**
     * Built on the first call and reused afterwards; the alias wraps the common list TypeCode.
     */
    public static TypeCode type() {
        if (_type == null) {
            TypeCode embedded_type = com.prilenor.one.common.idl.IUuidListHelper.type();
            _type = _orb().create_alias_tc(id(), "IUuidList", embedded_type);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/idl/IUuidList:1.0";
    }

    public static String[] read(InputStream in) {
        return com.prilenor.one.common.idl.IUuidListHelper.read(in);
    }

    public static void write(OutputStream out, String[] s) {
        com.prilenor.one.common.idl.IUuidListHelper.write(out, s);
    }

}
