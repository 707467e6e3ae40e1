/*
 * Marshals ILSMContentUpdate structs to and from CORBA streams and Any values. write emits info,
 * time and serviceReg in declaration order, and read consumes them in that same order. The two
 * methods and the member list in type() must stay aligned. The two array members go through their
 * list helpers, and time travels as a CDR long long.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class ILSMContentUpdateHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.globalservicemanager.idl.ILSMContentUpdate that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.services.globalservicemanager.idl.ILSMContentUpdate extract (org.omg.CORBA.Any a)
  {
    // equal requires the exact struct TypeCode, so an Any carrying an aliased or differently named
    // type fails with BAD_TYPECODE.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Three members, matching the three fields and the order used by read and write.
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [3];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = com.prilenor.one.services.globalservicemanager.idl.IDomainContextInfoListHelper.type ();
      _members[0] = new org.omg.CORBA.StructMember (
            "info",
            _tcOf_members0,
            null);
      // tk_longlong is the 64-bit integer kind that matches the Java long field.
      _tcOf_members0 = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
      _members[1] = new org.omg.CORBA.StructMember (
            "time",
            _tcOf_members0,
            null);
      _tcOf_members0 = com.prilenor.one.services.globalservicemanager.idl.IServiceRegInfoListHelper.type ();
      _members[2] = new org.omg.CORBA.StructMember (
            "serviceReg",
            _tcOf_members0,
            null);
      _type = _orb ().create_struct_tc (com.prilenor.one.services.globalservicemanager.idl.ILSMContentUpdateHelper.id (), "ILSMContentUpdate", _members);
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

  private static String _id = "IDL:com/prilenor/one/services/globalservicemanager/idl/ILSMContentUpdate:1.0";

  public static com.prilenor.one.services.globalservicemanager.idl.ILSMContentUpdate read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.services.globalservicemanager.idl.ILSMContentUpdate value = new com.prilenor.one.services.globalservicemanager.idl.ILSMContentUpdate ();
    value.info = com.prilenor.one.services.globalservicemanager.idl.IDomainContextInfoListHelper.read (istream);
    // time is read between the two lists; moving it would misalign every later byte.
    value.time = istream.read_longlong ();
    value.serviceReg = com.prilenor.one.services.globalservicemanager.idl.IServiceRegInfoListHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.globalservicemanager.idl.ILSMContentUpdate value)
  {
    com.prilenor.one.services.globalservicemanager.idl.IDomainContextInfoListHelper.write (ostream, value.info);
    // Written between the two lists to mirror the order read expects.
    ostream.write_longlong (value.time);
    com.prilenor.one.services.globalservicemanager.idl.IServiceRegInfoListHelper.write (ostream, value.serviceReg);
  }

}
