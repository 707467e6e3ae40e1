/*
 * Moves IDomainSearchType through CORBA streams as an unsigned long code, and through Any values
 * tagged with a lazily built enum TypeCode held in _type. read decodes through from_int, so an
 * unknown code yields IT_ENUM_MAX rather than an error.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class IDomainSearchTypeHelper {
  private static TypeCode _type;

  public IDomainSearchTypeHelper() {}

  public static void insert(org.omg.CORBA.Any any, com.prilenor.one.common.idl.IDomainSearchType that) {
    any.type(type());
    write(any.create_output_stream(), that);
  }

  public static com.prilenor.one.common.idl.IDomainSearchType extract(org.omg.CORBA.Any any) {
    if ( ! any.type().equal(type()))
       throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {


      // Labels are listed in code order, so the label at index n describes code n; for example,
      // index 1 is SEARCH_ANCESTOR_DOMAINS.
      String[] _names = new String[3];
      _names[0] = "SEARCH_CURRENT_DOMAIN";
      _names[1] = "SEARCH_ANCESTOR_DOMAINS";
      _names[2] = "SEARCH_DESCENDENT_DOMAINS";
      _type = _orb().create_enum_tc(id(), "IDomainSearchType",_names);
    }

    return _type;

  }

  public static ORB _orb() {
    return ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/common/idl/IDomainSearchType:1.0";
  }

  public static com.prilenor.one.common.idl.IDomainSearchType read(org.omg.CORBA.portable.InputStream in) {
    return com.prilenor.one.common.idl.IDomainSearchType.from_int(in.read_ulong());
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.common.idl.IDomainSearchType value) {
    // Writing IT_ENUM_MAX sends 0x7FFFFFFF, which read maps back to IT_ENUM_MAX.
    out.write_ulong( value.value());
  }
} // class IDomainSearchTypeHelper
