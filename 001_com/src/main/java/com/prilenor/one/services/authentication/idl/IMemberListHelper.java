/*
 * Converts IMemberList structs to and from CORBA streams and Any values, and builds the struct
 * TypeCode that tags them. Its two members, subjects then subjectGroups, are encoded by
 * ISubjectListHolderHelper and ISubjectGroupListHolderHelper. read, write and type() visit them in
 * that order, and because the stream carries no field markers, the three must stay in step.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IMemberListHelper
{
	/**
	 * Built on the first type() call and returned unchanged by later calls.
	 */
	private static TypeCode			_type;

	public static void insert(Any any, IMemberList that)
	{
		any.type(type());
		write(any.create_output_stream(), that);
	}

	/**
	 * Throws BAD_TYPECODE unless the Any's TypeCode is equal to type(); equal also compares
	 * repository ids and member names, not just layout.
	 */
	public static IMemberList extract(Any any)
	{
		TypeCode			t = any.type();
		if (!t.equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type==null)
		{
			StructMember[]	members = new StructMember[2];
			TypeCode		_subjects_type = com.prilenor.one.services.authentication.idl.ISubjectListHolderHelper.type();
			members[0] = new StructMember("subjects", _subjects_type, null);
			TypeCode		_subjectGroups_type = com.prilenor.one.services.authentication.idl.ISubjectGroupListHolderHelper.type();
			members[1] = new StructMember("subjectGroups", _subjectGroups_type, null);
			_type = _orb().create_struct_tc(id(), "IMemberList", members);
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		return "IDL:com/prilenor/one/services/authentication/idl/IMemberList:1.0";
	}

	/**
	 * Builds a new IMemberList on each call and fills subjects before subjectGroups, the order
	 * write emits them.
	 */
	public static IMemberList read(InputStream in)
	{
		IMemberList list = new IMemberList();
		list.subjects = com.prilenor.one.services.authentication.idl.ISubjectListHolderHelper.read(in);
		list.subjectGroups = com.prilenor.one.services.authentication.idl.ISubjectGroupListHolderHelper.read(in);
		return list;
	}

	public static void write(OutputStream out, IMemberList that)
	{
		com.prilenor.one.services.authentication.idl.ISubjectListHolderHelper.write(out, that.subjects);
		com.prilenor.one.services.authentication.idl.ISubjectGroupListHolderHelper.write(out, that.subjectGroups);
	}
}
