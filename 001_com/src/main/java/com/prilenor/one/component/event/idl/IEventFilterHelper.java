/*
 * Marshals the event filter struct, a service filter followed by a list of minor filter codes, to
 * and from CORBA streams and Any values. read and write handle the two members in that fixed order
 * through their own helpers, matching the member order of the struct TypeCode that type() builds
 * once and caches. insert tags an Any with that TypeCode before writing, and extract checks it
 * before reading.
 */
package com.prilenor.one.component.event.idl;

/**
 * Helper for IEventFilter.
 * 
 * <p>
 * <b>Name: IEventFilter</b>
 * </p>
 * <p>
 * <b>Description: The event filter type</b>
 * </p>
 */

public class IEventFilterHelper
{
	private static String _id = "IDL:com/prilenor/one/component/event/idl/IEventFilter:1.0";

	public static void insert(org.omg.CORBA.Any a, com.prilenor.one.component.event.idl.IEventFilter that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}

	public static com.prilenor.one.component.event.idl.IEventFilter extract(org.omg.CORBA.Any a)
	{
		// An Any whose TypeCode is not equal to this struct's raises BAD_TYPECODE, and nothing is
		// read.
		if (!a.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	public static org.omg.CORBA.TypeCode type()
	{
	    
		if (__typeCode == null)
		{
			org.omg.CORBA.TypeCode __typeServiceFilter = com.prilenor.one.component.event.idl.IEventServiceFilterHelper
					.type();
			// The minor filters member is typed by a list helper, matching the short array held in
			// IEventFilter.minorFilters.
			org.omg.CORBA.TypeCode          __typeMinorFilters = com.prilenor.one.component.event.idl.IEventMinorFilterListHelper
					.type();
			org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];

			members[0] = new org.omg.CORBA.StructMember("serviceFilter", __typeServiceFilter, null);
			members[1] = new org.omg.CORBA.StructMember("minorFilters", __typeMinorFilters, null);
			__typeCode = _orb().create_struct_tc
                (com.prilenor.one.component.event.idl.IEventFilterHelper.id(), "IEventFilter",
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

	public static com.prilenor.one.component.event.idl.IEventFilter read(org.omg.CORBA.portable.InputStream istream)
	{
		com.prilenor.one.component.event.idl.IEventFilter value = null;
		// Starts from the no-argument constructor, whose members are null, then overwrites both of
		// them from the stream.
		value = new com.prilenor.one.component.event.idl.IEventFilter();
		value.serviceFilter = com.prilenor.one.component.event.idl.IEventServiceFilterHelper
				.read(istream);
		value.minorFilters = com.prilenor.one.component.event.idl.IEventMinorFilterListHelper
				.read(istream);
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream,
			com.prilenor.one.component.event.idl.IEventFilter value)
	{
		com.prilenor.one.component.event.idl.IEventServiceFilterHelper.write(ostream, value.serviceFilter);
		com.prilenor.one.component.event.idl.IEventMinorFilterListHelper.write(ostream, value.minorFilters);
	}
}
