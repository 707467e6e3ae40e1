package com.brinera.wsearch.indexing.service.idl;

/**
 * Helper class for the 'IByteArray' alias.
 */
public class IByteArrayHelper {
    // cached typecode
    private static org.omg.CORBA.TypeCode _type = null;

    /**
     * Insert operator for 'IByteArray'. 
     * @param any the any
     * @param value the value' data
     */
    public static void insert(org.omg.CORBA.Any any, byte[] value) {
        // The typecode is set before writing, so the Any carries the IByteArray alias type.
        any.type(type());
        write(any.create_output_stream(), value);
    }

    /**
     * Extract operator for 'IByteArray'. 
     * @param any the any
     * @return the extracted data
     */
    public static byte[] extract(org.omg.CORBA.Any any) {
        org.omg.CORBA.portable.InputStream in = any.type()
                .equivalent(type()) ? any.create_input_stream() : null;
        if (in == null) {
            throw new org.omg.CORBA.BAD_TYPECODE(
                    "Error inserting/extracting value from typecode.");
        }
        return read(in);
    }

    /**
     * Returns the typecode for 'IByteArray'.
     */
    public static org.omg.CORBA.TypeCode type() {
        // Lazily cached without locking. Concurrent first calls may each build a typecode, and the
        // last assignment wins.
        if (_type == null) {
            org.omg.CORBA.TypeCode _members
                = com.brinera.wsearch.common.idl.IByteArrayHelper.type();
            _type = _orb().create_alias_tc(id(), "IByteArray", _members);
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
     * Returns the RepositoryID for 'IByteArray'.
     */
    public static String id() {
        return _id;
    }

    /**
     * The RespositoryID for 'IByteArray'.
     */
    private static final String _id = "IDL:com/brinera/wsearch/indexing/service/idl/IByteArray:1.0";

    /**
     * Extracts value from input stream.
     */
    public static byte[] read(org.omg.CORBA.portable.InputStream in) {
        // The byte layout is that of the common IByteArray helper. This alias only renames the
        // type.
        return com.brinera.wsearch.common.idl.IByteArrayHelper.read(in);
    }

    /**
     * Inserts value into output stream.
     */
    public static void write(org.omg.CORBA.portable.OutputStream out,
            byte[] value) {
        com.brinera.wsearch.common.idl.IByteArrayHelper.write(out, value);
    }
}
