/*
 * Marshals the event header struct, made of an event type, a priority, a source identifier and a
 * time, to and from CORBA streams and Any values. read and write move the four members in that
 * fixed order. The first three go through their own helpers, and the time goes as a 64-bit long
 * long directly on the stream. type() builds the matching struct TypeCode on the first call and
 * caches it for insert and extract.
 */
package com.prilenor.one.component.event.idl;

/**
 * Helper for IEventHeader.
 * 
 * <p>
 * <b>Name: IEventHeader</b>
 * </p>
 * <p>
 * <b>Description: The header contained in every event</b>
 * </p>
 */

public class IEventHeaderHelper {
	private static String _id = "IDL:com/prilenor/one/component/event/idl/IEventHeader:1.0";

	public static void insert(org.omg.CORBA.Any a, com.prilenor.one.component.event.idl.IEventHeader that) {
		a.type(type());
		write(a.create_output_stream(), that);
	}

	public static com.prilenor.one.component.event.idl.IEventHeader extract(org.omg.CORBA.Any a) {
		// Requires an equal TypeCode; a mismatch throws BAD_TYPECODE before anything is read.
		if (!a.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	public static org.omg.CORBA.TypeCode type() {
		if (__typeCode == null) {
			org.omg.CORBA.TypeCode __typeType = com.prilenor.one.component.event.idl.IEventTypeHelper
					.type();
			org.omg.CORBA.TypeCode __typePriority = com.prilenor.one.component.event.idl.IEventPriorityHelper
					.type();
			// The source member is a Java String, yet it is typed and streamed through
			// IUuidHelper, the same helper used for field identifiers.
			org.omg.CORBA.TypeCode __typeSource = com.prilenor.one.common.idl.IUuidHelper.type();
			// A CORBA long long is 64 bits, matching the Java long in IEventHeader.time.
			org.omg.CORBA.TypeCode          __typeTime = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
			org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[4];

			members[0] = new org.omg.CORBA.StructMember("type", __typeType, null);
			members[1] = new org.omg.CORBA.StructMember("priority", __typePriority, null);
			members[2] = new org.omg.CORBA.StructMember("source", __typeSource, null);
			members[3] = new org.omg.CORBA.StructMember("time", __typeTime, null);
			__typeCode = _orb().create_struct_tc
                (com.prilenor.one.component.event.idl.IEventHeaderHelper.id(), "IEventHeader",
                 members); 
		}
		return __typeCode;
	}

	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static String id() {
		return _id;
	}

	public static com.prilenor.one.component.event.idl.IEventHeader read(org.omg.CORBA.portable.InputStream istream) {
		com.prilenor.one.component.event.idl.IEventHeader value = null;
		value = new com.prilenor.one.component.event.idl.IEventHeader();
		value.type = com.prilenor.one.component.event.idl.IEventTypeHelper.read(istream);
		value.priority = com.prilenor.one.component.event.idl.IEventPriorityHelper.read(istream);
		value.source = com.prilenor.one.common.idl.IUuidHelper.read(istream);
		// The read order of type, priority, source and time must stay in step with write below and
		// with the member order in type().
		value.time = istream.read_longlong();
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream,
			com.prilenor.one.component.event.idl.IEventHeader value) {
		com.prilenor.one.component.event.idl.IEventTypeHelper.write(ostream, value.type);
		com.prilenor.one.component.event.idl.IEventPriorityHelper.write(ostream, value.priority);
		com.prilenor.one.common.idl.IUuidHelper.write(ostream, value.source);
		ostream.write_longlong(value.time);
	}
}
