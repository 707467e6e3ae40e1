/*
 * Marshals IOLAPQueryVariableLimit structs to and from CORBA streams and Any values, and builds
 * the struct TypeCode that describes them. It sits at the top of a chain: LimitValueList goes
 * through IOLAPQueryLimitValueListHelper, which loops over IOLAPQueryLimitValueHelper, which in
 * turn uses the enum helpers, and type() nests the cached TypeCodes of those helpers the same way.
 * read and write must visit the 17 members in the order type() declares them, because the stream
 * carries only the values. The holder and the Any operations both route through these methods.
 */
package com.prilenor.one.services.bqservice.idl;

public class IOLAPQueryVariableLimitHelper
{

	public static void insert( org.omg.CORBA.Any a, com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimit that )
	{
		// The Any takes this TypeCode before the struct is marshalled into the stream it provides.
		a.type( type() );
		write( a.create_output_stream(), that );
	}

	public static com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimit extract( org.omg.CORBA.Any a )
	{
		// Uses equal rather than equivalent, unlike the list helper, so member names and the
		// repository ID must match exactly; otherwise BAD_TYPECODE is thrown.
		if (!a.type().equal( type() ))
			throw new org.omg.CORBA.BAD_TYPECODE( "Error inserting/extracting value from typecode." );
		return read( a.create_input_stream() );
	}

	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
		// Only the first call builds the TypeCode; it then stays in _type.
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = _orb();
			org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[17];
			org.omg.CORBA.TypeCode _tcOf_members0 = com.prilenor.one.services.bqservice.idl.IStringHelper.type();
			_members[0] = new org.omg.CORBA.StructMember("SectionName", _tcOf_members0, null);
			// Member 1 reuses the list helper's alias TypeCode, so this struct's TypeCode embeds
			// the full sequence and IOLAPQueryLimitValue layout.
			org.omg.CORBA.TypeCode _tcOf_members1 = com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValueListHelper.type();
			_members[1] = new org.omg.CORBA.StructMember("LimitValueList", _tcOf_members1, null);
			org.omg.CORBA.TypeCode _tcOf_members2 = com.prilenor.one.services.bqservice.idl.IStringHelper.type();
			_members[2] = new org.omg.CORBA.StructMember("ItemName", _tcOf_members2, null);
			org.omg.CORBA.TypeCode _tcOf_members3 = com.prilenor.one.services.bqservice.idl.IStringHelper.type();
			_members[3] = new org.omg.CORBA.StructMember("DimensionName", _tcOf_members3, null);
			org.omg.CORBA.TypeCode _tcOf_members4 = com.prilenor.one.services.bqservice.idl.IStringHelper.type();
			_members[4] = new org.omg.CORBA.StructMember("HierarchyName", _tcOf_members4, null);
			// Members 5 through 11 are the seven string arrays, all described by
			// IStringListHelper's TypeCode.
			org.omg.CORBA.TypeCode _tcOf_members5 = com.prilenor.one.services.bqservice.idl.IStringListHelper.type();
			_members[5] = new org.omg.CORBA.StructMember("ShowValuesStrList", _tcOf_members5, null);
			org.omg.CORBA.TypeCode _tcOf_members6 = com.prilenor.one.services.bqservice.idl.IStringListHelper.type();
			_members[6] = new org.omg.CORBA.StructMember("ShowValuesUniqueStringList", _tcOf_members6, null);
			org.omg.CORBA.TypeCode _tcOf_members7 = com.prilenor.one.services.bqservice.idl.IStringListHelper.type();
			_members[7] = new org.omg.CORBA.StructMember("CalcValuesStrList", _tcOf_members7, null);
			org.omg.CORBA.TypeCode _tcOf_members8 = com.prilenor.one.services.bqservice.idl.IStringListHelper.type();
			_members[8] = new org.omg.CORBA.StructMember("UDAStrList", _tcOf_members8, null);
			org.omg.CORBA.TypeCode _tcOf_members9 = com.prilenor.one.services.bqservice.idl.IStringListHelper.type();
			_members[9] = new org.omg.CORBA.StructMember("SubsVarsStrList", _tcOf_members9, null);
			org.omg.CORBA.TypeCode _tcOf_members10 = com.prilenor.one.services.bqservice.idl.IStringListHelper.type();
			_members[10] = new org.omg.CORBA.StructMember("MeasureList", _tcOf_members10, null);
			org.omg.CORBA.TypeCode _tcOf_members11 = com.prilenor.one.services.bqservice.idl.IStringListHelper.type();
			_members[11] = new org.omg.CORBA.StructMember("MeasureUniqueList", _tcOf_members11, null);
			// Members 12 to 15 are IDL booleans, each marshalled as one octet.
			org.omg.CORBA.TypeCode _tcOf_members12 = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
			_members[12] = new org.omg.CORBA.StructMember("IsMeasure", _tcOf_members12, null);
			org.omg.CORBA.TypeCode _tcOf_members13 = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
			_members[13] = new org.omg.CORBA.StructMember("IsTop", _tcOf_members13, null);
			org.omg.CORBA.TypeCode _tcOf_members14 = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
			_members[14] = new org.omg.CORBA.StructMember("IsSide", _tcOf_members14, null);
			org.omg.CORBA.TypeCode _tcOf_members15 = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
			_members[15] = new org.omg.CORBA.StructMember("IgnoreLimit", _tcOf_members15, null);
			org.omg.CORBA.TypeCode _tcOf_members16 = com.prilenor.one.services.bqservice.idl.IAPICodeEnumHelper.type();
			_members[16] = new org.omg.CORBA.StructMember("APICode", _tcOf_members16, null);
			// Binds the 17 members to the repository ID from id(); a peer with another ID or
			// member list produces a TypeCode that equal rejects.
			_type = orb.create_struct_tc(com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimitHelper.id(), "IOLAPQueryVariableLimit", _members);
		}
		return _type;
	}

	// The ORB is needed to create the TypeCode
	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		// This repository ID is compared during extract, so it must be identical on both ends.
		return "IDL:com/prilenor/one/services/bqservice/idl/IOLAPQueryVariableLimit:1.0";
	}

	public static com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimit read( org.omg.CORBA.portable.InputStream istream )
	{
		// Every field of the fresh struct is overwritten from the stream in member order.
		com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimit value = new com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimit();
		value.SectionName = com.prilenor.one.services.bqservice.idl.IStringHelper.read( istream );
		// The nested sequence, a count followed by that many IOLAPQueryLimitValue structs, is
		// consumed completely before ItemName is read.
		value.LimitValueList = com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValueListHelper.read( istream );
		value.ItemName = com.prilenor.one.services.bqservice.idl.IStringHelper.read( istream );
		value.DimensionName = com.prilenor.one.services.bqservice.idl.IStringHelper.read( istream );
		value.HierarchyName = com.prilenor.one.services.bqservice.idl.IStringHelper.read( istream );
		value.ShowValuesStrList = com.prilenor.one.services.bqservice.idl.IStringListHelper.read( istream );
		value.ShowValuesUniqueStringList = com.prilenor.one.services.bqservice.idl.IStringListHelper.read( istream );
		value.CalcValuesStrList = com.prilenor.one.services.bqservice.idl.IStringListHelper.read( istream );
		value.UDAStrList = com.prilenor.one.services.bqservice.idl.IStringListHelper.read( istream );
		value.SubsVarsStrList = com.prilenor.one.services.bqservice.idl.IStringListHelper.read( istream );
		value.MeasureList = com.prilenor.one.services.bqservice.idl.IStringListHelper.read( istream );
		value.MeasureUniqueList = com.prilenor.one.services.bqservice.idl.IStringListHelper.read( istream );
		// The four flags follow the string arrays; swapping two of these reads would silently swap
		// their values, since all are booleans.
		value.IsMeasure = istream.read_boolean();
		value.IsTop = istream.read_boolean();
		value.IsSide = istream.read_boolean();
		value.IgnoreLimit = istream.read_boolean();
		value.APICode = com.prilenor.one.services.bqservice.idl.IAPICodeEnumHelper.read( istream );
		return value;
	}

	public static void write( org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimit value )
	{
		// Mirrors read field for field; a new member needs a matching line in read, write and
		// type() at the same position.
		com.prilenor.one.services.bqservice.idl.IStringHelper.write( ostream, value.SectionName );
		// LimitValueList must be non-null, because the list helper reads its length first; an
		// empty array writes a zero count.
		com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValueListHelper.write( ostream, value.LimitValueList );
		com.prilenor.one.services.bqservice.idl.IStringHelper.write( ostream, value.ItemName );
		com.prilenor.one.services.bqservice.idl.IStringHelper.write( ostream, value.DimensionName );
		com.prilenor.one.services.bqservice.idl.IStringHelper.write( ostream, value.HierarchyName );
		com.prilenor.one.services.bqservice.idl.IStringListHelper.write( ostream, value.ShowValuesStrList );
		com.prilenor.one.services.bqservice.idl.IStringListHelper.write( ostream, value.ShowValuesUniqueStringList );
		com.prilenor.one.services.bqservice.idl.IStringListHelper.write( ostream, value.CalcValuesStrList );
		com.prilenor.one.services.bqservice.idl.IStringListHelper.write( ostream, value.UDAStrList );
		com.prilenor.one.services.bqservice.idl.IStringListHelper.write( ostream, value.SubsVarsStrList );
		com.prilenor.one.services.bqservice.idl.IStringListHelper.write( ostream, value.MeasureList );
		com.prilenor.one.services.bqservice.idl.IStringListHelper.write( ostream, value.MeasureUniqueList );
		// Flags go out as IsMeasure, IsTop, IsSide, then IgnoreLimit, matching the order read
		// expects.
		ostream.write_boolean( value.IsMeasure );
		ostream.write_boolean( value.IsTop );
		ostream.write_boolean( value.IsSide );
		ostream.write_boolean( value.IgnoreLimit );
		com.prilenor.one.services.bqservice.idl.IAPICodeEnumHelper.write( ostream, value.APICode );
	}

}
