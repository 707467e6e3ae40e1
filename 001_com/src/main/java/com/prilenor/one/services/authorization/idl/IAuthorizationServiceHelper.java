/*
 * Converts IAuthorizationService object references to and from CORBA Anys and streams, and narrows
 * plain CORBA objects to the typed interface. The interface TypeCode is built on the first call to
 * type() and cached in _type, which insert, extract and the holder all use. References travel as
 * plain object references, and read narrows each one as it arrives.
 */
package com.prilenor.one.services.authorization.idl;

public class IAuthorizationServiceHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert (org.omg.CORBA.Any a, IAuthorizationService that)
  {
    // The type is set first, the reference is written to a scratch stream, and then it is read
    // back so the Any holds the value under that type.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static IAuthorizationService extract (org.omg.CORBA.Any a)
  {
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = _orb ().create_interface_tc (com.prilenor.one.services.authorization.idl.IAuthorizationServiceHelper.id (), "IAuthorizationService");
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb ()
  {
    return org.omg.CORBA.ORB.init ();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/services/authorization/idl/IAuthorizationService:1.0";
  }

  public static IAuthorizationService read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IAuthorizationService value)
  {
    ostream.write_Object (value);
  }

  public static IAuthorizationService narrow (org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
  {
    // A null reference passes through, a local typed object is cast, and anything that fails _is_a
    // raises BAD_PARAM. Otherwise a new stub takes over the object's delegate.
    if (obj == null)
      return null;
    else if (obj instanceof IAuthorizationService)
      return (IAuthorizationService)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      _IAuthorizationServiceStub stub = new _IAuthorizationServiceStub ();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
      return stub;
    }
  }

}
