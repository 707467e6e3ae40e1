/*
 * Marshals IProcessBQYEventInfo as a one-field CORBA struct whose only member is encoded by
 * IUsageObjectInfoHelper. type creates the struct type code once and caches it. insert and extract
 * use it to tag or check an Any, and read and write carry the field to and from the stream.
 */
package com.prilenor.one.mgmt.usage.idl;


public class IProcessBQYEventInfoHelper
{
  private static String  _id = "IDL:com/prilenor/one/mgmt/usage/idl/IProcessBQYEventInfo:1.0";

  public static void insert (org.omg.CORBA.Any a, IProcessBQYEventInfo that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static IProcessBQYEventInfo extract (org.omg.CORBA.Any a)
  {
    // An exact match on the struct type code is required; any other type in the Any ends in
    // BAD_TYPECODE without reading.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  /**
   * Starts null and is filled once by type; every later call returns the cached code.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (IProcessBQYEventInfoHelper.id (), "IProcessBQYEventInfo", new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember (
            "usageObject",
            IUsageObjectInfoHelper.type (),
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

  public static IProcessBQYEventInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    IProcessBQYEventInfo value = new IProcessBQYEventInfo ();
    value.usageObject = IUsageObjectInfoHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IProcessBQYEventInfo value)
  {
    IUsageObjectInfoHelper.write (ostream, value.usageObject);
  }

}
