/*
 * Converts IEventExtraBody to and from CORBA streams and Any values as a one-member struct.
 * anyValuesHelper from the IEventExtraBodyPackage package reads, writes and types the anyValues
 * array. This class only wraps that array in the struct and checks the Any's TypeCode.
 */
package com.prilenor.one.component.event.idl;

import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;

public class IEventExtraBodyHelper
{
  private static String  _id = "IDL:com/prilenor/one/component/event/idl/IEventExtraBody:1.0";

  public static void insert (org.omg.CORBA.Any any, com.prilenor.one.component.event.idl.IEventExtraBody that)
  {
    any.type (type ());
    write (any.create_output_stream (), that);
  }

  public static com.prilenor.one.component.event.idl.IEventExtraBody extract (org.omg.CORBA.Any any)
  {
    // equal requires the exact struct TypeCode, so any other type in the Any raises BAD_TYPECODE
    // before reading begins.
    if (!any.type ().equal (type ()))
      throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (any.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // The TypeCode is built on the first call and reused afterwards. Its single member must match
    // the layout of read and write.
    if (__typeCode == null)
    {
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [1];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = com.prilenor.one.component.event.idl.IEventExtraBodyPackage.anyValuesHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
            "anyValues",
            _tcOf_members0,
            null);
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.prilenor.one.component.event.idl.IEventExtraBodyHelper.id (), "IEventExtraBody", _members0);
    }
    return __typeCode;
  }

  public static ORB _orb ()
  {
    return ORB.init ();
  }

  public static String id ()
  {
    return _id;
  }

  public static com.prilenor.one.component.event.idl.IEventExtraBody read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.component.event.idl.IEventExtraBody value = new com.prilenor.one.component.event.idl.IEventExtraBody ();
    value.anyValues = com.prilenor.one.component.event.idl.IEventExtraBodyPackage.anyValuesHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.component.event.idl.IEventExtraBody value)
  {
    // A null value throws NullPointerException when anyValues is read from it.
    com.prilenor.one.component.event.idl.IEventExtraBodyPackage.anyValuesHelper.write (ostream, value.anyValues);
  }

}
