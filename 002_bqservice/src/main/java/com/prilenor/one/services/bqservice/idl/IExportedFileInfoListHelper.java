/*
 * Marshals arrays of IExportedFileInfo as an unbounded CORBA sequence under an alias TypeCode. On
 * the wire, an unsigned long count comes first. Each element follows, encoded by
 * IExportedFileInfoHelper.
 */
package com.prilenor.one.services.bqservice.idl;

public class IExportedFileInfoListHelper
{
	private static org.omg.CORBA.TypeCode _type;
	
	public static void insert(org.omg.CORBA.Any a, IExportedFileInfo[] that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}
	
	public static IExportedFileInfo[] extract (org.omg.CORBA.Any a)
	{
		if ( !a.type().equivalent(type()) )
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		else
			return read(a.create_input_stream ());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			org.omg.CORBA.TypeCode _elemType, _aliasType, _seqType;
			_elemType = IExportedFileInfoHelper.type();
			// Bound 0 makes the sequence unbounded, so no length limit is enforced on read or
			// write.
			_seqType = _orb().create_sequence_tc(0, _elemType);
			_aliasType =
				_orb().create_alias_tc(id(), "IExportedFileInfoList", _seqType);
			_type = _aliasType;
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static java.lang.String id()
	{
		return "IDL:com/prilenor/one/services/bqservice/idl/IExportedFileInfoList:1.0";
	}

	public static IExportedFileInfo[] read(org.omg.CORBA.portable.InputStream istream)
	{
		IExportedFileInfo value[] = null;
		// read_ulong returns a Java int. A count above Integer.MAX_VALUE arrives negative, and the
		// allocation below throws NegativeArraySizeException. A count of 0 yields an empty array.
		int _len0 = istream.read_ulong();
		value = new IExportedFileInfo[_len0];
		try
		{
			// The result is unused. This call is the only statement in the block that declares
			// BadKind, which the catch below handles.
			type().content_type();
			for (int _o0 = 0; _o0 < value.length; ++_o0)
				value[_o0] = IExportedFileInfoHelper.read(istream);
		}
		catch(org.omg.CORBA.TypeCodePackage.BadKind badKind)
		{
			// Cannot happen here: the alias type code always has a content type.
		}
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, IExportedFileInfo[] value)
	{
		// The count goes first so read can size the array before decoding elements. Passing a null
		// array throws NullPointerException here.
		ostream.write_ulong(value.length);
		for (int _i0 = 0; _i0 < value.length; ++_i0)
			IExportedFileInfoHelper.write(ostream, value[_i0]);
	}
}
