/*
 * Converts IAnalyticBridgeRequestParam to and from CORBA streams and Any values. type() builds the
 * struct TypeCode once and caches it. read and write walk the fields in one fixed order, and
 * insert and extract pair that stream code with the TypeCode so an Any carries both the tag and
 * the data.
 */
package com.prilenor.one.services.analyticbridge.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IAnalyticBridgeRequestParamHelper
{
	private static TypeCode _type = null;
	public static void insert (Any any, IAnalyticBridgeRequestParam s)
	{
		any.type (type ());
		write (any.create_output_stream (), s);
	}
	public static IAnalyticBridgeRequestParam extract (Any any)
	{
		// equal() demands an exact TypeCode match, so an Any tagged with any other type is
		// rejected before anything is read.
		if ( !any.type ().equal (type ()) )
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read (any.create_input_stream ());
	}
	public static TypeCode type ()
	{
		if  (_type == null)
		{
			// Members are listed in the same order that read and write use; reordering one without
			// the others would decode fields into the wrong slots.
			org.omg.CORBA.StructMember []_members = new org.omg.CORBA.StructMember[5];
			TypeCode _type_1 = null;
			_type_1 = IStringHelper.type ();
			_members[0] = new StructMember ("requestPath", _type_1, null);
			_type_1 = IStringHelper.type ();
			_members[1] = new StructMember ("requestURL", _type_1, null);
			_type_1 = _orb ().get_primitive_tc(TCKind.tk_boolean);
			_members[2] = new StructMember ("refreshData", _type_1, null);
			_type_1 = IStringHelper.type ();
			_members[3] = new StructMember ("requestDocType", _type_1, null);
			_type_1 = IStringHelper.type ();
			_members[4] = new StructMember ("requestCodePage", _type_1, null);
			_type = _orb ().create_struct_tc (IAnalyticBridgeRequestParamHelper.id (), "IAnalyticBridgeRequestParam", _members);
		}
		return _type;
	}
	public static ORB _orb()
	{
		return org.omg.CORBA.ORB.init ();
	}
	public static String id ()
	{
		return "IDL:com/prilenor/one/services/analyticbridge/idl/IAnalyticBridgeRequestParam:1.0";
	}
	public static IAnalyticBridgeRequestParam read (InputStream is)
	{
		// Fields are read in the order the sender writes them: path, URL, the boolean flag,
		// document type, then code page.
		IAnalyticBridgeRequestParam result = new IAnalyticBridgeRequestParam ();
		result.requestPath = IStringHelper.read (is);
		result.requestURL = IStringHelper.read (is);
		result.refreshData = is.read_boolean ();
		result.requestDocType = IStringHelper.read (is);
		result.requestCodePage = IStringHelper.read (is);
		return result;
	}
	public static void write (OutputStream os, IAnalyticBridgeRequestParam val)
	{
		IStringHelper.write (os,val.requestPath);
		IStringHelper.write (os,val.requestURL);
		os.write_boolean (val.refreshData);
		IStringHelper.write (os,val.requestDocType);
		IStringHelper.write (os,val.requestCodePage);
	}
}
