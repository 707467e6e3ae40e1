/*
 * Marshals IBQServiceException to and from CORBA streams and Any values. type() assembles an
 * exception TypeCode from six members, reusing the TypeCodes from IStringHelper and
 * IStringListHelper, and caches it. write emits the repository id followed by the six fields, and
 * read consumes them in exactly the same order. Because of this, both methods and the TypeCode
 * member list must change together.
 */
package com.prilenor.one.services.bqservice.idl;

public class IBQServiceExceptionHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any a, IBQServiceException
	 that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out =
		 a.create_output_stream();
		write(out,that);
	}
	public static IBQServiceException extract(org.omg.CORBA.Any a)
	{
		if(!a.type().equal(type()))
		throw new org.omg.CORBA.BAD_TYPECODE(
		"Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}
	public static org.omg.CORBA.TypeCode type()
	{
		if(_type == null)
		{
			// Members are listed in declaration order, which must also be the order in which write
			// puts them on the wire.
			org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[6];
			org.omg.CORBA.TypeCode tcOf_members0 = com.prilenor.one.services.bqservice.idl.IStringHelper.type();
			members[0] = new org.omg.CORBA.StructMember(
				"msg",
				tcOf_members0,
				null);
			org.omg.CORBA.TypeCode tcOf_members1 = com.prilenor.one.services.bqservice.idl.IStringListHelper.type();
			members[1] = new org.omg.CORBA.StructMember(
				"params",
				tcOf_members1,
				null);
			// type is a CORBA short, matching both the Java short field and write_short.
			org.omg.CORBA.TypeCode tcOf_members2 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
			members[2] = new org.omg.CORBA.StructMember(
				"type",
				tcOf_members2,
				null);
			org.omg.CORBA.TypeCode tcOf_members3 = com.prilenor.one.services.bqservice.idl.IStringHelper.type();
			members[3] = new org.omg.CORBA.StructMember(
				"bundle",
				tcOf_members3,
				null);
			// A CORBA long is 32 bits, matching the Java int field and the read_long and
			// write_long calls.
			org.omg.CORBA.TypeCode tcOf_members4 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
			members[4] = new org.omg.CORBA.StructMember(
				"BQServiceErrCode",
				tcOf_members4,
				null);
			org.omg.CORBA.TypeCode tcOf_members5 = com.prilenor.one.services.bqservice.idl.IStringHelper.type();
			members[5] = new org.omg.CORBA.StructMember(
				"BQServiceErrMsg",
				tcOf_members5,
				null);
			// An exception TypeCode, rather than a struct TypeCode, marks this as a user exception
			// when it is held in an Any.
			_type = _orb().create_exception_tc(
				com.prilenor.one.services.bqservice.idl.IBQServiceExceptionHelper.id(),
				"IBQServiceException",
				members);
		}
		return _type;
	}
	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
	public static String id()
	{
		return "IDL:com/prilenor/one/services/bqservice/idl/IBQServiceException:1.0";
	}
	public static IBQServiceException read(org.omg.CORBA.portable.InputStream in)
	{
		// skip the repository id written ahead of the members
		in.read_string();
		// Built with the no-argument constructor, so the message carries only the repository id
		// and none of the reason text from the sender's instance.
		IBQServiceException result = new IBQServiceException();
		result.msg = com.prilenor.one.services.bqservice.idl.IStringHelper.read(in);
		result.params = com.prilenor.one.services.bqservice.idl.IStringListHelper.read(in);
		result.type = in.read_short();
		result.bundle = com.prilenor.one.services.bqservice.idl.IStringHelper.read(in);
		result.BQServiceErrCode = in.read_long();
		result.BQServiceErrMsg = com.prilenor.one.services.bqservice.idl.IStringHelper.read(in);
		return result;
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, IBQServiceException
	 s)
	{
		// The id goes first because read discards a leading string before the fields; dropping it
		// on either side would misalign every field that follows.
		out.write_string(id());
		com.prilenor.one.services.bqservice.idl.IStringHelper.write(out,s.msg);
		com.prilenor.one.services.bqservice.idl.IStringListHelper.write(out,s.params);
		out.write_short(s.type);
		com.prilenor.one.services.bqservice.idl.IStringHelper.write(out,s.bundle);
		out.write_long(s.BQServiceErrCode);
		com.prilenor.one.services.bqservice.idl.IStringHelper.write(out,s.BQServiceErrMsg);
	}
}
