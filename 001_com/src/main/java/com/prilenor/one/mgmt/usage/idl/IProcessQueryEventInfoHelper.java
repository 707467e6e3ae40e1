/*
 * Marshals IProcessQueryEventInfo as a two-member CORBA struct: usageObject through
 * IUsageObjectInfoHelper, then queryname through IStringHelper. The struct type code lists the
 * members in that same order, is built on first use and is cached. insert and extract go through
 * an Any using that type code, with extract demanding an exact match.
 */
package com.prilenor.one.mgmt.usage.idl;


public class IProcessQueryEventInfoHelper
{
  private static String  _id = "IDL:com/prilenor/one/mgmt/usage/idl/IProcessQueryEventInfo:1.0";

  public static void insert (org.omg.CORBA.Any a, IProcessQueryEventInfo that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static IProcessQueryEventInfo extract (org.omg.CORBA.Any a)
  {
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Member order here must match the field order used by read and write, or the type code
      // would describe a different layout from the bytes.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (IProcessQueryEventInfoHelper.id (), "IProcessQueryEventInfo", new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember (
            "usageObject",
            IUsageObjectInfoHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "queryname",
            IStringHelper.type (),
            null)
        });
    }
    return __typeCode;
  }

  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
    return _id;
  }

  public static IProcessQueryEventInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    IProcessQueryEventInfo value = new IProcessQueryEventInfo ();
    // Fields are read in the order write emits them, usageObject first; swapping either side would
    // misparse every following byte.
    value.usageObject = IUsageObjectInfoHelper.read (istream);
    value.queryname = IStringHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IProcessQueryEventInfo value)
  {
    IUsageObjectInfoHelper.write (ostream, value.usageObject);
    IStringHelper.write (ostream, value.queryname);
  }

}
