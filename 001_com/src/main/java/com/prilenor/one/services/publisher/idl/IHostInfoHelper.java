/*
 * Converts IHostInfo values to and from CORBA streams and Any containers, and supplies the struct
 * TypeCode that describes them. insert and extract wrap write and read around an Any, while type()
 * builds the TypeCode on its first call and caches it in _type. The member order in type(), read
 * and write must be the same: miniInfo, then domain, then platform.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for IHostInfo.
 */
public class IHostInfoHelper {
  /**
   * Null until the first type() call, then holds the built TypeCode for reuse.
   */
  private static TypeCode _type = null;

  public static void insert(Any any, IHostInfo val) {
    any.type(type());
    write(any.create_output_stream(), val);
  }

  public static IHostInfo extract(Any any) {
    // equal compares the whole TypeCode, so an Any holding any other type, including an alias of
    // this struct, is refused.
    if (!any.type().equal(type()))
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {
      int _memberCount = 3;
      StructMember[] _members = new StructMember[_memberCount];
      TypeCode _tcOf_members0 = IBaseObjectMiniInfoHelper.type();
      _members[0] = new StructMember("miniInfo", _tcOf_members0, null);
      TypeCode _tcOf_members1 = IStringHelper.type();
      _members[1] = new StructMember("domain", _tcOf_members1, null);
      TypeCode _tcOf_members2 = IPlatformInfoHelper.type();
      _members[2] = new StructMember("platform", _tcOf_members2, null);
      _type = _orb().create_struct_tc(id(), "IHostInfo", _members);

    }
    return _type;
  }

  public static ORB _orb() {
    return ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/services/publisher/idl/IHostInfo:1.0";
  }

  public static IHostInfo read(InputStream is) {
    IHostInfo result = new IHostInfo();
    result.miniInfo = IBaseObjectMiniInfoHelper.read(is);
    result.domain = IStringHelper.read(is);
    result.platform = IPlatformInfoHelper.read(is);
    return result;
  }

  public static void write(OutputStream os, IHostInfo val) {
    IBaseObjectMiniInfoHelper.write(os, val.miniInfo);
    IStringHelper.write(os, val.domain);
    IPlatformInfoHelper.write(os, val.platform);
  }

}
