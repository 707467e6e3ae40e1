package com.brinera.wsearch.query.service.idl;

/**
 * Marshalling helper for object references of ISearchQueryService.
 */
public class ISearchQueryServiceHelper {

    private static org.omg.CORBA.TypeCode _type;

    public ISearchQueryServiceHelper() {
    }

    /**
     * Insert the object in to the <code>Any</code>.
     * 
     * @param any
     * @param value
     */
    public static void insert(org.omg.CORBA.Any any, ISearchQueryService value) {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    /**
     * Read the object from the <code>Any</code>.
     * 
     * @param any
     */
    public static ISearchQueryService extract(org.omg.CORBA.Any any) {
        // Uses strict equal() here, unlike the alias helpers, which accept equivalent typecodes.
        if (!any.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting "
                    + "value from typecode.");
        }

        return read(any.create_input_stream());
    }

    /**
     * Creates the type for this object.
     */
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // An interface typecode, not an alias, because this type defines its own operations.
            _type = _orb().create_interface_tc(id(), "ISearchQueryService");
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
        return "IDL:com/brinera/wsearch/query/service/idl/ISearchQueryService:1.0";
    }

    /**
     * Read the object from the <code>InputStream</code>.
     * 
     * @param input
     */
    public static ISearchQueryService read(org.omg.CORBA.portable.InputStream input) {
        return ISearchQueryServiceHelper.narrow(input.read_Object());
    }

    /**
     * Writes the value to the <code>OutputStream</code>.
     * 
     * @param output
     * @param value
     */
    public static void write(org.omg.CORBA.portable.OutputStream output, ISearchQueryService value) {
        // The cast requires value to be a CORBA object reference. A null value is passed to
        // write_Object as is.
        output.write_Object((org.omg.CORBA.Object) value);
    }

    /**
     * Narrows the object to the <code>ISearchQueryService</code> object.
     * 
     * @param object
     */
    public static ISearchQueryService narrow(org.omg.CORBA.Object object) throws org.omg.CORBA.BAD_PARAM {
        // A null reference narrows to null. A local instance is returned directly. Any other
        // reference is checked with _is_a, which may be a remote call, and wrapped in a stub
        // sharing its delegate. Anything else raises BAD_PARAM.
        if (object == null) {
            return null;
        }
        if (object instanceof ISearchQueryService) {
            return (ISearchQueryService) object;
        }

        if (object._is_a(id())) {
            _ISearchQueryServiceStub stub = new _ISearchQueryServiceStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) object)._get_delegate());
            return stub;
        }

        throw new org.omg.CORBA.BAD_PARAM();
    }
}
