/*
 * IProductName is an IDL alias of the string type from IStringHelper, carried as a Java String.
 * Its wire form is that of IStringHelper, since read and write hand off to it. Only the TypeCode
 * and the repository id are its own.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IProductNameHelper {
  private static TypeCode _type;
  public static ORB _orb() {
    // ORB.init() with no arguments returns the singleton ORB, and it is used here only to build
    // TypeCodes.
    return ORB.init();
  }
  public static void insert(Any any, String that) {
    any.type(type());
    write(any.create_output_stream(), that);
  }

  public static String extract(Any any) {
    // equivalent strips alias layers, so an Any typed with the bare string TypeCode also passes
    // this check.
    if (!any.type().equivalent(type())){
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode."); }
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    // The alias TypeCode is built on the first call and cached in the static field for later
    // calls.
    if (_type == null) {
      TypeCode tc = IStringHelper.type();
      _type = _orb().create_alias_tc (id(), "IProductName", tc);
    }
    return _type;
  }
  public static String id() {
    return "IDL:com/prilenor/one/services/globalservicemanager/idl/IProductName:1.0";
  }

  public static String read(InputStream in) {
    return IStringHelper.read(in);
  }

  public static void write(OutputStream out, String that) {
    IStringHelper.write(out, that);
  }
}
