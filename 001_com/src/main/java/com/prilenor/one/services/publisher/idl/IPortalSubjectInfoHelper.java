/*
 * Converts IPortalSubjectInfo to and from CORBA streams and Any values and builds its struct
 * TypeCode. read and write handle the seven fields in one order, the same order as the TypeCode's
 * member list, passing nested values to IBaseObjectMiniInfoHelper, IStringArrayHelper,
 * IUuidHelper, IUuidArrayHelper and IStringHelper. type() is built on first use and cached in a
 * static field for insert and extract.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IPortalSubjectInfoHelper
{
	private static org.omg.CORBA.TypeCode _type;

	public IPortalSubjectInfoHelper()
	{
	}

	public static void insert(org.omg.CORBA.Any any, IPortalSubjectInfo val)
	{
		any.type(type());
		write(any.create_output_stream(), val);
	}

	/**
	 * Uses equal, not equivalent, so only an Any carrying this exact struct TypeCode is accepted;
	 * anything else raises BAD_TYPECODE before any reading.
	 */
	public static IPortalSubjectInfo extract(org.omg.CORBA.Any any)
	{
		if (!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
            // Seven members indexed 0 to 6, in the same order as read and write; a new field needs
            // a slot here and matching steps in both methods.
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[7];

            org.omg.CORBA.TypeCode _tcOf_members0 = com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfoHelper.type();
            members[0] = new org.omg.CORBA.StructMember(
                                             "subject",
                                             _tcOf_members0,
                                             null);
            org.omg.CORBA.TypeCode _tcOf_members1 = IStringArrayHelper.type();
            members[1] = new org.omg.CORBA.StructMember(
                                             "emailAddresses",
                                             _tcOf_members1,
                                             null);
            // defaultCategory and favoriteItems are Java Strings but are typed as UUID and UUID
            // array, matching their helpers in read and write.
            org.omg.CORBA.TypeCode _tcOf_members2 = IUuidHelper.type();
            members[2] = new org.omg.CORBA.StructMember(
                                             "defaultCategory",
                                             _tcOf_members2,
                                             null);
            org.omg.CORBA.TypeCode _tcOf_members3 = IUuidArrayHelper.type();
            members[3] = new org.omg.CORBA.StructMember(
                                             "favoriteItems",
                                             _tcOf_members3,
                                             null);
            org.omg.CORBA.TypeCode _tcOf_members4 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            members[4] = new org.omg.CORBA.StructMember(
                                             "showAllExceptions",
                                             _tcOf_members4,
                                              null);
            org.omg.CORBA.TypeCode _tcOf_members5 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            members[5] = new org.omg.CORBA.StructMember(
                                             "enableExceptionText",
                                             _tcOf_members5,
                                              null);
            org.omg.CORBA.TypeCode _tcOf_members6 = IStringHelper.type();
            members[6] = new org.omg.CORBA.StructMember(
                                             "exceptionIcon",
                                             _tcOf_members6,
                                              null);

            // Caching the result in _type lets later calls return it without rebuilding the member
            // list.
            _type = _orb().create_struct_tc(IPortalSubjectInfoHelper.id(), "IPortalSubjectInfo", members);

		}
		return _type;
	}

	public static ORB _orb()
	{
		return ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/publisher/idl/IPortalSubjectInfo:1.0";
	}

	/**
	 * Builds a new IPortalSubjectInfo from the stream in write's order: base info, email array,
	 * UUID, UUID array, two booleans, then the icon string.
	 */
	public static IPortalSubjectInfo read(InputStream in)
	{
		IPortalSubjectInfo this1 = new IPortalSubjectInfo();
		this1.subject = com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfoHelper.read(in);
                this1.emailAddresses = IStringArrayHelper.read(in);
                this1.defaultCategory = IUuidHelper.read(in);
                this1.favoriteItems = IUuidArrayHelper.read(in);
		this1.showAllExceptions = in.read_boolean();
		this1.enableExceptionText = in.read_boolean();
                this1.exceptionIcon = IStringHelper.read(in);
		return this1;
	}

	/**
	 * Passing null for that throws a NullPointerException at the first field access; null field
	 * values go to the nested helpers as they are.
	 */
	public static void write(OutputStream out, IPortalSubjectInfo that)
	{
		com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfoHelper.write(out, that.subject);
		IStringArrayHelper.write(out, that.emailAddresses);
                IUuidHelper.write(out, that.defaultCategory);
                IUuidArrayHelper.write(out, that.favoriteItems);
		out.write_boolean(that.showAllExceptions);
                out.write_boolean(that.enableExceptionText);
                IStringHelper.write(out, that.exceptionIcon);
	}
}
