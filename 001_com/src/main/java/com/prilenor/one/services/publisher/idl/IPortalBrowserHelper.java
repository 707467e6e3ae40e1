/*
 * Converts IPortalBrowser references to and from streams and Anys, and narrows generic CORBA
 * objects to this interface. Only an object reference goes on the wire; read passes it to narrow,
 * which may wrap it in an _IPortalBrowserStub that shares the remote object's delegate.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class IPortalBrowserHelper {
  private static TypeCode _type;

  public static void insert(Any any, IPortalBrowser that) {
    any.type(type());
    OutputStream os = any.create_output_stream();
    write(os, that);
  }

  public static IPortalBrowser extract(Any any) {
    if (!any.type().equal(type())) {
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    InputStream is = any.create_input_stream();
    return read(is);
  }

  public static TypeCode type() {
    if (_type == null) {
      // An interface TypeCode needs only the repository ID and name, with no members.
      _type = _orb().create_interface_tc(id(), "IPortalBrowser");
    }
    return _type;
  }

  public static ORB _orb() {
    return ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/services/publisher/idl/IPortalBrowser:1.0";
  }

  public static IPortalBrowser read(InputStream is) {
    return IPortalBrowserHelper.narrow(is.read_Object());
  }

  public static void write(OutputStream os, IPortalBrowser that) {
    os.write_Object(that);
  }

  /**
   * Returns null for null and casts when the object already implements the interface. Otherwise it
   * asks the object whether it supports this repository ID: if so, a new stub reuses its delegate,
   * and if not, BAD_PARAM is thrown.
   */
  public static IPortalBrowser narrow(org.omg.CORBA.Object obj) throws BAD_PARAM {
    if (obj == null) {
      return null;
    }
    else if (obj instanceof IPortalBrowser) {
      return (IPortalBrowser) obj;
    }
    else if (obj._is_a(id())) {
      _IPortalBrowserStub stub = new _IPortalBrowserStub();

      stub._set_delegate(((ObjectImpl) obj)._get_delegate());
      return stub;
    }
    else {
      throw new BAD_PARAM();
    }
  }

}
