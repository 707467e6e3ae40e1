/*
 * Marshals ISubjectGroupLocator object references to and from CORBA streams and Any values, builds
 * its interface TypeCode, and narrows generic CORBA objects to the locator type. read passes each
 * reference it reads through narrow, so callers get either an existing locator or a stub sharing
 * the reference's delegate.
 */
package com.prilenor.one.services.authentication.idl;

public class ISubjectGroupLocatorHelper
{
  private static String _id = "IDL:com/prilenor/one/services/authentication/idl/ISubjectGroupLocator:1.0";

  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.authentication.idl.ISubjectGroupLocator that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Writes the reference to a separate stream, then loads that stream's contents into the Any
    // with read_value under the interface TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.prilenor.one.services.authentication.idl.ISubjectGroupLocator extract (org.omg.CORBA.Any a)
  {
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = _orb ().create_interface_tc (com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorHelper.id (), "ISubjectGroupLocator");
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

  public static com.prilenor.one.services.authentication.idl.ISubjectGroupLocator read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.authentication.idl.ISubjectGroupLocator value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static com.prilenor.one.services.authentication.idl.ISubjectGroupLocator narrow (org.omg.CORBA.Object obj)
    throws org.omg.CORBA.BAD_PARAM
  {
    // Null passes through as null and a local ISubjectGroupLocator is returned as is; otherwise
    // _is_a checks the repository id, throwing BAD_PARAM on a mismatch, and a match is wrapped in
    // a new _ISubjectGroupLocatorStub that uses the same delegate for its calls.
    if (obj == null)
      return null;
    else if (obj instanceof com.prilenor.one.services.authentication.idl.ISubjectGroupLocator)
      return (com.prilenor.one.services.authentication.idl.ISubjectGroupLocator)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.prilenor.one.services.authentication.idl._ISubjectGroupLocatorStub stub = new com.prilenor.one.services.authentication.idl._ISubjectGroupLocatorStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
