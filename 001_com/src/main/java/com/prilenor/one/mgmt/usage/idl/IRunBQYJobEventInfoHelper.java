/*
 * Marshals IRunBQYJobEventInfo as a CORBA struct with a single IRunJobBaseEventInfo member. type
 * caches a struct type code that nests that member's type code. insert and extract use it with an
 * Any. read and write delegate the only field to IRunJobBaseEventInfoHelper.
 */
package com.prilenor.one.mgmt.usage.idl;


public class IRunBQYJobEventInfoHelper
{
  private static String  _id = "IDL:com/prilenor/one/mgmt/usage/idl/IRunBQYJobEventInfo:1.0";

  public static void insert (org.omg.CORBA.Any a, IRunBQYJobEventInfo that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static IRunBQYJobEventInfo extract (org.omg.CORBA.Any a)
  {
    // equal demands exactly this struct type code; otherwise BAD_TYPECODE is thrown before the
    // stream is touched.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (IRunBQYJobEventInfoHelper.id (), "IRunBQYJobEventInfo", new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember (
            "runjobevent",
            IRunJobBaseEventInfoHelper.type (),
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

  public static IRunBQYJobEventInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    IRunBQYJobEventInfo value = new IRunBQYJobEventInfo ();
    value.runjobevent = IRunJobBaseEventInfoHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IRunBQYJobEventInfo value)
  {
    // A null value or a null runjobevent reaches here unchecked; null value throws
    // NullPointerException on the field access.
    IRunJobBaseEventInfoHelper.write (ostream, value.runjobevent);
  }

}
