package com.brinera.wsearch.indexing.service.idl;

import com.prilenor.one.services.idl.IBusinessServiceEx;

/**
 * Helper class for the 'IBusinessServiceEx' alias.
 */
public class IBusinessServiceExHelper {
    // cached typecode
    private static org.omg.CORBA.TypeCode _type = null;

    /**
     * Insert operator for 'IBusinessServiceEx'. 
     * @param any the any
     * @param value the value' data
     */
    public static void insert(org.omg.CORBA.Any any, IBusinessServiceEx value) {
        // The typecode is set before writing, so the Any carries the alias type rather than the
        // base type.
        any.type(type());
        write(any.create_output_stream(), value);
    }

    /**
     * Extract operator for 'IBusinessServiceEx'. 
     * @param any the any
     * @return the extracted data
     */
    public static IBusinessServiceEx extract(org.omg.CORBA.Any any) {
        org.omg.CORBA.portable.InputStream in = any.type()
                .equivalent(type()) ? any.create_input_stream() : null;
        if (in == null) {
            throw new org.omg.CORBA.BAD_TYPECODE(
                    "Error inserting/extracting value from typecode.");
        }
        return read(in);
    }

    /**
     * Returns the typecode for 'IBusinessServiceEx'.
     */
    public static org.omg.CORBA.TypeCode type() {
        // Lazily cached without locking. Concurrent first calls may each build a typecode, and the
        // last assignment wins.
        if (_type == null) {
            org.omg.CORBA.TypeCode _members
                = com.prilenor.one.services.idl.IBusinessServiceExHelper.type();
            _type = _orb().create_alias_tc(id(), "IBusinessServiceEx", _members);
        }
        return _type;
    }

    /**
     * Returns an ORB for this helper.
     */
    public static org.omg.CORBA.ORB _orb() {
        // The no-argument ORB.init returns the shared singleton ORB, which is used here only to
        // create typecodes.
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Returns the RepositoryID for 'IBusinessServiceEx'.
     */
    public static String id() {
        // The alias repository id lives in this package and differs from the base type's id.
        return _id;
    }

    /**
     * The RespositoryID for 'IBusinessServiceEx'.
     */
    private static final String _id = "IDL:com/brinera/wsearch/indexing/service/idl/IBusinessServiceEx:1.0";

    /**
     * Extracts value from input stream.
     */
    public static IBusinessServiceEx read(org.omg.CORBA.portable.InputStream in) {
        // The alias adds no data of its own, so reading and writing delegate to the base helper.
        return com.prilenor.one.services.idl.IBusinessServiceExHelper.read(in);
    }

    /**
     * Inserts value into output stream.
     */
    public static void write(org.omg.CORBA.portable.OutputStream out,
            IBusinessServiceEx value) {
        com.prilenor.one.services.idl.IBusinessServiceExHelper.write(out, value);
    }
}
