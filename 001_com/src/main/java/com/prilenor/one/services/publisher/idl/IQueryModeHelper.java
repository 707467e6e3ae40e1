/*
 * Marshals IQueryMode as a CORBA enum: a single unsigned long holding the constant's number,
 * described by an enum TypeCode that lists the names in number order.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;

public class IQueryModeHelper {
  // Fields
  private static TypeCode _type;

  public static void insert(org.omg.CORBA.Any a, IQueryMode s) {
    a.type(type());
    write(a.create_output_stream(), s);
  }

  public static IQueryMode extract(org.omg.CORBA.Any a) {
    if (!a.type().equal(type())) {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }

    return read(a.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      String members[] = new String[3];



      // Each array position must equal the constant's value: FUZZY 0, TEXT 1, GETALL 2.
      members[0] = "FUZZY";
      members[1] = "TEXT";
      members[2] = "GETALL";
      _type = _orb().create_enum_tc(id(), "IQueryMode", members);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/services/publisher/idl/IQueryMode:1.0";
  }

  /**
   * from_int maps 0 to 2 onto their constants and any other number onto IT_ENUM_MAX; for example,
   * 7 reads as IT_ENUM_MAX.
   */
  public static IQueryMode read(org.omg.CORBA.portable.InputStream _in) {
    return IQueryMode.from_int(_in.read_ulong());
  }

  /**
   * _s must be non-null; IT_ENUM_MAX is written as Integer.MAX_VALUE.
   */
  public static void write(org.omg.CORBA.portable.OutputStream _out, IQueryMode _s) {
    _out.write_ulong(_s.value());
  }
}
