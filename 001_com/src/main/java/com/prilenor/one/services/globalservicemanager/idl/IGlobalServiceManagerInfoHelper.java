/*
 * Converts IGlobalServiceManagerInfo structs to and from CORBA streams and Any values. The struct
 * has one member, serviceInfo, so read and write hand it straight to IBusinessServiceInfoHelper.
 * The TypeCode built in type() nests that helper's TypeCode as its single member. insert and
 * extract both go through type(), so the cached TypeCode must describe the same layout that read
 * and write produce.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class IGlobalServiceManagerInfoHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.globalservicemanager.idl.IGlobalServiceManagerInfo that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.services.globalservicemanager.idl.IGlobalServiceManagerInfo extract (org.omg.CORBA.Any a)
  {
    // equal compares the full TypeCode, so an Any tagged with an alias of this struct, or with
    // another repository id, is rejected before any bytes are read.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // Built on the first call and kept in _type, so later calls return the same instance.
    if (_type == null)
    {
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [1];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = com.prilenor.one.services.idl.IBusinessServiceInfoHelper.type ();
      _members[0] = new org.omg.CORBA.StructMember (
            "serviceInfo",
            _tcOf_members0,
            null);
      _type = _orb ().create_struct_tc (com.prilenor.one.services.globalservicemanager.idl.IGlobalServiceManagerInfoHelper.id (), "IGlobalServiceManagerInfo", _members);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static String id()
  {
    return _id;
  }

  private static String _id = "IDL:com/prilenor/one/services/globalservicemanager/idl/IGlobalServiceManagerInfo:1.0";

  public static com.prilenor.one.services.globalservicemanager.idl.IGlobalServiceManagerInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.services.globalservicemanager.idl.IGlobalServiceManagerInfo value = new com.prilenor.one.services.globalservicemanager.idl.IGlobalServiceManagerInfo ();
    value.serviceInfo = com.prilenor.one.services.idl.IBusinessServiceInfoHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.globalservicemanager.idl.IGlobalServiceManagerInfo value)
  {
    com.prilenor.one.services.idl.IBusinessServiceInfoHelper.write (ostream, value.serviceInfo);
  }

}
