/*
 * Moves IAnalyticBridgeService object references across CORBA streams and Any values. read decodes
 * a reference and passes it through narrow, which turns a generic object into the typed interface
 * and creates a stub when needed.
 */
package com.prilenor.one.services.analyticbridge.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IAnalyticBridgeServiceHelper
{
	private static TypeCode _type = null;
	public static void insert (Any any, IAnalyticBridgeService s)
	{
		any.type (type ());
		write (any.create_output_stream (), s);
	}
	public static IAnalyticBridgeService extract (Any any)
	{
		if ( !any.type ().equal (type ()) )
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read (any.create_input_stream ());
	}
	public static TypeCode type ()
	{
		if  (_type == null)
		{
			_type = ORB.init ().create_interface_tc (IAnalyticBridgeServiceHelper.id (), "IAnalyticBridgeService");
		}
		return _type;
	}
	public static ORB _orb()
	{
		return org.omg.CORBA.ORB.init ();
	}
	public static String id ()
	{
		return "IDL:com/prilenor/one/services/analyticbridge/idl/IAnalyticBridgeService:1.0";
	}
	public static IAnalyticBridgeService read (InputStream is)
	{
		return narrow (is.read_Object ());
	}
	public static void write (OutputStream os, IAnalyticBridgeService val)
	{
		os.write_Object (val);
	}
	public static IAnalyticBridgeService narrow (org.omg.CORBA.Object obj)
		throws BAD_PARAM
	{
		if (obj == null)
			return null;
		else
		if (obj instanceof IAnalyticBridgeService)
			return (IAnalyticBridgeService)obj;
		else
		{
			// _is_a checks the repository id on the target object, which may involve a remote
			// call; an object that does not support this interface gets BAD_PARAM.
			if (!obj._is_a (id ()))
				throw new BAD_PARAM ();
			// The new stub shares the original reference's delegate, so calls through it reach the
			// same remote object.
			_IAnalyticBridgeServiceStub stub = new _IAnalyticBridgeServiceStub ();
			((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}
	}
}
