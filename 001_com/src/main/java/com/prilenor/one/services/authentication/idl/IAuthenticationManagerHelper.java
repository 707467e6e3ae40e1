/*
 * Converts IAuthenticationManager references to and from CORBA streams and Any values; the value
 * on the wire is an object reference, not a struct, so read and write go through read_Object and
 * write_Object, and the type code is an interface type code built once and cached.
 */
package com.prilenor.one.services.authentication.idl;

public class IAuthenticationManagerHelper
{
  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any any,
    com.prilenor.one.services.authentication.idl.IAuthenticationManager value)
  {
    any.type(type());
    write(any.create_output_stream(), value);
  }

  public static com.prilenor.one.services.authentication.idl.IAuthenticationManager extract(org.omg.CORBA.Any any)
  {
    if (!any.type().equal(type())) { throw new org.omg.CORBA.BAD_TYPECODE(
      "Error inserting/extracting value from typecode."); }
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      _type = _orb().create_interface_tc(id(), "IAuthenticationManager");
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/authentication/idl/IAuthenticationManager:1.0";
  }

  public static com.prilenor.one.services.authentication.idl.IAuthenticationManager read(org.omg.CORBA.portable.InputStream istream)
  {
    // A reference read from a stream is narrowed, so callers get a typed proxy or a BAD_PARAM
    // failure.
    return narrow(istream.read_Object());
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream,
    com.prilenor.one.services.authentication.idl.IAuthenticationManager value)
  {
    ostream.write_Object((org.omg.CORBA.Object) value);
  }

  public static com.prilenor.one.services.authentication.idl.IAuthenticationManager narrow(org.omg.CORBA.Object obj)
    throws org.omg.CORBA.BAD_PARAM
  {
    // Null passes through, a reference that already implements the interface is returned as is,
    // one whose _is_a check for this repository id fails gets BAD_PARAM, and any other gets a stub
    // sharing the original's delegate.
    if (obj == null) return null;
    else if (obj instanceof com.prilenor.one.services.authentication.idl.IAuthenticationManager)
      return (com.prilenor.one.services.authentication.idl.IAuthenticationManager) obj;
    else if (!obj._is_a(id())) throw new org.omg.CORBA.BAD_PARAM();
    else
    {
      _IAuthenticationManagerStub stub = new _IAuthenticationManagerStub();
      ((org.omg.CORBA.portable.ObjectImpl) stub)._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
      return stub;
    }
  }

}
