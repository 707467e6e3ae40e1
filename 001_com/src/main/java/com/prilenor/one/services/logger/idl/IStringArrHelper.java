/*
 * Marshals a String array as an unbounded CORBA sequence of the IString alias, and moves it in and
 * out of an Any. type() caches an alias TypeCode over that sequence. write emits a ulong count and
 * then each string through IStringHelper. read allocates by the count and fills slots in the same
 * order, so ["a","b"] travels as 2, "a", "b".
 */
package com.prilenor.one.services.logger.idl;

public class IStringArrHelper
{
    /**
     * Cached after the first type() call and shared by insert, extract and the holder.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, String[] that)
    {
	any.type (type ());
	write (any.create_output_stream (), that);
    }

    public static String[] extract(org.omg.CORBA.Any any)
    {
	// equivalent compares TypeCodes after looking through aliases, per the CORBA rules.
	if (!any.type ().equivalent (type ()))
	    throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
	return read (any.create_input_stream ());
    }

    public static org.omg.CORBA.TypeCode type()
    {
	if (_type == null)
	{
	    // Bound 0 means unbounded; the element type is the IString alias, not the plain string
	    // TypeCode.
	    org.omg.CORBA.TypeCode _tcOf_seq = _orb ().create_sequence_tc (0, IStringHelper.type ());
	    _type = _orb ()
		    .create_alias_tc ("IDL:com/prilenor/one/services/logger/idl/IStringArr:1.0",
			    "IStringArr", _tcOf_seq);
	}
	return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
	return org.omg.CORBA.ORB.init ();
    }

    public static String id()
    {
	return "IDL:com/prilenor/one/services/logger/idl/IStringArr:1.0";
    }

    public static String[] read(
	    org.omg.CORBA.portable.InputStream istream)
    {
	// A count above 2^31-1 comes back as a negative int, and new String[] then throws
	// NegativeArraySizeException.
	int _len0 = istream.read_ulong ();
	String[] value = new String[_len0];
	try
	{
	    org.omg.CORBA.TypeCode _tcOf_value = type ().content_type ();
	    for (int _o1 = 0; _o1 < value.length; ++_o1)
		value[_o1] = IStringHelper.read (istream);
	} catch (org.omg.CORBA.TypeCodePackage.BadKind ex)
	{
	    // impossible
	}
	return value;
    }

    public static void write(
	    org.omg.CORBA.portable.OutputStream ostream, String[] value)
    {
	// An empty array writes just 0; a null array throws NullPointerException.
	ostream.write_ulong (value.length);
	for (int _i0 = 0; _i0 < value.length; ++_i0)
	    IStringHelper.write (ostream, value[_i0]);
    }

}
