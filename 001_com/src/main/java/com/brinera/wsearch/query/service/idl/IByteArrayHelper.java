package com.brinera.wsearch.query.service.idl;

/**
 * Alias of the common byte array type under this package's IDL id. Reading and writing delegate to
 * the common helper, so the wire format is identical.
 */
public class IByteArrayHelper {

    private static org.omg.CORBA.TypeCode _type;

    public IByteArrayHelper() {
    }

    /**
     * Insert the object in to the <code>Any</code>.
     * 
     * @param any
     * @param value
     */
    public static void insert(org.omg.CORBA.Any any, byte[] value) {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    /**
     * Read the object from the <code>Any</code>.
     * 
     * @param any
     */
    public static byte[] extract(org.omg.CORBA.Any any) {
        // equivalent() rather than equal(), so both the alias typecode and the underlying one pass
        // this check.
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
        // Lazily built and cached without synchronization. A race at most builds duplicate,
        // equivalent typecodes.
        if (_type == null) {
            org.omg.CORBA.TypeCode refer = com.brinera.wsearch.common.idl.IByteArrayHelper.type();
            _type = _orb().create_alias_tc(id(), "IByteArray", refer);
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
        return "IDL:com/brinera/wsearch/query/service/idl/IByteArray:1.0";
    }

    /**
     * Read the object from the <code>InputStream</code>.
     * 
     * @param input
     */
    public static byte[] read(org.omg.CORBA.portable.InputStream input) {
        return com.brinera.wsearch.common.idl.IByteArrayHelper.read(input);
    }

    /**
     * Writes the value to the <code>OutputStream</code>.
     * 
     * @param output
     * @param value
     */
    public static void write(org.omg.CORBA.portable.OutputStream output, byte[] value) {
        com.brinera.wsearch.common.idl.IByteArrayHelper.write(output, value);
    }
}
