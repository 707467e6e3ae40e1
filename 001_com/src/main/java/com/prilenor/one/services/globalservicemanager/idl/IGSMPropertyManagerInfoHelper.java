/*
 * Marshals IGSMPropertyManagerInfo to and from CORBA streams and Any values. It writes
 * propertyType and then propertyTypeID, and reads them back in the same order.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class IGSMPropertyManagerInfoHelper
{
private static org.omg.CORBA.TypeCode _type;
public static void insert(org.omg.CORBA.Any any, IGSMPropertyManagerInfo s)
{
      // The type code is set before writing so that extract's type check matches later.
      any.type(type());
      org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
      write(out, s);
}
public static IGSMPropertyManagerInfo extract(org.omg.CORBA.Any any)
{
      // An Any holding any other type is rejected with BAD_TYPECODE before anything is read.
      if (!any.type().equal(type()))
      {
        throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
      }
      org.omg.CORBA.portable.InputStream in = any.create_input_stream();
      return read(in);
}
public static org.omg.CORBA.TypeCode type()
{
      // The struct type code is built on first use and then reused from _type.
      if (_type == null)
      {
        org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
        members[0] = new org.omg.CORBA.StructMember("propertyType", GSMPropertyManagerTypeHelper.type(), null);
        // The ID field is described with IUuid's type code rather than a plain string type code.
        members[1] = new org.omg.CORBA.StructMember("propertyTypeID", IUuidHelper.type(), null);
        _type = _orb().create_struct_tc(id(), "IGSMPropertyManagerInfo", members);
      }

      return _type;
    }
public static org.omg.CORBA.ORB _orb()
{
      return org.omg.CORBA.ORB.init();
}
public static String id()
{
      return "IDL:com/prilenor/one/services/globalservicemanager/idl/IGSMPropertyManagerInfo:1.0";
}
public static IGSMPropertyManagerInfo read(org.omg.CORBA.portable.InputStream in)
{
      IGSMPropertyManagerInfo value = new IGSMPropertyManagerInfo();
      // Read order must mirror write order; swapping the two calls would misread every value.
      value.propertyType = GSMPropertyManagerTypeHelper.read(in);
      value.propertyTypeID = IUuidHelper.read(in);
      return value;
}
public static void write(org.omg.CORBA.portable.OutputStream out, IGSMPropertyManagerInfo s)
{
      GSMPropertyManagerTypeHelper.write(out, s.propertyType);
      IUuidHelper.write(out, s.propertyTypeID);
}

}
