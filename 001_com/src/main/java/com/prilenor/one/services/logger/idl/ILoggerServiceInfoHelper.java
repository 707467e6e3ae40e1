/*
 * Converts ILoggerServiceInfo values to and from CORBA streams and Any values, and describes them
 * as a struct TypeCode with one member. The only field is bsInfo, so read, write and type() each
 * pass it to IBusinessServiceInfoHelper.
 */
package com.prilenor.one.services.logger.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ILoggerServiceInfoHelper
{
	private static TypeCode _type;
	
	public static void insert(Any a, ILoggerServiceInfo that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}

	public static ILoggerServiceInfo extract(Any a)
	{
		// extract throws BAD_TYPECODE unless the Any's TypeCode equals this struct's.
		if (!a.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			StructMember[] _members = new StructMember[1];
			TypeCode _tc = null;
			// The nested TypeCode comes from IBusinessServiceInfoHelper, so changes to that struct
			// change this description too.
			_tc = IBusinessServiceInfoHelper.type();
			_members[0] = new StructMember("bsInfo", _tc, null);
			_type = _orb().create_struct_tc(id(), "ILoggerServiceInfo", _members);
		}
		return _type;
	}
	public static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init(); }
	
	public static String id()
	{
		return "IDL:com/prilenor/one/services/logger/idl/ILoggerServiceInfo:1.0";
	}

	public static ILoggerServiceInfo read(InputStream _in)
	{
		ILoggerServiceInfo result = new ILoggerServiceInfo();
		result.bsInfo = IBusinessServiceInfoHelper.read(_in);
		return result;
	}

	public static void write(OutputStream _out, ILoggerServiceInfo that)
	{
		IBusinessServiceInfoHelper.write(_out, that.bsInfo);
	}

}
