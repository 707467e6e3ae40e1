/*
 * Marshals IPhysicalResourceInfo structs field by field, mini-info first and resource type second,
 * and wraps this in Any insert and extract. type() builds and caches a struct TypeCode whose
 * member order matches the stream order used by read and write.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IPhysicalResourceInfoHelper {
  private static TypeCode _type;

  public static void insert(Any any, IPhysicalResourceInfo that) {
    any.type(type());
    OutputStream os = any.create_output_stream();
    write(os, that);
  }

  public static IPhysicalResourceInfo extract(Any any) {
    // Requires a TypeCode equal to this struct's, not just an equivalent one, before decoding.
    if (!any.type().equal(type())) {
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    InputStream is = any.create_input_stream();
    return read(is);
  }

  public static TypeCode type() {
    if (_type == null) {
      // Two members in declaration order; this order defines the struct layout and must match read
      // and write.
      StructMember[] _members = new StructMember[2];

      TypeCode _tcOf_members = null;
      _tcOf_members = IBaseObjectMiniInfoHelper.type();
      _members[0] = new StructMember(
        "miniInfo",
        _tcOf_members,
        null);
      _tcOf_members = _orb().get_primitive_tc(TCKind.tk_short);
      _members[1] = new StructMember(
        "resourceType",
        _tcOf_members,
        null);
      _type = _orb().create_struct_tc(id(), "IPhysicalResourceInfo", _members);
    }
    return _type;
  }

  public static ORB _orb() {
    return ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/services/publisher/idl/IPhysicalResourceInfo:1.0";
  }

  public static IPhysicalResourceInfo read(InputStream is) {
    // Fields are read in the same order write emits them; swapping them would misread everything
    // that follows in the stream.
    IPhysicalResourceInfo result = new IPhysicalResourceInfo();
    result.miniInfo = IBaseObjectMiniInfoHelper.read(is);
    result.resourceType = is.read_short();
    return result;
  }

  /**
   * that must be non-null; its fields go out in the same order the TypeCode lists them.
   */
  public static void write(OutputStream os, IPhysicalResourceInfo that) {
    IBaseObjectMiniInfoHelper.write(os, that.miniInfo);
    os.write_short(that.resourceType);
  }

}
