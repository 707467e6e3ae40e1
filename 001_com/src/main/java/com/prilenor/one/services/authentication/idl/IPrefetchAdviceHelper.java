/*
 * Exposes the common IPrefetchAdvice type under this package's repository ID as an alias. read and
 * write delegate straight to the common package's helper, so the bytes on the wire are identical.
 * Only type() differs: it wraps the common TypeCode in an alias named IPrefetchAdvice.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IPrefetchAdvice;

public class IPrefetchAdviceHelper {
    private static org.omg.CORBA.TypeCode _type;

    public IPrefetchAdviceHelper() {
    }

    public static void insert(org.omg.CORBA.Any any, IPrefetchAdvice val) {
        any.type(type());
        write(any.create_output_stream(), val);
    }

    public static IPrefetchAdvice extract(org.omg.CORBA.Any any) {
        // equivalent strips aliases, so an Any typed with the common, unaliased TypeCode is
        // accepted as well.
        if (!any.type().equivalent(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.TypeCode _tc;
            // Fully qualified because this class has the same simple name as the common helper it
            // wraps.
            _tc = com.prilenor.one.common.idl.IPrefetchAdviceHelper.type();
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/authentication/idl/IPrefetchAdvice:1.0",
                                           "IPrefetchAdvice", _tc);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/authentication/idl/IPrefetchAdvice:1.0";
    }

    public static IPrefetchAdvice read(org.omg.CORBA.portable.InputStream istream) {
        return com.prilenor.one.common.idl.IPrefetchAdviceHelper.read(istream);
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, IPrefetchAdvice value) {
        com.prilenor.one.common.idl.IPrefetchAdviceHelper.write(ostream, value);
    }
}
