/*
 * Converts ICommonEvent to and from CORBA streams and Any values, and describes it with a struct
 * TypeCode. write and read handle header, body and extra body in that fixed order, handing each to
 * its own helper. The two must stay in step with each other and with the member order in type().
 * insert and extract wrap the same stream calls around a check of the Any's type.
 */
package com.prilenor.one.component.event.idl;

import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;

public class ICommonEventHelper
{
  private static String  _id = "IDL:com/prilenor/one/component/event/idl/ICommonEvent:1.0";

  public static void insert (org.omg.CORBA.Any any, com.prilenor.one.component.event.idl.ICommonEvent that)
  {
    // The Any's type is set before the data is written so that a later extract can match it
    // against type().
    any.type (type ());
    write (any.create_output_stream (), that);
  }

  public static com.prilenor.one.component.event.idl.ICommonEvent extract (org.omg.CORBA.Any any)
  {
    // equal demands an exact TypeCode match, so an Any typed with any other TypeCode is rejected
    // with BAD_TYPECODE before reading starts, even if that TypeCode is an alias of this struct.
    if (!any.type ().equal (type ()))
      throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (any.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built on the first call and cached afterwards. The member TypeCodes come from the field
    // helpers in the same order that read and write use.
    if (__typeCode == null)
    {
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = com.prilenor.one.component.event.idl.IEventHeaderHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
            "header",
            _tcOf_members0,
            null);
      _tcOf_members0 = com.prilenor.one.component.event.idl.IEventBodyHelper.type ();
      _members0[1] = new org.omg.CORBA.StructMember (
            "body",
            _tcOf_members0,
            null);
      _tcOf_members0 = com.prilenor.one.component.event.idl.IEventExtraBodyHelper.type ();
      _members0[2] = new org.omg.CORBA.StructMember (
            "extraBody",
            _tcOf_members0,
            null);
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.prilenor.one.component.event.idl.ICommonEventHelper.id (), "ICommonEvent", _members0);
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

  public static com.prilenor.one.component.event.idl.ICommonEvent read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.component.event.idl.ICommonEvent value = new com.prilenor.one.component.event.idl.ICommonEvent ();
    value.header = com.prilenor.one.component.event.idl.IEventHeaderHelper.read (istream);
    value.body = com.prilenor.one.component.event.idl.IEventBodyHelper.read (istream);
    value.extraBody = com.prilenor.one.component.event.idl.IEventExtraBodyHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.component.event.idl.ICommonEvent value)
  {
    com.prilenor.one.component.event.idl.IEventHeaderHelper.write (ostream, value.header);
    com.prilenor.one.component.event.idl.IEventBodyHelper.write (ostream, value.body);
    com.prilenor.one.component.event.idl.IEventExtraBodyHelper.write (ostream, value.extraBody);
  }

}
