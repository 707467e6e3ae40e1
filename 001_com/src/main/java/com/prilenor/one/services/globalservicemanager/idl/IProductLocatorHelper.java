/*
 * Marshals IProductLocator object references and turns generic CORBA references into typed ones.
 * read, and through it extract and the list helper, passes each incoming reference through narrow.
 * narrow accepts local implementations as they are and wraps matching remote ones in a stub. The
 * interface type code is built once and cached.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.ObjectImpl;

public class IProductLocatorHelper
{
  private static TypeCode _type;

  public static void insert(Any any,
                            IProductLocator val) {
    any.type(type());
    write(any.create_output_stream(),val);
  }

  public static IProductLocator extract(Any any) {
    if ( !any.type().equal(type()) ) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {
      _type = _orb().create_interface_tc(id(), "IProductLocator");
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static String id() { return "IDL:com/prilenor/one/services/globalservicemanager/idl/IProductLocator:1.0"; }

  public static IProductLocator read(org.omg.CORBA.portable.InputStream istream) {
    return narrow(istream.read_Object());
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream,IProductLocator value) {
    ostream.write_Object(value);
  }

  public static IProductLocator narrow(org.omg.CORBA.Object value)
      throws org.omg.CORBA.BAD_PARAM {
    // A null reference passes through as null instead of failing.
    if (value == null) return null;

    if (value instanceof IProductLocator) {
      return (IProductLocator)value;
    }

    // Wrap a remote reference of the right type in a stub
    if (value._is_a(id())) {
      _IProductLocatorStub stub = new _IProductLocatorStub();
      stub._set_delegate(
          ((ObjectImpl)value)._get_delegate()
        );

      return stub;
    }

    // A reference of any other type is refused with BAD_PARAM.
    throw new org.omg.CORBA.BAD_PARAM();
  }
}
