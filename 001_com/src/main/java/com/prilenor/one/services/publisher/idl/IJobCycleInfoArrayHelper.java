/*
 * Marshals arrays of IJobCycleInfo as the IJobCycleInfoArray alias of an unbounded sequence,
 * writing a ulong count and then each element through IJobCycleInfoHelper. insert and extract wrap
 * write and read around an Any, and type() caches the alias TypeCode.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for IJobCycleInfoArray.
 */
public class IJobCycleInfoArrayHelper {
  public static void insert(Any any, IJobCycleInfo[] val) {
    any.type(type());
    write(any.create_output_stream(), val);
  }

  public static IJobCycleInfo[] extract(Any any) {
    // equivalent ignores alias names, so an Any typed as a bare sequence of the element struct is
    // accepted too.
    if (!any.type().equivalent(type()))
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null) {
      TypeCode _atype0 =
          IJobCycleInfoHelper.type();
      // Bound 0 means the sequence has no length limit.
      TypeCode _stype0 = _orb().create_sequence_tc(0, _atype0);
      _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/publisher/idl/IJobCycleInfoArray:1.0", "IJobCycleInfoArray", _stype0);


    }
    return _type;
  }

  public static ORB _orb() {
    return ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/services/publisher/idl/IJobCycleInfoArray:1.0";
  }

  public static IJobCycleInfo[] read(InputStream is) {
    IJobCycleInfo[] result;
    // A count of 0 yields an empty array; a count over Integer.MAX_VALUE turns negative and makes
    // new throw NegativeArraySizeException.
    int _len0 = is.read_ulong();
    result = new IJobCycleInfo[_len0];
    try {
      type().content_type();
      for (int i = 0; i < result.length; i++)
        result[i] = IJobCycleInfoHelper.read(is);
    } catch (BadKind ex) {
    }

    return result;
  }

  public static void write(OutputStream os, IJobCycleInfo[] val) {
    // val and each element must be non-null, since the element writer reads their fields.
    os.write_ulong(val.length);
    for (int i = 0; i < val.length; i++)
      IJobCycleInfoHelper.write(os, val[i]);
  }

}
