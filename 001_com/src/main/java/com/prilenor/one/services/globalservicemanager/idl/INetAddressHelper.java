/*
 * Describes INetAddress within this package as an alias TypeCode over the common INetAddress type.
 * read and write delegate to the common helper, so the bytes on the wire are the same as for the
 * unaliased type.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.INetAddress;

public class INetAddressHelper
{
  private static String  _id = "IDL:com/prilenor/one/services/globalservicemanager/idl/INetAddress:1.0";

  public static void insert (org.omg.CORBA.Any a, INetAddress that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static INetAddress extract (org.omg.CORBA.Any a)
  {
    // Uses equivalent rather than equal, which disregards alias wrappers, so an Any typed with
    // either this alias or the underlying common type is accepted.
    if (!a.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The aliased type comes from the common package's helper, and the resulting alias TypeCode
      // is cached after the first call.
      org.omg.CORBA.TypeCode _tcOf_members0 = com.prilenor.one.common.idl.INetAddressHelper.type ();
      __typeCode = _orb ().create_alias_tc (com.prilenor.one.services.globalservicemanager.idl.INetAddressHelper.id (), "INetAddress", _tcOf_members0);
    }
    return __typeCode;
  }

  public static org.omg.CORBA.ORB _orb ()
  {
    return org.omg.CORBA.ORB.init ();
  } // _orb

  public static String id ()
  {
    return _id;
  }

  public static INetAddress read (org.omg.CORBA.portable.InputStream istream)
  {
    INetAddress value = com.prilenor.one.common.idl.INetAddressHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, INetAddress value)
  {
    com.prilenor.one.common.idl.INetAddressHelper.write (ostream, value);
  }

}
