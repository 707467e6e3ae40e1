/*
 * IPropertyCriteria is marshalled as a two-member struct: searchtype, encoded by
 * GSMPropertyCriteriaSearchTypeHelper, followed by val, encoded by IPropertyValueHelper. The
 * struct TypeCode lists the same two members in the same order. read, write and type() must all
 * keep that order or the peer will decode garbage.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IPropertyCriteriaHelper {
  private static TypeCode _type;
  public static ORB _orb() {
    return ORB.init();
  }
  public static void insert(Any any, IPropertyCriteria that) {
    any.type(type());
    write(any.create_output_stream(), that);
  }

  public static IPropertyCriteria extract(Any any) {
    // equal compares TypeCodes strictly, unlike the equivalent check in the list helpers, so an
    // Any whose TypeCode differs only by an alias layer is rejected.
    if (!any.type().equal(type())){
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode."); }
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {
      // Member order here must match the field order in read and write below.
      StructMember[] slist = new StructMember[2];
      TypeCode tc;
      tc = GSMPropertyCriteriaSearchTypeHelper.type();
      // The null type_def leaves only the TypeCode to describe the member.
      slist[0] = new StructMember ("searchtype", tc, null);
      tc = IPropertyValueHelper.type();
      slist[1] = new StructMember ("val", tc, null);
      _type = _orb().create_struct_tc (id(), "IPropertyCriteria", slist);
    }
    return _type;
  }

  public static String id() {
    return "IDL:com/prilenor/one/services/globalservicemanager/idl/IPropertyCriteria:1.0";
  }

  public static IPropertyCriteria read(InputStream in) {
    // The no-arg constructor leaves both fields null until the two reads below fill them in stream
    // order.
    IPropertyCriteria result = new IPropertyCriteria();
    result.searchtype = GSMPropertyCriteriaSearchTypeHelper.read(in);
    result.val = IPropertyValueHelper.read(in);
    return result;
  }

  public static void write(OutputStream out, IPropertyCriteria that) {
    GSMPropertyCriteriaSearchTypeHelper.write(out, that.searchtype);
    IPropertyValueHelper.write(out, that.val);
  }
}
