/*
 * Converts IFileContent records to and from CORBA streams and Any values, and describes them with
 * a struct TypeCode. read and write handle the four fields in one fixed order. That order matches
 * the member order declared in type().
 */
package com.prilenor.one.services.logger.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IFileContentHelper
{
	/**
	 * Built on the first call to type() and returned unchanged on later calls.
	 */
	private static TypeCode _type;
	
	public static void insert(Any a, IFileContent that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}

	public static IFileContent extract(Any a)
	{
		// An Any whose TypeCode differs from this struct's is rejected with BAD_TYPECODE before
		// any bytes are read.
		if (!a.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			StructMember[] _members = new StructMember[4];
			TypeCode _tc = null;
			_tc = IStringHelper.type();
			_members[0] = new StructMember("serviceTypeId", _tc, null);
			_tc = IStringHelper.type();
			_members[1] = new StructMember("instanceUuid", _tc, null);
			_tc = IStringHelper.type();
			_members[2] = new StructMember("filename", _tc, null);
			_tc = IByteArrHelper.type();
			_members[3] = new StructMember("content", _tc, null);
			// The member TypeCodes come from IStringHelper and IByteArrHelper, so this struct's
			// description follows theirs.
			_type = _orb().create_struct_tc(id(), "IFileContent", _members);
		}
		return _type;
	}
	/**
	 * The no-argument ORB.init returns the singleton ORB, which is enough for building TypeCodes.
	 */
	public static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init(); }
	
	public static String id()
	{
		return "IDL:com/prilenor/one/services/logger/idl/IFileContent:1.0";
	}

	public static IFileContent read(InputStream _in)
	{
		// Fields are read in the same order write emits them; reordering only one side would put
		// values into the wrong fields.
		IFileContent result = new IFileContent();
		result.serviceTypeId = IStringHelper.read(_in);
		result.instanceUuid = IStringHelper.read(_in);
		result.filename = IStringHelper.read(_in);
		result.content = IByteArrHelper.read(_in);
		return result;
	}

	public static void write(OutputStream _out, IFileContent that)
	{
		IStringHelper.write(_out, that.serviceTypeId);
		IStringHelper.write(_out, that.instanceUuid);
		IStringHelper.write(_out, that.filename);
		IByteArrHelper.write(_out, that.content);
	}

}
