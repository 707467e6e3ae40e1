/*
 * Aliases the common-package IRequestContext TypeCode under this package's id and the name
 * IRequestContext. insert, extract, read and write all reach the common-package helper for the
 * encoding.
 */
package com.prilenor.one.services.idl;

public class IRequestContextHelper
{
  private static org.omg.CORBA.TypeCode _type;

  public static void insert (org.omg.CORBA.Any any, com.prilenor.one.common.idl.IRequestContext s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static com.prilenor.one.common.idl.IRequestContext extract (org.omg.CORBA.Any any)
  {
    // equivalent() compares after removing aliases, so extraction accepts either this alias or the
    // underlying common type; any other type raises BAD_TYPECODE.
    if(!any.type().equivalent(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.TypeCode m = com.prilenor.one.common.idl.IRequestContextHelper.type();
      _type = _orb().create_alias_tc(
        com.prilenor.one.services.idl.IRequestContextHelper.id(),
        "IRequestContext",
        m);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
      return "IDL:com/prilenor/one/services/idl/IRequestContext:1.0";
    }

  public static com.prilenor.one.common.idl.IRequestContext read (org.omg.CORBA.portable.InputStream istream)
  {
    // Reading is identical to the common-package helper's, because the alias adds nothing to the
    // encoding.
    return com.prilenor.one.common.idl.IRequestContextHelper.read(istream);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IRequestContext val)
  {
    com.prilenor.one.common.idl.IRequestContextHelper.write(ostream, val);
  }

}
