/*
 * Registers IProperty under this package's repository id without changing its encoding. type()
 * wraps the common IProperty TypeCode in an alias, and read and write hand the stream straight to
 * the common helper, so the bytes are identical in both packages.
 */
package com.prilenor.one.services.publisher.idl;

//
// Alias of com.prilenor.one.common.idl.IProperty in this package.
//

public class IPropertyHelper
{
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.common.idl.IProperty that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.common.idl.IProperty extract (org.omg.CORBA.Any a)
  {
    // equivalent() looks through alias layers, so an Any tagged either with this alias or with the
    // plain common IProperty TypeCode is accepted.
    if (!a.type ().equivalent (type ()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    }
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The inner TypeCode is fetched first and then replaced by the alias that wraps it;
      // afterwards the field holds only the alias.
      __typeCode = com.prilenor.one.common.idl.IPropertyHelper.type ();
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (com.prilenor.one.services.publisher.idl.IPropertyHelper.id (), "IProperty", __typeCode);
    }
    return __typeCode;
  }

  public static org.omg.CORBA.ORB _orb ()
  {
    return org.omg.CORBA.ORB.init ();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/services/publisher/idl/IProperty:1.0";
  }

  public static com.prilenor.one.common.idl.IProperty read (org.omg.CORBA.portable.InputStream istream)
  {
com.prilenor.one.common.idl.IProperty value = null;
    // No extra bytes exist for the alias; the common helper consumes the whole value.
    value = com.prilenor.one.common.idl.IPropertyHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IProperty value)
  {
    com.prilenor.one.common.idl.IPropertyHelper.write (ostream, value);
  }

}
