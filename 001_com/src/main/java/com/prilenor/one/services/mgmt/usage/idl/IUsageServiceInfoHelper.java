/*
 * Marshals IUsageServiceInfo structs, whose single member is an IBusinessServiceInfo, to and from
 * CORBA streams and Any values. read, write and the cached struct TypeCode all pass the member to
 * IBusinessServiceInfoHelper, so a change to that type changes this struct's wire form. insert
 * sets the Any's TypeCode before writing, and extract refuses an Any that has any other TypeCode.
 */
package com.prilenor.one.services.mgmt.usage.idl;

public class IUsageServiceInfoHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.mgmt.usage.idl.IUsageServiceInfo s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static com.prilenor.one.services.mgmt.usage.idl.IUsageServiceInfo extract(org.omg.CORBA.Any any)
  {
    if (!any.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type()
  {
    // Built once: the member TypeCode comes from IBusinessServiceInfoHelper and is wrapped under
    // this struct's repository id.
    if (_type == null)
    {
      org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[1];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = IBusinessServiceInfoHelper.type();
      members[ 0 ] = new org.omg.CORBA.StructMember(
         "businessInfo",
         _tcOf_members0,
         null);
      _type = _orb().create_struct_tc(id(), "IUsageServiceInfo", members);
    }
    return _type;
  }
  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init( );

  }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/mgmt/usage/idl/IUsageServiceInfo:1.0";
  }

  public static com.prilenor.one.services.mgmt.usage.idl.IUsageServiceInfo read(org.omg.CORBA.portable.InputStream input)
  {
    com.prilenor.one.services.mgmt.usage.idl.IUsageServiceInfo s = new com.prilenor.one.services.mgmt.usage.idl.IUsageServiceInfo();
    s.businessInfo = IBusinessServiceInfoHelper.read( input );
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream output, com.prilenor.one.services.mgmt.usage.idl.IUsageServiceInfo s)
  {
    // businessInfo is passed on unchanged, so the other helper decides what happens to an unset
    // field.
    IBusinessServiceInfoHelper.write( output, s.businessInfo );
  }

}
