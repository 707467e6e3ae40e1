/*
 * Converts ILogDirectory values to and from CORBA streams and Any values, and describes them as a
 * struct TypeCode with one member. The whole payload is the sidDirs array, so read, write and
 * type() each pass that array to IServiceIDDirArrHelper.
 */
package com.prilenor.one.services.logger.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ILogDirectoryHelper
{
	/**
	 * Created on the first type() call and reused after that.
	 */
	private static TypeCode _type;
	
	public static void insert(Any a, ILogDirectory that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}

	public static ILogDirectory extract(Any a)
	{
		// A mismatched TypeCode makes extract throw BAD_TYPECODE instead of trying to decode the
		// contents.
		if (!a.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			StructMember[] _members = new StructMember[1];
			TypeCode _tc = null;
			_tc = IServiceIDDirArrHelper.type();
			_members[0] = new StructMember("sidDirs", _tc, null);
			_type = _orb().create_struct_tc(id(), "ILogDirectory", _members);
		}
		return _type;
	}
	public static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init(); }
	
	public static String id()
	{
		return "IDL:com/prilenor/one/services/logger/idl/ILogDirectory:1.0";
	}

	public static ILogDirectory read(InputStream _in)
	{
		ILogDirectory result = new ILogDirectory();
		result.sidDirs = IServiceIDDirArrHelper.read(_in);
		return result;
	}

	public static void write(OutputStream _out, ILogDirectory that)
	{
		IServiceIDDirArrHelper.write(_out, that.sidDirs);
	}

}
