/*
 * Marshals IRoleLocator object references and converts generic CORBA references to IRoleLocator.
 * read decodes a reference and narrows it, write sends it as a plain object reference, and the
 * interface type code is created once and cached.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class IRoleLocatorHelper
{
  private static TypeCode _type = null;

  public static void insert(Any a, IRoleLocator that)
  {
    a.type(type());
    write(a.create_output_stream(), that);
  }

  public static IRoleLocator extract(Any a)
  {
    if (!a.type().equal(type()))
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(a.create_input_stream());
  }

  public static TypeCode type()
  {
    if (_type == null) {
      _type = _orb().create_interface_tc(id(), "IRoleLocator");
    }
    return _type;
  }

  public static ORB _orb()
  {
    return ORB.init();
  }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/authorization/idl/IRoleLocator:1.0";
  }

  public static IRoleLocator read(InputStream istream)
  {
    return narrow(istream.read_Object());
  }

  public static void write(OutputStream ostream, IRoleLocator value)
  {
    ostream.write_Object(value);
  }

  /**
   * Null maps to null and an object already implementing IRoleLocator is returned as is; otherwise
   * an _is_a check on the repository id decides whether to wrap its delegate in a new
   * _IRoleLocatorStub, and any other object raises BAD_PARAM.
   */
  public static IRoleLocator narrow(org.omg.CORBA.Object obj)
    throws BAD_PARAM
  {
    if (obj == null)
      return null;
    if ((obj instanceof IRoleLocator))
      return (IRoleLocator)obj;
    if (obj._is_a(id())) {
      _IRoleLocatorStub stub = new _IRoleLocatorStub();
      stub._set_delegate(((ObjectImpl)obj)._get_delegate());
      return stub;
    }

    throw new BAD_PARAM();
  }
}
