/*
 * Marshals IBusinessServiceInfo values under this package's repository id. The type code is the
 * common idl IBusinessServiceInfo type code wrapped in an alias, and stream reading and writing
 * are handed to the common helper, so the wire format is identical. insert and extract move a
 * value into and out of a CORBA Any.
 */
package com.prilenor.one.services.analyticbridge.idl;

public class IBusinessServiceInfoHelper
{
  private static String  _id = "IDL:com/prilenor/one/services/analyticbridge/idl/IBusinessServiceInfo:1.0";

  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.idl.IBusinessServiceInfo that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.services.idl.IBusinessServiceInfo extract (org.omg.CORBA.Any a)
  {
    // Because equivalent ignores aliases, an Any typed with the common unaliased type code passes
    // this check too.
    if (!a.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // The type code is built lazily on first use and cached, so later calls skip the ORB.
    if (__typeCode == null)
    {
      // The alias needs the base type code as its content, so the base is fetched first and then
      // replaced by the alias around it.
      __typeCode = com.prilenor.one.services.idl.IBusinessServiceInfoHelper.type ();
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (com.prilenor.one.services.analyticbridge.idl.IBusinessServiceInfoHelper.id (), "IBusinessServiceInfo", __typeCode);
    }
    return __typeCode;
  }

  public static org.omg.CORBA.ORB _orb ()
  {
    return org.omg.CORBA.ORB.init ();
  }

  public static String id ()
  {
    return _id;
  }

  public static com.prilenor.one.services.idl.IBusinessServiceInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    // The alias adds no data on the wire, so reading is left to the common helper.
    return com.prilenor.one.services.idl.IBusinessServiceInfoHelper.read (istream);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.idl.IBusinessServiceInfo value)
  {
    com.prilenor.one.services.idl.IBusinessServiceInfoHelper.write (ostream, value);
  }

}
