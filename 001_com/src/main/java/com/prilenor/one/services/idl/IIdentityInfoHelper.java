/*
 * Wraps the common-package IIdentityInfo TypeCode in an alias named for this package and uses it
 * to move IIdentityInfo values into and out of an Any. Encoding and decoding go entirely to the
 * common-package helper. insert sets the TypeCode before writing, so the Any's tag and stream
 * agree.
 */
package com.prilenor.one.services.idl;

public class IIdentityInfoHelper
{
  private static org.omg.CORBA.TypeCode _type;

  public static void insert (org.omg.CORBA.Any any, com.prilenor.one.common.idl.IIdentityInfo s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static com.prilenor.one.common.idl.IIdentityInfo extract (org.omg.CORBA.Any any)
  {
    if(!any.type().equivalent(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // ORB.init() without arguments yields the singleton ORB, which serves here only as a
      // TypeCode factory. The alias is cached after the first call.
      org.omg.CORBA.TypeCode m = com.prilenor.one.common.idl.IIdentityInfoHelper.type();
      _type = _orb().create_alias_tc(
        com.prilenor.one.services.idl.IIdentityInfoHelper.id(),
        "IIdentityInfo",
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
      return "IDL:com/prilenor/one/services/idl/IIdentityInfo:1.0";
    }

  public static com.prilenor.one.common.idl.IIdentityInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.prilenor.one.common.idl.IIdentityInfoHelper.read(istream);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IIdentityInfo val)
  {
    com.prilenor.one.common.idl.IIdentityInfoHelper.write(ostream, val);
  }

}
