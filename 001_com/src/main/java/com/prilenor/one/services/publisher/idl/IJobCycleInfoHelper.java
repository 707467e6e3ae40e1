/*
 * Marshals single IJobCycleInfo structs for streams and Any values and builds their TypeCode once,
 * caching it in _type; IJobCycleInfoArrayHelper relies on this TypeCode and on read and write for
 * each array element. The wire order is uuid, name, folder, and type(), read and write must agree
 * on it.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for IJobCycleInfo.
 */
public class IJobCycleInfoHelper {
  private static TypeCode _type = null;

  public static void insert(Any any, IJobCycleInfo val) {
    any.type(type());
    write(any.create_output_stream(), val);
  }

  public static IJobCycleInfo extract(Any any) {
    // equal rejects any TypeCode that differs from this struct's, with BAD_TYPECODE.
    if (!any.type().equal(type()))
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {
      int _memberCount = 3;
      StructMember[] _members = new StructMember[_memberCount];
      // uuid and folder are Strings in Java but use IUuidHelper, while name uses IStringHelper.
      TypeCode _tcOf_members0 = IUuidHelper.type();
      _members[0] = new StructMember("uuid", _tcOf_members0, null);
      TypeCode _tcOf_members1 = IStringHelper.type();
      _members[1] = new StructMember("name", _tcOf_members1, null);
      TypeCode _tcOf_members2 = IUuidHelper.type();
      _members[2] = new StructMember("folder", _tcOf_members2, null);
      _type = _orb().create_struct_tc(id(), "IJobCycleInfo", _members);

    }
    return _type;
  }

  public static ORB _orb() {
    return ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/services/publisher/idl/IJobCycleInfo:1.0";
  }

  public static IJobCycleInfo read(InputStream is) {
    IJobCycleInfo result = new IJobCycleInfo();
    result.uuid = IUuidHelper.read(is);
    result.name = IStringHelper.read(is);
    result.folder = IUuidHelper.read(is);
    return result;
  }

  /**
   * val must be non-null; fields are written in the same order read consumes them.
   */
  public static void write(OutputStream os, IJobCycleInfo val) {
    IUuidHelper.write(os, val.uuid);
    IStringHelper.write(os, val.name);
    IUuidHelper.write(os, val.folder);
  }

}
