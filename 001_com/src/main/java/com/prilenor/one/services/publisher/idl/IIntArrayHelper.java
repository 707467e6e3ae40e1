/*
 * Marshals Java int arrays as the IIntArray alias of an unbounded sequence of IDL long, with
 * insert and extract wrapping read and write around an Any. On the wire an array is a ulong count
 * followed by the values, so {5, 7} becomes count 2, then 5, then 7.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for IIntArray.
 */
public class IIntArrayHelper {
  public static void insert(Any any, int[] val) {
    any.type(type());
    write(any.create_output_stream(), val);
  }

  public static int[] extract(Any any) {
    // equivalent is used rather than equal, so a plain sequence<long> TypeCode without the alias
    // name is also accepted.
    if (!any.type().equivalent(type()))
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null) {
      TypeCode _atype0 =
          _orb().get_primitive_tc(TCKind.tk_long);
      TypeCode _stype0 = _orb().create_sequence_tc(0, _atype0);
      _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/publisher/idl/IIntArray:1.0", "IIntArray", _stype0);


    }
    return _type;
  }

  public static ORB _orb() {
    return ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/services/publisher/idl/IIntArray:1.0";
  }

  public static int[] read(InputStream is) {
    int[] result;
    // A count above Integer.MAX_VALUE arrives negative, and new int[] then throws
    // NegativeArraySizeException.
    int _len0 = is.read_ulong();
    result = new int[_len0];
    is.read_long_array(result, 0, result.length);
    return result;
  }

  public static void write(OutputStream os, int[] val) {
    os.write_ulong(val.length);
    os.write_long_array(val, 0, val.length);
  }

}
