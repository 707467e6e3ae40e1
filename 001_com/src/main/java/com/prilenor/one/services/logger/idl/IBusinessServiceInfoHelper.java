/*
 * Wraps the services.idl IBusinessServiceInfo type under a logger.idl repository id. type() lazily
 * creates and caches an alias TypeCode whose content is the services.idl TypeCode. insert writes a
 * value into an Any under that alias. extract accepts any Any whose TypeCode is equivalent, and
 * read and write delegate the stream format unchanged.
 */
package com.prilenor.one.services.logger.idl;

import com.prilenor.one.services.idl.IBusinessServiceInfo;

/**
 * An interface for accessing information about the service
 */
public class IBusinessServiceInfoHelper
{
  /**
   * Alias TypeCode cache, null until first needed.
   */
  private static org.omg.CORBA.TypeCode _type;
  public static void insert(org.omg.CORBA.Any any, IBusinessServiceInfo that)
  {
    any.type(type());
    write(any.create_output_stream(), that);
  }
  public static IBusinessServiceInfo extract(org.omg.CORBA.Any any)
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
        org.omg.CORBA.TypeCode idlType = com.prilenor.one.services.idl.IBusinessServiceInfoHelper.type();
        // Built only once, so the alias content stays whatever the services.idl helper returned on
        // first use.
        _type = _orb().create_alias_tc(com.prilenor.one.services.logger.idl.IBusinessServiceInfoHelper.id(), "IBusinessServiceInfo", idlType);
      }
    return _type;
  }
  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }
  public static String id()
  {
    return "IDL:com/prilenor/one/services/logger/idl/IBusinessServiceInfo:1.0";
  }
  public static IBusinessServiceInfo read(org.omg.CORBA.portable.InputStream istream)
  {
    return com.prilenor.one.services.idl.IBusinessServiceInfoHelper.read(istream);
  }
  public static void write(org.omg.CORBA.portable.OutputStream ostream, IBusinessServiceInfo value)
  {
    com.prilenor.one.services.idl.IBusinessServiceInfoHelper.write(ostream, value);
  }
}
