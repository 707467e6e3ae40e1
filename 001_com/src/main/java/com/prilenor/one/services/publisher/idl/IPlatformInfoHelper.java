/*
 * Marshals IPlatformInfo structs as mini-info, then architecture, then operating system, and wraps
 * this in Any insert and extract. type() builds a three-member struct TypeCode once and caches it.
 * The member order there has to match the field order in read and write, because the struct goes
 * on the wire as those three values back to back with no names.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IPlatformInfoHelper {
  private static TypeCode _type;

  public static void insert(Any any, IPlatformInfo that) {
    any.type(type());
    OutputStream os = any.create_output_stream();
    write(os, that);
  }

  public static IPlatformInfo extract(Any any) {
    // Requires a TypeCode equal to this struct's before decoding, otherwise throws BAD_TYPECODE.
    if (!any.type().equal(type())) {
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    InputStream is = any.create_input_stream();
    return read(is);
  }

  public static TypeCode type() {
    if (_type == null) {
      // Three members in declaration order; this order fixes the wire layout shared with read and
      // write.
      StructMember[] _members = new StructMember[3];

      TypeCode _tcOf_members = null;
      _tcOf_members = IBaseObjectMiniInfoHelper.type();
      _members[0] = new StructMember(
        "miniInfo",
        _tcOf_members,
        null);
      // Both string members use IStringHelper's TypeCode, the same helper that read and write use
      // for their values.
      _tcOf_members = IStringHelper.type();
      _members[1] = new StructMember(
        "architecture",
        _tcOf_members,
        null);
      _tcOf_members = IStringHelper.type();
      _members[2] = new StructMember(
        "operatingsystem",
        _tcOf_members,
        null);
      _type = _orb().create_struct_tc(id(), "IPlatformInfo", _members);
    }
    return _type;
  }

  public static ORB _orb() {
    return ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/services/publisher/idl/IPlatformInfo:1.0";
  }

  public static IPlatformInfo read(InputStream is) {
    // Reads the fields in write's order; the two strings are told apart only by their position.
    IPlatformInfo result = new IPlatformInfo();
    result.miniInfo = IBaseObjectMiniInfoHelper.read(is);
    result.architecture = IStringHelper.read(is);
    result.operatingsystem = IStringHelper.read(is);
    return result;
  }

  public static void write(OutputStream os, IPlatformInfo that) {
    IBaseObjectMiniInfoHelper.write(os, that.miniInfo);
    IStringHelper.write(os, that.architecture);
    IStringHelper.write(os, that.operatingsystem);
  }

}
