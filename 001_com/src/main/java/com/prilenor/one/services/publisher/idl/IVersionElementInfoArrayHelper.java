/*
 * Marshals an IVersionElementInfo[] as an aliased CORBA sequence: a ulong length, then each
 * element through IVersionElementInfoHelper. type() wraps an unbounded sequence TypeCode in the
 * alias IVersionElementInfoArray and caches it.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;

public class IVersionElementInfoArrayHelper
{
    private static TypeCode typeCode;

    public static void insert(org.omg.CORBA.Any a, IVersionElementInfo[] that)
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IVersionElementInfo[] extract(org.omg.CORBA.Any a)
    {
        // Uses equivalent rather than equal, which looks through alias TypeCodes, so an Any typed
        // with the bare sequence is accepted as well.
        if (!a.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static TypeCode type()
    {
        if (typeCode == null)
        {
            TypeCode _sequence_type = IVersionElementInfoHelper.type();
            // A bound of 0 makes the sequence unbounded, so any length is allowed.
            _sequence_type = _orb().create_sequence_tc(0, _sequence_type);
            typeCode = _orb().create_alias_tc(id(), "IVersionElementInfoArray", _sequence_type);
        }
        return typeCode;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IVersionElementInfoArray:1.0";
    }

    public static IVersionElementInfo[] read(org.omg.CORBA.portable.InputStream istream)
    {
        // The length read from the stream sizes the array before any element is read; a length of
        // 0 gives an empty array.
        int length = istream.read_ulong();
        IVersionElementInfo[] value = new IVersionElementInfo[length];
        try
        {
            type().content_type();
            for (int i = 0; i < length; i++)
                value[i] = IVersionElementInfoHelper.read(istream);
        }
        catch (BadKind ex)
        {
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, IVersionElementInfo[] value)
    {
        // A null array throws NullPointerException here; each element, null or not, is passed to
        // the element helper as it is.
        ostream.write_ulong(value.length);
        for (int i = 0; i < value.length; i++)
            IVersionElementInfoHelper.write(ostream, value[i]);
    }
}
