/*
 * Marshals the ByteContent alias, which is a variable-length octet sequence, to and from CORBA
 * streams and Any values. type() builds the alias TypeCode on first use and caches it. read and
 * write share one wire layout: an unsigned 32-bit count, then that many raw bytes.
 */
package com.prilenor.one.services.bqservice.idl;

public class ByteContentHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any a,byte []
	 that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out =
		 a.create_output_stream();
		write(out,that);
	}
	public static byte[]
	 extract(org.omg.CORBA.Any a)
	{
		// equivalent, unlike equal, resolves aliases, so an Any typed as a bare octet sequence
		// also passes this check.
		if(!a.type().equivalent(type()))
		throw new org.omg.CORBA.BAD_TYPECODE(
		"Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}
	public static org.omg.CORBA.TypeCode
	 type()
	{
		if(_type == null)
		{
			org.omg.CORBA.TypeCode octecStr =
			 _orb().get_primitive_tc(
			org.omg.CORBA.TCKind.tk_octet);
			org.omg.CORBA.TypeCode wstr = 
			_orb().create_sequence_tc(0,
			octecStr);
			_type = _orb().create_alias_tc(
			id(),
			"ByteContent",
			wstr);
		}
		return _type;
	}
	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
	public static String id()
	{
		return
		"IDL:com/prilenor/one/services/bqservice/idl/ByteContent:1.0";
	}
	public static byte[]
	 read(org.omg.CORBA.portable.InputStream in)
	{
		byte result[];
		int len = in.read_ulong();
		result = new byte[len];
		in.read_octet_array(result,0,result.length);
		return result;
	}
	public static void write(org.omg.CORBA.portable.OutputStream out,
						 byte []
						  val)
	{
		out.write_ulong(val.length);
		out.write_octet_array(val,0,val.length); 
	}
}
