/*
 * Marshals IJobActionInfo, a twenty-member struct, to and from CORBA streams and Any values, and
 * builds its TypeCode once on demand. Nested members are handed to other helpers such as
 * IEmailOptionsInfoHelper, IStringHelper, IEncryptedTextHelper, IUuidHelper and
 * IStringArrayHelper, while ints and booleans go straight to the stream. type(), read and write
 * list the members in one fixed order and must change together; a field added to only one of them
 * shifts every later value on the wire.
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

/**
 * Helper class for IJobActionInfo.
 */
public class IJobActionInfoHelper {
  /**
   * Cached struct TypeCode; null until type() first builds it.
   */
  private static TypeCode _type = null;

  /**
   * Sets the Any's TypeCode before writing, so the Any's contents and type agree.
   */
  public static void insert(Any any, IJobActionInfo val) {
    any.type(type());
    write(any.create_output_stream(), val);
  }

  public static IJobActionInfo extract(Any any) {
    // equal, not equivalent, is used, so only a TypeCode identical to this struct's passes;
    // anything else throws BAD_TYPECODE before the stream is read.
    if (!any.type().equal(type()))
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {
      // Must match the twenty fields read and written below.
      int _memberCount = 20;
      StructMember[] _members = new StructMember[_memberCount];
      // emailOptions, a nested struct, is described by IEmailOptionsInfoHelper's TypeCode and
      // comes first on the wire.
      TypeCode _tcOf_members0 = IEmailOptionsInfoHelper.type();
      _members[0] = new StructMember("emailOptions", _tcOf_members0, null);
      // IDL long is 32 bits, which fits a Java int exactly.
      TypeCode _tcOf_members1 =
          _orb().get_primitive_tc(TCKind.tk_long);
      _members[1] = new StructMember("action", _tcOf_members1, null);
      TypeCode _tcOf_members2 =
          _orb().get_primitive_tc(TCKind.tk_long);
      _members[2] = new StructMember("cycle", _tcOf_members2, null);
      TypeCode _tcOf_members3 =
          _orb().get_primitive_tc(TCKind.tk_long);
      _members[3] = new StructMember("exportFormat", _tcOf_members3, null);
      TypeCode _tcOf_members4 = IStringHelper.type();
      _members[4] = new StructMember("formatString", _tcOf_members4, null);
      // IEncryptedTextHelper is not imported, so it resolves within this package, while the field
      // type IEncryptedText comes from com.prilenor.one.common.idl.
      TypeCode _tcOf_members5 = IEncryptedTextHelper.type();
      _members[5] = new StructMember("ftpPassword", _tcOf_members5, null);
      TypeCode _tcOf_members6 = IStringHelper.type();
      _members[6] = new StructMember("odsName", _tcOf_members6, null);
      TypeCode _tcOf_members7 = IStringHelper.type();
      _members[7] = new StructMember("cycleName", _tcOf_members7, null);
      // tk_boolean members map to Java boolean fields and use read_boolean and write_boolean.
      TypeCode _tcOf_members8 =
          _orb().get_primitive_tc(TCKind.tk_boolean);
      _members[8] = new StructMember("outputAppendDate", _tcOf_members8, null);
      TypeCode _tcOf_members9 =
          _orb().get_primitive_tc(TCKind.tk_boolean);
      _members[9] = new StructMember("outputAppendIdAndCycleName", _tcOf_members9, null);
      TypeCode _tcOf_members10 = IStringHelper.type();
      _members[10] = new StructMember("outputFileFolderPath", _tcOf_members10, null);
      TypeCode _tcOf_members11 = IStringHelper.type();
      _members[11] = new StructMember("outputFileName", _tcOf_members11, null);
      TypeCode _tcOf_members12 =
          _orb().get_primitive_tc(TCKind.tk_long);
      _members[12] = new StructMember("printerOrientation", _tcOf_members12, null);
      // printerTarget is a String field, but its member TypeCode comes from IUuidHelper, and read
      // and write use that same helper for it.
      TypeCode _tcOf_members13 = IUuidHelper.type();
      _members[13] = new StructMember("printerTarget", _tcOf_members13, null);
      TypeCode _tcOf_members14 =
          _orb().get_primitive_tc(TCKind.tk_boolean);
      _members[14] = new StructMember("processTableAppendDate", _tcOf_members14, null);
      TypeCode _tcOf_members15 =
          _orb().get_primitive_tc(TCKind.tk_boolean);
      _members[15] = new StructMember("processTableDeleteRecreate", _tcOf_members15, null);
      // The grant-users array is described as a whole by IStringArrayHelper's TypeCode rather than
      // built here from IStringHelper.
      TypeCode _tcOf_members16 = IStringArrayHelper.type();
      _members[16] = new StructMember("processTableGrantAccessUsers", _tcOf_members16, null);
      TypeCode _tcOf_members17 = IStringHelper.type();
      _members[17] = new StructMember("processTableName", _tcOf_members17, null);
      TypeCode _tcOf_members18 = IStringHelper.type();
      _members[18] = new StructMember("queryName", _tcOf_members18, null);
      TypeCode _tcOf_members19 =
          _orb().get_primitive_tc(TCKind.tk_boolean);
      _members[19] = new StructMember("saveCompressed", _tcOf_members19, null);
      // The repository id from id() and the struct name become part of the TypeCode that extract
      // compares against.
      _type = _orb().create_struct_tc(id(), "IJobActionInfo", _members);

    }
    return _type;
  }

