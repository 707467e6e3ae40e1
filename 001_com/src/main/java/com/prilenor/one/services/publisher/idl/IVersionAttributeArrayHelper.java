/*
 * Marshals arrays of IVersionAttribute as a CORBA sequence that is aliased under its repository
 * id, and hands each element to IVersionAttributeHelper. write sends a ulong count and then each
 * element, and read takes them back in that same order, so the two must change together. insert
 * and extract carry the same stream form inside an Any. type() supplies the cached alias type code
 * that insert and extract both use.
 */
package com.prilenor.one.services.publisher.idl;

public class IVersionAttributeArrayHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any a, IVersionAttribute[] that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
	}

	
	public static IVersionAttribute[] extract(org.omg.CORBA.Any a)
	{
		// Unlike equal, equivalent looks through aliases, so an Any typed as the bare sequence of
		// the same element type also passes this check.
		if (!a.type().equivalent(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// Lazily build the type code on first use.
			// Compute the sequence TypeCode.
			org.omg.CORBA.TypeCode _tc_seq = _orb().create_sequence_tc(0, IVersionAttributeHelper.type());

			// Create the alias typecode for 'IVersionAttributeArray'.
			_type = _orb().create_alias_tc(
				IVersionAttributeArrayHelper.id(),
				"IVersionAttributeArray",
				_tc_seq);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/publisher/idl/IVersionAttributeArray:1.0";
	}

	public static IVersionAttribute[] read(org.omg.CORBA.portable.InputStream _in)
	{
		// A count above Integer.MAX_VALUE arrives negative, and the allocation below then throws
		// NegativeArraySizeException.
		int _length = _in.read_ulong();
		IVersionAttribute[] value = new IVersionAttribute[_length];
		try
		{
			org.omg.CORBA.TypeCode _ot = IVersionAttributeArrayHelper.type();
			_ot.content_type();
			for (int _o = 0; _o < value.length; ++_o) value[_o] = IVersionAttributeHelper.read(_in);
		}
		catch (org.omg.CORBA.TypeCodePackage.BadKind ex)
		{
			// Impossible.
		}
		return value;
	}

	/**
	* Writes a value to an output stream.
	*/
    public static void write(org.omg.CORBA.portable.OutputStream _out,
                               IVersionAttribute[] value)
    {
		// The count comes before the elements, so an empty array writes just a zero count.
		_out.write_ulong(value.length);
		for (int _i0 = 0; _i0 < value.length; _i0++)
		{
			IVersionAttributeHelper.write(_out, value[_i0]);
		}
	}
}
