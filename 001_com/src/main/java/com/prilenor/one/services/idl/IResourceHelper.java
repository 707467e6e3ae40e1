/*
 * Converts IResource object references to and from CORBA Any values and marshal streams, and
 * narrows plain object references to IResource. type() builds an interface TypeCode from the
 * repository id once and caches it. insert tags an Any with it and writes the reference, extract
 * checks the tag before reading, and read passes every reference it takes from the stream through
 * narrow.
 */
package com.prilenor.one.services.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IResourceHelper
{
  private static TypeCode _type = null;
  public static void insert(Any a, IResource that)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
  }

  public static IResource extract(Any a)
  {
    if (!a.type().equal(type()))
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");      
    return read(a.create_input_stream());
  }

  public static TypeCode type()
  {
    if (_type == null)
    {
      _type = _orb().create_interface_tc(id(), "IResource");
    }
    return _type;
  }

  public static ORB _orb()
  {
    return ORB.init();
  }

  public static String id()
  {
    return _id;
  }
  private static final String _id = "IDL:com/prilenor/one/services/idl/IResource:1.0";

  public static IResource read(InputStream istream)
  {
    return narrow(istream.read_Object());
  }

  public static void write(OutputStream ostream, IResource value)
  {
    ostream.write_Object((org.omg.CORBA.Object) value);
  }

  public static IResource narrow(org.omg.CORBA.Object obj)
    throws org.omg.CORBA.BAD_PARAM
  {
    if (obj == null)
      return null;
    // A local object that already implements IResource is returned as it is, with no stub and no
    // remote check.
    if (obj instanceof IResource)
      return (IResource) obj;

    if (!obj._is_a(id()))
    {
      throw new org.omg.CORBA.BAD_PARAM();
    }

    _IResourceStub stub = new _IResourceStub();
    stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
    return stub;
  }
}
