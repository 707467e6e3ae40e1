/*
 * Converts IOLAPOperatorTypeEnum values to and from CORBA streams and Any values, and builds the
 * enum TypeCode that describes them. type() builds that TypeCode once from the 29 label names and
 * the repository ID from id(), and caches it in _type. insert, extract, the holder and the struct
 * helper in this package all reuse that cached instance. On the wire a value is a single unsigned
 * long: write produces it and read turns it back into an enum, so the label order in type() is
 * what links each number to a name.
 */
package com.prilenor.one.services.bqservice.idl;

public class IOLAPOperatorTypeEnumHelper
{

	public static void insert( org.omg.CORBA.Any a, com.prilenor.one.services.bqservice.idl.IOLAPOperatorTypeEnum that )
	{
		a.type( type() );
		write( a.create_output_stream(), that );
	}

	public static com.prilenor.one.services.bqservice.idl.IOLAPOperatorTypeEnum extract( org.omg.CORBA.Any a )
	{
		// equal compares the whole TypeCode, including repository ID and label names, so an Any
		// carrying a differently named or differently ordered enum is refused with BAD_TYPECODE
		// instead of being misread.
		if (!a.type().equal( type() ))
			throw new org.omg.CORBA.BAD_TYPECODE( "Error inserting/extracting value from typecode." );
		return read( a.create_input_stream() );
	}

	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
		// Only the first call builds the TypeCode; later calls return the cached object.
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = _orb();
			// A label's array position is its ordinal, e.g. index 4, OPTYPE_TOPN, corresponds to
			// the number 4 on the wire, so inserting or reordering entries shifts every later
			// label.
			String _list[] = new String[29];
			_list[0] = new String("OPTYPE_SELECTMEMBERS");
			_list[1] = new String("OPTYPE_SELECTMEMBERSFROMDB");
			_list[2] = new String("OPTYPE_SELECTMEMBERSFROMFILE");
			_list[3] = new String("OPTYPE_SELECTBYMEASURE");
			_list[4] = new String("OPTYPE_TOPN");
			_list[5] = new String("OPTYPE_TOPNPERCENT");
			_list[6] = new String("OPTYPE_BOTTOMN");
			_list[7] = new String("OPTYPE_BOTTOMNPERCENT");
			_list[8] = new String("OPTYPE_TOPSUM");
			_list[9] = new String("OPTYPE_BOTTOMSUM");
			_list[10] = new String("OPTYPE_UDA");
			_list[11] = new String("OPTYPE_MEASURE");
			_list[12] = new String("OPTYPE_SUBSTITUTIONVARIABLES");
			_list[13] = new String("OPTYPE_UNDEFINED");
			_list[14] = new String("OPTYPE_DAOMST_THIS");
			_list[15] = new String("OPTYPE_DAOMST_CHILDREN");
			_list[16] = new String("OPTYPE_DAOMST_CHILDREN_SELF");
			_list[17] = new String("OPTYPE_DAOMST_DESCENDANTS");
			_list[18] = new String("OPTYPE_DAOMST_DESCENDANTS_SELF");
			_list[19] = new String("OPTYPE_DAOMST_LEAVES");
			_list[20] = new String("OPTYPE_DAOMST_LEAVES_SELF");
			_list[21] = new String("OPTYPE_DAOMST_PARENT");
			_list[22] = new String("OPTYPE_DAOMST_SIBLINGS");
			_list[23] = new String("OPTYPE_DAOMST_PARENT_DESCENDANTS");
			_list[24] = new String("OPTYPE_DAOMST_SAME_GENERATION");
			_list[25] = new String("OPTYPE_DAOMST_SAME_LEVEL");
			_list[26] = new String("OPTYPE_DAOMST_NEXT_PREV");
			_list[27] = new String("OPTYPE_DAOMST_DYNAMIC_TIME_SERIES");
			_list[28] = new String("OPTYPE_DAOMST_SUBSET");
			_type = orb.create_enum_tc(com.prilenor.one.services.bqservice.idl.IOLAPOperatorTypeEnumHelper.id(), "IOLAPOperatorTypeEnum", _list);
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
		return "IDL:com/prilenor/one/services/bqservice/idl/IOLAPOperatorTypeEnum:1.0";
	}

	public static com.prilenor.one.services.bqservice.idl.IOLAPOperatorTypeEnum read( org.omg.CORBA.portable.InputStream istream )
	{
		return com.prilenor.one.services.bqservice.idl.IOLAPOperatorTypeEnum.from_int( istream.read_ulong() );
	}

	public static void write( org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.bqservice.idl.IOLAPOperatorTypeEnum value )
	{
		// value must be non-null, because value() is called on it directly.
		ostream.write_ulong( value.value() );
	}

}
