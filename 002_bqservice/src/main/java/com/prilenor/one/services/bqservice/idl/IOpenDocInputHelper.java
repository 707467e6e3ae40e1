/*
 * Marshals the IOpenDocInput struct by passing four of its fields to the helper for each field's
 * type and writing the boolean directly. read and write go through the fields in the same order as
 * the members of the struct TypeCode from type(), which is cached in a static field after the
 * first call. insert and extract wrap the same routines around a CORBA Any. extract requires a
 * TypeCode equal to this struct's.
 */
package com.prilenor.one.services.bqservice.idl;

public class IOpenDocInputHelper
{
	//  It is useful to cache the TypeCode once we find it
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert (org.omg.CORBA.Any a, IOpenDocInput s)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out,s);
	}

	public static IOpenDocInput extract (org.omg.CORBA.Any a)
	{
		if (!a.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		org.omg.CORBA.portable.InputStream in = a.create_input_stream();
		return read(in);
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			// First find the content type's TypeCode
			org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[5];
			// Building this TypeCode calls type() on each nested helper, so its first call also
			// runs their TypeCode construction.
			org.omg.CORBA.TypeCode _member = null;

			_member = com.prilenor.one.services.bqservice.idl.IUuidHelper.type();
			members[0] = new org.omg.CORBA.StructMember ("docUUID",_member,null);
        
			_member = IDocInputInfoHelper.type();
			members[1] = new org.omg.CORBA.StructMember ("docInput",_member,null);

			_member = com.prilenor.one.services.bqservice.idl.IPropertyListHelper.type();
			members[2] = new org.omg.CORBA.StructMember ("locales",_member,null);

			_member = IHTTPRequestParamsHelper.type();
			members[3] = new org.omg.CORBA.StructMember ("httpRequestParams",_member,null);

			// The boolean member has no helper, so it takes the ORB's primitive TypeCode.
			_member = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
			members[4] = new org.omg.CORBA.StructMember ("needLegacyView",_member,null);


			_type = _orb().create_struct_tc(IOpenDocInputHelper.id(),"IOpenDocInput",members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static java.lang.String id ()
	{
		return "IDL:com/prilenor/one/services/bqservice/idl/IOpenDocInput:1.0";
	}

	public static IOpenDocInput read (org.omg.CORBA.portable.InputStream in)
	{
		// A new struct is built on each call, and its fields are filled in wire order; moving any
		// read without the matching write would misalign every field after it.
		IOpenDocInput s = new IOpenDocInput();

		s.docUUID = com.prilenor.one.services.bqservice.idl.IUuidHelper.read(in);

		s.docInput = IDocInputInfoHelper.read(in);

		s.locales = IPropertyListHelper.read(in);

		s.httpRequestParams = IHTTPRequestParamsHelper.read(in);

		s.needLegacyView = in.read_boolean();

				
		return s;
	}

	public static void write (org.omg.CORBA.portable.OutputStream out, IOpenDocInput s)
	{
		// A null struct throws NullPointerException here; null field values are left to each
		// field's helper, apart from the primitive boolean.
		com.prilenor.one.services.bqservice.idl.IUuidHelper.write(out,s.docUUID);
		IDocInputInfoHelper.write(out,s.docInput);
		IPropertyListHelper.write(out,s.locales);
		IHTTPRequestParamsHelper.write(out,s.httpRequestParams);
		out.write_boolean(s.needLegacyView);
	}
	}
