/*
 * Moves IEventQueue references between CDR streams, Any values and plain CORBA objects. type()
 * caches an interface type code, and read narrows whatever object arrives. narrow wraps foreign
 * references in an _IEventQueueStub.
 */
package com.prilenor.one.component.event.idl;

public class IEventQueueHelper {
    private static org.omg.CORBA.TypeCode _type;

    public IEventQueueHelper() {
    }

    public static void insert(org.omg.CORBA.Any a, IEventQueue that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // Reads the written reference back into the Any together with its type code, so the Any
        // holds the value rather than only the stream.
        a.read_value(out.create_input_stream(), type());
    }

    public static IEventQueue extract(org.omg.CORBA.Any a) {
        // This is a strict equal comparison, so an Any carrying any other type code is refused
        // with BAD_TYPECODE.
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
            _type = _orb().create_interface_tc(id(), "IEventQueue");
        }

        return _type;
    }

    public static String id() {
        return "IDL:com/prilenor/one/component/event/idl/IEventQueue:1.0";
    }

    public static IEventQueue read(org.omg.CORBA.portable.InputStream in) {
        return narrow(in.read_Object());
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, IEventQueue that) {
        out.write_Object(that);
    }

    public static IEventQueue narrow(org.omg.CORBA.Object object) throws org.omg.CORBA.BAD_PARAM {
        // Null passes through, and a local IEventQueue is returned as is. An object whose _is_a
        // check fails raises BAD_PARAM; otherwise a new stub shares its delegate.
        if (object == null)
            return (IEventQueue) null;
        else if (object instanceof IEventQueue)
            return (IEventQueue) object;
        else if (!object._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        _IEventQueueStub stub = new _IEventQueueStub();
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) object)._get_delegate());
        return (IEventQueue) stub;
    }
}
