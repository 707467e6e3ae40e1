/*
 * Converts ITaskStatusView values to and from CORBA streams and Any containers, and describes
 * their layout as a TypeCode. type() builds a six-member struct TypeCode on first use and caches
 * it. insert and extract use that TypeCode to tag or check an Any, then hand off to write and
 * read. read, write and the member list in type() all follow one field order, so a new field must
 * be added to all three together.
 */
package com.brinera.changemgmt.transformer.service.idl;

public class ITaskStatusViewHelper
{
	/**
	 * Filled by type() on its first call and reused after that; null until then.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	
	public static void insert (org.omg.CORBA.Any any, ITaskStatusView val)
	{
		any.type (type ());
		write (any.create_output_stream (), val);
	}
	
	public static ITaskStatusView extract (org.omg.CORBA.Any any)
	{
		// equal() demands an exact TypeCode match, so an Any tagged with any other TypeCode is
		// refused with BAD_TYPECODE before anything is read.
		if (!any.type ().equal (type ()))
			throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read (any.create_input_stream ());
	}
	
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			// One slot per field. IDL long maps to Java int and IDL long long to Java long, which
			// is why requestType and priority use tk_long while requestId and timeSubmitted use
			// tk_longlong.
			org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[6];
			org.omg.CORBA.TypeCode _tcOf_members0 = null;
			_tcOf_members0 = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
			members[0] = new org.omg.CORBA.StructMember (
				"requestType",
				_tcOf_members0,
				null);
			org.omg.CORBA.TypeCode _tcOf_members1 = null;
			_tcOf_members1 = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
			members[1] = new org.omg.CORBA.StructMember (
				"requestId",
				_tcOf_members1,
				null);
			org.omg.CORBA.TypeCode _tcOf_members2 = null;
			_tcOf_members2 = IStringHelper.type ();
			members[2] = new org.omg.CORBA.StructMember (
				"subjectName",
				_tcOf_members2,
				null);
			org.omg.CORBA.TypeCode _tcOf_members3 = null;
			_tcOf_members3 = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
			members[3] = new org.omg.CORBA.StructMember (
				"timeSubmitted",
				_tcOf_members3,
				null);
			org.omg.CORBA.TypeCode _tcOf_members4 = null;
			_tcOf_members4 = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
			members[4] = new org.omg.CORBA.StructMember (
				"priority",
				_tcOf_members4,
				null);
		    org.omg.CORBA.TypeCode _tcOf_members5 = null;
		    _tcOf_members5 = ITaskStatusItemViewListHelper.type ();
			members[5] = new org.omg.CORBA.StructMember (
				"items",
				_tcOf_members5,
				null);
			_type = _orb ().create_struct_tc (id (), "ITaskStatusView", members);
		}
		return _type;
	}
	
	public static org.omg.CORBA.ORB _orb () {
		// ORB.init() with no arguments returns the singleton ORB, which is enough for building
		// TypeCodes.
		return org.omg.CORBA.ORB.init ();
	}

	public static String id ()
	{
		return "IDL:com/brinera/changemgmt/transformer/service/idl/ITaskStatusView:1.0";
	}
	
	public static ITaskStatusView read (org.omg.CORBA.portable.InputStream istream)
	{
		ITaskStatusView value = new ITaskStatusView ();
		// Fields come off the stream in the exact order write puts them: int, long, string, long,
		// int, item list. A mismatch would shift every later value.
		value.requestType = istream.read_long ();
		value.requestId = istream.read_longlong();
		value.subjectName = IStringHelper.read (istream);
		value.timeSubmitted = istream.read_longlong();
		value.priority = istream.read_long ();
		value.items = ITaskStatusItemViewListHelper.read (istream);
		return value;
	}
	
	public static void write (org.omg.CORBA.portable.OutputStream ostream, ITaskStatusView value)
	{
		ostream.write_long (value.requestType);
		ostream.write_longlong (value.requestId);
		IStringHelper.write (ostream, value.subjectName);
		ostream.write_longlong (value.timeSubmitted);
		ostream.write_long (value.priority);
		ITaskStatusItemViewListHelper.write (ostream, value.items);		
	}
}
