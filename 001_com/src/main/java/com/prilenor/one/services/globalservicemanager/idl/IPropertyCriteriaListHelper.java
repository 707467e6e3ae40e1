/*
 * IPropertyCriteriaList is an alias over an unbounded sequence of IPropertyCriteria structs,
 * carried as an array. On the wire it is an unsigned-long count followed by each struct, encoded
 * by IPropertyCriteriaHelper. extract checks the Any's TypeCode before it decodes anything.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IPropertyCriteriaListHelper {
  private static TypeCode _type;
  public static ORB _orb() {
    return ORB.init();
  }
  public static void insert(Any any, IPropertyCriteria[] that) {
    any.type(type());
    write(any.create_output_stream(), that);
  }

  public static IPropertyCriteria[] extract(Any any) {
    if (!any.type().equivalent(type())){
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode."); }
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {
      TypeCode tc = IPropertyCriteriaHelper.type();
      // A bound of 0 makes the sequence unbounded.
      tc = _orb().create_sequence_tc(0, tc);
      _type = _orb().create_alias_tc (id(), "IPropertyCriteriaList", tc);
    }
    return _type;
  }
  public static String id() {
    return "IDL:com/prilenor/one/services/globalservicemanager/idl/IPropertyCriteriaList:1.0";
  }

  public static IPropertyCriteria[] read(InputStream in) {
    IPropertyCriteria[] result;
    // The leading count sizes the array: a count of 3 means three struct reads follow, each
    // consuming a searchtype and then a val.
    int _l = in.read_ulong();
    result = new IPropertyCriteria[_l];
    try {
      type().content_type();
      for (int i=0; i<result.length; i++) {
        // no content type needed
        result[i] = IPropertyCriteriaHelper.read(in);
      }

    }

    catch (BadKind badKinderror) {}

    return result;
  }

  public static void write(OutputStream out, IPropertyCriteria[] that) {
    // The count is written before the elements so that read can size its array first; an empty
    // array writes only a count of 0.
    out.write_ulong(that.length);
    for (int i=0; i<that.length; i++) {
      IPropertyCriteriaHelper.write(out, that[i]);
    }
  }
}
