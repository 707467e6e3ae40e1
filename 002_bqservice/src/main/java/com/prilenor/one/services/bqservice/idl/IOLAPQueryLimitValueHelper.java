/*
 * Marshals IOLAPQueryLimitValue structs to and from CORBA streams and Any values, and builds the
 * struct TypeCode that describes them. type() assembles the 14 members once, taking member
 * TypeCodes from IStringHelper, the two enum helpers and ORB primitives, and caches the result in
 * _type. read and write handle the fields in the same fixed order that type() lists them, and the
 * stream carries no field names or tags, so the three sequences must stay aligned.
 * IOLAPQueryLimitValueListHelper and IOLAPQueryLimitValueHolder build on read, write and type().
 */
package com.prilenor.one.services.bqservice.idl;

public class IOLAPQueryLimitValueHelper
{

	public static void insert( org.omg.CORBA.Any a, com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValue that )
	{
		a.type( type() );
		write( a.create_output_stream(), that );
	}

	public static com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValue extract( org.omg.CORBA.Any a )
	{
		// equal also checks member names and the repository ID, so a struct with the same layout
		// but another ID is refused with BAD_TYPECODE.
		if (!a.type().equal( type() ))
			throw new org.omg.CORBA.BAD_TYPECODE( "Error inserting/extracting value from typecode." );
		return read( a.create_input_stream() );
	}

	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
		// Only the first call builds the TypeCode; the nested helpers cache their own TypeCodes
		// too, so later calls return the same object.
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = _orb();
			// Array order is the member order the TypeCode advertises and must match read and
			// write, e.g. member 3, RealValue, is the float that follows DisplayName on the wire.
			org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[14];
			org.omg.CORBA.TypeCode _tcOf_members0 = com.prilenor.one.services.bqservice.idl.IStringHelper.type();
			_members[0] = new org.omg.CORBA.StructMember("StrValue", _tcOf_members0, null);
			org.omg.CORBA.TypeCode _tcOf_members1 = com.prilenor.one.services.bqservice.idl.IStringHelper.type();
			_members[1] = new org.omg.CORBA.StructMember("StrUniqueValue", _tcOf_members1, null);
			org.omg.CORBA.TypeCode _tcOf_members2 = com.prilenor.one.services.bqservice.idl.IStringHelper.type();
			_members[2] = new org.omg.CORBA.StructMember("DisplayName", _tcOf_members2, null);
			// tk_float is a 32-bit IEEE float, matching the Java float field.
			org.omg.CORBA.TypeCode _tcOf_members3 = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_float);
			_members[3] = new org.omg.CORBA.StructMember("RealValue", _tcOf_members3, null);
			org.omg.CORBA.TypeCode _tcOf_members4 = com.prilenor.one.services.bqservice.idl.IOLAPDataOperatorEnumHelper.type();
			_members[4] = new org.omg.CORBA.StructMember("DataOp", _tcOf_members4, null);
			org.omg.CORBA.TypeCode _tcOf_members5 = com.prilenor.one.services.bqservice.idl.IOLAPOperatorTypeEnumHelper.type();
			_members[5] = new org.omg.CORBA.StructMember("OpType", _tcOf_members5, null);
			org.omg.CORBA.TypeCode _tcOf_members6 = com.prilenor.one.services.bqservice.idl.IStringHelper.type();
			_members[6] = new org.omg.CORBA.StructMember("TopMeasure", _tcOf_members6, null);
			org.omg.CORBA.TypeCode _tcOf_members7 = com.prilenor.one.services.bqservice.idl.IStringHelper.type();
			_members[7] = new org.omg.CORBA.StructMember("MeasureSyntax", _tcOf_members7, null);
			org.omg.CORBA.TypeCode _tcOf_members8 = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_double);
			_members[8] = new org.omg.CORBA.StructMember("MeasureValue", _tcOf_members8, null);
			// tk_long is the IDL 32-bit signed integer, which maps to Java int.
			org.omg.CORBA.TypeCode _tcOf_members9 = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
			_members[9] = new org.omg.CORBA.StructMember("TopIndex", _tcOf_members9, null);
			org.omg.CORBA.TypeCode _tcOf_members10 = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
			_members[10] = new org.omg.CORBA.StructMember("IsMeasure", _tcOf_members10, null);
			org.omg.CORBA.TypeCode _tcOf_members11 = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
			_members[11] = new org.omg.CORBA.StructMember("OpTypeIndex", _tcOf_members11, null);
			org.omg.CORBA.TypeCode _tcOf_members12 = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
			_members[12] = new org.omg.CORBA.StructMember("DataOpIndex", _tcOf_members12, null);
			org.omg.CORBA.TypeCode _tcOf_members13 = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
			_members[13] = new org.omg.CORBA.StructMember("ColumnIndex", _tcOf_members13, null);
			// Binds the member list to the repository ID from id() and the name
			// IOLAPQueryLimitValue.
			_type = orb.create_struct_tc(com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValueHelper.id(), "IOLAPQueryLimitValue", _members);
		}
		return _type;
	}

	// The ORB is needed to create the TypeCode
	public static org.omg.CORBA.ORB _orb()
	{
		// The argument-free ORB.init() returns the process-wide singleton ORB, which is enough for
		// building TypeCodes.
		return org.omg.CORBA.ORB.init();
	}

	public static String id()
	{
		// The repository ID is part of TypeCode equality, so changing it makes extract reject Anys
		// from peers that still use this string.
		return "IDL:com/prilenor/one/services/bqservice/idl/IOLAPQueryLimitValue:1.0";
	}

	public static com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValue read( org.omg.CORBA.portable.InputStream istream )
	{
		// Starts from a default-constructed struct and overwrites every field, so no default
		// survives a completed read.
		com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValue value = new com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValue();
		value.StrValue = com.prilenor.one.services.bqservice.idl.IStringHelper.read( istream );
		value.StrUniqueValue = com.prilenor.one.services.bqservice.idl.IStringHelper.read( istream );
		value.DisplayName = com.prilenor.one.services.bqservice.idl.IStringHelper.read( istream );
		// RealValue sits between the three strings and the two enums; reading it out of place
		// would shift every later field.
		value.RealValue = istream.read_float();
		value.DataOp = com.prilenor.one.services.bqservice.idl.IOLAPDataOperatorEnumHelper.read( istream );
		value.OpType = com.prilenor.one.services.bqservice.idl.IOLAPOperatorTypeEnumHelper.read( istream );
		value.TopMeasure = com.prilenor.one.services.bqservice.idl.IStringHelper.read( istream );
		value.MeasureSyntax = com.prilenor.one.services.bqservice.idl.IStringHelper.read( istream );
		value.MeasureValue = istream.read_double();
		// The five trailing values follow in order: TopIndex, the IsMeasure boolean, then
		// OpTypeIndex, DataOpIndex and ColumnIndex.
		value.TopIndex = istream.read_long();
		value.IsMeasure = istream.read_boolean();
		value.OpTypeIndex = istream.read_long();
		value.DataOpIndex = istream.read_long();
		value.ColumnIndex = istream.read_long();
		return value;
	}

	public static void write( org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValue value )
	{
		// Writes in exactly the order read consumes; a field missing here would make the
		// receiver's read take the next field's bytes instead.
		com.prilenor.one.services.bqservice.idl.IStringHelper.write( ostream, value.StrValue );
		com.prilenor.one.services.bqservice.idl.IStringHelper.write( ostream, value.StrUniqueValue );
		com.prilenor.one.services.bqservice.idl.IStringHelper.write( ostream, value.DisplayName );
		ostream.write_float( value.RealValue );
		com.prilenor.one.services.bqservice.idl.IOLAPDataOperatorEnumHelper.write( ostream, value.DataOp );
		// value.OpType must be non-null, because the enum helper calls value() on it.
		com.prilenor.one.services.bqservice.idl.IOLAPOperatorTypeEnumHelper.write( ostream, value.OpType );
		com.prilenor.one.services.bqservice.idl.IStringHelper.write( ostream, value.TopMeasure );
		com.prilenor.one.services.bqservice.idl.IStringHelper.write( ostream, value.MeasureSyntax );
		ostream.write_double( value.MeasureValue );
		ostream.write_long( value.TopIndex );
		ostream.write_boolean( value.IsMeasure );
		ostream.write_long( value.OpTypeIndex );
		ostream.write_long( value.DataOpIndex );
		ostream.write_long( value.ColumnIndex );
	}

}
