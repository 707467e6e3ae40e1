/*
 * Marshals IFederatedName as three strings in fixed order: the full name through IStringHelper,
 * then domainId and virtualFolderId through IUuidHelper. type() caches a struct TypeCode whose
 * members use the same helpers' TypeCodes, so the description and the byte layout stay aligned.
 * insert and extract wrap these calls for Any values, with extract rejecting any TypeCode not
 * equal to this one.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

/**
 * A full federated name with its domain id and virtual folder id.
 */
public class IFederatedNameHelper {
  private static TypeCode _type;

  public IFederatedNameHelper () {}

  public static void insert(org.omg.CORBA.Any any, com.prilenor.one.common.idl.IFederatedName that) {
    any.type (type());
    write (any.create_output_stream(), that);
  }

  public static com.prilenor.one.common.idl.IFederatedName extract(org.omg.CORBA.Any any) {
    if ( ! any.type().equal (type()))
       throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {

      StructMember[] _members = new StructMember[3];

        TypeCode _member = null;
         _member = com.prilenor.one.common.idl.IStringHelper.type();
          _members[0] = new StructMember("fullFederatedName",_member,null);
         // The two id members take IUuidHelper's TypeCode even though the Java fields are plain
         // String.
         _member = com.prilenor.one.common.idl.IUuidHelper.type();
          _members[1] = new StructMember("domainId",_member,null);
         _member = com.prilenor.one.common.idl.IUuidHelper.type();
          _members[2] = new StructMember("virtualFolderId",_member,null);
      _type = _orb().create_struct_tc(id(), "IFederatedName",_members);
    }

    return _type;
  }

  public static ORB _orb() {
       return ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/common/idl/IFederatedName:1.0";
  }

  public static com.prilenor.one.common.idl.IFederatedName read(org.omg.CORBA.portable.InputStream _in) {
    com.prilenor.one.common.idl.IFederatedName s = new com.prilenor.one.common.idl.IFederatedName();
        s.fullFederatedName = com.prilenor.one.common.idl.IStringHelper.read(_in);
        // Order must match write: swapping domainId and virtualFolderId here would silently
        // exchange the two ids, since both are read the same way.
        s.domainId = com.prilenor.one.common.idl.IUuidHelper.read(_in);
        s.virtualFolderId = com.prilenor.one.common.idl.IUuidHelper.read(_in);
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, com.prilenor.one.common.idl.IFederatedName s) {

      com.prilenor.one.common.idl.IStringHelper.write(_out, s.fullFederatedName);
      com.prilenor.one.common.idl.IUuidHelper.write(_out, s.domainId);
      com.prilenor.one.common.idl.IUuidHelper.write(_out, s.virtualFolderId);
  }
} // class IFederatedNameHelper
