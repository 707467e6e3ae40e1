/*
 * Converts arrays of IOLAPSlicer to and from CORBA streams and Any values, under an alias TypeCode
 * over an unbounded sequence of the IOLAPSlicer struct TypeCode. read and write use a ulong
 * element count followed by each struct in turn, written and read by IOLAPSlicerHelper. insert and
 * extract wrap these calls around an Any. The TypeCode is built once on demand and cached in a
 * static field.
 */
package com.prilenor.one.services.bqservice.idl;

public class IOLAPSlicerListHelper {
    // It is useful to cache the TypeCode once we find it
    private static org.omg.CORBA.TypeCode _type = null;

    // Constructor
    public IOLAPSlicerListHelper() {
    }

    public static void insert(org.omg.CORBA.Any a, IOLAPSlicer[] s) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
    }

    public static IOLAPSlicer[] extract(org.omg.CORBA.Any a) {
        // equivalent looks through aliases, so both this alias and the bare sequence TypeCode pass
        // the check.
        if (!a.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE(
                    "Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // First find the content type's TypeCode
            org.omg.CORBA.TypeCode seq0 =
                    _orb().create_sequence_tc(0, 
                            IOLAPSlicerHelper.type());

            // Now create the alias TC
            _type =
                    _orb().create_alias_tc(
                            "IDL:com/prilenor/one/services/bqservice/idl/IOLAPSlicerList:1.0",
                            "IOLAPSlicerList", seq0);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static java.lang.String id() {
        return "IDL:com/prilenor/one/services/bqservice/idl/IOLAPSlicerList:1.0";
    }

    public static IOLAPSlicer[] read(org.omg.CORBA.portable.InputStream in) {
        IOLAPSlicer[] _value;
        // Example: a prefix of 3 gives a three-slot array that is then filled by three calls to
        // IOLAPSlicerHelper.read, each of which consumes five strings.
        int _len0 = in.read_ulong();
        _value = new IOLAPSlicer[_len0];
        try {
            type().content_type();
            for (int _o1 = 0; _o1 < _value.length; ++_o1) {
                _value[_o1] = IOLAPSlicerHelper.read(in);
            }
        } catch (org.omg.CORBA.TypeCodePackage.BadKind ex) {
        }
        return _value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, IOLAPSlicer[] s) {
        // The count precedes the elements so that read can allocate the array first; a null array
        // throws NullPointerException here.
        out.write_ulong(s.length);
        for (int ii = 0; ii < s.length; ii++) {
            IOLAPSlicerHelper.write(out, s[ii]);
        }
    }
}
