/*
 * Marshals IDocTypeEnum values as a CORBA enum whose type code lists the three names in ordinal
 * order. write sends value() as an unsigned long, read maps it back through from_int, and insert
 * and extract apply these steps to a CORBA Any.
 */
package com.prilenor.one.services.analyticbridge.idl;

public class IDocTypeEnumHelper
{
  private static String  _id = "IDL:com/prilenor/one/services/analyticbridge/idl/IDocTypeEnum:1.0";

  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.analyticbridge.idl.IDocTypeEnum that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.services.analyticbridge.idl.IDocTypeEnum extract (org.omg.CORBA.Any a)
  {
    // Strict equal means an Any carrying an alias of this enum is rejected with BAD_TYPECODE.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The array positions 0, 1 and 2 must match the int constants in IDocTypeEnum.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.prilenor.one.services.analyticbridge.idl.IDocTypeEnumHelper.id (), "IDocTypeEnum", new String[] { "DOCTYPE_Analyzer", "DOCTYPE_SQR", "DOCTYPE_Reports"} );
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

  public static com.prilenor.one.services.analyticbridge.idl.IDocTypeEnum read (org.omg.CORBA.portable.InputStream istream)
  {
    // A number outside 0 to 2 comes back as IT_ENUM_MAX instead of failing.
    return com.prilenor.one.services.analyticbridge.idl.IDocTypeEnum.from_int (istream.read_ulong ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.analyticbridge.idl.IDocTypeEnum value)
  {
    // A null value throws NullPointerException here.
    ostream.write_ulong (value.value ());
  }

}
