/*
 * Marshals arrays of IFederatedName as an unbounded sequence: a count as an unsigned long, then
 * each element through IFederatedNameHelper. type() wraps the element TypeCode in a sequence and
 * then in an alias carrying this list's repository id, and caches the result.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;

public class IFederatedNameListHelper {
  private static TypeCode _type;

  public IFederatedNameListHelper() {}

  public static void insert(org.omg.CORBA.Any any, com.prilenor.one.common.idl.IFederatedName[] that) {
    any.type (type());
    write (any.create_output_stream(), that);
  }

  public static com.prilenor.one.common.idl.IFederatedName[] extract(org.omg.CORBA.Any any) {
    // Uses equivalent rather than equal, so an Any typed with the bare sequence, without the
    // alias, still passes.
    if ( ! any.type().equivalent (type()))
       throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {

    TypeCode _member = com.prilenor.one.common.idl.IFederatedNameHelper.type();
    // Bound 0 means the sequence has no length limit.
    _type = _orb().create_sequence_tc(0, _member);
    _type = _orb().create_alias_tc(id(), "IFederatedNameList",_type);
    }
    return _type;
  }

  public static ORB _orb() {
    return ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/common/idl/IFederatedNameList:1.0";
  }

  public static com.prilenor.one.common.idl.IFederatedName[] read(org.omg.CORBA.portable.InputStream _in) {
    int length0 = _in.read_ulong();
    // A count of 0 gives an empty array, and the loop then reads nothing.
    com.prilenor.one.common.idl.IFederatedName[] s = new com.prilenor.one.common.idl.IFederatedName[length0];

    try {
      type().content_type();
      for (int i=0; i<length0; i++) {
        s[i] = com.prilenor.one.common.idl.IFederatedNameHelper.read(_in);
      }
    }
    catch (BadKind ex) {
    }
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, com.prilenor.one.common.idl.IFederatedName[] s) {

     _out.write_ulong(s.length);
    for (int i=0; i<s.length; i++) {
      com.prilenor.one.common.idl.IFederatedNameHelper.write(_out, s[i]);
    }
  }
} // class IFederatedNameListHelper
