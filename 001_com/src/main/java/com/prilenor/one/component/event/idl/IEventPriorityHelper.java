/*
 * Marshals IEventPriority as a CORBA enum. The value is sent as an unsigned long, and reading maps
 * it back through from_int, so an unknown number comes back as IT_ENUM_MAX.
 */
package com.prilenor.one.component.event.idl;

public class IEventPriorityHelper {
    private static org.omg.CORBA.TypeCode _type;

    public IEventPriorityHelper() {
    }

    public static void insert(org.omg.CORBA.Any a, IEventPriority that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // Reads the freshly written bytes back into the Any with the type code, so the Any holds
        // the value itself.
        a.read_value(out.create_input_stream(), type());
    }

    public static IEventPriority extract(org.omg.CORBA.Any a) {
        if (!a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * The order must match the integer constants: position 0 is EP_HIGH, 1 is EP_MEDIUM and 2 is
     * EP_LOW.
     */
    private static String[] _members = {"EP_HIGH", "EP_MEDIUM", "EP_LOW"};

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            _type = _orb().create_enum_tc(id(), "IEventPriority", _members);
        }

        return _type;
    }

    public static String id() {
        return "IDL:com/prilenor/one/component/event/idl/IEventPriority:1.0";
    }

    public static IEventPriority read(org.omg.CORBA.portable.InputStream in) {
        return IEventPriority.from_int(in.read_ulong());
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, IEventPriority that) {
        // EP_LOW is written as 2. A null priority fails here.
        out.write_ulong(that.value());
    }
}
