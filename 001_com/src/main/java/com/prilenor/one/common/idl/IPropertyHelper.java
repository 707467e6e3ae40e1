/*
 * Marshals IProperty name/value pairs to and from streams and Any values and builds their struct
 * TypeCode. Both fields are strings written through IStringHelper, name first and then value,
 * matching the member order declared in type(). IPropertyListHelper reuses read, write and type
 * for each sequence element.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/** 
 * Helper for IDL struct "IProperty"
 */


public class IPropertyHelper
{
  /**
   * Built lazily on the first call and kept for the life of the class.
   */
  private static TypeCode _type;

  public static void insert(Any any, IProperty that) {
    any.type(type());
    write(any.create_output_stream(), that);
  }

  public static IProperty extract(
                    Any any) {
    // Uses equal, so an Any tagged with an alias of this struct is refused.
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
   members[0] = new StructMember("name", member_type, null);
   member_type = IStringHelper.type();
   members[1] = new StructMember("value", member_type, null);
   _type = _orb().create_struct_tc(id(), "IProperty", members);
    }
  }
  return _type;
  } // type

  public static ORB _orb()
  {
   // ORB.init() with no arguments returns the process-wide singleton ORB, which is enough for
   // building TypeCodes.
   return ORB.init();
  } // _orb

  public static String id() {
    return "IDL:com/prilenor/one/common/idl/IProperty:1.0";
  } // id

  public static IProperty read(
                    InputStream stream) {
    IProperty result = new IProperty();
    result.name = IStringHelper.read(stream);
    result.value = IStringHelper.read(stream);
    return result;
  } // read

  public static void write(OutputStream stream, IProperty value) {
    IStringHelper.write(stream, value.name);
    IStringHelper.write(stream, value.value);
  } // write

} // class IPropertyHelper
