/*
 * Gives this module its own repository id for IBusinessService while every read and write goes
 * through the base services helper. The TypeCode is an alias that wraps the base TypeCode and is
 * cached after its first build. insert and extract both go through that TypeCode.
 */
package com.prilenor.one.services.mgmt.log4jservice.idl;

/**
 * Helper for this module's IBusinessService alias. All marshalling goes to the helper in
 * com.prilenor.one.services.idl, so both names share one wire form.
 */
public class IBusinessServiceHelper
{
  private static org.omg.CORBA.TypeCode _type;
  public static void insert (org.omg.CORBA.Any any, com.prilenor.one.services.idl.IBusinessService s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static com.prilenor.one.services.idl.IBusinessService extract (org.omg.CORBA.Any any)
  {
    // equivalent() looks through alias TypeCodes, so an Any typed with the base IBusinessService
    // TypeCode is accepted as well as one typed with this alias.
    if (!any.type().equivalent(type()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
      {
	org.omg.CORBA.TypeCode tmp = com.prilenor.one.services.idl.IBusinessServiceHelper.type();
	// Built only while _type is null; later calls return the cached alias.
	_type = _orb().create_alias_tc(id(),"IBusinessService",tmp);
      }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }
  public static String id () { return "IDL:com/prilenor/one/services/mgmt/log4jservice/idl/IBusinessService:1.0";}

  public static com.prilenor.one.services.idl.IBusinessService read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.prilenor.one.services.idl.IBusinessServiceHelper.read(istream);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.idl.IBusinessService s)
  {
    com.prilenor.one.services.idl.IBusinessServiceHelper.write(ostream,s);
  }

}
