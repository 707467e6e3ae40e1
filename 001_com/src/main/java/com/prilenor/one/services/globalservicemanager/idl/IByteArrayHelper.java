/*
 * Marshals a byte array as the IDL alias IByteArray over an unbounded sequence of octets, to and
 * from CORBA streams and Any values. The typecode is built on first use and cached. insert and
 * extract route through write and read, which handle a ulong length followed by the raw octets.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public class IByteArrayHelper
{
	private static TypeCode _type;

	public static void insert (Any a, byte[] that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}

	public static byte[] extract (Any a)
	{
		// equivalent ignores the alias, so an Any typed as a plain octet sequence is also
		// accepted.
		if (!a.type().equivalent(type()))
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");

		return read(a.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			TypeCode _tcOf_elem = _orb().get_primitive_tc(TCKind.tk_octet);
			// A bound of 0 makes the sequence unbounded.
			TypeCode _tcOf_seq = _orb().create_sequence_tc(0, _tcOf_elem);

			String _id = "IDL:com/prilenor/one/services/globalservicemanager/idl/IByteArray:1.0";
			String _name = "IByteArray";

			_type =  _orb().create_alias_tc(_id, _name, _tcOf_seq);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/globalservicemanager/idl/IByteArray:1.0";
	}

	public static byte[] read (org.omg.CORBA.portable.InputStream in)
	{
		int tmp;
		// The length comes from the stream and sizes the array. For example, a count of 3 reads
		// the next three octets.
		tmp = in.read_ulong();
		byte[] that = new byte[tmp];
		in.read_octet_array(that, 0, that.length);

		return that;
	}

	public static void write (org.omg.CORBA.portable.OutputStream out, byte[] that)
	{
		out.write_ulong(that.length);
		out.write_octet_array(that, 0, that.length);
	}
}
