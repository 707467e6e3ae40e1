/*
 * Marshals an ITypeID array as an unbounded CORBA sequence under its own alias repository id, and
 * moves it in and out of an Any. type() caches a TypeCode built from ITypeIDHelper's struct
 * TypeCode. write sends a ulong count, then each struct through ITypeIDHelper. read mirrors that
 * order into a new array sized by the count.
 */
package com.prilenor.one.services.logger.idl;

public class ITypeIDArrHelper
{
    /**
     * Shared, lazily built TypeCode reused by every call after the first.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, ITypeID[] that)
    {
	any.type (type ());
	write (any.create_output_stream (), that);
    }

    public static ITypeID[] extract(org.omg.CORBA.Any any)
    {
	// equivalent looks through aliases, so the test is looser than the equal check in
	// ITypeIDHelper.
	if (!any.type ().equivalent (type ()))
	    throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
	return read (any.create_input_stream ());
    }

    public static org.omg.CORBA.TypeCode type()
    {
	if (_type == null)
	{
	    org.omg.CORBA.TypeCode _tcOf_seq = _orb ()
		    .create_sequence_tc (0, ITypeIDHelper.type ());
	    _type = _orb ()
		    .create_alias_tc (
			    "IDL:com/prilenor/one/services/logger/idl/ITypeIDArr:1.0",
			    "ITypeIDArr", _tcOf_seq);
	}
	return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
	return org.omg.CORBA.ORB.init ();
    }

    public static String id()
    {
	return "IDL:com/prilenor/one/services/logger/idl/ITypeIDArr:1.0";
    }

    public static ITypeID[] read(
	    org.omg.CORBA.portable.InputStream istream)
    {
	// For three entries the stream holds 3 followed by three structs; a count past 2^31-1 becomes
	// negative and the allocation throws.
	int _len0 = istream.read_ulong ();
	ITypeID[] value = new ITypeID[_len0];
	try
	{
	    org.omg.CORBA.TypeCode _tcOf_value = type ().content_type ();
	    for (int _o1 = 0; _o1 < value.length; ++_o1)
		value[_o1] = ITypeIDHelper.read (istream);
	} catch (org.omg.CORBA.TypeCodePackage.BadKind ex)
	{
	    // impossible
	}
	return value;
    }

    public static void write(
	    org.omg.CORBA.portable.OutputStream ostream, ITypeID[] value)
    {
	// Null input throws NullPointerException; an empty array writes only the 0 count.
	ostream.write_ulong (value.length);
	for (int _i0 = 0; _i0 < value.length; ++_i0)
	    ITypeIDHelper.write (ostream, value[_i0]);
    }

}
