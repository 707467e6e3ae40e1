/*
 * Marshals IRequestContext values under this package's repository id. The type code is the common
 * idl IRequestContext type code wrapped in an alias, and stream reading and writing go straight to
 * the common helper, so the bytes on the wire are the same as the common type's. insert and
 * extract move a value into and out of a CORBA Any.
 */
package com.prilenor.one.services.analyticbridge.idl;

public class IRequestContextHelper
{
  private static String  _id = "IDL:com/prilenor/one/services/analyticbridge/idl/IRequestContext:1.0";

  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.common.idl.IRequestContext that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.common.idl.IRequestContext extract (org.omg.CORBA.Any a)
  {
    // Since equivalent ignores aliases, an Any typed with the common unaliased type code also
    // passes.
    if (!a.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // The type code is built once on first use and reused afterwards.
    if (__typeCode == null)
    {
      // The base type code is fetched first because the alias wraps it as its content type.
      __typeCode = com.prilenor.one.common.idl.IRequestContextHelper.type ();
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (com.prilenor.one.services.analyticbridge.idl.IRequestContextHelper.id (), "IRequestContext", __typeCode);
    }
    return __typeCode;
  }

  public static org.omg.CORBA.ORB _orb ()
  {
    return org.omg.CORBA.ORB.init ();
  }

  public static String id ()
  {
    return _id;
  }

  public static com.prilenor.one.common.idl.IRequestContext read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.prilenor.one.common.idl.IRequestContextHelper.read (istream);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IRequestContext value)
  {
    com.prilenor.one.common.idl.IRequestContextHelper.write (ostream, value);
  }

}
