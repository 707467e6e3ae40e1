/*
 * Encodes and decodes ITrRequestView for CORBA streams and Any values, and supplies its struct
 * TypeCode. type() assembles ten members on first call and caches the result. insert tags an Any
 * with that TypeCode before writing, and extract checks it before reading. The wire layout is the
 * field sequence shared by type(), read and write, so those three must stay in step.
 */
package com.brinera.changemgmt.transformer.service.idl;

public class ITrRequestViewHelper
{
	/**
	 * Built lazily by type() and reused on every later call.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	
	public static void insert (org.omg.CORBA.Any any, ITrRequestView val)
	{
		any.type (type ());
		write (any.create_output_stream (), val);
	}
	
	public static ITrRequestView extract (org.omg.CORBA.Any any)
	{
		// An exact equal() match is required, so a differently tagged Any fails with BAD_TYPECODE
		// instead of being misread.
		if (!any.type ().equal (type ()))
			throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read (any.create_input_stream ());
	}
	
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			// Ten slots, one per field. Their order, from requestId at index 0 to statusCancelled
			// at index 9, is the order read and write follow.
			org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[10];
			org.omg.CORBA.TypeCode _tcOf_members0 = null;
			_tcOf_members0 = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
			members[0] = new org.omg.CORBA.StructMember (
				"requestId",
				_tcOf_members0,
				null);
			org.omg.CORBA.TypeCode _tcOf_members1 = null;
			_tcOf_members1 = IStringHelper.type ();
			members[1] = new org.omg.CORBA.StructMember (
				"subjectName",
				_tcOf_members1,
				null);
			org.omg.CORBA.TypeCode _tcOf_members2 = null;
			_tcOf_members2 = IStringHelper.type ();
			members[2] = new org.omg.CORBA.StructMember (
				"subjectUuid",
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
		    // description, like subjectName and subjectUuid, takes its TypeCode from IStringHelper
		    // rather than from a primitive kind.
		    org.omg.CORBA.TypeCode _tcOf_members5 = null;
		    _tcOf_members5 = IStringHelper.type ();
			members[5] = new org.omg.CORBA.StructMember (
				"description",
				_tcOf_members5,
				null);
		    org.omg.CORBA.TypeCode _tcOf_members6 = null;
		    _tcOf_members6 = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
			members[6] = new org.omg.CORBA.StructMember (
				"statusPendingExecution",
				_tcOf_members6,
				null);
		    org.omg.CORBA.TypeCode _tcOf_members7 = null;
		    _tcOf_members7 = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
			members[7] = new org.omg.CORBA.StructMember (
				"statusExecutionSuccessful",
				_tcOf_members7,
				null);
		    org.omg.CORBA.TypeCode _tcOf_members8 = null;
		    _tcOf_members8 = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
			members[8] = new org.omg.CORBA.StructMember (
				"statusFailure",
				_tcOf_members8,
				null);
		    org.omg.CORBA.TypeCode _tcOf_members9 = null;
		    _tcOf_members9 = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
			members[9] = new org.omg.CORBA.StructMember (
				"statusCancelled",
				_tcOf_members9,
				null);
			// create_struct_tc binds the member list to the repository id from id(). Sender and
			// receiver must use the same id for their TypeCodes to compare equal.
			_type = _orb ().create_struct_tc (id (), "ITrRequestView", members);
		}
		return _type;
	}
	
	public static org.omg.CORBA.ORB _orb () {
		return org.omg.CORBA.ORB.init ();
	}
	
	public static String id ()
	{
		return "IDL:com/brinera/changemgmt/transformer/service/idl/ITrRequestView:1.0";
	}
	
	public static ITrRequestView read (org.omg.CORBA.portable.InputStream istream)
	{
		ITrRequestView value = new ITrRequestView ();
		// Read order mirrors write exactly: long, two strings, long, int, string, then the four
		// int counts.
		value.requestId = istream.read_longlong ();
		value.subjectName = IStringHelper.read (istream);
		value.subjectUuid = IStringHelper.read (istream);
		value.timeSubmitted = istream.read_longlong ();
		value.priority = istream.read_long ();
		value.description = IStringHelper.read (istream);
		value.statusPendingExecution = istream.read_long ();
		value.statusExecutionSuccessful = istream.read_long ();
		value.statusFailure = istream.read_long ();
		value.statusCancelled = istream.read_long ();
		return value;
	}
	
	public static void write (org.omg.CORBA.portable.OutputStream ostream, ITrRequestView value)
	{
		// Any change here must be mirrored in read and in the member list of type(), or a receiver
		// would decode shifted values.
		ostream.write_longlong (value.requestId);
		IStringHelper.write (ostream, value.subjectName);
		IStringHelper.write (ostream, value.subjectUuid);
		ostream.write_longlong (value.timeSubmitted);
		ostream.write_long (value.priority);
		IStringHelper.write (ostream, value.description);
		ostream.write_long (value.statusPendingExecution);
		ostream.write_long (value.statusExecutionSuccessful);
		ostream.write_long (value.statusFailure);
		ostream.write_long (value.statusCancelled);
	}
}
