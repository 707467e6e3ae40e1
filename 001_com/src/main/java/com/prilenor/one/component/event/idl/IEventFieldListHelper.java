/*
 * Marshals an array of field-change records as a CORBA sequence: an unsigned long count followed
 * by each element written through IEventFieldHelper. type() wraps the element struct TypeCode in
 * an unbounded sequence and then in a named alias, caching the result. insert and extract use that
 * TypeCode to tag and check an Any.
 */
package com.prilenor.one.component.event.idl;

/**
 * Helper for IEventFieldList.
 * 
 * <p>
 * <b>Name: IEventFieldList</b>
 * </p>
 * <p>
 * <b>Description: A list of fields for a field change event</b>
 * </p>
 * 
 */

public class IEventFieldListHelper
{
    private static String _id = "IDL:com/prilenor/one/component/event/idl/IEventFieldList:1.0";

    public static void insert(org.omg.CORBA.Any a, com.prilenor.one.component.event.idl.IEventField[] that)
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static com.prilenor.one.component.event.idl.IEventField[] extract(org.omg.CORBA.Any a)
    {
        // equivalent looks through alias wrappers, so an Any typed as the bare sequence of the
        // struct is also accepted.
        if (!a.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (__typeCode == null)
        {
            __typeCode = com.prilenor.one.component.event.idl.IEventFieldHelper.type();
            // A bound of 0 makes the sequence unbounded.
            __typeCode = _orb().create_sequence_tc(0, __typeCode);
            __typeCode = _orb()
                    .create_alias_tc("IDL:com/prilenor/one/component/event/idl/IEventFieldList:1.0",
                            "IEventFieldList", __typeCode);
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

    public static com.prilenor.one.component.event.idl.IEventField[] read(
            org.omg.CORBA.portable.InputStream istream)
    {
        com.prilenor.one.component.event.idl.IEventField value[] = null;
        // Example: a stream holding count 2 followed by two encoded structs yields a two-element
        // array, while count 0 yields an empty array and not null.
        int _len0 = istream.read_ulong();
        value = new com.prilenor.one.component.event.idl.IEventField[_len0];
        try
        {
            type().content_type();
            for (int _o1 = 0; _o1 < value.length; ++_o1)
                value[_o1] = com.prilenor.one.component.event.idl.IEventFieldHelper.read(istream);
        }
        catch (org.omg.CORBA.TypeCodePackage.BadKind ex)
        {
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out,
            com.prilenor.one.component.event.idl.IEventField[] _s)
    {
        // _s must be non-null, because its length is written first as the element count.
        _out.write_ulong(_s.length);
        for (int _i0 = 0; _i0 < _s.length; ++_i0)
            com.prilenor.one.component.event.idl.IEventFieldHelper.write(_out, _s[_i0]);
    }

}
