/*
 * Marshals the one-field ILocalServiceManagerInfo struct. read and write hand the single
 * serviceInfo member to IBusinessServiceInfoHelper. type builds and caches the struct TypeCode,
 * and insert and extract use it to move values into and out of a CORBA Any.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class ILocalServiceManagerInfoHelper
{
  private static String  _id = "IDL:com/prilenor/one/services/globalservicemanager/idl/ILocalServiceManagerInfo:1.0";

  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.globalservicemanager.idl.ILocalServiceManagerInfo that)
  {
    // Writes the value into a scratch stream first and then loads it into the Any with read_value,
    // which sets both its contents and its type.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.prilenor.one.services.globalservicemanager.idl.ILocalServiceManagerInfo extract (org.omg.CORBA.Any a)
  {
    // Requires an exact TypeCode match; an Any holding any other type raises BAD_TYPECODE before
    // anything is read.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built on first use and reused afterwards. The member TypeCode comes from the nested helper,
    // so the struct description follows that type.
    if (__typeCode == null)
    {
      org.omg.CORBA.TypeCode _tcOf_members0 = IBusinessServiceInfoHelper.type ();
      __typeCode = _orb ().create_struct_tc (com.prilenor.one.services.globalservicemanager.idl.ILocalServiceManagerInfoHelper.id (), "ILocalServiceManagerInfo", new org.omg.CORBA.StructMember[]
      {
        new org.omg.CORBA.StructMember (
          "serviceInfo",
          _tcOf_members0,
          null)
      });
    }
    return __typeCode;
  }

  public static org.omg.CORBA.ORB _orb ()
  {
    return org.omg.CORBA.ORB.init ();
  } // _orb

  public static String id ()
  {
    return _id;
  }

  public static com.prilenor.one.services.globalservicemanager.idl.ILocalServiceManagerInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.services.globalservicemanager.idl.ILocalServiceManagerInfo value = new com.prilenor.one.services.globalservicemanager.idl.ILocalServiceManagerInfo ();
    value.serviceInfo = IBusinessServiceInfoHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.globalservicemanager.idl.ILocalServiceManagerInfo value)
  {
    // value must be non-null, since its field is read directly.
    IBusinessServiceInfoHelper.write (ostream, value.serviceInfo);
  }

}
