package com.brinera.wsearch.query.service.idl;

import com.prilenor.one.common.idl.IRequestContext;

/**
 * Alias of the common IRequestContext type under this package's IDL id. Marshalling delegates to
 * the common helper, so the encoding is the same as the common type's.
 */
public class IRequestContextHelper {

    private static org.omg.CORBA.TypeCode _type;

    public IRequestContextHelper() {
    }

    /**
     * Insert the object in to the <code>Any</code>.
     * 
     * @param any
     * @param value
     */
    public static void insert(org.omg.CORBA.Any any, IRequestContext value) {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    /**
     * Read the object from the <code>Any</code>.
     * 
     * @param any
     */
    public static IRequestContext extract(org.omg.CORBA.Any any) {
        // equivalent() lets an Any that carries either the alias or the underlying typecode be
        // extracted.
        if (!any.type().equivalent(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting "
                    + "value from typecode.");
        }

        return read(any.create_input_stream());
    }

    /**
     * Creates the type for this object.
     */
    public static org.omg.CORBA.TypeCode type() {
        // Cached in an unsynchronized static after the first call. Concurrent first calls may
        // create equivalent copies.
        if (_type == null) {
            org.omg.CORBA.TypeCode refer = com.prilenor.one.common.idl.IRequestContextHelper.type();
            _type = _orb().create_alias_tc(id(), "IRequestContext", refer);
        }
        return _type;
    }

    /**
     * Returns an ORB instance.
     */
    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Creates the id for this object.
     */
    public static String id() {
        return "IDL:com/brinera/wsearch/query/service/idl/IRequestContext:1.0";
    }

    /**
     * Read the object from the <code>InputStream</code>.
     * 
     * @param input
     */
    public static IRequestContext read(org.omg.CORBA.portable.InputStream input) {
        return com.prilenor.one.common.idl.IRequestContextHelper.read(input);
    }

    /**
     * Writes the value to the <code>OutputStream</code>.
     * 
     * @param output
     * @param value
     */
    public static void write(org.omg.CORBA.portable.OutputStream output, IRequestContext value) {
        com.prilenor.one.common.idl.IRequestContextHelper.write(output, value);
    }
}
