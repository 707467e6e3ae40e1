/*
 * Marshals IVersionInfo records to and from CORBA streams and Any values as a struct of two
 * IStringHelper fields. The struct type code is built once and cached, and read, write and the
 * member list all keep the same field order.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IVersionInfoHelper {

  private static TypeCode _type = null;

  public static void insert (Any a, IVersionInfo that) {
    a.type(type());
    write(a.create_output_stream(), that);
  }

  public static IVersionInfo extract (Any a) {
    // Unlike the list helpers, equal() needs an exact type code match, so any difference, alias
    // wrapping included, rejects the Any.
    if (!a.type().equal(type())) {
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    
    return read(a.create_input_stream());
  }

  public static TypeCode type () {
    if (_type == null) {
      StructMember[] _members = new StructMember[2];

      TypeCode _tcOf_members0 = null;
      _tcOf_members0 = IStringHelper.type();
      _members[0] = new StructMember("versionNumber", _tcOf_members0, null);
      TypeCode _tcOf_members1 = null;
      _tcOf_members1 = IStringHelper.type();
      _members[1] = new StructMember("description", _tcOf_members1, null);
      _type = _orb().create_struct_tc(id(), "IVersionInfo", _members);
    }

    return _type;
  }

  public static ORB _orb() {
    return ORB.init();
  }
  
  public static String id () {
    return "IDL:com/prilenor/one/common/idl/IVersionInfo:1.0";
  }

  public static IVersionInfo read (InputStream istream) {
    IVersionInfo value = new IVersionInfo();
    // Fields are read in the order write emits them, versionNumber then description; changing the
    // order on either side misreads the stream.
    value.versionNumber = IStringHelper.read(istream);
    value.description = IStringHelper.read(istream);
    return value;
  }

  public static void write (OutputStream ostream, IVersionInfo value) {
    // A null record throws NullPointerException here before anything is written.
    IStringHelper.write(ostream, value.versionNumber);
    IStringHelper.write(ostream, value.description);
  }
}
