/*
 * Marshals arrays of IVersionInfo records as an alias of an unbounded sequence whose element type
 * code and per-element encoding come from IVersionInfoHelper. The stream form is a ulong count
 * followed by each record's two strings in order.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IVersionInfoListHelper {

  private static TypeCode _type = null;

  public static void insert (Any a, IVersionInfo[] that) {
    a.type(type());
    write(a.create_output_stream(), that);
  }

  public static IVersionInfo[] extract (Any a) {
    if (!a.type().equivalent(type())) {
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    
    return read(a.create_input_stream());
  }

  /**
   * Cached after the first call; building it calls IVersionInfoHelper.type(), which builds the
   * element struct type code if needed.
   */
  public static TypeCode type () {
    if (_type == null) {
      TypeCode sequenceType = _orb().create_sequence_tc(0, IVersionInfoHelper.type());
      _type = _orb().create_alias_tc(id(), "IVersionInfoList", sequenceType);
    }

    return _type;
  }

  public static ORB _orb() {
    return ORB.init();
  }

  
  public static String id () {
    return "IDL:com/prilenor/one/common/idl/IVersionInfoList:1.0";
  }

  public static IVersionInfo[] read (InputStream istream) {
    IVersionInfo value[] = null;
    // read_ulong returns a Java int, so a count above Integer.MAX_VALUE arrives negative and the
    // allocation throws NegativeArraySizeException.
    int _len0 = istream.read_ulong();
    value = new IVersionInfo[_len0];

    try {
      // the element reads are skipped if the sequence type code has no content type
      type().content_type();

      for (int _o1 = 0; _o1 < value.length; ++_o1) {
        value[_o1] = IVersionInfoHelper.read(istream);
      }
    } catch(BadKind bk) {
    }

    return value;
  }

  public static void write (OutputStream ostream, IVersionInfo[] value) {
    // A null array throws NullPointerException here; null elements fail inside
    // IVersionInfoHelper.write.
    ostream.write_ulong(value.length);

    for (int _i0 = 0; _i0 < value.length; ++_i0) {
      IVersionInfoHelper.write(ostream, value[_i0]);
    }
  }
}
