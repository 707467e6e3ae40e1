/*
 * Marshals ITrRequestView arrays as an unbounded sequence aliased as ITrRequestViewList. Element
 * encoding is delegated to ITrRequestViewHelper, and the alias TypeCode is created once and cached
 * in _type.
 */
package com.brinera.changemgmt.transformer.service.idl;

/**
 * Helper class for : ITrRequestViewList
 */
public class ITrRequestViewListHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	
	public static void insert (org.omg.CORBA.Any any, ITrRequestView[] val)
	{
		any.type (type ());
		write (any.create_output_stream (), val);
	}
	
	public static ITrRequestView[] extract (org.omg.CORBA.Any any)
	{
		// equivalent() ignores the alias layer, so both the alias and the plain sequence TypeCode
		// pass this check.
		if (!any.type ().equivalent (type ()))
			throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read (any.create_input_stream ());
	}
	
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.TypeCode _tcOf_members0 = null;
			_tcOf_members0 = ITrRequestViewHelper.type();
			// The sequence wraps the element struct TypeCode with bound 0, meaning no length
			// limit.
			_tcOf_members0 = _orb ().create_sequence_tc (0, _tcOf_members0);
			_type = _orb ().create_alias_tc (id (), "ITrRequestViewList", _tcOf_members0);
		}
		return _type;
	}
	
	public static org.omg.CORBA.ORB _orb () {
		return org.omg.CORBA.ORB.init ();
	}
	
	public static String id ()
	{
		return "IDL:com/brinera/changemgmt/transformer/service/idl/ITrRequestViewList:1.0";
	}
	
	public static ITrRequestView[] read (org.omg.CORBA.portable.InputStream istream)
	{
		ITrRequestView[] value = null;
		{
			int _len0 = istream.read_ulong ();
			value = new ITrRequestView[_len0];
			try 
			{
				org.omg.CORBA.TypeCode _memberType = type ().content_type ();
				for (int _o1 = 0;_o1 < value.length; ++_o1)
				{
					value [_o1] = ITrRequestViewHelper.read (istream);
				}
			}
			catch (org.omg.CORBA.TypeCodePackage.BadKind ex) {}
		}
		return value;
	}
	
	public static void write (org.omg.CORBA.portable.OutputStream ostream, ITrRequestView[] value)
	{
		// Writes a length prefix, then the elements in order. Three views produce the count 3
		// followed by three structs, and an empty array yields just 0.
		ostream.write_ulong (value.length);
		for (int _i0 = 0;_i0 < value.length; ++_i0)
		{
			ITrRequestViewHelper.write (ostream, value[_i0]);
		}
	}
}
