/*
 * Marshals IWidgetData to and from CORBA streams and Any values. type() builds a struct TypeCode
 * on first use, listing the two members in field order. read and write must follow that same
 * order: the id goes through IStringHelper, then the model goes through ByteArrayHelper. insert
 * tags the Any with this TypeCode before writing. extract rejects any Any whose TypeCode is not
 * exactly equal to it.
 */
package com.prilenor.one.services.analyticbridge.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IWidgetDataHelper {
	private static TypeCode _type;

	/**
	 * Insert a <code>IWidgetData</code> instance into an <code>Any</code>
	 * object.
	 */
	public static void insert(Any a, IWidgetData that) {
		a.type(type());
		OutputStream out = a.create_output_stream();
		write(out, that);
	}

	/**
	 * Extract a <code>IWidgetData</code> instance from an <code>Any</code>
	 * object.
	 */
	public static IWidgetData extract(Any a) {
		// Unlike the equivalent() check in the string helpers, equal() does not look through
		// aliases, so only this exact struct TypeCode is accepted.
		if (!a.type().equal(type())) {
			throw new BAD_TYPECODE(
					"Error inserting/extracting value from typecode.");
		}
		InputStream in = a.create_input_stream();
		return read(in);
	}

	/**
	 * Return a representation of the IDL type used to declare a
	 * <code> IWidgetData</code> structure.
	 */
	public static TypeCode type() {
		if (_type == null) {
			StructMember[] m = new StructMember[2];

			// IStringHelper.type() is a CORBA description of the widget id
			TypeCode mType = com.prilenor.one.services.analyticbridge.idl.IStringHelper
					.type();
			m[0] = new org.omg.CORBA.StructMember("widgetId", mType, null);
			TypeCode wType = ByteArrayHelper.type();
			m[1] = new org.omg.CORBA.StructMember("widgetModel", wType, null);
			// The member order here defines the wire layout. If it were swapped without also
			// swapping read and write, the fields would be decoded into the wrong members.
			_type = _orb().create_struct_tc(IWidgetDataHelper.id(),
					"IWidgetData", m);
		}
		return _type;
	}

	public static ORB _orb() {
		return ORB.init();
	}

	public static String id() {
		return "IDL:com/prilenor/one/services/analyticbridge/idl/IWidgetData:1.0";
	}

	/**
	 * Extract a <code>IWidgetData</code> instance from the wire.
	 */
	public static IWidgetData read(InputStream in) {
		// Fields are read back in the order write emits them, id first and then the model bytes.
		IWidgetData __return = new IWidgetData();
		// getting WidgetId
		__return.widgetId = com.prilenor.one.services.analyticbridge.idl.IStringHelper.read(in);
		// getting WidgetModel
		__return.widgetModel = ByteArrayHelper.read(in);
		return __return;
	}

	/**
	 * Write a <code>IWidgetData</code> instance to the wire.
	 */
	public static void write(OutputStream out, IWidgetData that) {
		// write the id
		com.prilenor.one.services.analyticbridge.idl.IStringHelper.write(out,
				that.widgetId);
		ByteArrayHelper.write(out, that.widgetModel);

	}
}
