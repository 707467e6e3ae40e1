/*
 * Gives IIdentity arrays an alias TypeCode with this package's id and the name IIdentityList,
 * layered over the common-package list TypeCode. insert, extract, read and write all reach the
 * common-package list helper for the actual stream work.
 */
package com.prilenor.one.services.idl;

public class IIdentityListHelper
{
  private static org.omg.CORBA.TypeCode _type;

  public static void insert (org.omg.CORBA.Any any, com.prilenor.one.common.idl.IIdentity[] s)
  {
    // The TypeCode goes on the Any first; write then fills the Any's own output stream.
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static com.prilenor.one.common.idl.IIdentity[] extract (org.omg.CORBA.Any any)
  {
    if(!any.type().equivalent(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  /**
   * Only the first call creates the alias, after first obtaining the content TypeCode from the
   * common-package helper; later calls return the cached one.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.TypeCode m = com.prilenor.one.common.idl.IIdentityListHelper.type();
      _type = _orb().create_alias_tc(
        com.prilenor.one.services.idl.IIdentityListHelper.id(),
        "IIdentityList",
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
      return "IDL:com/prilenor/one/services/idl/IIdentityList:1.0";
    }

  public static com.prilenor.one.common.idl.IIdentity[] read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.prilenor.one.common.idl.IIdentityListHelper.read(istream);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IIdentity[] val)
  {
    com.prilenor.one.common.idl.IIdentityListHelper.write(ostream, val);
  }

}
