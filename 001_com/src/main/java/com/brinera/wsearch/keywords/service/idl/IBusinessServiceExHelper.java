/*
 * CORBA helper that registers IBusinessServiceEx under this package's repository id. type() builds
 * an alias TypeCode over the prilenor helper's TypeCode. read and write hand off to that helper,
 * so the bytes on the wire are the same as the base type's, and only the Any type tag differs.
 * insert tags an Any with the alias and then writes; extract checks the tag before reading.
 */
package com.brinera.wsearch.keywords.service.idl;

import com.prilenor.one.services.idl.IBusinessServiceEx;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IBusinessServiceExHelper
{
  private static String  _id = "IDL:com/brinera/wsearch/keywords/service/idl/IBusinessServiceEx:1.0";

  public static void insert (Any a, IBusinessServiceEx that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static IBusinessServiceEx extract (Any a)
  {
    // equivalent ignores aliases, so an Any tagged with the base IBusinessServiceEx TypeCode also
    // passes this check.
    if (!a.type ().equivalent (type ()))
      throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static TypeCode __typeCode = null;
  public static TypeCode type ()
  {
    if (__typeCode == null)
    {
      TypeCode original = com.prilenor.one.services.idl.IBusinessServiceExHelper.type ();
      __typeCode = _orb ().create_alias_tc (id (), "IBusinessServiceEx", original);
    }
    return __typeCode;
  }

  public static ORB _orb()
  {
    return ORB.init();
  }

  public static String id ()
  {
    return _id;
  }

  public static IBusinessServiceEx read (InputStream istream)
  {
    return com.prilenor.one.services.idl.IBusinessServiceExHelper.read (istream);
  }

  public static void write (OutputStream ostream, IBusinessServiceEx value)
  {
    com.prilenor.one.services.idl.IBusinessServiceExHelper.write (ostream, value);
  }

}
