/*
 * Marshals arrays of IPropertyValue as an unbounded CORBA sequence and moves them into and out of
 * Any values. write emits a ulong count followed by each element through IPropertyValueHelper, and
 * read consumes them in the same order, so the two must stay in step. The TypeCode is built on
 * first use and cached in a static field that insert, extract and the holder all share.
 */
package com.prilenor.one.component.property.idl.IPropertyValuePackage.IStructPropertyValuePackage;

import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.component.property.idl.IPropertyValueHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class childListHelper {

	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(Any a, IPropertyValue[] that) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
	}

	public static IPropertyValue[] extract(Any a) {
		// extract reads only when the Any's TypeCode equals this sequence type; any other type
		// raises BAD_TYPECODE.
		if (!a.type().equal(type()))
			throw new BAD_TYPECODE(
					"Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}

	public static TypeCode type() {
    	if (_type == null) {
    		// The element type refers back to IPropertyValue by repository id, because a property
    		// value holds children of its own type. Bound 0 makes the sequence unbounded.
    		TypeCode rec_tc = _orb().create_recursive_tc("IDL:com/prilenor/one/component/property/idl/IPropertyValue:1.0");
    		_type = _orb().create_sequence_tc(0, rec_tc);
    	}
		return _type;
	}

	public static ORB _orb() {
		return ORB.init();
	}

	public static String id() {
		return "IDL:com/prilenor/one/component/property/idl/IPropertyValue/IStructPropertyValue/childList:1.0";
	}

	public static IPropertyValue[] read(InputStream in) {
		// The array length comes straight from the leading count, so a stream starting with 2
		// yields two elements, read in order.
		IPropertyValue[] _result = new IPropertyValue[in.read_ulong()];
		try {
			type().content_type();
			for (int _o1 = 0;_o1 < _result.length; ++_o1) {
				_result[_o1] = IPropertyValueHelper.read(in);
			}
		} catch (BadKind bk) {
			// impossible
		}
		return _result;
	}

	public static void write(OutputStream out, IPropertyValue[] _s) {
		// An empty array writes only a count of 0, which read turns back into an empty array.
		out.write_ulong(_s.length);
		for (int _i0 = 0; _i0 < _s.length; ++_i0) {
			IPropertyValueHelper.write(out, _s[_i0]);
		}
	}

}
