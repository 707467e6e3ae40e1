/*
 * Marshals IBusinessService references under this package's own repository id. The type code is
 * the common idl IBusinessService type code wrapped in an alias, while reading and writing on
 * streams is handed entirely to the common helper. insert and extract move a value into and out of
 * a CORBA Any.
 */
package com.prilenor.one.services.analyticbridge.idl;

public class IBusinessServiceHelper
{
  private static String  _id = "IDL:com/prilenor/one/services/analyticbridge/idl/IBusinessService:1.0";

  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.idl.IBusinessService that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.services.idl.IBusinessService extract (org.omg.CORBA.Any a)
  {
    // Under the CORBA rules, equivalent ignores aliases, so an Any typed with the unaliased common
    // type code is also accepted.
    if (!a.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // The alias is built on first use and cached, so later calls return the same TypeCode object.
    if (__typeCode == null)
    {
      // The base type code must exist before it can be wrapped, which is why it is fetched first
      // and then replaced by the alias around it.
      __typeCode = com.prilenor.one.services.idl.IBusinessServiceHelper.type ();
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (com.prilenor.one.services.analyticbridge.idl.IBusinessServiceHelper.id (), "IBusinessService", __typeCode);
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

  public static com.prilenor.one.services.idl.IBusinessService read (org.omg.CORBA.portable.InputStream istream)
  {
    // The wire form is the same as the common type's, because the alias adds no data of its own.
    return com.prilenor.one.services.idl.IBusinessServiceHelper.read (istream);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.idl.IBusinessService value)
  {
    com.prilenor.one.services.idl.IBusinessServiceHelper.write (ostream, value);
  }

}
