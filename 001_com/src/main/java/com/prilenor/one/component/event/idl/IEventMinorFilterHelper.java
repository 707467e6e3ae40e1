/*
 * Marshals the IEventMinorFilter alias, which is a plain short on the wire, to and from streams
 * and Any values. type() builds the alias type code once, caches it in _type, and insert, extract
 * and later calls reuse it.
 */
package com.prilenor.one.component.event.idl;

public class IEventMinorFilterHelper {
    private static org.omg.CORBA.TypeCode _type;

    public IEventMinorFilterHelper() {
    }

    public static void insert(org.omg.CORBA.Any a, short that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static short extract(org.omg.CORBA.Any a) {
        // The equivalent test looks through the alias, so an Any typed as a bare short also
        // passes. The interface helpers use the stricter equal check instead.
        if (!a.type().equivalent(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static org.omg.CORBA.ORB _orb() {
        // ORB.init() with no arguments returns the process-wide singleton ORB, which is enough for
        // building type codes.
        return org.omg.CORBA.ORB.init();
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.TypeCode _primitive = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
            _type = _orb().create_alias_tc(id(), "IEventMinorFilter", _primitive);
        }

        return _type;
    }

    public static String id() {
        return "IDL:com/prilenor/one/component/event/idl/IEventMinorFilter:1.0";
    }

    public static short read(org.omg.CORBA.portable.InputStream in) {
        short that = in.read_short();
        return that;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, short that) {
        out.write_short(that);
    }
}
