/*
 * Marshals IOpenBQYDocumentEventInfo as a one-member CORBA struct. type builds the struct type
 * code on first use and nests the IBQYViewerTypeInfo type code inside it. insert and extract tag
 * or check an Any with that type code, and read and write encode the single field through
 * IBQYViewerTypeInfoHelper.
 */
package com.prilenor.one.mgmt.usage.idl;


public class IOpenBQYDocumentEventInfoHelper
{
  private static String  _id = "IDL:com/prilenor/one/mgmt/usage/idl/IOpenBQYDocumentEventInfo:1.0";

  public static void insert (org.omg.CORBA.Any a, IOpenBQYDocumentEventInfo that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static IOpenBQYDocumentEventInfo extract (org.omg.CORBA.Any a)
  {
    // equal requires this exact struct type code, so an Any holding any other type raises
    // BAD_TYPECODE before any bytes are read.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  /**
   * Null until the first type call builds it; later calls reuse the same instance.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (IOpenBQYDocumentEventInfoHelper.id (), "IOpenBQYDocumentEventInfo", new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember (
            "bqyviewerinfo",
            IBQYViewerTypeInfoHelper.type (),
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

  public static IOpenBQYDocumentEventInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    IOpenBQYDocumentEventInfo value = new IOpenBQYDocumentEventInfo ();
    value.bqyviewerinfo = IBQYViewerTypeInfoHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IOpenBQYDocumentEventInfo value)
  {
    IBQYViewerTypeInfoHelper.write (ostream, value.bqyviewerinfo);
  }

}
