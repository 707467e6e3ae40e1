/*
 * Converts IEventPlayer references to and from CDR streams and Any values, and narrows plain CORBA
 * objects to the interface. read goes through narrow, so every reference taken from a stream comes
 * back typed or null.
 */
package com.prilenor.one.component.event.idl;

public class IEventPlayerHelper {
    private static org.omg.CORBA.TypeCode _type;

    public IEventPlayerHelper() {
    }

    public static void insert(org.omg.CORBA.Any a, IEventPlayer that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static IEventPlayer extract(org.omg.CORBA.Any a) {
        // equal, unlike equivalent, does not look through aliases.
        if (!a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            _type = _orb().create_interface_tc(id(), "IEventPlayer");
        }

        return _type;
    }

    public static String id() {
        return "IDL:com/prilenor/one/component/event/idl/IEventPlayer:1.0";
    }

    public static IEventPlayer read(org.omg.CORBA.portable.InputStream in) {
        return narrow(in.read_Object());
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, IEventPlayer that) {
        out.write_Object(that);
    }

    public static IEventPlayer narrow(org.omg.CORBA.Object object) throws org.omg.CORBA.BAD_PARAM {
        // A local object that already implements IEventPlayer is returned as is. Any other object
        // is asked _is_a, which may be a remote call, and one that rejects the repository id
        // raises BAD_PARAM.
        if (object == null)
            return (IEventPlayer) null;
        else if (object instanceof IEventPlayer)
            return (IEventPlayer) object;
        else if (!object._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        // The new stub shares the original's delegate, so both refer to the same target. The cast
        // assumes the object is an ObjectImpl.
        _IEventPlayerStub stub = new _IEventPlayerStub();
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) object)._get_delegate());
        return (IEventPlayer) stub;
    }
}
