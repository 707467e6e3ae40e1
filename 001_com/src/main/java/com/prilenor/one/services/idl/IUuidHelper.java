/*
 * Aliases the common Uuid string type under this package's repository id. read and write delegate
 * to the common helper, so both carry the same bytes, and type() builds the alias TypeCode once
 * from the common TypeCode.
 */
package com.prilenor.one.services.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Alias of the common IUuid type, a string that identifies an entity.
 */
public class IUuidHelper {
    private static TypeCode _type;

    public static void insert(Any any, String s) {
        any.type(type());
        // Marshals into a scratch stream; read_value then loads those bytes into the Any under the
        // alias TypeCode, so extract can read them back.
        OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static String extract(Any any) {
        // Equivalence also lets through an Any typed with the common Uuid TypeCode.
        if (!any.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            TypeCode embedded_type = com.prilenor.one.common.idl.IUuidHelper.type();
            _type = _orb().create_alias_tc(id(), "IUuid", embedded_type);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/idl/IUuid:1.0";
    }

    public static String read(InputStream in) {
        return com.prilenor.one.common.idl.IUuidHelper.read(in);
    }

    public static void write(OutputStream out, String s) {
        com.prilenor.one.common.idl.IUuidHelper.write(out, s);
    }

}