  /**
   * The no-argument ORB.init() gives the singleton ORB, used here only as a TypeCode factory.
   */
  public static ORB _orb() {
    return ORB.init();
  }

  /**
   * Same repository id passed to create_struct_tc in type().
   */
  public static String id() {
    return "IDL:com/prilenor/one/services/publisher/idl/IJobActionInfo:1.0";
  }

  /**
   * Reads fields in the exact order write emits them; if any read throws, the half-filled result
   * is discarded and never returned.
   */
  public static IJobActionInfo read(InputStream is) {
    IJobActionInfo result = new IJobActionInfo();
    result.emailOptions = IEmailOptionsInfoHelper.read(is);
    result.action = is.read_long();
    result.cycle = is.read_long();
    result.exportFormat = is.read_long();
    result.formatString = IStringHelper.read(is);
    result.ftpPassword = IEncryptedTextHelper.read(is);
    result.odsName = IStringHelper.read(is);
    result.cycleName = IStringHelper.read(is);
    result.outputAppendDate = is.read_boolean();
    result.outputAppendIdAndCycleName = is.read_boolean();
    result.outputFileFolderPath = IStringHelper.read(is);
    result.outputFileName = IStringHelper.read(is);
    result.printerOrientation = is.read_long();
    result.printerTarget = IUuidHelper.read(is);
    result.processTableAppendDate = is.read_boolean();
    result.processTableDeleteRecreate = is.read_boolean();
    result.processTableGrantAccessUsers = IStringArrayHelper.read(is);
    result.processTableName = IStringHelper.read(is);
    result.queryName = IStringHelper.read(is);
    result.saveCompressed = is.read_boolean();
    return result;
  }

  /**
   * val must be non-null. Values go out in member order: emailOptions first, then action, cycle
   * and exportFormat as three 4-byte longs, then formatString.
   */
  public static void write(OutputStream os, IJobActionInfo val) {
    IEmailOptionsInfoHelper.write(os, val.emailOptions);
    os.write_long(val.action);
    os.write_long(val.cycle);
    os.write_long(val.exportFormat);
    IStringHelper.write(os, val.formatString);
    IEncryptedTextHelper.write(os, val.ftpPassword);
    IStringHelper.write(os, val.odsName);
    IStringHelper.write(os, val.cycleName);
    os.write_boolean(val.outputAppendDate);
    os.write_boolean(val.outputAppendIdAndCycleName);
    IStringHelper.write(os, val.outputFileFolderPath);
    IStringHelper.write(os, val.outputFileName);
    os.write_long(val.printerOrientation);
    IUuidHelper.write(os, val.printerTarget);
    os.write_boolean(val.processTableAppendDate);
    os.write_boolean(val.processTableDeleteRecreate);
    IStringArrayHelper.write(os, val.processTableGrantAccessUsers);
    IStringHelper.write(os, val.processTableName);
    IStringHelper.write(os, val.queryName);
    os.write_boolean(val.saveCompressed);
  }

}
