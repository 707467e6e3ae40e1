/*
 * Converts IBaseObjectInfo structs to and from the CORBA wire form and builds the struct's
 * TypeCode. write() emits the fifteen members in a fixed order. Nested structs, sequences and
 * aliases go through their own helpers, and booleans are written directly. read() consumes the
 * members in that same order into a new instance. insert() and extract() wrap that pair around an
 * Any, either tagging it with type() or checking its tag first. The TypeCode is built on first use
 * and then cached in a static field.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * 		info included in the IBaseObjectInfo
 */
public class IBaseObjectInfoHelper
{
	/**
	 * Cached struct TypeCode. It stays null until the first call to type(), which fills it; later
	 * calls return that same object.
	 */
	private static TypeCode _type = null;
	/**
	 * Sets the Any's TypeCode before marshalling the value into the Any's output stream, so the
	 * Any holds both the tag and the contents.
	 */
	public static void insert(Any a, IBaseObjectInfo that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}
	/**
	 * Uses equal() rather than equivalent(), so the Any's TypeCode must match this struct TypeCode
	 * exactly. Any other type raises BAD_TYPECODE before anything is read.
	 */
	public static IBaseObjectInfo extract(Any a)
	{
		if (!a.type().equal(type())){
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
		}
		return read(a.create_input_stream());
	}
	/**
	 * Builds the struct from the member helpers' TypeCodes, so each of those helpers builds or
	 * returns its own cached TypeCode first.
	 */
	public static TypeCode type()
	{
		if (_type == null){
			// Member order must match the field order in read() and write(); the struct has 15
			// members, indexes 0 to 14.
			StructMember m[] = new StructMember[15];
			TypeCode tc;
			tc = com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfoHelper.type();
			m[0] = new StructMember("miniInfo", tc, null);
			tc = com.prilenor.one.services.publisher.idl.IStringArrayHelper.type();
			m[1] = new StructMember("serializedData", tc, null);
			tc = com.prilenor.one.services.publisher.idl.IDateInfoHelper.type();
			m[2] = new StructMember("dateInfo", tc, null);
			tc = com.prilenor.one.services.publisher.idl.IStringHelper.type();
			m[3] = new StructMember("path", tc, null);
			tc = com.prilenor.one.services.publisher.idl.IUuidHelper.type();
			m[4] = new StructMember("parentCategory", tc, null);
			// The boolean members use the ORB's primitive TypeCode, which matches the read_boolean
			// and write_boolean calls in read() and write().
			tc = _orb().get_primitive_tc(TCKind.tk_boolean);
			m[5] = new StructMember("autoDelete", tc, null);
			tc = _orb().get_primitive_tc(TCKind.tk_boolean);
			m[6] = new StructMember("exceptions", tc, null);
			tc = com.prilenor.one.services.publisher.idl.IPropertyListHelper.type();
			m[7] = new StructMember("properties", tc, null);
			tc = com.prilenor.one.services.publisher.idl.IUuidHelper.type();
			m[8] = new StructMember("objectType", tc, null);
			tc = _orb().get_primitive_tc(TCKind.tk_boolean);
			m[9] = new StructMember("inline", tc, null);
			tc = com.prilenor.one.services.publisher.idl.IUuidHelper.type();
			m[10] = new StructMember("owner", tc, null);
			tc = com.prilenor.one.services.publisher.idl.IUuidHelper.type();
			m[11] = new StructMember("accessId", tc, null);
			tc = _orb().get_primitive_tc(TCKind.tk_boolean);
			m[12] = new StructMember("dashboard", tc, null);
			tc = _orb().get_primitive_tc(TCKind.tk_boolean);
			m[13] = new StructMember("pushed", tc, null);
			tc = _orb().get_primitive_tc(TCKind.tk_boolean);
			m[14] = new StructMember("internal", tc, null);
			_type = _orb().create_struct_tc(id(), "IBaseObjectInfo", m);
		}
		return _type;
	}
	/**
	 * ORB.init() with no arguments returns the singleton ORB, which is used here only as a
	 * TypeCode factory.
	 */
	public static ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
	public static String id()
	{
		return "IDL:com/prilenor/one/services/publisher/idl/IBaseObjectInfo:1.0";
	}
	/**
	 * The stream has no tags or length markers between members. A stream written in a different
	 * order, or with a different member count, is therefore misread rather than rejected.
	 */
	public static IBaseObjectInfo read(InputStream istream)
	{
		IBaseObjectInfo value = new IBaseObjectInfo();
		value.miniInfo = com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfoHelper.read(istream);
		value.serializedData = com.prilenor.one.services.publisher.idl.IStringArrayHelper.read(istream);
		value.dateInfo = com.prilenor.one.services.publisher.idl.IDateInfoHelper.read(istream);
		value.path = com.prilenor.one.services.publisher.idl.IStringHelper.read(istream);
		value.parentCategory = com.prilenor.one.services.publisher.idl.IUuidHelper.read(istream);
		value.autoDelete = istream.read_boolean();
		value.exceptions = istream.read_boolean();
		value.properties = com.prilenor.one.services.publisher.idl.IPropertyListHelper.read(istream);
		value.objectType = com.prilenor.one.services.publisher.idl.IUuidHelper.read(istream);
		value.inline = istream.read_boolean();
		value.owner = com.prilenor.one.services.publisher.idl.IUuidHelper.read(istream);
		value.accessId = com.prilenor.one.services.publisher.idl.IUuidHelper.read(istream);
		value.dashboard = istream.read_boolean();
		value.pushed = istream.read_boolean();
		value.internal = istream.read_boolean();
		return value;
	}
	/**
	 * Mirrors read() step for step. For example, the three booleans dashboard, pushed and internal
	 * come last, right after accessId.
	 */
	public static void write(OutputStream ostream, IBaseObjectInfo value)
	{
		com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfoHelper.write(ostream, value.miniInfo);
		com.prilenor.one.services.publisher.idl.IStringArrayHelper.write(ostream, value.serializedData);
		com.prilenor.one.services.publisher.idl.IDateInfoHelper.write(ostream, value.dateInfo);
		com.prilenor.one.services.publisher.idl.IStringHelper.write(ostream, value.path);
		com.prilenor.one.services.publisher.idl.IUuidHelper.write(ostream, value.parentCategory);
		ostream.write_boolean(value.autoDelete);
		ostream.write_boolean(value.exceptions);
		com.prilenor.one.services.publisher.idl.IPropertyListHelper.write(ostream, value.properties);
		com.prilenor.one.services.publisher.idl.IUuidHelper.write(ostream, value.objectType);
		ostream.write_boolean(value.inline);
		com.prilenor.one.services.publisher.idl.IUuidHelper.write(ostream, value.owner);
		com.prilenor.one.services.publisher.idl.IUuidHelper.write(ostream, value.accessId);
		ostream.write_boolean(value.dashboard);
		ostream.write_boolean(value.pushed);
		ostream.write_boolean(value.internal);
	}
}
