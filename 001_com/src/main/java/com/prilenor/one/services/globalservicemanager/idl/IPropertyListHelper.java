/*
 * Exposes the common package's IPropertyList under this module's repository id. The TypeCode is an
 * alias over the common helper's TypeCode, and read and write hand off to that helper, so the
 * stream format is unchanged.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IProperty;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IPropertyListHelper {
  private static TypeCode _type;
  public static ORB _orb() {
    return ORB.init();
  }
  public static void insert(Any any, IProperty[] that) {
    any.type(type());
    write(any.create_output_stream(), that);
  }

  public static IProperty[] extract(Any any) {
    if (!any.type().equivalent(type())){
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode."); }
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {
      // The full package name separates the common helper from this class of the same simple name.
      TypeCode tc = com.prilenor.one.common.idl.IPropertyListHelper.type();
      _type = _orb().create_alias_tc (id(), "IPropertyList", tc);
    }
    return _type;
  }
  public static String id() {
    return "IDL:com/prilenor/one/services/globalservicemanager/idl/IPropertyList:1.0";
  }

  public static IProperty[] read(InputStream in) {
    return com.prilenor.one.common.idl.IPropertyListHelper.read(in);
  }

  public static void write(OutputStream out, IProperty[] that) {
    com.prilenor.one.common.idl.IPropertyListHelper.write(out, that);
  }
}
