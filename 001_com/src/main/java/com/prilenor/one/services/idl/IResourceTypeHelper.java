/*
 * Converts IResourceType object references to and from CORBA Any values and marshal streams, and
 * narrows plain references to IResourceType. The interface TypeCode is built once from the
 * repository id and cached. extract refuses an Any tagged with any other TypeCode, and read always
 * hands the reference it reads to narrow.
 */
package com.prilenor.one.services.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IResourceTypeHelper
{
  private static TypeCode _type = null;
  public static void insert(Any a, IResourceType that)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
  }

  public static IResourceType extract(Any a)
  {
    if (!a.type().equal(type()))
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");      
    return read(a.create_input_stream());
  }

  public static TypeCode type()
  {
    if (_type == null)
    {
      _type = _orb().create_interface_tc(id(), "IResourceType");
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
  private static final String _id = "IDL:com/prilenor/one/services/idl/IResourceType:1.0";

  public static IResourceType read(InputStream istream)
  {
    return narrow(istream.read_Object());
  }

  public static void write(OutputStream ostream, IResourceType value)
  {
    ostream.write_Object((org.omg.CORBA.Object) value);
  }

  public static IResourceType narrow(org.omg.CORBA.Object obj)
    throws org.omg.CORBA.BAD_PARAM
  {
    if (obj == null)
      return null;
    if (obj instanceof IResourceType)
      return (IResourceType) obj;

    // A remote reference that does not report this repository id is refused with BAD_PARAM; one
    // that does is wrapped in a new stub sharing its delegate.
    if (!obj._is_a(id()))
    {
      throw new org.omg.CORBA.BAD_PARAM();
    }

    _IResourceTypeStub stub = new _IResourceTypeStub();
    stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
    return stub;
  }
}
