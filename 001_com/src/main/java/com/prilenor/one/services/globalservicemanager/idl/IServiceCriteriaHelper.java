/*
 * Marshals IServiceCriteria as an IDL struct. type() describes its five members once and caches
 * the TypeCode, while read() and write() stream the fields in that same member order, handing each
 * to its own helper. insert() sets an Any's TypeCode before writing into it, and extract() refuses
 * an Any whose TypeCode is not equal before reading.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IServiceCriteriaHelper
{
  private static TypeCode _type;

  public IServiceCriteriaHelper() {}

  public static void insert(Any any, IServiceCriteria vArg)
  {
    any.type(type());
    write(any.create_output_stream(), vArg);
  }

  public static IServiceCriteria extract(Any any)
  {
    // equal() compares exactly, including names and repository ids, so an Any whose TypeCode
    // differs only in those still throws BAD_TYPECODE.
    if (!any.type().equal(type())) {
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    return read(any.create_input_stream());
  }

  public static TypeCode type()
  {
    if (_type == null)
    {
      String id = id();
      String name = "IServiceCriteria";
      StructMember[] mberArr = null;
      StructMember aLclMber = null; TypeCode aLclType = null;

      // Member order here must match read() and write(), since the struct is streamed positionally
      // with no field tags.
      mberArr = new StructMember[5];
      aLclType = IUuidHelper.type();
      // type, version and domain all use the IUuid TypeCode, matching the IUuidHelper calls in
      // read() and write().
      aLclMber = new StructMember("type", aLclType, null);
      mberArr[0] = aLclMber;
      aLclType = IUuidHelper.type();
      aLclMber = new StructMember("version", aLclType, null);
      mberArr[1] = aLclMber;
      aLclType = IUuidHelper.type();
      aLclMber = new StructMember("domain", aLclType, null);
      mberArr[2] = aLclMber;
      aLclType = GSMPropertyCriteriaSearchOperatorHelper.type();
      aLclMber = new StructMember("search_operator", aLclType, null);
      mberArr[3] = aLclMber;
      aLclType = IPropertyCriteriaListHelper.type();
      aLclMber = new StructMember("critList", aLclType, null);
      mberArr[4] = aLclMber;
      _type = _orb().create_struct_tc(id, name, mberArr);
    }
    return _type;
  }

  public static ORB _orb() { return ORB.init(); }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/globalservicemanager/idl/IServiceCriteria:1.0";
  }

  public static IServiceCriteria read(InputStream uArg) {
    IServiceCriteria vArg = new IServiceCriteria();

    vArg.type = IUuidHelper.read(uArg);
    vArg.version = IUuidHelper.read(uArg);
    vArg.domain = IUuidHelper.read(uArg);
    vArg.search_operator = GSMPropertyCriteriaSearchOperatorHelper.read(uArg);
    vArg.critList = IPropertyCriteriaListHelper.read(uArg);

    return vArg;
  }

  /**
   * A null vArg makes the first field access throw NullPointerException.
   */
  public static void write(OutputStream os, IServiceCriteria vArg) {
    IUuidHelper.write(os, vArg.type);
    IUuidHelper.write(os, vArg.version);
    IUuidHelper.write(os, vArg.domain);
    GSMPropertyCriteriaSearchOperatorHelper.write(os, vArg.search_operator);
    IPropertyCriteriaListHelper.write(os, vArg.critList);
  }
}
