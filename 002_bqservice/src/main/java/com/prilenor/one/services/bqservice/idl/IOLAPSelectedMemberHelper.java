/*
 * Converts IOLAPSelectedMember to and from CORBA streams and Any values. write emits the ten
 * fields in declaration order, read consumes them in that same order into a fresh object, and
 * type() describes that layout as a struct typecode built once and cached. The three must stay in
 * step: the encoding carries no field names, so reordering one without the others misaligns every
 * later field. Strings go through IStringHelper, the string array through IStringListHelper and
 * the selection type through IOLAPMemberSelectionTypeEnumHelper.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public class IOLAPSelectedMemberHelper
{

	public static void insert(org.omg.CORBA.Any any, IOLAPSelectedMember s)
	{
	    
		any.type(type());
		write(any.create_output_stream(), s);

	}

	public static IOLAPSelectedMember extract(org.omg.CORBA.Any any)
	{
		if(!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		else
			return read(any.create_input_stream());
	}

	public static TypeCode type()
	{
		if(_type == null)
		{
			// Member order here must match the order read and write use.
			StructMember _members[] = new StructMember[10];
			_members[0] = new StructMember("MemberName", IStringHelper.type(), null);
			_members[1] = new StructMember("DisplayName", IStringHelper.type(), null);
			_members[2] = new StructMember("SelectionType", IOLAPMemberSelectionTypeEnumHelper.type(), null);
			_members[3] = new StructMember("IsExcluded", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
			_members[4] = new StructMember("IsIgnored", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
			_members[5] = new StructMember("IsSubstMemberName", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
			_members[6] = new StructMember("Link", IStringListHelper.type(), null);
			// tk_long is a 32-bit signed CORBA long, matching the Java int field and the read_long
			// and write_long calls below.
			_members[7] = new StructMember("NextPrevCount", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
			_members[8] = new StructMember("SeriesName", IStringHelper.type(), null);
			_members[9] = new StructMember("SubsetExpression", IStringHelper.type(), null);
			_type = _orb().create_struct_tc(id(), "IOLAPSelectedMember", _members);
		}
		return _type;
	}
	private static org.omg.CORBA.TypeCode _type;


	public static ORB _orb()
	{
	    
	    ORB orb = null;

	    orb = org.omg.CORBA.ORB.init();
	    
	    return orb; 
	}

	
	public static String id()
	{
		return "IDL:com/prilenor/one/services/bqservice/idl/IOLAPSelectedMember:1.0";
	}

	public static IOLAPSelectedMember read(org.omg.CORBA.portable.InputStream i)
	{
		IOLAPSelectedMember s = new IOLAPSelectedMember();
		s.MemberName = IStringHelper.read(i);
		s.DisplayName = IStringHelper.read(i);
		s.SelectionType = IOLAPMemberSelectionTypeEnumHelper.read(i);
		// Each boolean is one octet on the wire, read in the order IsExcluded, IsIgnored,
		// IsSubstMemberName.
		s.IsExcluded = i.read_boolean();
		s.IsIgnored = i.read_boolean();
		s.IsSubstMemberName = i.read_boolean();
		s.Link = IStringListHelper.read(i);
		s.NextPrevCount = i.read_long();
		s.SeriesName = IStringHelper.read(i);
		s.SubsetExpression = IStringHelper.read(i);
		return s;
	}

	public static void write(org.omg.CORBA.portable.OutputStream o, IOLAPSelectedMember s)
	{
		// A null struct throws NullPointerException on this first field access, before anything is
		// written.
		IStringHelper.write(o, s.MemberName);
		IStringHelper.write(o, s.DisplayName);
		IOLAPMemberSelectionTypeEnumHelper.write(o, s.SelectionType);
		o.write_boolean(s.IsExcluded);
		o.write_boolean(s.IsIgnored);
		o.write_boolean(s.IsSubstMemberName);
		IStringListHelper.write(o, s.Link);
		o.write_long(s.NextPrevCount);
		IStringHelper.write(o, s.SeriesName);
		IStringHelper.write(o, s.SubsetExpression);
	}
}
