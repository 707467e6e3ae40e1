/*
 * Presents the other package's IBusinessServiceEx type under this package's repository id. type()
 * wraps that package's helper TypeCode in an alias, while read and write pass straight through to
 * that helper, so the alias affects only insert, extract and TypeCode comparisons.
 */
package com.brinera.changemgmt.transformer.service.idl;

import com.prilenor.one.services.idl.IBusinessServiceEx;

/**
 * 버전간의 alias이름이 동일해서 동일한 패키지인줄 착각할수 있음에 주의
 */
public class IBusinessServiceExHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert(org.omg.CORBA.Any any, IBusinessServiceEx that)
  {
    any.type(type());
    write(any.create_output_stream(),that);
  }

  public static IBusinessServiceEx extract(org.omg.CORBA.Any any)
  {
    // equivalent() looks through aliases, so an Any tagged with the unaliased TypeCode is accepted
    // too.
    if (!any.type().equivalent(type()))
      {
        throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
      }

    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
      {
        org.omg.CORBA.TypeCode ttype = com.prilenor.one.services.idl.IBusinessServiceExHelper.type();
        // The alias reuses the simple name IBusinessServiceEx under this package's repository id.
        _type = _orb().create_alias_tc(id(), "IBusinessServiceEx", ttype);
      }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static java.lang.String id()
  {
    return "IDL:com/brinera/changemgmt/transformer/service/idl/IBusinessServiceEx:1.0";
  }

  public static IBusinessServiceEx read(org.omg.CORBA.portable.InputStream istream)
  {
    return com.prilenor.one.services.idl.IBusinessServiceExHelper.read(istream);
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, IBusinessServiceEx value)
  {
	  com.prilenor.one.services.idl.IBusinessServiceExHelper.write(ostream,value);
  }

}
