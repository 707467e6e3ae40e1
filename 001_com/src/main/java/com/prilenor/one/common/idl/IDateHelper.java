/*
 * Marshals IDate as a struct of a boolean followed by a 64-bit long long, and builds a cached
 * struct TypeCode with the same two members in that order. insert sets the Any's type before
 * writing, and extract refuses any Any whose TypeCode is not equal to this one.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

/**
 * The IDate structure contains the date field of an object or over
 * the wire request.
 */
public class IDateHelper {
  private static TypeCode _type;

  public IDateHelper() {}

  public static void insert(org.omg.CORBA.Any any, com.prilenor.one.common.idl.IDate that) {
    any.type (type());
    write (any.create_output_stream(), that);
  }

  public static com.prilenor.one.common.idl.IDate extract(org.omg.CORBA.Any any) {
    if ( ! any.type().equal (type()))
       throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {

      StructMember[] _members = new StructMember[2];

        TypeCode _member = null;

          _member = _orb().get_primitive_tc(TCKind.tk_boolean);
          _members[0] = new StructMember("isNull",_member,null);
          // tk_longlong matches the Java long field, so the full 64-bit range is carried.
          _member = _orb().get_primitive_tc(TCKind.tk_longlong);
          _members[1] = new StructMember("date",_member,null);
      _type = _orb().create_struct_tc(id(), "IDate",_members);
    }

    return _type;
  }

  public static ORB _orb() {
    return ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/common/idl/IDate:1.0";
  }

  public static com.prilenor.one.common.idl.IDate read(org.omg.CORBA.portable.InputStream _in) {
    com.prilenor.one.common.idl.IDate s = new com.prilenor.one.common.idl.IDate();

         // date is read even when isNull is true, because write always sends both fields; skipping
         // it would misalign the stream for whatever follows.
         s.isNull = _in.read_boolean();
          s.date = _in.read_longlong();
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, com.prilenor.one.common.idl.IDate s) {

     _out.write_boolean(s.isNull);
      _out.write_longlong(s.date);
  }
} // class IDateHelper
