/*
 * Marshals IServiceRegInfo as an IDL struct of five members. type() assembles the member TypeCodes
 * once and caches the struct TypeCode in _type. read() and write() walk the same members in the
 * same order, handing each to its own helper except businessService, which is streamed directly as
 * a string. insert() and extract() pair that TypeCode with an Any, and extract() requires an
 * exactly equal TypeCode.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IServiceRegInfoHelper
{
  private static TypeCode _type;

  public IServiceRegInfoHelper() {}

  public static void insert(Any any, IServiceRegInfo vArg)
  {
    any.type(type());
    write(any.create_output_stream(), vArg);
  }

  public static IServiceRegInfo extract(Any any)
  {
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
      String name = "IServiceRegInfo";
      StructMember[] mberArr = null;
      StructMember aLclMber = null; TypeCode aLclType = null;

      // Array slots must follow the field order that read() and write() use, because struct
      // members are positional on the wire.
      mberArr = new StructMember[5];
      aLclType = IBusinessServiceInfoHelper.type();
      aLclMber = new StructMember("serviceInfo", aLclType, null);
      mberArr[0] = aLclMber;
      aLclType = IPropertyValueListHelper.type();
      aLclMber = new StructMember("props", aLclType, null);
      mberArr[1] = aLclMber;
      // businessService has a primitive string TypeCode, so read() and write() use read_string and
      // write_string directly rather than a helper.
      aLclType = _orb().get_primitive_tc(TCKind.tk_string);
      aLclMber = new StructMember("businessService", aLclType, null);
      mberArr[2] = aLclMber;
      aLclType = IEncryptedTextHelper.type();
      aLclMber = new StructMember("gsmContextID", aLclType, null);
      mberArr[3] = aLclMber;
      aLclType = IUuidHelper.type();
      aLclMber = new StructMember("businessServiceProxyID", aLclType, null);
      mberArr[4] = aLclMber;
      _type = _orb().create_struct_tc(id, name, mberArr);
    }
    return _type;
  }

  public static ORB _orb() { return ORB.init(); }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/globalservicemanager/idl/IServiceRegInfo:1.0";
  }

  /**
   * Builds an empty IServiceRegInfo and fills it field by field, so a failure partway through
   * throws before the partial object is returned.
   */
  public static IServiceRegInfo read(InputStream uArg) {
    IServiceRegInfo vArg = new IServiceRegInfo();

    vArg.serviceInfo = IBusinessServiceInfoHelper.read(uArg);
    vArg.props = IPropertyValueListHelper.read(uArg);
    String businessService = uArg.read_string();
    vArg.businessService = businessService;
    vArg.gsmContextID = IEncryptedTextHelper.read(uArg);
    vArg.businessServiceProxyID = IUuidHelper.read(uArg);

    return vArg;
  }

  public static void write(OutputStream os, IServiceRegInfo vArg) {
    IBusinessServiceInfoHelper.write(os, vArg.serviceInfo);
    IPropertyValueListHelper.write(os, vArg.props);
    os.write_string(vArg.businessService);
    IEncryptedTextHelper.write(os, vArg.gsmContextID);
    IUuidHelper.write(os, vArg.businessServiceProxyID);
  }
}
