/*
 * Marshals arrays of IPlatformInfo as an unbounded sequence: a length prefix, then each element
 * written or read through IPlatformInfoHelper. insert and extract wrap this around an Any, and
 * type() caches an alias TypeCode built over the sequence.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IPlatformInfoArrayHelper {
  private static TypeCode _type;

  public static void insert(Any any, IPlatformInfo[] that) {
    any.type(type());
    OutputStream os = any.create_output_stream();
    write(os, that);
  }

  public static IPlatformInfo[] extract(Any any) {
    // Uses equivalent rather than equal, so an Any typed with the sequence TypeCode without the
    // alias still passes.
    if (!any.type().equivalent(type())) {
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    InputStream is = any.create_input_stream();
    return read(is);
  }

  public static TypeCode type() {
    if (_type == null) {
      TypeCode _seqTc = IPlatformInfoHelper.type();
      // A bound of 0 makes the sequence unbounded.
      _seqTc = _orb().create_sequence_tc(0, _seqTc);
      _type = _orb().create_alias_tc(id(), "IPlatformInfoArray", _seqTc);
    }
    return _type;
  }

  public static ORB _orb() {
    return ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/services/publisher/idl/IPlatformInfoArray:1.0";
  }

  public static IPlatformInfo[] read(InputStream is) {
    IPlatformInfo[] result = null;
    // The length prefix sets the array size before the elements are decoded in order.
    int _len0 = is.read_ulong();
    result = new IPlatformInfo[_len0];
    try {
      type().content_type();
      for (int _o1 = 0; _o1 < result.length; ++_o1) {
        result[_o1] = IPlatformInfoHelper.read(is);
      }

    } catch (BadKind bk) {
      //can't happen
    }

    return result;
  }

  public static void write(OutputStream os, IPlatformInfo[] that) {
    // A zero-length array writes only the prefix; that must be non-null.
    os.write_ulong(that.length);
    for (int _i0 = 0; _i0 < that.length; ++_i0) {
      IPlatformInfoHelper.write(os, that[_i0]);
    }

  }

}
