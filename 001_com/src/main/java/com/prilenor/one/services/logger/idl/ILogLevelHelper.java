/*
 * Marshals ILogLevel as a CORBA enum. write sends the level's int code as an unsigned long, and
 * read maps the received code back through ILogLevel.from_int.
 */
package com.prilenor.one.services.logger.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ILogLevelHelper
{
	/**
	 * Built once on the first call to type().
	 */
	private static TypeCode _type;
	
	public static void insert(Any a, ILogLevel that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}

	public static ILogLevel extract(Any a)
	{
		if (!a.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			// Names are listed in code order, because an enum TypeCode identifies members by
			// position. Position 0 to 5 must match the int constants in ILogLevel.
			String[] _members = new String[6];
			_members[0] = "LOG_INFO";
			_members[1] = "LOG_DEBUG";
			_members[2] = "LOG_WARN";
			_members[3] = "LOG_CRIT";
			_members[4] = "LOG_FATAL";
			_members[5] = "LOG_ALWAYS";
			_type = _orb().create_enum_tc(id(), "ILogLevel", _members);
		}
		return _type;
	}
	public static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init(); }
	
	public static String id()
	{
		return "IDL:com/prilenor/one/services/logger/idl/ILogLevel:1.0";
	}

	public static ILogLevel read(InputStream _in)
	{
		// An unknown code does not throw here; from_int turns it into IT_ENUM_MAX.
		return ILogLevel.from_int(_in.read_ulong());
	}

	public static void write(OutputStream _out, ILogLevel that)
	{
		_out.write_ulong(that.value());
	}

}
