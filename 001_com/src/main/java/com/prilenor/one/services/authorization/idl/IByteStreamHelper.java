/*
 * Marshals a byte array as an unbounded IDL sequence of octets, named by an alias. write sends an
 * unsigned 32-bit count followed by the raw bytes, and read consumes the same layout. The Any
 * methods use the one TypeCode that type() builds lazily.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL alias "IByteStream" .
 */

public class IByteStreamHelper
{

    private static TypeCode _type = null;

    public static void insert(Any a, byte[] that)
    {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static byte[] extract(Any a)
    {
        if (!a.type().equivalent(type()))
        {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            TypeCode _tc1 = IByteStreamHelper._orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet);
            // A bound of 0 marks the sequence as unbounded; the alias then wraps it.
            TypeCode _tc0 = IByteStreamHelper._orb().create_sequence_tc(0, _tc1);
            _type = IByteStreamHelper._orb().create_alias_tc(id(), "IByteStream", _tc0);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IByteStream:1.0";
    }

    public static byte[] read(InputStream in)
    {
        byte[] that;
        // The count comes first as an unsigned 32-bit value held in an int. The array grows only as
        // the bytes are read, so a count with few bytes behind it cannot force a large allocation.
        int len0 = in.read_ulong();
        // A count above 2147483647 wraps to a negative int; the message masks it back, so
        // 0xFFFFFFFF shows as 4294967295.
        if (len0 < 0)
        {
            throw new org.omg.CORBA.MARSHAL("Sequence length out of range: " + (len0 & 0xFFFFFFFFL));
        }
        that = new byte[Math.min(len0, 65536)];
        in.read_octet_array(that, 0, that.length);
        // Example: a count of 200000 reads 65536 bytes, grows to 131072, then to min(200000,
        // 262144) = 200000, and the loop ends.
        while (that.length < len0)
        {
            int done = that.length;
            // Doubling is done in long so it cannot overflow before min caps it at len0.
            that = java.util.Arrays.copyOf(that, (int) Math.min(len0, 2L * done));
            in.read_octet_array(that, done, that.length - done);
        }
        return that;
    }

    public static void write(OutputStream out, byte[] that)
    {
        // that.length is read here, so a null array throws NullPointerException.
        out.write_ulong(that.length);
        out.write_octet_array(that, 0, that.length);
    }

}
