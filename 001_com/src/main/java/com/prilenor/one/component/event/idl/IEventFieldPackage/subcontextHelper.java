/*
 * Encodes a CORBA sequence of 64-bit long long values as a Java long array, and insert and extract
 * wrap it in a typed Any. The wire form is a ulong count followed by the elements, written and
 * read in one bulk array call, so {5, 7} becomes 2, 5, 7.
 */
package com.prilenor.one.component.event.idl.IEventFieldPackage;

public class subcontextHelper {
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any a, long[] that) {
		a.type(type());
		write(a.create_output_stream(), that);
	}

	public static long[] extract(org.omg.CORBA.Any a) {
		if (! a.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");

		return read(a.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.TypeCode _longType = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
			_type = _orb().create_sequence_tc(0, _longType);
		}

		return _type;
	}

	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static java.lang.String id() {
		return "IDL:com/prilenor/one/component/event/idl/IEventField/subcontext:1.0";
	}

	public static long[] read(org.omg.CORBA.portable.InputStream stream) {
		long __result[] = null;
		// The count is read as an unsigned 32-bit value into an int, and it sizes both the array
		// and the bulk read.
		int len25 = stream.read_ulong();
		__result = new long[len25];
		stream.read_longlong_array(__result, 0, len25);
		return __result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, long[] that) {
		out.write_ulong(that.length);
		out.write_longlong_array(that, 0, that.length);
	}
}
