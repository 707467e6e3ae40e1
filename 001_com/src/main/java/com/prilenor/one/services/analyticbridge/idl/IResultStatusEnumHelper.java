/*
 * Marshals IResultStatusEnum values as a CORBA enum whose type code lists HAS_MORE_RESULTS and
 * COMPLETED in ordinal order. write sends value() as an unsigned long, read maps it back through
 * from_int, and insert and extract apply the same steps to a CORBA Any.
 */
package com.prilenor.one.services.analyticbridge.idl;

public class IResultStatusEnumHelper
{
  private static String  _id = "IDL:com/prilenor/one/services/analyticbridge/idl/IResultStatusEnum:1.0";

  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.analyticbridge.idl.IResultStatusEnum that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.services.analyticbridge.idl.IResultStatusEnum extract (org.omg.CORBA.Any a)
  {
    // Uses strict equal, so only this exact enum type code is accepted.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Array index 0 is HAS_MORE_RESULTS and index 1 is COMPLETED, which matches the int
      // constants in IResultStatusEnum.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.prilenor.one.services.analyticbridge.idl.IResultStatusEnumHelper.id (), "IResultStatusEnum", new String[] { "HAS_MORE_RESULTS", "COMPLETED"} );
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

  public static com.prilenor.one.services.analyticbridge.idl.IResultStatusEnum read (org.omg.CORBA.portable.InputStream istream)
  {
    // Any number other than 0 or 1 comes back as IT_ENUM_MAX instead of an exception.
    return com.prilenor.one.services.analyticbridge.idl.IResultStatusEnum.from_int (istream.read_ulong ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.analyticbridge.idl.IResultStatusEnum value)
  {
    // A null value throws NullPointerException here.
    ostream.write_ulong (value.value ());
  }

}
