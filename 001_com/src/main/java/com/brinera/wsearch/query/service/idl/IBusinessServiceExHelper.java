/*
 * CORBA helper that registers an alias type code, under this package's repository id, for the
 * business-service interface declared in another package. It hands all marshalling to that
 * interface's own helper. insert and extract wrap values in an Any tagged with the alias type, and
 * extract rejects an Any whose type is not equivalent to it.
 */
package com.brinera.wsearch.query.service.idl;

import com.prilenor.one.services.idl.IBusinessServiceEx;

public class IBusinessServiceExHelper {

    private static org.omg.CORBA.TypeCode _type;

    public IBusinessServiceExHelper() {
    }

    public static void insert(org.omg.CORBA.Any any, IBusinessServiceEx se) {
        any.type(type());
        write(any.create_output_stream(), se);
    }

    public static IBusinessServiceEx extract(org.omg.CORBA.Any any) {
        if (!any.type().equivalent(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting "
                    + "value from typecode.");
        }

        return read(any.create_input_stream());
    }

    /**
     * The alias type code is built on the first call and cached in _type, so later calls return
     * the same object.
     */
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.TypeCode refer = com.prilenor.one.services.idl.IBusinessServiceExHelper.type();
            _type = _orb().create_alias_tc(id(), "IBusinessServiceEx", refer);
        }
        return _type;
    }

    /**
     * ORB.init() with no arguments returns the singleton ORB, which is enough for creating type
     * codes.
     */
    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/brinera/wsearch/query/service/idl/IBusinessServiceEx:1.0";
    }

    public static IBusinessServiceEx read(org.omg.CORBA.portable.InputStream input) {
        return com.prilenor.one.services.idl.IBusinessServiceExHelper.read(input);
    }

    public static void write(org.omg.CORBA.portable.OutputStream output, IBusinessServiceEx value) {
        com.prilenor.one.services.idl.IBusinessServiceExHelper.write(output, value);
    }
}
