/*
 * Converts between a Java long[] and the CORBA longlongList alias. type() builds the TypeCode once
 * and caches it, while write() and read() marshal a count followed by the values. insert() and
 * extract() wrap those two in an Any. insert() writes into a scratch output stream and then loads
 * the Any from that stream, so the value and the type are set together. extract() refuses an Any
 * whose type is not equivalent to this alias.
 */
package com.brinera.changemgmt.transformer.service.idl;

/**
 * longlongList is an unbounded sequence of long long, aliased under its own repository ID.
 */
public class longlongListHelper {
    /**
     * Stays null until the first type() call builds it, and is reused afterwards.
     */
    private static org.omg.CORBA.TypeCode _type;

    public static void insert(org.omg.CORBA.Any a, long[] s) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    public static long[] extract(org.omg.CORBA.Any a) {
        if (!a.type().equivalent(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    /** Creates the TypeCode for {@code longlongList} */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            org.omg.CORBA.TypeCode _disTc0;
            // The TypeCode is built from the inside out: the primitive long long, then a sequence
            // of it, then the named alias over that sequence.
            _disTc0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
            // A bound of 0 makes the sequence unbounded.
            _disTc0 = _orb().create_sequence_tc(0, _disTc0);
            _type = _orb().create_alias_tc(
                    com.brinera.changemgmt.transformer.service.idl.longlongListHelper.id(),
                    "longlongList", _disTc0);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        // ORB.init() with no arguments returns the process-wide singleton ORB, which is enough for
        // building TypeCodes.
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/brinera/changemgmt/transformer/service/idl/longlongList:1.0";
    }

    /** Reads an instance of {@code longlongList} from an input stream: the count, then the values. */
    public static long[] read(org.omg.CORBA.portable.InputStream istream)
    {
        int _len0 = istream.read_ulong();
        long[] value = new long[_len0];
        istream.read_longlong_array(value, 0, _len0);
        return value;
    }

    /** Writes an instance of {@code longlongList} to an output stream. */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, long[] value)
    {
        // For example, {5, -1} goes out as count 2 and then two 64-bit values, the layout read()
        // expects back.
        ostream.write_ulong(value.length);
        ostream.write_longlong_array(value, 0, value.length);
    }
}
