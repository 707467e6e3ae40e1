/*
 * Marshals IRoleInfo structs to and from CORBA streams and Any values. type() builds and caches a
 * struct type code whose six members match the IRoleInfo fields, reusing the type codes of the
 * nested helpers; read and write walk the same fields in the same order, delegating the nested
 * values to their helpers and handling the two shorts and the boolean directly. insert and extract
 * wrap write and read around an Any.
 */
package com.prilenor.one.services.authorization.idl;

import com.prilenor.one.common.idl.IPrefetchAdviceHelper;
import com.prilenor.one.services.idl.IBusinessObjectInfoHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IRoleInfoHelper
{
  private static TypeCode _type = null;

  public static void insert(Any a, IRoleInfo that)
  {
    a.type(type());
    write(a.create_output_stream(), that);
  }

  public static IRoleInfo extract(Any a)
  {
    // This check uses equal, which requires an exact type code match, whereas the list helpers use
    // equivalent; an Any typed with an alias of IRoleInfo is rejected here.
    if (!a.type().equal(type()))
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(a.create_input_stream());
  }

  public static TypeCode type()
  {
    if (_type == null) {
      // The member count and the order of the members below must stay in step with read, write and
      // the IRoleInfo fields, since the type code describes the wire layout.
      int _memberCount = 6;
      StructMember[] _members = new StructMember[_memberCount];

      TypeCode _tcOf_members0 = null;
      _tcOf_members0 = IBusinessObjectInfoHelper.type();
      _members[0] = new StructMember("info", _tcOf_members0, null);

      TypeCode _tcOf_members1 = null;
      _tcOf_members1 = _orb().get_primitive_tc(TCKind.tk_short);
      _members[1] = new StructMember("roleType", _tcOf_members1, null);

      TypeCode _tcOf_members2 = null;
      _tcOf_members2 = _orb().get_primitive_tc(TCKind.tk_short);
      _members[2] = new StructMember("typeClassification", _tcOf_members2, null);

      TypeCode _tcOf_members3 = null;
      _tcOf_members3 = IPrefetchAdviceHelper.type();
      _members[3] = new StructMember("advice", _tcOf_members3, null);

      TypeCode _tcOf_members4 = null;
      _tcOf_members4 = IRoleUsersHelper.type();
      _members[4] = new StructMember("roleUsers", _tcOf_members4, null);

      TypeCode _tcOf_members5 = null;
      _tcOf_members5 = _orb().get_primitive_tc(TCKind.tk_boolean);
      _members[5] = new StructMember("active", _tcOf_members5, null);

      _type = _orb().create_struct_tc(id(), "IRoleInfo", _members);
    }
    return _type;
  }

  public static ORB _orb()
  {
    return ORB.init();
  }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/authorization/idl/IRoleInfo:1.0";
  }

  public static IRoleInfo read(InputStream istream)
  {
    // Fields are read in the fixed struct order info, roleType, typeClassification, advice,
    // roleUsers, active; reordering here without the same change in write shifts every later
    // field.
    IRoleInfo value = new IRoleInfo();
    value.info = IBusinessObjectInfoHelper.read(istream);
    value.roleType = istream.read_short();
    value.typeClassification = istream.read_short();
    value.advice = IPrefetchAdviceHelper.read(istream);
    value.roleUsers = IRoleUsersHelper.read(istream);
    value.active = istream.read_boolean();
    return value;
  }

  public static void write(OutputStream ostream, IRoleInfo value)
  {
    IBusinessObjectInfoHelper.write(ostream, value.info);
    ostream.write_short(value.roleType);
    ostream.write_short(value.typeClassification);
    IPrefetchAdviceHelper.write(ostream, value.advice);
    IRoleUsersHelper.write(ostream, value.roleUsers);
    ostream.write_boolean(value.active);
  }
}
