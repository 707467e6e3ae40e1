/*
 * Streams IPartialSubjectGroup structs through CORBA input and output streams and Any values, and
 * describes them with a six-member struct TypeCode. Each field is handed to its own helper
 * (IIdentityInfoHelper, IDateHelper, IUuidHelper or IStringHelper), except isActive, which is a
 * primitive boolean. read, write and type() must all list the six members in the same order, since
 * the encoding has no field markers.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IPartialSubjectGroupHelper
{
	/**
	 * Lazily built struct TypeCode, reused after the first type() call.
	 */
	private static TypeCode			_type;

	public static void insert(Any any, IPartialSubjectGroup that)
	{
		any.type(type());
		write(any.create_output_stream(), that);
	}

	public static IPartialSubjectGroup extract(Any any)
	{
		TypeCode			t = any.type();
		// equal demands an identical TypeCode, repository id and member names included; otherwise
		// BAD_TYPECODE is thrown.
		if (!t.equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type==null)
		{
			// One StructMember per field of IPartialSubjectGroup; the array size and order must
			// match read and write.
			StructMember[]	members = new StructMember[6];
			TypeCode		_identityInfo_type = com.prilenor.one.common.idl.IIdentityInfoHelper.type();
			members[0] = new StructMember("identityInfo", _identityInfo_type, null);
			TypeCode		_isActive_type = _orb().get_primitive_tc(TCKind.tk_boolean);
			members[1] = new StructMember("isActive", _isActive_type, null);
			TypeCode		_lastUpdateDate_type = com.prilenor.one.common.idl.IDateHelper.type();
			members[2] = new StructMember("lastUpdateDate", _lastUpdateDate_type, null);
			// authenticationSystem is a Java String, but it is described, read and written through
			// IUuidHelper, not IStringHelper.
			TypeCode		_authenticationSystem_type = com.prilenor.one.common.idl.IUuidHelper.type();
			members[3] = new StructMember("authenticationSystem", _authenticationSystem_type, null);
			TypeCode		_providerName_type = com.prilenor.one.common.idl.IStringHelper.type();
			members[4] = new StructMember("providerName", _providerName_type, null);
			TypeCode		_ntlmDomain_type = com.prilenor.one.common.idl.IStringHelper.type();
			members[5] = new StructMember("ntlmDomain", _ntlmDomain_type, null);
			_type = _orb().create_struct_tc(id(), "IPartialSubjectGroup", members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/authentication/idl/IPartialSubjectGroup:1.0";
	}

	/**
	 * Builds a new object and reads identityInfo, isActive, lastUpdateDate, authenticationSystem,
	 * providerName and ntlmDomain in turn.
	 */
	public static IPartialSubjectGroup read(InputStream in)
	{
		IPartialSubjectGroup group = new IPartialSubjectGroup();
		group.identityInfo = com.prilenor.one.common.idl.IIdentityInfoHelper.read(in);
		group.isActive = in.read_boolean();
		group.lastUpdateDate = com.prilenor.one.common.idl.IDateHelper.read(in);
		group.authenticationSystem = com.prilenor.one.common.idl.IUuidHelper.read(in);
		group.providerName = com.prilenor.one.common.idl.IStringHelper.read(in);
		group.ntlmDomain = com.prilenor.one.common.idl.IStringHelper.read(in);
		return group;
	}

	/**
	 * A null that throws NullPointerException at that.identityInfo before anything is written.
	 */
	public static void write(OutputStream out, IPartialSubjectGroup that)
	{
		com.prilenor.one.common.idl.IIdentityInfoHelper.write(out, that.identityInfo);
		out.write_boolean(that.isActive);
		com.prilenor.one.common.idl.IDateHelper.write(out, that.lastUpdateDate);
		com.prilenor.one.common.idl.IUuidHelper.write(out, that.authenticationSystem);
		com.prilenor.one.common.idl.IStringHelper.write(out, that.providerName);
		com.prilenor.one.common.idl.IStringHelper.write(out, that.ntlmDomain);
	}
}
