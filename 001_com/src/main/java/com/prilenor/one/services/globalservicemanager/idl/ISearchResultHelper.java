/*
 * Marshals the ISearchResult struct to and from CORBA streams and Any values. Its cached struct
 * typecode lists the members as bs, then hostFileID. read and write handle the fields in that same
 * order: the business service reference first, then the id string.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class ISearchResultHelper {

	private static TypeCode _type;

	public static void insert (Any a, ISearchResult that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}

	public static ISearchResult extract (Any a)
	{
		// Requires an exact typecode match, unlike the list helper's equivalent check.
		if (!a.type().equal(type()))
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");

		return read(a.create_input_stream());
	}

	public static TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.StructMember[] _members=null;
			TypeCode _tcOf_members=null;
			// The member order here must match the field order used in read and write.
			_members = new org.omg.CORBA.StructMember[2];
			_tcOf_members = IBusinessServiceHelper.type();
			_members[0] = new org.omg.CORBA.StructMember("bs", _tcOf_members, null);
			_tcOf_members = IStringHelper.type();
			_members[1] = new org.omg.CORBA.StructMember("hostFileID", _tcOf_members, null);
			 _type = _orb().create_struct_tc(id(),"ISearchResult",_members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/globalservicemanager/idl/ISearchResult:1.0";
	}

	public static ISearchResult read(org.omg.CORBA.portable.InputStream in)
	{
		// Fields are filled in wire order. For example, a struct written as service then id comes
		// back with bs set first and hostFileID second.
		ISearchResult that = new ISearchResult();
		that.bs = IBusinessServiceHelper.read(in);
		that.hostFileID = IStringHelper.read(in);
		return that;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, ISearchResult that)
	{
		IBusinessServiceHelper.write(out,that.bs);
		IStringHelper.write(out,that.hostFileID);
	}
}
