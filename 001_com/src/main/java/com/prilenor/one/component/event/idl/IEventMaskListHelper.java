/*
 * Marshals an array of event masks as a CORBA sequence, an unsigned long count followed by each
 * mask through IEventMaskHelper. type() nests the mask struct TypeCode in an unbounded sequence
 * and then in a named alias, caching the result on the first call. insert and extract use that
 * TypeCode to tag and check an Any.
 */
package com.prilenor.one.component.event.idl;

/**
 * Helper for IEventMaskList.
 * 
 * <p>
 * <b>Name: IEventMaskList</b>
 * </p>
 * <p>
 * <b>Description: A list of event masks</b>
 * </p>
 * 
 */

public class IEventMaskListHelper
{
    private static String _id = "IDL:com/prilenor/one/component/event/idl/IEventMaskList:1.0";

    public static void insert(org.omg.CORBA.Any a, com.prilenor.one.component.event.idl.IEventMask[] that)
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static com.prilenor.one.component.event.idl.IEventMask[] extract(org.omg.CORBA.Any a)
    {
        // equivalent looks through aliases, so an Any tagged with the plain sequence of masks is
        // accepted as well.
        if (!a.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (__typeCode == null)
        {
            __typeCode = com.prilenor.one.component.event.idl.IEventMaskHelper.type();
            // A bound of 0 gives an unbounded sequence.
            __typeCode = _orb().create_sequence_tc(0, __typeCode);
            __typeCode = _orb().create_alias_tc(
                    "IDL:com/prilenor/one/component/event/idl/IEventMaskList:1.0", "IEventMaskList",
                    __typeCode);
        }
        return __typeCode;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return _id;
    }

    public static com.prilenor.one.component.event.idl.IEventMask[] read(
            org.omg.CORBA.portable.InputStream istream)
    {
        com.prilenor.one.component.event.idl.IEventMask value[] = null;
        // Example: a count of 1 yields a one-element array whose mask is decoded next, and a count
        // of 0 yields an empty array.
        int                                         _len0   = istream.read_ulong();
        value = new com.prilenor.one.component.event.idl.IEventMask[_len0];
        try
        {
            type().content_type();
            for (int _o1 = 0; _o1 < value.length; ++_o1)
                value[_o1] = com.prilenor.one.component.event.idl.IEventMaskHelper.read(istream);
        }
        catch (org.omg.CORBA.TypeCodePackage.BadKind ex)
        {
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out,
            com.prilenor.one.component.event.idl.IEventMask[]       _s)
    {
        // _s must be non-null, because its length is written first as the count that read uses to
        // size the array.
        _out.write_ulong(_s.length);
        for (int _i0 = 0; _i0 < _s.length; ++_i0)
            com.prilenor.one.component.event.idl.IEventMaskHelper.write(_out, _s[_i0]);
    }

}
