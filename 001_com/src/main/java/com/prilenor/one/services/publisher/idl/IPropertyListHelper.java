/*
 * Gives the common IProperty list type a repository id in this package through an alias TypeCode,
 * while read and write defer fully to the common list helper, so the encoded sequence is
 * unchanged.
 */
package com.prilenor.one.services.publisher.idl;

public class IPropertyListHelper
{
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.common.idl.IProperty[] that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.common.idl.IProperty[] extract (org.omg.CORBA.Any a)
  {
    // equivalent() ignores aliases, so an Any typed with the common list TypeCode passes as well
    // as one typed with this alias.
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
      // The common list TypeCode is wrapped rather than rebuilt, so its element type and bounds
      // come from the common helper.
      __typeCode = com.prilenor.one.common.idl.IPropertyListHelper.type ();
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (com.prilenor.one.services.publisher.idl.IPropertyListHelper.id (), "IPropertyList", __typeCode);
    }
    return __typeCode;
  }

  public static org.omg.CORBA.ORB _orb ()
  {
    return org.omg.CORBA.ORB.init ();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/services/publisher/idl/IPropertyList:1.0";
  }

  public static com.prilenor.one.common.idl.IProperty[] read (org.omg.CORBA.portable.InputStream istream)
  {
com.prilenor.one.common.idl.IProperty value[] = null;
    // The length prefix and every element are consumed by the common helper; an empty list yields
    // whatever that helper returns for a zero count.
    value = com.prilenor.one.common.idl.IPropertyListHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IProperty[] value)
  {
    com.prilenor.one.common.idl.IPropertyListHelper.write (ostream, value);
  }

}
