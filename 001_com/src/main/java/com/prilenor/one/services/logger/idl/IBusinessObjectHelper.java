/*
 * Marshals IBusinessObject values under this package's own repository id while handing all stream
 * work to the IBusinessObjectHelper in services.idl. type() builds an alias TypeCode over that
 * helper's TypeCode on first use and caches it. insert and extract use that TypeCode to tag and
 * check an Any. read and write pass streams straight through, so the bytes on the wire match the
 * services.idl type exactly.
 */
package com.prilenor.one.services.logger.idl;

import com.prilenor.one.services.idl.IBusinessObject;

/**
 *
 * Description of an element of information
 *
 */
public class IBusinessObjectHelper
{
  /**
   * Cached alias TypeCode, null until the first type() call and reused after that.
   */
  private static org.omg.CORBA.TypeCode _type;
  public static void insert(org.omg.CORBA.Any any, IBusinessObject that)
  {
    any.type(type());
    write(any.create_output_stream(), that);
  }
  public static IBusinessObject extract(org.omg.CORBA.Any any)
  {
    // equivalent() compares TypeCodes after stripping aliases, so an Any tagged with the plain
    // services.idl TypeCode also passes this check.
    if (!any.type().equivalent(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
      {
        // Create equivalent IDL type and alias for it.
        org.omg.CORBA.TypeCode idlType = com.prilenor.one.services.idl.IBusinessObjectHelper.type();
        _type = _orb().create_alias_tc(com.prilenor.one.services.logger.idl.IBusinessObjectHelper.id(), "IBusinessObject", idlType);
      }
    return _type;
  }
  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }
  public static String id()
  {
    return "IDL:com/prilenor/one/services/logger/idl/IBusinessObject:1.0";
  }
  public static IBusinessObject read(org.omg.CORBA.portable.InputStream istream)
  {
    return com.prilenor.one.services.idl.IBusinessObjectHelper.read(istream);
  }
  public static void write(org.omg.CORBA.portable.OutputStream ostream, IBusinessObject value)
  {
    com.prilenor.one.services.idl.IBusinessObjectHelper.write(ostream, value);
  }
}
