/*
 * Converts IActiveType to and from CORBA streams and Any values. write sends value() as an
 * unsigned long, and read turns it back through from_int. type() builds the enum TypeCode once and
 * caches it in _type for insert, extract and the holder.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class IActiveTypeHelper {
  private static TypeCode _type;

  public IActiveTypeHelper () {}

  public static void insert(org.omg.CORBA.Any any, com.prilenor.one.common.idl.IActiveType that) {
    any.type (type());
    write (any.create_output_stream(), that);
  }

  public static com.prilenor.one.common.idl.IActiveType extract(org.omg.CORBA.Any any) {
    // Only accepts an Any whose TypeCode is equal to this enum's; otherwise it throws BAD_TYPECODE
    // before reading anything.
    if ( ! any.type().equal (type()))
       throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {


      String[] _names = new String[3];
      // Names are listed in code order, so the label at index n describes code n.
      _names[0] = "ACTIVE_ONLY";
      _names[1] = "INACTIVE_ONLY";
      _names[2] = "BOTH_ACTIVE_AND_INACTIVE";
      _type = _orb().create_enum_tc (id(), "IActiveType", _names);
    };
    return _type;
  }

  public static ORB _orb() {
     return ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/common/idl/IActiveType:1.0";
  }

  public static com.prilenor.one.common.idl.IActiveType read(org.omg.CORBA.portable.InputStream in) {
    return com.prilenor.one.common.idl.IActiveType.from_int(in.read_ulong());
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.common.idl.IActiveType value) {
    out.write_ulong( value.value());
  }
} // class IActiveTypeHelper
