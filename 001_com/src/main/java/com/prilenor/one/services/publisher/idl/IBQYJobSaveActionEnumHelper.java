/*
 * Marshals IBQYJobSaveActionEnum for CORBA. write sends the ordinal as a ulong, read maps it back
 * through from_int, and insert and extract wrap those two with an Any whose type code comes from
 * type().
 */
package com.prilenor.one.services.publisher.idl;

// -----------------------------------------------------------------
//   Helper class for an enumeration type
// -----------------------------------------------------------------

// IDL:com/prilenor/one/services/publisher/idl/IBQYJobSaveActionEnum:1.0

public class IBQYJobSaveActionEnumHelper
{

    private static org.omg.CORBA.TypeCode _type;

    public static void insert (org.omg.CORBA.Any any,
				IBQYJobSaveActionEnum that)
    {
	any.type (type ());
	write (any.create_output_stream (), that);
    }

    public static IBQYJobSaveActionEnum extract (
	org.omg.CORBA.Any any)
    {
	// The Any's type code must equal this one exactly; otherwise extract throws BAD_TYPECODE.
	if ( any.type().equal(type()))
	    return read (any.create_input_stream ());

	throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");

    }

    public static org.omg.CORBA.TypeCode type ()
    {
	// Built on the first call and kept in _type for later calls.
	if (_type == null) {
        {
        // Names are listed in ordinal order, so a member's position is the number that write
        // sends.
        String _members[] = { "INHERITBQYTYPE", "RESULTNCOMPUTEDITEMTYPE", "RESULTTYPE", "NORESULTTYPE" };

	    _type = _orb().create_enum_tc (
		id (), "IBQYJobSaveActionEnum", _members);
        }
	}
	return _type;
    }
    
    public static org.omg.CORBA.ORB _orb() {
	// The no-argument ORB.init returns the singleton ORB, so no new ORB is created per call.
	return org.omg.CORBA.ORB.init();
   }

    public static String id ()
    {
	return "IDL:com/prilenor/one/services/publisher/idl/IBQYJobSaveActionEnum:1.0";
    }  // id

    public static IBQYJobSaveActionEnum read (
	org.omg.CORBA.portable.InputStream istream)
    {
	// An unknown ordinal becomes IT_ENUM_MAX rather than an error.
	return IBQYJobSaveActionEnum.from_int (istream.read_ulong ());
    }

    public static void write (
	org.omg.CORBA.portable.OutputStream ostream, IBQYJobSaveActionEnum value)
    {
	ostream.write_ulong (value.value ());
    }

}
