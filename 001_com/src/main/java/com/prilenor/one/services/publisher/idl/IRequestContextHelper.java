/*
 * Gives the common IRequestContext type a second name in the publisher package. type() wraps the
 * common struct TypeCode in an alias that carries this package's repository id, while read and
 * write defer to the common helper, so the bytes on the wire match those of the common type.
 */
package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.common.idl.IRequestContext;

import org.omg.CORBA.TypeCode;

public class IRequestContextHelper {
  // Fields
  private static TypeCode _type;

  public static void insert(org.omg.CORBA.Any a, IRequestContext s) {
    a.type(type());
    write(a.create_output_stream(), s);
  }

  public static IRequestContext extract(org.omg.CORBA.Any a) {
    // equivalent looks through aliases, so an Any typed with either this alias or the common
    // TypeCode passes.
    if (!a.type().equivalent(type())) {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }

    return read(a.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.TypeCode raw_type = com.prilenor.one.common.idl.IRequestContextHelper.type();
      _type = _orb().create_alias_tc(id(), "IRequestContext", raw_type);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/services/publisher/idl/IRequestContext:1.0";
  }

  /**
   * No alias data appears in the stream; only TypeCodes and repository ids tell the two names
   * apart.
   */
  public static IRequestContext read(org.omg.CORBA.portable.InputStream _in) {
    return com.prilenor.one.common.idl.IRequestContextHelper.read(_in);
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, IRequestContext _s) {
    com.prilenor.one.common.idl.IRequestContextHelper.write(_out, _s);
  }
}
