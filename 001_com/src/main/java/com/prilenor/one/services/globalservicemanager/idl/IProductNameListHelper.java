/*
 * IProductNameList is an alias over an unbounded sequence of IProductName, carried as a String[].
 * Its wire form is an unsigned-long element count followed by each name, written through
 * IProductNameHelper. insert and extract wrap this format in an Any after checking the TypeCode.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IProductNameListHelper {
  private static TypeCode _type;
  public static ORB _orb() {
    return ORB.init();
  }
  public static void insert(Any any, String[] that) {
    any.type(type());
    write(any.create_output_stream(), that);
  }

  public static String[] extract(Any any) {
    if (!any.type().equivalent(type())){
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode."); }
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {
      TypeCode tc = IProductNameHelper.type();
      // A bound of 0 makes the sequence unbounded, so any array length is accepted.
      tc = _orb().create_sequence_tc(0, tc);
      _type = _orb().create_alias_tc (id(), "IProductNameList", tc);
    }
    return _type;
  }
  public static String id() {
    return "IDL:com/prilenor/one/services/globalservicemanager/idl/IProductNameList:1.0";
  }

  public static String[] read(InputStream in) {
    String[] result;
    // The count is read first and sizes the array: a count of 2 followed by two strings yields a
    // two-element array, and a count of 0 yields an empty array.
    int _l = in.read_ulong();
    result = new String[_l];
    try {
      type().content_type();
      for (int i=0; i<result.length; i++) {
        // no content type needed
        result[i] = IProductNameHelper.read(in);
      }

    }

    catch (BadKind badKinderror) {}

    return result;
  }

  public static void write(OutputStream out, String[] that) {
    // write must mirror read, so the count goes first and the elements follow in index order.
    out.write_ulong(that.length);
    for (int i=0; i<that.length; i++) {
      IProductNameHelper.write(out, that[i]);
    }
  }
}
