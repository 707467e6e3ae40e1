/*
 * Converts IAnalyticBridgeServiceInfo to and from CORBA streams and Any values. Because read and
 * write hand the whole body to IBusinessServiceInfoHelper, the one-member struct's layout is
 * exactly the IBusinessServiceInfo encoding. type() builds the struct TypeCode once and caches it
 * for insert and extract.
 */
package com.prilenor.one.services.analyticbridge.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IAnalyticBridgeServiceInfoHelper
{
	private static TypeCode _type = null;
	public static void insert (Any any, IAnalyticBridgeServiceInfo s)
	{
		any.type (type ());
		write (any.create_output_stream (), s);
	}
	public static IAnalyticBridgeServiceInfo extract (Any any)
	{
		// An exact TypeCode match is required, so an Any carrying a bare IBusinessServiceInfo is
		// rejected even though its bytes would decode the same way.
		if ( !any.type ().equal (type ()) )
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read (any.create_input_stream ());
	}
	public static TypeCode type ()
	{
		if  (_type == null)
		{
			org.omg.CORBA.StructMember []_members = new org.omg.CORBA.StructMember[1];
			TypeCode _type_1 = null;
			_type_1 = IBusinessServiceInfoHelper.type ();
			_members[0] = new StructMember ("bsInfo", _type_1, null);
			_type = _orb ().create_struct_tc (IAnalyticBridgeServiceInfoHelper.id (), "IAnalyticBridgeServiceInfo", _members);
		}
		return _type;
	}
	public static ORB _orb()
	{
		return org.omg.CORBA.ORB.init ();
	}
	public static String id ()
	{
		return "IDL:com/prilenor/one/services/analyticbridge/idl/IAnalyticBridgeServiceInfo:1.0";
	}
	public static IAnalyticBridgeServiceInfo read (InputStream is)
	{
		IAnalyticBridgeServiceInfo result = new IAnalyticBridgeServiceInfo ();
		result.bsInfo = IBusinessServiceInfoHelper.read (is);
		return result;
	}
	public static void write (OutputStream os, IAnalyticBridgeServiceInfo val)
	{
		IBusinessServiceInfoHelper.write (os,val.bsInfo);
	}
}
