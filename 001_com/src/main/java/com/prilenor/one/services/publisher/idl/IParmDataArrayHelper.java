/*
 * Marshals arrays of IParmData as a CORBA sequence for Any values and streams. type() lazily
 * builds an alias typecode over an unbounded sequence of the IParmDataHelper element typecode and
 * caches it in a static field. insert and extract wrap write and read around an Any's streams. On
 * the wire the array is a ulong length followed by each element written in turn by
 * IParmDataHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IParmDataArrayHelper
{
    private static org.omg.CORBA.TypeCode _type;

    public static void insert(org.omg.CORBA.Any any, IParmData[] value)
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    public static IParmData[] extract(org.omg.CORBA.Any any)
    {
        // equivalent() ignores alias typecodes, so an Any typed as the bare sequence is also
        // accepted here.
        if(!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }

        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            org.omg.CORBA.TypeCode _base_type = com.prilenor.one.services.publisher.idl.IParmDataHelper.type();
            // A bound of 0 makes the sequence unbounded.
            org.omg.CORBA.TypeCode _seq_type = _orb().create_sequence_tc(0, _base_type);
            _type = _orb().create_alias_tc(id(), "IParmDataArray", _seq_type);
        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IParmDataArray:1.0";
    }

    public static IParmData[] read(InputStream in)
    {
        // read_ulong returns a Java int, so any length above 2^31-1 shows up as negative and is
        // rejected by the check below.
        int _len1 = in.read_ulong();
        if(_len1 < 0)
        {
            // The mask turns the length back into its unsigned value for the message: a wire value
            // of 0x80000000 reads as -2147483648 and is reported as 2147483648.
            throw new org.omg.CORBA.MARSHAL("Invalid sequence length: " + (_len1 & 0xffffffffL),
                0, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        java.util.ArrayList<IParmData> _list = new java.util.ArrayList<IParmData>();

        try
        {
            // If content_type throws BadKind, the loop is skipped and an empty array is returned.
            type().content_type();
            for(int __i1 = 0; __i1 < _len1; __i1++)
            {
                _list.add(IParmDataHelper.read(in));
            }
        }
        catch(org.omg.CORBA.TypeCodePackage.BadKind kerror)
        {}
        IParmData _val[] = new IParmData[_list.size()];
        return _list.toArray(_val);
    }

    public static void write(OutputStream out, IParmData value[])
    {
        // A null array throws here, because its length is read before anything else.
        out.write_ulong(value.length);
        for(int __i1 = 0; __i1 < value.length; __i1++)
        {
            IParmDataHelper.write(out, value[__i1]);
        }
    }

}
