/*
 * Converts IFileReceiver object references to and from CORBA streams and Any values. write sends
 * the reference with write_Object. read takes a reference back and passes it to narrow. narrow
 * returns an object that already implements IFileReceiver directly. Otherwise, when the object
 * answers _is_a for this repository id, narrow wraps its delegate in an _IFileReceiverStub. type()
 * caches an interface TypeCode built from id().
 */
package com.prilenor.one.component.transport.idl;

/**
 * 
 * Server side: definition of interfaces, which need to implement by server.
 */

public class IFileReceiverHelper {
    public static void insert(org.omg.CORBA.Any a, IFileReceiver that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static IFileReceiver extract(org.omg.CORBA.Any a) {
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE(
                    "Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            _type = _orb().create_interface_tc(id(), "IFileReceiver");
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/component/transport/idl/IFileReceiver:1.0";
    }

    public static IFileReceiver read(org.omg.CORBA.portable.InputStream in) {
        return narrow(in.read_Object());
    }

    public static void write(org.omg.CORBA.portable.OutputStream out,
            IFileReceiver that) {
        out.write_Object(that);
    }

    public static IFileReceiver narrow(org.omg.CORBA.Object _obj)
            throws org.omg.CORBA.BAD_PARAM {
        // A null reference narrows to null rather than throwing, so read can return null.
        if (_obj == null) {
            return null;
        } else if (_obj instanceof IFileReceiver) {
            return (IFileReceiver) _obj;
        } else if (_obj._is_a(id())) {
            _IFileReceiverStub _stub = new _IFileReceiverStub();
            // The stub shares the original reference's delegate, so calls on the stub go to the
            // same remote object.
            _stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) _obj)
                    ._get_delegate());
            return _stub;
        }
        // A reference that is neither a local IFileReceiver nor supports the id ends here with
        // BAD_PARAM.
        throw new org.omg.CORBA.BAD_PARAM();
    }
}
