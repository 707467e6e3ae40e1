/*
 * Marshals the three-field IIdentifier struct for CORBA. write and read stream resourceInstance,
 * resourceType and resourceVersion in that fixed order through IUuidHelper, and insert and extract
 * wrap those calls around an Any. type() builds the struct TypeCode on first use and keeps it in a
 * static field for every later call.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IIdentifierHelper
{
	private static TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any any, IIdentifier s)
	{
		any.type(type());
		IIdentifierHelper.write(any.create_output_stream(), s);
	}

	public static IIdentifier extract(org.omg.CORBA.Any any)
	{
		// Uses equal(), so the Any must carry exactly this struct TypeCode with the same
		// repository id; any mismatch raises BAD_TYPECODE before the stream is touched.
		if ( !any.type().equal(type()) )
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return IIdentifierHelper.read(any.create_input_stream());
	}

	public static TypeCode type()
	{
		if(_type == null)
		{
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[3];
			org.omg.CORBA.TypeCode _tc = null;
			_tc = com.prilenor.one.common.idl.IUuidHelper.type();
			_members[0] = new org.omg.CORBA.StructMember(
				"resourceInstance",
				_tc,
				null);
			_tc = com.prilenor.one.common.idl.IUuidHelper.type();
			_members[1] = new org.omg.CORBA.StructMember(
				"resourceType",
				_tc,
				null);
			_tc = com.prilenor.one.common.idl.IUuidHelper.type();
			_members[2] = new org.omg.CORBA.StructMember(
				"resourceVersion",
				_tc,
				null);
			// The member order here must match read and write, because this TypeCode describes the
			// layout that Any holders and remote peers decode against.
			_type = _orb().create_struct_tc(IIdentifierHelper.id(),"IIdentifier",_members);
		}
		return _type;
	}
  
  public static ORB _orb()
  {
	  return ORB.init();
  }
	
	public static String id()
	{
		return "IDL:com/prilenor/one/common/idl/IIdentifier:1.0";
	}

	public static IIdentifier read(InputStream _in)
	{
		IIdentifier s = new IIdentifier();
		// Fields are read in the same order write emits them; reordering either side shifts every
		// following value on the stream.
		s.resourceInstance = com.prilenor.one.common.idl.IUuidHelper.read(_in);
		s.resourceType = com.prilenor.one.common.idl.IUuidHelper.read(_in);
		s.resourceVersion = com.prilenor.one.common.idl.IUuidHelper.read(_in);
		return s;
	}

	public static void write(OutputStream _out, IIdentifier s)
	{
		com.prilenor.one.common.idl.IUuidHelper.write(_out,s.resourceInstance);
		com.prilenor.one.common.idl.IUuidHelper.write(_out,s.resourceType);
		com.prilenor.one.common.idl.IUuidHelper.write(_out,s.resourceVersion);
	}
}
