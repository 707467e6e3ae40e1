/*
 * Marshals IIdentityInfo for CORBA by writing name through IFederatedNameHelper and then
 * description through IStringHelper, with read consuming them in the same order. insert and
 * extract wrap that around an Any after setting or checking the struct TypeCode, which type()
 * builds on first use and caches.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IIdentityInfoHelper
{
	private static TypeCode _type = null;

	public static void insert(Any any, IIdentityInfo s)
	{
		any.type(type());
		IIdentityInfoHelper.write(any.create_output_stream(), s);
	}

	public static IIdentityInfo extract(Any any)
	{
		// Exact TypeCode equality is required here, unlike the list helpers, which accept
		// equivalent types.
		if ( !any.type().equal(type()) )
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return IIdentityInfoHelper.read(any.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			StructMember[] _members = new StructMember[2];
			TypeCode _tc = null;
			_tc = com.prilenor.one.common.idl.IFederatedNameHelper.type();
			_members[0] = new StructMember(
				"name",
				_tc,
				null);
			_tc = com.prilenor.one.common.idl.IStringHelper.type();
			_members[1] = new StructMember(
				"description",
				_tc,
				null);
			// The two members must stay in the order read and write use, since receivers decode
			// the Any against this TypeCode.
			_type = _orb().create_struct_tc(IIdentityInfoHelper.id(),"IIdentityInfo",_members);
		}
		return _type;
	}
  
	public static ORB _orb()
	{
		return ORB.init();
  }

  public static String id()
  {
    return "IDL:com/prilenor/one/common/idl/IIdentityInfo:1.0";
  }

  public static IIdentityInfo read(InputStream _in)
  {
    IIdentityInfo s = new IIdentityInfo();
    s.name = com.prilenor.one.common.idl.IFederatedNameHelper.read(_in);
    s.description = com.prilenor.one.common.idl.IStringHelper.read(_in);
		return s;
  }

  public static void write(OutputStream _out, IIdentityInfo s)
  {
    com.prilenor.one.common.idl.IFederatedNameHelper.write(_out,s.name);
    com.prilenor.one.common.idl.IStringHelper.write(_out,s.description);
  }
}
