/*
 * Marshals an array of IServiceIDDir structs as an unbounded CORBA sequence with its own alias
 * repository id, and moves it in and out of an Any. type() builds the TypeCode once from
 * IServiceIDDirHelper's element TypeCode. insert and extract tag or check the Any with that
 * TypeCode. read and write put a ulong count first, then each element through IServiceIDDirHelper
 * in index order.
 */
package com.prilenor.one.services.logger.idl;

public class IServiceIDDirArrHelper
{
    /**
     * Built on the first type() call and reused afterwards, so every caller shares one TypeCode.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any,
	    IServiceIDDir[] that)
    {
	any.type (type ());
	write (any.create_output_stream (), that);
    }

    public static IServiceIDDir[] extract(
	    org.omg.CORBA.Any any)
    {
	// equivalent looks through alias TypeCodes under the CORBA rules, so this check is looser than
	// the equal used by the struct helpers.
	if (!any.type ().equivalent (type ()))
	    throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
	return read (any.create_input_stream ());
    }

    public static org.omg.CORBA.TypeCode type()
    {
	if (_type == null)
	{
	    // A bound of 0 makes the sequence unbounded.
	    org.omg.CORBA.TypeCode _tcOf_seq = _orb ().create_sequence_tc (0,
		    IServiceIDDirHelper.type ());
	    _type = _orb ()
		    .create_alias_tc (
			    "IDL:com/prilenor/one/services/logger/idl/IServiceIDDirArr:1.0",
			    "IServiceIDDirArr", _tcOf_seq);
	}
	return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
	return org.omg.CORBA.ORB.init ();
    }

    public static String id()
    {
	return "IDL:com/prilenor/one/services/logger/idl/IServiceIDDirArr:1.0";
    }

    public static IServiceIDDir[] read(
	    org.omg.CORBA.portable.InputStream istream)
    {
	// Two entries arrive as a count of 2 and then two structs; a count above 2^31-1 reads back as
	// a negative int, and the array allocation then throws.
	int _len0 = istream.read_ulong ();
	IServiceIDDir[] value = new IServiceIDDir[_len0];
	try
	{
	    org.omg.CORBA.TypeCode _tcOf_value = type ().content_type ();
	    for (int _o1 = 0; _o1 < value.length; ++_o1)
		value[_o1] = IServiceIDDirHelper.read (istream);
	} catch (org.omg.CORBA.TypeCodePackage.BadKind ex)
	{
	    // impossible
	}
	return value;
    }

    public static void write(
	    org.omg.CORBA.portable.OutputStream ostream,
	    IServiceIDDir[] value)
    {
	// A null array throws NullPointerException before anything is written, and an empty one writes
	// only a 0 count.
	ostream.write_ulong (value.length);
	for (int _i0 = 0; _i0 < value.length; ++_i0)
	    IServiceIDDirHelper.write (ostream, value[_i0]);
    }

}
