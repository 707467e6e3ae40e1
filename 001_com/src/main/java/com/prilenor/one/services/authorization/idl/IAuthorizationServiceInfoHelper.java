/*
 * Marshals the IAuthorizationServiceInfo struct, whose wire form is just its serviceInfo member
 * encoded by IBusinessServiceInfoHelper. The struct TypeCode is built on first use and cached in
 * __typeCode. extract rejects any Any whose type differs from that TypeCode, and read and write
 * must stay symmetric because neither adds framing of its own.
 */
package com.prilenor.one.services.authorization.idl;

public class IAuthorizationServiceInfoHelper
{
  private static String  _id = "IDL:com/prilenor/one/services/authorization/idl/IAuthorizationServiceInfo:1.0";

  public static void insert (org.omg.CORBA.Any a, IAuthorizationServiceInfo that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static IAuthorizationServiceInfo extract (org.omg.CORBA.Any a)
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
      // The struct TypeCode lists exactly one member, "serviceInfo", and takes that member's type
      // from IBusinessServiceInfoHelper, so a change to that type is reflected here.
      __typeCode = _orb ().create_struct_tc (com.prilenor.one.services.authorization.idl.IAuthorizationServiceInfoHelper.id (), "IAuthorizationServiceInfo", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember (
              "serviceInfo",
              com.prilenor.one.services.idl.IBusinessServiceInfoHelper.type (),
              null)});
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

  public static IAuthorizationServiceInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    // Builds an empty struct and then fills its only field from the stream, in the same order that
    // write emits it.
    IAuthorizationServiceInfo value = new IAuthorizationServiceInfo ();
    value.serviceInfo = com.prilenor.one.services.idl.IBusinessServiceInfoHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IAuthorizationServiceInfo value)
  {
    com.prilenor.one.services.idl.IBusinessServiceInfoHelper.write (ostream, value.serviceInfo);
  }

}
