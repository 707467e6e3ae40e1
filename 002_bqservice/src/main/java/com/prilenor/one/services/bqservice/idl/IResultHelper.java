/*
 * Marshals IResult object references and narrows generic CORBA objects to IResult, using a cached
 * interface TypeCode. read decodes a reference from the stream and passes it through narrow, so
 * callers receive null, the object itself, or a new stub.
 */
package com.prilenor.one.services.bqservice.idl;

public class IResultHelper {
    private static org.omg.CORBA.TypeCode _type;

    public IResultHelper() {
    }

    public static void insert(org.omg.CORBA.Any a,
                              IResult that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IResult extract(org.omg.CORBA.Any a) {
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting " +
                                                         "value from typecode.");

        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            _type = _orb().create_interface_tc(id(), "IResult");
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/bqservice/idl/IResult:1.0";
    }

    public static IResult read(
            org.omg.CORBA.portable.InputStream istream) {
        return narrow(istream.read_Object());
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream,
                             IResult value) {
        ostream.write_Object((org.omg.CORBA.Object) value);
    }

    /**
     * Cheap cases come first: null passes through and an object that already implements IResult is
     * returned as is; otherwise _is_a must confirm the repository ID from id(), or BAD_PARAM is
     * thrown.
     */
    public static IResult narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM {
        if (obj == null)
            return null;
        else if (obj instanceof IResult)
            return (IResult) obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            // The new _IResultStub takes over the original object's delegate, so calls through the
            // stub reach the same object.
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _IResultStub stub = new _IResultStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }
}
