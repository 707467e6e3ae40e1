/*
 * Marshals IBQServiceInfo structs: type builds a struct TypeCode from its three members, read and
 * write stream the fields one after another, and insert and extract wrap those calls in an Any
 * after a TypeCode check.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.ORB;

public class IBQServiceInfoHelper
{
	public static void insert(org.omg.CORBA.Any any, IBQServiceInfo that)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
	}

	public static IBQServiceInfo extract(org.omg.CORBA.Any any)
	{
		// A mismatched TypeCode throws BAD_TYPECODE before any field is read.
		if (!any.type().equal(type()))
		{
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		}
		return read(any.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// The member order, bsInfo then htmlVersion then serviceVersion, describes the same
			// layout that read and write use, so reordering one without the others would
			// misdescribe the streamed data.
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[3];
			org.omg.CORBA.TypeCode tcOf_members0 = null;
			tcOf_members0 = IBusinessServiceInfoHelper.type();
			_members[0] = new org.omg.CORBA.StructMember("bsInfo", tcOf_members0, null);
			org.omg.CORBA.TypeCode tcOf_members1 = null;
			tcOf_members1 = IStringHelper.type();
			_members[1] = new org.omg.CORBA.StructMember("htmlVersion", tcOf_members1, null);
			org.omg.CORBA.TypeCode tcOf_members2 = null;
			tcOf_members2 = IStringHelper.type();
			_members[2] = new org.omg.CORBA.StructMember("serviceVersion", tcOf_members2, null);
			_type = _orb().create_struct_tc(id(), "IBQServiceInfo", _members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return ORB.init();
	}

	public static String id()
	{
		return _id;
	}
	private static final String _id = "IDL:com/prilenor/one/services/bqservice/idl/IBQServiceInfo:1.0";

	public static IBQServiceInfo read(org.omg.CORBA.portable.InputStream istream)
	{
		// The stream carries no field names, so the reads must follow write's order; swapping the
		// two string reads would silently exchange htmlVersion and serviceVersion.
		IBQServiceInfo value = new IBQServiceInfo();
		value.bsInfo = IBusinessServiceInfoHelper.read(istream);
		value.htmlVersion = IStringHelper.read(istream);
		value.serviceVersion = IStringHelper.read(istream);
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, IBQServiceInfo value)
	{
		IBusinessServiceInfoHelper.write(ostream, value.bsInfo);
		IStringHelper.write(ostream, value.htmlVersion);
		IStringHelper.write(ostream, value.serviceVersion);
	}
}
