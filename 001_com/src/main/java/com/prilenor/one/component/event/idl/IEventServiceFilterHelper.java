/*
 * Converts IEventServiceFilter to and from CORBA streams and Any values. Writing puts typeId,
 * through the IUuid helper, and then version; reading takes them back in the same order. The
 * struct TypeCode is built once and then cached.
 */
package com.prilenor.one.component.event.idl;

public class IEventServiceFilterHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any a, com.prilenor.one.component.event.idl.IEventServiceFilter that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}

	/**
	 * Refuses an Any whose TypeCode is not equal to this struct's by throwing BAD_TYPECODE before
	 * reading anything, so values of other types are never decoded as a filter.
	 */
	public static com.prilenor.one.component.event.idl.IEventServiceFilter extract(org.omg.CORBA.Any a)
	{
		//
		// Verify whether the any type is equivalent to the one 
		// corresponding to the value type.
		//
		if(!a.type().equal(type()))
		{
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		}
		return read(a.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if(_type == null)
		{
			// The member order here, typeId first and then version, must match the order used by
			// read and write.
			org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];

			org.omg.CORBA.TypeCode tmp0 = null;
			tmp0 = com.prilenor.one.common.idl.IUuidHelper.type();
			members[0] = new org.omg.CORBA.StructMember("typeId",tmp0,null);

			org.omg.CORBA.TypeCode tmp1 = null;
			// version is an IDL long, so its value on the wire is limited to 32 bits.
			tmp1 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
			members[1] = new org.omg.CORBA.StructMember("version",tmp1,null);
			_type = _orb().create_struct_tc(id(),"IEventServiceFilter",members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		// ORB.init() with no arguments returns the process-wide singleton ORB, which is used here
		// only as a TypeCode factory.
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/component/event/idl/IEventServiceFilter:1.0";
	}

	/**
	 * Builds a fresh filter from the stream, reading fields in the same order write uses.
	 */
	public static com.prilenor.one.component.event.idl.IEventServiceFilter read(org.omg.CORBA.portable.InputStream in)
	{
		com.prilenor.one.component.event.idl.IEventServiceFilter that = new com.prilenor.one.component.event.idl.IEventServiceFilter();
		that.typeId = com.prilenor.one.common.idl.IUuidHelper.read(in);
		that.version = in.read_long();
		return that;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.component.event.idl.IEventServiceFilter that)
	{
		com.prilenor.one.common.idl.IUuidHelper.write(out,that.typeId);
		out.write_long(that.version);
	}

}
