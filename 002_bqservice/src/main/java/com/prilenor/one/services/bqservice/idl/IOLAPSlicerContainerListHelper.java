/*
 * Converts arrays of IOLAPSlicerContainer to and from CORBA streams and Any values, under a
 * TypeCode that aliases an unbounded sequence of the element TypeCode. insert sets the Any's
 * TypeCode and then writes into the Any's output stream; extract checks the TypeCode before
 * reading from the Any's input stream. Both go through write and read, which put a ulong length
 * ahead of the elements and pass each element to IOLAPSlicerContainerHelper. type() builds the
 * TypeCode on its first call and keeps it in a static field that every caller shares.
 */
package com.prilenor.one.services.bqservice.idl;

public class IOLAPSlicerContainerListHelper {
    // It is useful to cache the TypeCode once we find it
    private static org.omg.CORBA.TypeCode _type = null;

    // Constructor
    public IOLAPSlicerContainerListHelper() {
    }

    public static void insert(org.omg.CORBA.Any a,
            IOLAPSlicerContainer[] s) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
    }

    /**
     * equivalent looks through alias TypeCodes, so an Any typed as the bare sequence is accepted
     * here as well as one typed with this alias.
     */
    public static IOLAPSlicerContainer[] extract(org.omg.CORBA.Any a) {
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
                            IOLAPSlicerContainerHelper.type());

            // Now create the alias TC
            _type =
                    _orb().create_alias_tc(
                            "IDL:com/prilenor/one/services/bqservice/idl/IOLAPSlicerContainerList:1.0",
                            "IOLAPSlicerContainerList", seq0);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static java.lang.String id() {
        return "IDL:com/prilenor/one/services/bqservice/idl/IOLAPSlicerContainerList:1.0";
    }

    public static IOLAPSlicerContainer[] read(
            org.omg.CORBA.portable.InputStream in) {
        IOLAPSlicerContainer[] _value;
        // The length prefix sizes the array, so a zero length gives an empty array and reads no
        // elements; a count above Integer.MAX_VALUE arrives as a negative int and makes the array
        // allocation throw NegativeArraySizeException.
        int _len0 = in.read_ulong();
        _value = new IOLAPSlicerContainer[_len0];
        try {
            type().content_type();
            for (int _o1 = 0; _o1 < _value.length; ++_o1) {
                _value[_o1] = IOLAPSlicerContainerHelper.read(in);
            }
        } catch (org.omg.CORBA.TypeCodePackage.BadKind ex) {
        }
        return _value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out,
            IOLAPSlicerContainer[] s) {
        // The length goes first so that read can size its array before any element arrives; a null
        // array throws NullPointerException here.
        out.write_ulong(s.length);
        for (int ii = 0; ii < s.length; ii++) {
            IOLAPSlicerContainerHelper.write(out, s[ii]);
        }
    }
}
