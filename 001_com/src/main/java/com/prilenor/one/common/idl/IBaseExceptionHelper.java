/*
 * Marshals IBaseException by writing the repository id string first, then msg, params, type and
 * bundle in that fixed order; read consumes the id and fills a fresh exception from the same
 * sequence. type() builds and caches an exception TypeCode whose four members mirror that field
 * order, reusing the string and string list helpers for their parts.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public class IBaseExceptionHelper {
  private static TypeCode _type;

  public IBaseExceptionHelper () {}

  public static void insert(org.omg.CORBA.Any any, com.prilenor.one.common.idl.IBaseException that) {
    any.type (type ());
    write (any.create_output_stream (), that);
  }

  public static com.prilenor.one.common.idl.IBaseException extract(org.omg.CORBA.Any any) {
    if ( ! any.type().equal(type()))
       throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    // The member array order must match the order read and write use, or the TypeCode would
    // describe a different layout than the bytes.
    if (_type == null) {

      StructMember[] _members = new StructMember[4];

        TypeCode _member = null;
         _member = com.prilenor.one.common.idl.IStringHelper.type();
          _members[0] = new StructMember("msg",_member,null);
         _member = com.prilenor.one.common.idl.IStringListHelper.type();
          _members[1] = new StructMember("params",_member,null);
          _member = _orb().get_primitive_tc(TCKind.tk_short);
          _members[2] = new StructMember("type",_member,null);
         _member = com.prilenor.one.common.idl.IStringHelper.type();
          _members[3] = new StructMember("bundle",_member,null);
      _type = _orb().create_exception_tc(id(), "IBaseException",_members);
    }

    return _type;
  }

  public static ORB _orb() {
       return ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/common/idl/IBaseException:1.0";
  }

  public static com.prilenor.one.common.idl.IBaseException read(org.omg.CORBA.portable.InputStream _in) {
    com.prilenor.one.common.idl.IBaseException s = new com.prilenor.one.common.idl.IBaseException();
    // Skips the repository id that write puts in front of the fields; its value is read but not
    // checked.
    _in.read_string();
        s.msg = com.prilenor.one.common.idl.IStringHelper.read(_in);
        s.params = com.prilenor.one.common.idl.IStringListHelper.read(_in);
         s.type = _in.read_short();
        s.bundle = com.prilenor.one.common.idl.IStringHelper.read(_in);
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, com.prilenor.one.common.idl.IBaseException s) {
    // Written before the fields to match read, which discards one string ahead of msg.
    _out.write_string(id());
        com.prilenor.one.common.idl.IStringHelper.write(_out, s.msg);
        com.prilenor.one.common.idl.IStringListHelper.write(_out, s.params);
         _out.write_short(s.type);
        com.prilenor.one.common.idl.IStringHelper.write(_out, s.bundle);
  }
} // class IBaseExceptionHelper
