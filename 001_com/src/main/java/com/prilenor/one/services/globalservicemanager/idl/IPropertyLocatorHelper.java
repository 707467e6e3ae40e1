/*
 * IPropertyLocator is marshalled as an object reference, not by value. write puts the reference on
 * the stream, and read takes one back and narrows it to IPropertyLocator. The interface TypeCode
 * is created once on first use and cached.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class IPropertyLocatorHelper {
  private static TypeCode _type;
  public static ORB _orb() {
    return ORB.init();
  }
  public static void insert(Any any, IPropertyLocator that) {
    any.type(type());
    write(any.create_output_stream(), that);
  }

  public static IPropertyLocator extract(Any any) {
    // equal requires an exact TypeCode match before the reference is read.
    if (!any.type().equal(type())){
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode."); }
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {
      _type = _orb().create_interface_tc (id(), "IPropertyLocator");
    }
    return _type;
  }
  public static String id() {
    return "IDL:com/prilenor/one/services/globalservicemanager/idl/IPropertyLocator:1.0";
  }

  public static IPropertyLocator read(InputStream in) {
    return narrow(in.read_Object());
  }

  public static void write(OutputStream out, IPropertyLocator that) {
    out.write_Object(that);
  }

  /**
   * There are four outcomes: null returns null, a local IPropertyLocator is simply cast, an object
   * that answers _is_a for this id is wrapped in a new stub sharing its delegate, and anything
   * else raises BAD_PARAM.
   */
  public static IPropertyLocator narrow(org.omg.CORBA.Object object) throws BAD_PARAM {
    if (object == null) {
      return null;
    }
    else if (object instanceof IPropertyLocator) {
      return (IPropertyLocator)object;
    }
    else if (object._is_a(id())) {
      _IPropertyLocatorStub stub = new _IPropertyLocatorStub();
      stub._set_delegate(((ObjectImpl)object)._get_delegate());
      return stub;
    }
    throw new BAD_PARAM();
  }
}
