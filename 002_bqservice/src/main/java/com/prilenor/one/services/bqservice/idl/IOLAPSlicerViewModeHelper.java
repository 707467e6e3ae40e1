/*
 * Marshals IOLAPSlicerViewMode as a CORBA enum: write sends value() as a ulong, and read maps the
 * received integer back through from_int. type() builds the enum TypeCode once from the member
 * names and caches it. insert and extract apply the same calls to an Any, and extract requires an
 * equal TypeCode.
 */
package com.prilenor.one.services.bqservice.idl;

public class IOLAPSlicerViewModeHelper {
    // It is useful to cache the TypeCode once we find it
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any a, IOLAPSlicerViewMode s) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
    }

    public static IOLAPSlicerViewMode extract(org.omg.CORBA.Any a) {
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE(
                    "Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Each name's position must equal the integer constant of the same name in
            // IOLAPSlicerViewMode, because only the position travels on the wire.
            java.lang.String[] _members = new java.lang.String[2];
            _members[0] = new java.lang.String("SLICERVIEW_LIST");
            _members[1] = new java.lang.String("SLICERVIEW_TREE");
            _type = _orb().create_enum_tc(id(), "IOLAPSlicerViewMode", _members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static java.lang.String id() {
        return "IDL:com/prilenor/one/services/bqservice/idl/IOLAPSlicerViewMode:1.0";
    }

    public static IOLAPSlicerViewMode read(
            org.omg.CORBA.portable.InputStream in) {
        // A received integer other than 0 or 1 comes back as IT_ENUM_MAX and does not raise an
        // exception.
        return IOLAPSlicerViewMode.from_int(in.read_ulong());
    }

    public static void write(org.omg.CORBA.portable.OutputStream out,
            IOLAPSlicerViewMode s) {
        // IT_ENUM_MAX is written as Integer.MAX_VALUE, which read turns back into IT_ENUM_MAX; a
        // null mode throws NullPointerException.
        out.write_ulong(s.value());
    }
}
