/*
 * Converts between generic CORBA references and the typed ILocator interface, and marshals those
 * references. read and write carry them as object references on a stream, narrow checks and wraps
 * them, and type lazily builds an interface TypeCode from the repository id.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class ILocatorHelper
{
  private static String  _id = "IDL:com/prilenor/one/services/globalservicemanager/idl/ILocator:1.0";

  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.globalservicemanager.idl.ILocator that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.services.globalservicemanager.idl.ILocator extract (org.omg.CORBA.Any a)
  {
    // Exact TypeCode equality is required before the stored reference is read back.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = _orb ().create_interface_tc (com.prilenor.one.services.globalservicemanager.idl.ILocatorHelper.id (), "ILocator");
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

  public static ILocator read (org.omg.CORBA.portable.InputStream istream)
  {
    // Every incoming reference goes through narrow. A nil reference therefore yields null, and a
    // reference of another type raises BAD_PARAM.
    return narrow (istream.read_Object ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.globalservicemanager.idl.ILocator value)
  {
    ostream.write_Object (value);
  }

  /**
   * Null passes through, and an object that already implements ILocator is returned as is.
   * Otherwise _is_a compares the object against the repository id. A match gets a fresh
   * _ILocatorStub that shares the original's ORB delegate, so calls on the stub go through the
   * same underlying reference.
   */
  public static ILocator narrow (org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
  {
    if (obj == null)
      return null;
    else if (obj instanceof ILocator)
      return (ILocator)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.prilenor.one.services.globalservicemanager.idl._ILocatorStub stub = new com.prilenor.one.services.globalservicemanager.idl._ILocatorStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
