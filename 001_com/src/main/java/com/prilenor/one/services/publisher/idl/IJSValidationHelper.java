/*
 * Reads and writes IJSValidation structs on CORBA streams and in Any values, and builds their
 * struct TypeCode once, caching it in _type. Both members go through IStringHelper,
 * validationFunction first and validationMask second; type(), read and write must keep that same
 * order, or the two values trade places on the wire.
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
 * Helper class for IJSValidation.
 */
public class IJSValidationHelper {
  private static TypeCode _type = null;

  public static void insert(Any any, IJSValidation val) {
    any.type(type());
    write(any.create_output_stream(), val);
  }

  public static IJSValidation extract(Any any) {
    // equal demands an identical TypeCode, so an Any carrying a different struct is rejected with
    // BAD_TYPECODE.
    if (!any.type().equal(type()))
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {
      int _memberCount = 2;
      StructMember[] _members = new StructMember[_memberCount];
      TypeCode _tcOf_members0 = IStringHelper.type();
      _members[0] = new StructMember("validationFunction", _tcOf_members0, null);
      TypeCode _tcOf_members1 = IStringHelper.type();
      _members[1] = new StructMember("validationMask", _tcOf_members1, null);
      _type = _orb().create_struct_tc(id(), "IJSValidation", _members);

    }
    return _type;
  }

  public static ORB _orb() {
    return ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/services/publisher/idl/IJSValidation:1.0";
  }

  public static IJSValidation read(InputStream is) {
    IJSValidation result = new IJSValidation();
    result.validationFunction = IStringHelper.read(is);
    result.validationMask = IStringHelper.read(is);
    return result;
  }

  /**
   * val must be non-null; its fields are passed to IStringHelper exactly as stored.
   */
  public static void write(OutputStream os, IJSValidation val) {
    IStringHelper.write(os, val.validationFunction);
    IStringHelper.write(os, val.validationMask);
  }

}
