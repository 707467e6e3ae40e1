/*
 * Marshals IReturnArray, an alias for an unbounded sequence of IParmData, as a ulong count
 * followed by each element written by IParmDataHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;

public class IReturnArrayHelper {
  // Fields
  private static TypeCode _type;

  public static void insert(org.omg.CORBA.Any a, IParmData[] s) {
    a.type(type());
    write(a.create_output_stream(), s);
  }

  public static IParmData[] extract(org.omg.CORBA.Any a) {
    if (!a.type().equivalent(type())) {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }

    return read(a.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.TypeCode raw_type = com.prilenor.one.services.publisher.idl.IParmDataHelper.type();
      // A bound of 0 marks the sequence as unbounded.
      org.omg.CORBA.TypeCode raw_seq_type = _orb().create_sequence_tc(0, raw_type);
      _type = _orb().create_alias_tc(id(), "IReturnArray", raw_seq_type);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/services/publisher/idl/IReturnArray:1.0";
  }

  /**
   * Reads the count first and sizes the array from it; a count of 0 gives an empty array and skips
   * the loop. For example, a count of 2 followed by two IParmData records yields a two-element
   * array.
   */
  public static IParmData[] read(org.omg.CORBA.portable.InputStream _in) {
    IParmData[] result;
    int _l = _in.read_ulong();
    result = new IParmData[_l];
    try {
      type().content_type();
      for (int _i = 0; _i < _l; _i++) {
        result[_i] = com.prilenor.one.services.publisher.idl.IParmDataHelper.read(_in);
      }
    } catch (org.omg.CORBA.TypeCodePackage.BadKind bk) {
    } // can't happen
    return result;
  }

  /**
   * _s must be non-null, since its length is written first; each element then goes out in index
   * order.
   */
  public static void write(org.omg.CORBA.portable.OutputStream _out, IParmData[] _s) {
    _out.write_ulong(_s.length);
    for (int _i = 0; _i < _s.length; _i++) {
      com.prilenor.one.services.publisher.idl.IParmDataHelper.write(_out, _s[_i]);
    }
  }
}
