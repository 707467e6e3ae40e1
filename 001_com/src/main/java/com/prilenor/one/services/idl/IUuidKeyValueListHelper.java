/*
 * Gives the common key-value array type an alias repository id in this package. Array reads and
 * writes are delegated to the common list helper, and type() creates the alias TypeCode on first
 * use and caches it.
 */
package com.prilenor.one.services.idl;

import com.prilenor.one.common.idl.IUuidKeyValue;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * A list of Uuid key values.
 */
public class IUuidKeyValueListHelper {
    private static TypeCode _type;

    /**
     * Sets the alias type, writes the array into a scratch stream, and has read_value load those
     * bytes into the Any.
     */
    public static void insert(Any any, IUuidKeyValue[] s) {
        any.type(type());
        OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static IUuidKeyValue[] extract(Any any) {
        // Uses equivalent rather than equal, so an Any typed with the unaliased list TypeCode is
        // also accepted.
        if (!any.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            TypeCode embedded_type = com.prilenor.one.common.idl.IUuidKeyValueListHelper.type();
            _type = _orb().create_alias_tc(id(), "IUuidKeyValueList", embedded_type);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/idl/IUuidKeyValueList:1.0";
    }

    public static IUuidKeyValue[] read(InputStream in) {
        return com.prilenor.one.common.idl.IUuidKeyValueListHelper.read(in);
    }

    public static void write(OutputStream out, IUuidKeyValue[] s) {
        com.prilenor.one.common.idl.IUuidKeyValueListHelper.write(out, s);
    }

}
