/*
 * Marshals byte arrays as an unbounded octet sequence aliased as IByteArray: an unsigned-long
 * length followed by the raw bytes. The alias TypeCode is cached after the first type() call.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IByteArrayHelper
{
	private static TypeCode _type = null;
	public static void insert(Any a, byte[] that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}
	public static byte[] extract(Any a)
	{
		if (!a.type().equivalent(type())){
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
		}
		return read(a.create_input_stream());
	}
	public static TypeCode type()
	{
		if (_type == null){
			TypeCode tc;
			tc = _orb().get_primitive_tc(TCKind.tk_octet);
			// A bound of 0 makes the sequence unbounded.
			tc = _orb().create_sequence_tc(0, tc);
			_type = _orb().create_alias_tc(id(), "IByteArray", tc);
		}
		return _type;
	}
	public static ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
	public static String id()
	{
		return "IDL:com/prilenor/one/services/publisher/idl/IByteArray:1.0";
	}
	public static byte[] read(InputStream istream)
	{
		byte[] value;
		{
			// The length prefix sets the array size. A prefix of 3 allocates three bytes and reads
			// exactly three octets, and a prefix of 0 yields an empty array.
			int __length = istream.read_ulong();
			value = new byte [__length];
			istream.read_octet_array(value, 0, value.length);
		}
		return value;
	}
	public static void write(OutputStream ostream, byte[] value)
	{
		{
			// value must be non-null, since its length is read first. For {1, 2, 3}, the stream
			// gets the length 3 followed by the three octets.
			ostream.write_ulong(value.length);
			ostream.write_octet_array(value, 0, value.length);
		}
	}
}
