/*
 * Marshals IRequestContext values under a local alias TypeCode whose content is the TypeCode from
 * the common IRequestContextHelper, so the values carry this package's repository ID while their
 * encoding stays the common one. read and write hand the stream straight to the common helper.
 */
package com.prilenor.one.services.bqservice.idl;

import com.prilenor.one.common.idl.IRequestContext;

public class IRequestContextHelper {
    private static org.omg.CORBA.TypeCode _type;

    public IRequestContextHelper() {
    }

    public static void insert(org.omg.CORBA.Any a,
                              IRequestContext that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IRequestContext extract(org.omg.CORBA.Any a) {
        // equivalent resolves aliases on both sides, so an Any typed with either this alias or the
        // underlying common TypeCode passes.
        if (!a.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting " +
                                                         "value from typecode.");

        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        // create an alias tc
        if (_type == null) {
            // The common helper's TypeCode becomes the alias's content type.
            org.omg.CORBA.TypeCode poa_tc =
                    com.prilenor.one.common.idl.IRequestContextHelper.type();
            _type = _orb().create_alias_tc(
                    id(), "IRequestContext", poa_tc);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/bqservice/idl/IRequestContext:1.0";
    }

    /**
     * The alias adds nothing to the wire format, so bytes read here are exactly those the common
     * helper writes.
     */
    public static IRequestContext read(org.omg.CORBA.portable.InputStream os) {
        return com.prilenor.one.common.idl.IRequestContextHelper.read(os);
    }

    public static void write(org.omg.CORBA.portable.OutputStream os,
                             IRequestContext val) {
        com.prilenor.one.common.idl.IRequestContextHelper.write(os, val);
    }
}
