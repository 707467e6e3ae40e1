/*
 * Aliases the common-package TypeCode for IIdentityInfo arrays under this package's id and uses it
 * for Any insertion and extraction. The array itself is written and read by the common-package
 * list helper, so this class adds no encoding of its own.
 */
package com.prilenor.one.services.idl;

public class IIdentityInfoListHelper
{
  private static org.omg.CORBA.TypeCode _type;

  public static void insert (org.omg.CORBA.Any any, com.prilenor.one.common.idl.IIdentityInfo[] s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static com.prilenor.one.common.idl.IIdentityInfo[] extract (org.omg.CORBA.Any any)
  {
    // A mismatched Any raises BAD_TYPECODE before any bytes are read. Because equivalent() ignores
    // aliases, the unaliased common-package list type also matches.
    if(!any.type().equivalent(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.TypeCode m = com.prilenor.one.common.idl.IIdentityInfoListHelper.type();
      _type = _orb().create_alias_tc(
        com.prilenor.one.services.idl.IIdentityInfoListHelper.id(),
        "IIdentityInfoList",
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
      return "IDL:com/prilenor/one/services/idl/IIdentityInfoList:1.0";
    }

  public static com.prilenor.one.common.idl.IIdentityInfo[] read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.prilenor.one.common.idl.IIdentityInfoListHelper.read(istream);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IIdentityInfo[] val)
  {
    com.prilenor.one.common.idl.IIdentityInfoListHelper.write(ostream, val);
  }

}
