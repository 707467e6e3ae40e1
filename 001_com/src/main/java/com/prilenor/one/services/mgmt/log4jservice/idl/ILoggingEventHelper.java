/*
 * Converts ILoggingEvent values to and from CORBA streams and Any containers, and builds the
 * struct TypeCode that describes them. type() assembles the eight-member struct TypeCode once from
 * the member types' helpers and caches it in _type. insert and extract rely on that TypeCode to
 * tag and check an Any. read and write walk the same eight fields in the same order as the
 * TypeCode members, because the encoding is positional and carries no field names.
 */
package com.prilenor.one.services.mgmt.log4jservice.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public class ILoggingEventHelper
{
	/**
	 * Built by the first type() call and then reused.
	 */
	private static TypeCode _type;
	public static void insert (Any any, ILoggingEvent s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out,s);
	}
	public static ILoggingEvent extract (Any any)
	{
		// equal demands an exact TypeCode match, so an Any whose TypeCode differs only by aliasing
		// is rejected here, unlike under the equivalent check used by the alias helpers.
		if (!any.type().equal(type())) {
		throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
		}
		return read(any.create_input_stream());
	}
	public static TypeCode type ()
	{
		if (_type == null) {
			// The eight members mirror the Java fields; a member's name has no effect on the
			// encoding, only its position and TypeCode do.
			StructMember[] _members = new org.omg.CORBA.StructMember[8];
			TypeCode _f0 = com.prilenor.one.services.mgmt.log4jservice.idl.ILogLevelHelper.type();
			_members[0] = new StructMember("level",_f0,null);
			TypeCode _f1 = com.prilenor.one.services.mgmt.log4jservice.idl.IStringHelper.type();
			_members[1] = new StructMember("thread",_f1,null);
			TypeCode _f2 = com.prilenor.one.services.mgmt.log4jservice.idl.IStringHelper.type();
			_members[2] = new StructMember("loggerName",_f2,null);
			// timestamp is the only member with a primitive TypeCode, a 64-bit long long that
			// matches write_longlong.
			TypeCode _f3 = _orb().get_primitive_tc(TCKind.tk_longlong);
			_members[3] = new StructMember("timestamp",_f3,null);
			TypeCode _f4 = com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValueListHelper.type();
			_members[4] = new StructMember("loggingContext",_f4,null);
			TypeCode _f5 = com.prilenor.one.services.mgmt.log4jservice.idl.IStringHelper.type();
			_members[5] = new StructMember("message",_f5,null);
			TypeCode _f6 = com.prilenor.one.services.mgmt.log4jservice.idl.IStringListHelper.type();
			_members[6] = new StructMember("throwableStackTrace",_f6,null);
			TypeCode _f7 = com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValueListHelper.type();
			_members[7] = new StructMember("properties",_f7,null);
			_type = _orb().create_struct_tc(id(),"ILoggingEvent",_members);
		}
		return _type;
	}
	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}
	public static String id()
	{
		// This repository id goes into the struct TypeCode, so both sides must use the same id for
		// extract to accept a value.
		return "IDL:com/prilenor/one/services/mgmt/log4jservice/idl/ILoggingEvent:1.0";
	}
	public static ILoggingEvent read (org.omg.CORBA.portable.InputStream istream)
	{
		// Swapping two reads of the same type, such as thread and loggerName, would misassign them
		// without any error.
		ILoggingEvent s = new ILoggingEvent();
		s.level = com.prilenor.one.services.mgmt.log4jservice.idl.ILogLevelHelper.read(istream);
		s.thread = com.prilenor.one.services.mgmt.log4jservice.idl.IStringHelper.read(istream);
		s.loggerName = com.prilenor.one.services.mgmt.log4jservice.idl.IStringHelper.read(istream);
		s.timestamp = istream.read_longlong();
		s.loggingContext = com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValueListHelper.read(istream);
		s.message = com.prilenor.one.services.mgmt.log4jservice.idl.IStringHelper.read(istream);
		s.throwableStackTrace = com.prilenor.one.services.mgmt.log4jservice.idl.IStringListHelper.read(istream);
		s.properties = com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValueListHelper.read(istream);
		return s;
	}
	public static void write (org.omg.CORBA.portable.OutputStream ostream, ILoggingEvent s)
	{
		// No field is checked for null here; each is handed to its member helper as is.
		com.prilenor.one.services.mgmt.log4jservice.idl.ILogLevelHelper.write(ostream,s.level);
		com.prilenor.one.services.mgmt.log4jservice.idl.IStringHelper.write(ostream,s.thread);
		com.prilenor.one.services.mgmt.log4jservice.idl.IStringHelper.write(ostream,s.loggerName);
		ostream.write_longlong(s.timestamp);
		com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValueListHelper.write(ostream,s.loggingContext);
		com.prilenor.one.services.mgmt.log4jservice.idl.IStringHelper.write(ostream,s.message);
		com.prilenor.one.services.mgmt.log4jservice.idl.IStringListHelper.write(ostream,s.throwableStackTrace);
		com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValueListHelper.write(ostream,s.properties);
	}
}
