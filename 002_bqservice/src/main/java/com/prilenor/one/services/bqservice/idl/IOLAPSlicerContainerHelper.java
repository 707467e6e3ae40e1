/*
 * Converts IOLAPSlicerContainer to and from CORBA streams and Any values. write and read walk its
 * ten fields in declaration order, and type() records the same order in a struct typecode built
 * once and cached in a static field. Since the encoding carries no field names, these three
 * sequences must match exactly or every field after a mismatch decodes wrongly. Nested values are
 * delegated: strings to IStringHelper, string arrays to IStringListHelper, the single slicer to
 * IOLAPSlicerHelper, the slicer array to IOLAPSlicerListHelper and the view mode to
 * IOLAPSlicerViewModeHelper.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public class IOLAPSlicerContainerHelper
{

	public static void insert(org.omg.CORBA.Any any, IOLAPSlicerContainer s)
	{
	    
		any.type(type());
		write(any.create_output_stream(), s);

	}

	public static IOLAPSlicerContainer extract(org.omg.CORBA.Any any)
	{
	    
		// equal() requires an identical typecode, including the repository id returned by id().
		if(!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		else
			return read(any.create_input_stream());
	}

	public static TypeCode type()
	{
		if(_type == null)
		{
			StructMember _members[] = new StructMember[10];
			_members[0] = new StructMember("SectionName", IStringHelper.type(), null);
			_members[1] = new StructMember("SlicersStrList", IStringListHelper.type(), null);
			_members[2] = new StructMember("SlicersUniqueStrList", IStringListHelper.type(), null);
			_members[3] = new StructMember("Slicer", IOLAPSlicerHelper.type(), null);
			_members[4] = new StructMember("DisplayList", IStringListHelper.type(), null);
			_members[5] = new StructMember("DisplayUniqueList", IStringListHelper.type(), null);
			_members[6] = new StructMember("ViewMode", IOLAPSlicerViewModeHelper.type(), null);
			_members[7] = new StructMember("SlicerList", IOLAPSlicerListHelper.type(), null);
			_members[8] = new StructMember("SlicerStrTreeModeList", IStringListHelper.type(), null);
			_members[9] = new StructMember("SlicerDimensionList", IStringListHelper.type(), null);
			_type = _orb().create_struct_tc(id(), "IOLAPSlicerContainer", _members);
		}
		return _type;
	}
	private static org.omg.CORBA.TypeCode _type;


	/**
	 * With no arguments ORB.init() returns the singleton ORB, used here only as a typecode
	 * factory, so each call reaches the same instance.
	 */
	public static ORB _orb()
	{
	    
	    ORB orb = null;

	    orb = org.omg.CORBA.ORB.init();
	    
	    return orb; 
	}

	
	public static String id()
	{
		return "IDL:com/prilenor/one/services/bqservice/idl/IOLAPSlicerContainer:1.0";
	}

	public static IOLAPSlicerContainer read(org.omg.CORBA.portable.InputStream i)
	{
		// Starts from the empty constructor and fills all ten fields in the order write emits
		// them.
		IOLAPSlicerContainer s = new IOLAPSlicerContainer();
		s.SectionName = IStringHelper.read(i);
		s.SlicersStrList = IStringListHelper.read(i);
		s.SlicersUniqueStrList = IStringListHelper.read(i);
		s.Slicer = IOLAPSlicerHelper.read(i);
		s.DisplayList = IStringListHelper.read(i);
		s.DisplayUniqueList = IStringListHelper.read(i);
		s.ViewMode = IOLAPSlicerViewModeHelper.read(i);
		s.SlicerList = IOLAPSlicerListHelper.read(i);
		s.SlicerStrTreeModeList = IStringListHelper.read(i);
		s.SlicerDimensionList = IStringListHelper.read(i);
		return s;
	}

	public static void write(org.omg.CORBA.portable.OutputStream o, IOLAPSlicerContainer s)
	{
		// A null container throws NullPointerException here before anything is written.
		IStringHelper.write(o, s.SectionName);
		IStringListHelper.write(o, s.SlicersStrList);
		IStringListHelper.write(o, s.SlicersUniqueStrList);
		IOLAPSlicerHelper.write(o, s.Slicer);
		IStringListHelper.write(o, s.DisplayList);
		IStringListHelper.write(o, s.DisplayUniqueList);
		IOLAPSlicerViewModeHelper.write(o, s.ViewMode);
		IOLAPSlicerListHelper.write(o, s.SlicerList);
		IStringListHelper.write(o, s.SlicerStrTreeModeList);
		IStringListHelper.write(o, s.SlicerDimensionList);
	}
}
