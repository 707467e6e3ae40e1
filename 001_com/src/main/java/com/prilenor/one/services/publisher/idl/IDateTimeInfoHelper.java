/*
 * Marshals IDateTimeInfo for CORBA. write sends timezoneid through IStringHelper and then gmttime
 * as a longlong; read takes them back in the same order; type() describes the same two members.
 * insert and extract pair these with an Any, and extract throws BAD_TYPECODE unless the type codes
 * are equal.
 */
package com.prilenor.one.services.publisher.idl;

// -----------------------------------------------------------------
//   Helper class for struct : IDateTimeInfo
// -----------------------------------------------------------------

// IDL:com/prilenor/one/services/publisher/idl/IDateTimeInfo:1.0

public class IDateTimeInfoHelper
{

    private static org.omg.CORBA.TypeCode _type;

    public static void insert (org.omg.CORBA.Any any,
			       com.prilenor.one.services.publisher.idl.IDateTimeInfo what)
    {
	any.type (type ());
	write (any.create_output_stream (), what);
    }

    public static com.prilenor.one.services.publisher.idl.IDateTimeInfo extract (
	org.omg.CORBA.Any any)
    {
	if ( any.type().equal(type()))
	    return read (any.create_input_stream ());


	throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");

    }

    public static org.omg.CORBA.TypeCode type ()
    {
	// Built once and cached; the member order here must match the field order used by read and
	// write.
	if (_type == null) {
		    org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember [2];
		    org.omg.CORBA.TypeCode _tcOf_members0 = null;
		    // The type code for timezoneid comes from IStringHelper.
		    _tcOf_members0 = com.prilenor.one.services.publisher.idl.IStringHelper.type ();
		    _members[0] = new org.omg.CORBA.StructMember (
			"timezoneid",
			_tcOf_members0,
			null);
		    org.omg.CORBA.TypeCode _tcOf_members1 = null;
		    // gmttime is a 64-bit longlong, matching Java's long.
		    _tcOf_members1 = _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
		    _members[1] = new org.omg.CORBA.StructMember (
			"gmttime",
			_tcOf_members1,
			null);
		    _type = _orb().create_struct_tc (
			id (), "IDateTimeInfo", _members);
	}
	return _type;
    }
   
    public static org.omg.CORBA.ORB _orb() {
      return org.omg.CORBA.ORB.init();
   }

    public static String id ()
    {
	return "IDL:com/prilenor/one/services/publisher/idl/IDateTimeInfo:1.0";
    }  // id

    public static com.prilenor.one.services.publisher.idl.IDateTimeInfo read (org.omg.CORBA.portable.InputStream istream)
    {
	com.prilenor.one.services.publisher.idl.IDateTimeInfo value = new com.prilenor.one.services.publisher.idl.IDateTimeInfo ();
	// Fields must be read in the same order write sends them; reading them in another order would
	// misread the stream.
	value.timezoneid = com.prilenor.one.services.publisher.idl.IStringHelper.read (istream);
	value.gmttime = istream.read_longlong ();
	return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream,
			      com.prilenor.one.services.publisher.idl.IDateTimeInfo value)
    {
	com.prilenor.one.services.publisher.idl.IStringHelper.write (ostream, value.timezoneid);
	ostream.write_longlong (value.gmttime);
    }

}
