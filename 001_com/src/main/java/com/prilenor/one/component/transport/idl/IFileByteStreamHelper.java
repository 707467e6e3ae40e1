/*
 * Marshals a byte array as IFileByteStream, an alias of an octet sequence with no length bound.
 * write emits a ulong length followed by the raw octets, and read takes them back in that same
 * order. insert and extract carry that encoding inside a CORBA Any tagged with the TypeCode that
 * type() builds once and caches. ORB access goes through _orb(), which calls the no-argument
 * ORB.init() and so returns the singleton ORB.
 */
package com.prilenor.one.component.transport.idl;

/**
 * 
 * IDL definition of the data transportation related stuff.
 */

public class IFileByteStreamHelper {
    public static void insert(org.omg.CORBA.Any a, byte[] that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // After the bytes are written, the Any's value is replaced by reading them back under the
        // alias TypeCode, so the Any ends up holding the value itself rather than an open output
        // stream.
        a.read_value(out.create_input_stream(), type());
    }

    public static byte[] extract(org.omg.CORBA.Any a) {
        // equivalent ignores alias wrappers, so an Any typed as a plain octet sequence also passes
        // this check.
        if (!a.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE(
                    "Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.TypeCode _octet_tc = _orb().get_primitive_tc(
                    org.omg.CORBA.TCKind.tk_octet);
            // A bound of 0 makes the sequence unbounded; the alias then gives it the
            // IFileByteStream name and the id() repository id.
            org.omg.CORBA.TypeCode _aliastc_ = _orb().create_sequence_tc(0,
                    _octet_tc);
            _type = _orb().create_alias_tc(id(), "IFileByteStream", _aliastc_);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/component/transport/idl/IFileByteStream:1.0";
    }

    public static byte[] read(org.omg.CORBA.portable.InputStream in) {
        byte[] _result;
        // The length prefix decides the array size: a prefix of 3 reads the next three octets into
        // a 3-element array, and a prefix of 0 yields an empty array.
        int _len0 = in.read_ulong();
        _result = new byte[_len0];
        in.read_octet_array(_result, 0, _len0);
        return _result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out,
            byte[] that) {
        // that.length is read before anything is written, so a null array throws
        // NullPointerException with nothing written to the stream.
        out.write_ulong(that.length);
        out.write_octet_array(that, 0, that.length);
    }
}
