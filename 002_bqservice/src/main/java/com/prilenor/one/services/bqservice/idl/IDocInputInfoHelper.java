/*
 * Marshals the IDocInputInfo struct for CORBA. type() builds and caches a struct TypeCode of four
 * members. read and write move the fields in that same member order: a string, a boolean, then two
 * 32-bit ints.
 */
package com.prilenor.one.services.bqservice.idl;

public class IDocInputInfoHelper
{
	private static org.omg.CORBA.TypeCode _type;
	
	public static void insert(org.omg.CORBA.Any a, IDocInputInfo that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}
	
	public static IDocInputInfo extract (org.omg.CORBA.Any a)
	{
		// equal requires this exact struct TypeCode; an alias of it is rejected with BAD_TYPECODE.
		if ( !a.type().equal(type()) )
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		else
			return read(a.create_input_stream ());
	}
	
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// Member order here must match the field order in read and write, since CORBA struct
			// encoding has no field names on the wire.
			org.omg.CORBA.StructMember []_members = new org.omg.CORBA.StructMember[4];
			org.omg.CORBA.TypeCode _name_type = IStringHelper.type();
			_members[0] = new org.omg.CORBA.StructMember("portalUserName", _name_type, null);
			_name_type = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
			_members[1] = new org.omg.CORBA.StructMember("is508User", _name_type, null);
			// tk_long is CORBA's 32-bit signed integer, matching Java int for docVersion and
			// docTimeOut.
			_name_type = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
			_members[2] = new org.omg.CORBA.StructMember("docVersion", _name_type, null);
			_name_type = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
			_members[3] = new org.omg.CORBA.StructMember("docTimeOut", _name_type, null);
			
			_type =
				_orb().create_struct_tc(id(), "IDocInputInfo", _members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static java.lang.String id()
	{
		return "IDL:com/prilenor/one/services/bqservice/idl/IDocInputInfo:1.0";
	}

	public static IDocInputInfo read(org.omg.CORBA.portable.InputStream istream)
	{
		// Fields are consumed in exactly the order write emits them. Swapping any two calls would
		// misread every later field.
		IDocInputInfo value = new IDocInputInfo();
		value.portalUserName = IStringHelper.read(istream);
		value.is508User = istream.read_boolean();
		value.docVersion = istream.read_long();
		value.docTimeOut = istream.read_long();
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, IDocInputInfo value)
	{
		IStringHelper.write(ostream, value.portalUserName);
		ostream.write_boolean(value.is508User);
		ostream.write_long(value.docVersion);
		ostream.write_long(value.docTimeOut);
	}
}
