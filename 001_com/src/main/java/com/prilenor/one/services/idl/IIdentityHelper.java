/*
 * Lets an Any carry an IIdentity under this package's repository id. type() builds, once, an alias
 * TypeCode over the common-package helper's TypeCode. read and write pass the wire encoding
 * straight to that helper, so the alias changes only the name and id recorded in the Any.
 */
package com.prilenor.one.services.idl;

public class IIdentityHelper
{
  private static org.omg.CORBA.TypeCode _type;

  public static void insert (org.omg.CORBA.Any any, com.prilenor.one.common.idl.IIdentity s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static com.prilenor.one.common.idl.IIdentity extract (org.omg.CORBA.Any any)
  {
    // equivalent() looks through alias layers, so an Any tagged with the unaliased common-package
    // type also passes.
    if(!any.type().equivalent(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.TypeCode m = com.prilenor.one.common.idl.IIdentityHelper.type();
      _type = _orb().create_alias_tc(
        com.prilenor.one.services.idl.IIdentityHelper.id(),
        "IIdentity",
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
      return "IDL:com/prilenor/one/services/idl/IIdentity:1.0";
   }

  public static com.prilenor.one.common.idl.IIdentity read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.prilenor.one.common.idl.IIdentityHelper.read(istream);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IIdentity val)
  {
    com.prilenor.one.common.idl.IIdentityHelper.write(ostream, val);
  }

}
