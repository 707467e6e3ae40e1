/*
 * Gives IBusinessService a logger.idl repository id by wrapping the services.idl helper's TypeCode
 * in an alias, built once and cached. Marshalling itself is delegated, so read and write produce
 * the same bytes as the services.idl helper. insert and extract are the only members that use the
 * alias, to tag an Any and to check one.
 */
package com.prilenor.one.services.logger.idl;

import com.prilenor.one.services.idl.IBusinessService;

public class IBusinessServiceHelper
{
  /**
   * Alias TypeCode cache, filled by the first type() call.
   */
  private static org.omg.CORBA.TypeCode _type;
  public static void insert(org.omg.CORBA.Any any, IBusinessService that)
  {
    any.type(type());
    write(any.create_output_stream(), that);
  }
  public static IBusinessService extract(org.omg.CORBA.Any any)
  {
    if (!any.type().equivalent(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
      {
        // Create equivalent IDL type and alias for it.
        org.omg.CORBA.TypeCode idlType = com.prilenor.one.services.idl.IBusinessServiceHelper.type();
        // The alias keeps the logger.idl id and the name "IBusinessService" but reuses the
        // services.idl TypeCode as its content, so the two ids describe one wire type.
        _type = _orb().create_alias_tc(com.prilenor.one.services.logger.idl.IBusinessServiceHelper.id(), "IBusinessService", idlType);
      }
    return _type;
  }
  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }
  public static String id()
  {
    return "IDL:com/prilenor/one/services/logger/idl/IBusinessService:1.0";
  }
  public static IBusinessService read(org.omg.CORBA.portable.InputStream istream)
  {
    return com.prilenor.one.services.idl.IBusinessServiceHelper.read(istream);
  }
  public static void write(org.omg.CORBA.portable.OutputStream ostream, IBusinessService value)
  {
    com.prilenor.one.services.idl.IBusinessServiceHelper.write(ostream, value);
  }
}
