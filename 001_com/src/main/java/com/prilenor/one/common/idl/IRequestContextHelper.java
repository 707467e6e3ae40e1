/*
 * Marshals IRequestContext to and from streams and Any values and builds its six-member struct
 * TypeCode. read, write and type() all list the fields in the same order: sessionManagerId,
 * sessionId, clientId, dirtyCount, businessServiceProxyId, userName. A peer decodes purely by
 * position, so reordering any one of them breaks the other side. The Holder calls read and write,
 * while insert and extract serve code that passes the struct inside an Any.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/** 
 * Helper for IDL struct "IRequestContext"
 */


public class IRequestContextHelper
{
  /**
   * Built once on the first type() call and then shared by every caller.
   */
  private static TypeCode _type;

  public static void insert(Any any, IRequestContext that) {
    any.type(type());
    OutputStream out = any.create_output_stream();
    write(out, that);
    // Reads the newly written bytes back into the Any together with the TypeCode, so the Any holds
    // the encoded struct as its value rather than only a type.
    any.read_value(out.create_input_stream(), type());
  }

  public static IRequestContext extract(
                    Any any) {
    // Strict equal check, so the Any must carry exactly this struct TypeCode.
    if (!any.type().equal(type()))
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
   if (_type == null) {
    {
   // create the struct member array
   StructMember[] members = new StructMember[6];  
   TypeCode member_type;
   member_type = IUuidHelper.type();
   members[0] = new StructMember("sessionManagerId", member_type, null);
   member_type = IUuidHelper.type();
   members[1] = new StructMember("sessionId", member_type, null);
   member_type = IUuidHelper.type();
   members[2] = new StructMember("clientId", member_type, null);
   // dirtyCount is the only primitive member, a 16-bit short.
   member_type = _orb().get_primitive_tc(TCKind.tk_short);
   members[3] = new StructMember("dirtyCount", member_type, null);
   member_type = IUuidHelper.type();
   members[4] = new StructMember("businessServiceProxyId", member_type, null);
   member_type = IStringHelper.type();
   members[5] = new StructMember("userName", member_type, null);
   _type = _orb().create_struct_tc(id(), "IRequestContext", members);
    }
  }
  return _type;
  } // type

  public static ORB _orb()
  {
   return ORB.init();
  } // _orb

  public static String id() {
    return "IDL:com/prilenor/one/common/idl/IRequestContext:1.0";
  } // id

  public static IRequestContext read(
                    InputStream stream) {
    IRequestContext result = new IRequestContext();
    result.sessionManagerId = IUuidHelper.read(stream);
    result.sessionId = IUuidHelper.read(stream);
    result.clientId = IUuidHelper.read(stream);
    result.dirtyCount = stream.read_short();
    result.businessServiceProxyId = IUuidHelper.read(stream);
    result.userName = IStringHelper.read(stream);
    return result;
  } // read

  public static void write(OutputStream stream, IRequestContext value) {
    IUuidHelper.write(stream, value.sessionManagerId);
    IUuidHelper.write(stream, value.sessionId);
    IUuidHelper.write(stream, value.clientId);
    stream.write_short(value.dirtyCount);
    IUuidHelper.write(stream, value.businessServiceProxyId);
    IStringHelper.write(stream, value.userName);
  } // write

} // class IRequestContextHelper
