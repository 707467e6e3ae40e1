package com.brinera.wsearch.indexing.service.idl;

/**
 * The IDL helper class for the ISearchIndexingService interface.
 */
public class ISearchIndexingServiceHelper {
    // cached typecode
    private static org.omg.CORBA.TypeCode _type = null;

    /**
     * Insert operator for 'interface ISearchIndexingService'. 
     * @param any the any
     * @param value the value' data
     */
    public static void insert(org.omg.CORBA.Any any,
            ISearchIndexingService value) {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    /**
     * Extract operator for 'interface ISearchIndexingService'. 
     * @param any the any
     * @return the extracted data
     */
    public static ISearchIndexingService extract(org.omg.CORBA.Any any) {
        org.omg.CORBA.portable.InputStream in = any.type()
                .equal(type()) ? any.create_input_stream() : null;
        if (in == null) {
            throw new org.omg.CORBA.BAD_TYPECODE(
                    "Error inserting/extracting value from typecode.");
        }
        return read(in);
    }

    /**
     * Returns the typecode for 'interface ISearchIndexingService'.
     */
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // An interface typecode is built from the repository id and name alone and is cached
            // after the first call.
            _type = _orb().create_interface_tc(id(), "ISearchIndexingService");
        }
        return _type;
    }

    /**
     * Returns an ORB for this helper.
     */
    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Returns the RepositoryID for 'interface ISearchIndexingService'.
     */
    public static String id() {
        return _id;
    }

    /**
     * The RespositoryID for 'interface ISearchIndexingService'. 
     */
    private static final String _id = "IDL:com/brinera/wsearch/indexing/service/idl/ISearchIndexingService:1.0";

    /**
     * Extracts value from input stream.
     */
    public static ISearchIndexingService read(
            org.omg.CORBA.portable.InputStream in) {
        // The reference read from the stream is narrowed, so a reference of another type throws
        // BAD_PARAM.
        return narrow(in.read_Object());
    }

    /**
     * Inserts value into output stream.
     */
    public static void write(org.omg.CORBA.portable.OutputStream out,
            ISearchIndexingService value) {
        out.write_Object(value);
    }

    /**
     * Narrow the given object to the helper's type.
     */
    public static ISearchIndexingService narrow(org.omg.CORBA.Object obj)
            throws org.omg.CORBA.BAD_PARAM {
        // Null stays null, and a local implementation is returned as is.
        if (obj == null) {
            return null;
        } else if (obj instanceof ISearchIndexingService) {
            return (ISearchIndexingService)obj;
        } else if (obj._is_a(id())) {
            _ISearchIndexingServiceStub stub = new _ISearchIndexingServiceStub();

            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)
                    ._get_delegate());

            return stub;
        }
        // Thrown for any reference that is neither an implementation nor of this repository id.
        throw new org.omg.CORBA.BAD_PARAM();
    }
}
