/*
 * Marshals a CORBA sequence of any values to and from Java Any arrays. It does this either
 * directly on a portable stream through read and write, or wrapped in an Any through insert and
 * extract. The wire form is a ulong element count followed by each element, so for two values
 * write emits 2 and then two encoded anys.
 */
package com.prilenor.one.component.event.idl.IEventExtraBodyPackage;

public class anyValuesHelper {
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any a, org.omg.CORBA.Any[] that) {
		a.type(type());
		write(a.create_output_stream(), that);
	}

	public static org.omg.CORBA.Any[] extract(org.omg.CORBA.Any a) {
		// Extraction is refused with BAD_TYPECODE unless the Any carries exactly this sequence
		// type code.
		if (! a.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");

		return read(a.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type() {
		// The type code is built on first use and then reused; a bound of 0 makes the sequence
		// unbounded.
		if (_type == null) {
			org.omg.CORBA.TypeCode _anyType = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_any);
			_type = _orb().create_sequence_tc(0, _anyType);
		}

		return _type;
	}

	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static java.lang.String id() {
		return "IDL:com/prilenor/one/component/event/idl/IEventExtraBody/anyValues:1.0";
	}

	public static org.omg.CORBA.Any[] read(org.omg.CORBA.portable.InputStream stream) {
		org.omg.CORBA.Any[] temp;
		int _len0 = stream.read_ulong();
		temp = new org.omg.CORBA.Any[_len0];
		try {
			type().content_type();
			for (int _o1 = 0; _o1 < temp.length; ++ _o1)
				temp[_o1] = stream.read_any();
		} catch (org.omg.CORBA.TypeCodePackage.BadKind ex) {
			// impossible
		}
		return temp;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, org.omg.CORBA.Any[] that) {
		out.write_ulong(that.length);
		for (int _i0 = 0; _i0 < that.length; ++ _i0)
			out.write_any(that[_i0]);
	}
}
