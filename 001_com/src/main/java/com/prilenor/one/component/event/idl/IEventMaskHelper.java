/*
 * Marshals the event mask struct, whose single member is a list of event types, to and from CORBA
 * streams and Any values. read and write pass that member straight to IEventTypeListHelper. type()
 * wraps that helper's TypeCode in a one-member struct TypeCode, built on the first call and cached
 * for insert and extract.
 */
package com.prilenor.one.component.event.idl;

/**
 * Helper for IEventMask.
 * 
 * <p>
 * <b>Name: IEventMask</b>
 * </p>
 * <p>
 * <b>Description: The event mask type</b>
 * </p>
 */

public class IEventMaskHelper
{
	private static String _id = "IDL:com/prilenor/one/component/event/idl/IEventMask:1.0";

	public static void insert(org.omg.CORBA.Any a, com.prilenor.one.component.event.idl.IEventMask that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}

	public static com.prilenor.one.component.event.idl.IEventMask extract(org.omg.CORBA.Any a)
	{
		// Only an Any whose TypeCode is equal to this struct's is read; otherwise BAD_TYPECODE is
		// thrown.
		if (!a.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	public static org.omg.CORBA.TypeCode type()
	{
		if (__typeCode == null)
		{
			org.omg.CORBA.TypeCode __typeEventTypes = com.prilenor.one.component.event.idl.IEventTypeListHelper
					.type();
			org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[1];

			members[0] = new org.omg.CORBA.StructMember("eventTypes", __typeEventTypes, null);
			__typeCode = _orb().create_struct_tc
                (com.prilenor.one.component.event.idl.IEventMaskHelper.id(), "IEventMask",
                 members); 
		}
		return __typeCode;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return _id;
	}

	public static com.prilenor.one.component.event.idl.IEventMask read(org.omg.CORBA.portable.InputStream istream)
	{
		com.prilenor.one.component.event.idl.IEventMask value = null;
		// The new mask starts with eventTypes null and takes the decoded array from the list
		// helper.
		value = new com.prilenor.one.component.event.idl.IEventMask();
		value.eventTypes = com.prilenor.one.component.event.idl.IEventTypeListHelper.read(istream);
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream,
			com.prilenor.one.component.event.idl.IEventMask value)
	{
		// value must be non-null, since its eventTypes field is read here.
		com.prilenor.one.component.event.idl.IEventTypeListHelper.write(ostream, value.eventTypes);
	}
}
