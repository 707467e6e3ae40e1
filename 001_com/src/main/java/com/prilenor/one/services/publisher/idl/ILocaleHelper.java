/*
 * Alias helper for ILocale: type() wraps the type code of common.idl.ILocale in an alias type code
 * under this package's repository id. insert and extract use that alias code, while read and write
 * go to the common helper, so the data is marshalled exactly as the aliased type is.
 */
package com.prilenor.one.services.publisher.idl;

// -----------------------------------------------------------------
//   Helper class for type decl : ILocale
// -----------------------------------------------------------------

// IDL:com/prilenor/one/services/publisher/idl/ILocale:1.0

public class ILocaleHelper
{

    /**
     * Alias of com.prilenor.one.common.idl.ILocale under this package's repository id. Reading and
     * writing go straight to that type's helper.
     */
    private static org.omg.CORBA.TypeCode _type;

    public static void insert (org.omg.CORBA.Any any,
				com.prilenor.one.common.idl.ILocale that)
    {
	any.type (type ());
	write (any.create_output_stream (), that);
    }

    public static com.prilenor.one.common.idl.ILocale extract (
	org.omg.CORBA.Any any)
    {
	// Uses equivalent, which treats an alias and the type it names as matching, so an Any typed
	// with the plain ILocale code also passes.
	if ( any.type().equivalent(type()))
	    return read (any.create_input_stream ());


	throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");

    }

    public static org.omg.CORBA.TypeCode type ()
    {
	if (_type == null) {
	    // construct type code for type : com.prilenor.one.common.idl.ILocale
	    org.omg.CORBA.TypeCode member = com.prilenor.one.common.idl.ILocaleHelper.type ();
	    _type =
		_orb().create_alias_tc (id(), "ILocale", member);
	}
	return _type;
    }
   
    public static org.omg.CORBA.ORB _orb() {
      // The no-argument ORB.init returns the singleton ORB, so no new ORB is created per call.
      return org.omg.CORBA.ORB.init();
   }

    public static String id ()
    {
	return "IDL:com/prilenor/one/services/publisher/idl/ILocale:1.0";
    }  // id

    public static com.prilenor.one.common.idl.ILocale read (
	org.omg.CORBA.portable.InputStream istream)
    {
	return com.prilenor.one.common.idl.ILocaleHelper.read (istream);
    }


    public static void write (
	org.omg.CORBA.portable.OutputStream ostream,
	com.prilenor.one.common.idl.ILocale value)
    {
	com.prilenor.one.common.idl.ILocaleHelper.write (ostream, value);
    }

}
