/*
 * Describes this module's IRequestContext as an alias of the common IRequestContext type, with its
 * own repository id. Reading and writing go straight to the common helper, so both names share one
 * wire format.
 */
package com.prilenor.one.services.logger.idl;

import com.prilenor.one.common.idl.IRequestContext;

/**
 * Helper for this module's IRequestContext, an alias of the common IRequestContext type.
 */
public class IRequestContextHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any a, IRequestContext that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IRequestContext extract(org.omg.CORBA.Any a) {
        // Uses equivalent, which unlike equal looks through aliases, so an Any typed with the
        // common IRequestContext TypeCode is accepted too.
        if (a.type().equivalent(type())) {
            return read(a.create_input_stream());
        } else {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // The alias wraps the common type's TypeCode; only the id and name differ.
            org.omg.CORBA.TypeCode _member = com.prilenor.one.common.idl.IRequestContextHelper.type();
            _type = _orb().create_alias_tc(
                    id(), "IRequestContext", _member);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/logger/idl/IRequestContext:1.0";
    }

    public static IRequestContext read(org.omg.CORBA.portable.InputStream strm) {
        return com.prilenor.one.common.idl.IRequestContextHelper.read(strm);
    }

    public static void write(org.omg.CORBA.portable.OutputStream strm, IRequestContext value) {
        com.prilenor.one.common.idl.IRequestContextHelper.write(strm, value);
    }

}
