/*
 * Converts INetAddress values to and from CORBA streams and Any values, and builds the struct's
 * TypeCode. read and write move hostName and then port, the same order as the members listed in
 * type(), so all three must change together. Holder classes and other helpers call these static
 * methods rather than handling streams themselves.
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
 * Helper for IDL struct "INetAddress"
 */


public class INetAddressHelper
{
  /**
   * Cached struct TypeCode, built on the first type() call and reused afterwards.
   */
  private static TypeCode _type;

  public static void insert(Any any, INetAddress that) {
    any.type(type());
    write(any.create_output_stream(), that);
  }

  public static INetAddress extract(
                    Any any) {
    // Rejects any Any whose TypeCode is not equal to this struct's, before any bytes are read.
    if (!any.type().equal(type()))
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
   if (_type == null) {
    {
   // create the struct member array
   StructMember[] members = new StructMember[2];  
   TypeCode member_type;
   member_type = IStringHelper.type();
   members[0] = new StructMember("hostName", member_type, null);
   // The Java int port travels as a 32-bit IDL long.
   member_type = _orb().get_primitive_tc(TCKind.tk_long);
   members[1] = new StructMember("port", member_type, null);
   _type = _orb().create_struct_tc(id(), "INetAddress", members);
    }
  }
  return _type;
  } // type

  public static ORB _orb()
  {
   return ORB.init();
  } // _orb

  public static String id() {
    return "IDL:com/prilenor/one/common/idl/INetAddress:1.0";
  } // id

  public static INetAddress read(
                    InputStream stream) {
    INetAddress result = new INetAddress();
    result.hostName = IStringHelper.read(stream);
    result.port = stream.read_long();
    return result;
  } // read

  public static void write(OutputStream stream, INetAddress value) {
    IStringHelper.write(stream, value.hostName);
    stream.write_long(value.port);
  } // write

} // class INetAddressHelper
