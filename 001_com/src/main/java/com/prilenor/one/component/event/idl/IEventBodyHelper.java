/*
 * Converts IEventBody to and from CORBA streams and Any values as a one-member struct whose only
 * field, eventFields, IEventFieldListHelper handles. insert sets the Any's TypeCode before
 * writing. extract checks it with equal before reading, so an Any of another type raises
 * BAD_TYPECODE.
 */
package com.prilenor.one.component.event.idl;

import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;

public class IEventBodyHelper
{
  private static String  _id = "IDL:com/prilenor/one/component/event/idl/IEventBody:1.0";

  public static void insert (org.omg.CORBA.Any any, com.prilenor.one.component.event.idl.IEventBody that)
  {
    any.type (type ());
    write (any.create_output_stream (), that);
  }

  public static com.prilenor.one.component.event.idl.IEventBody extract (org.omg.CORBA.Any any)
  {
    if (!any.type ().equal (type ()))
      throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (any.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [1];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = com.prilenor.one.component.event.idl.IEventFieldListHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
            "eventFields",
            _tcOf_members0,
            null);
      // Created on the first call and cached in __typeCode. The member TypeCode must match the
      // layout that read and write use.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.prilenor.one.component.event.idl.IEventBodyHelper.id (), "IEventBody", _members0);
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

  public static com.prilenor.one.component.event.idl.IEventBody read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.component.event.idl.IEventBody value = new com.prilenor.one.component.event.idl.IEventBody ();
    // read always returns a new IEventBody and never reuses one from a caller.
    value.eventFields = com.prilenor.one.component.event.idl.IEventFieldListHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.component.event.idl.IEventBody value)
  {
    // A null value throws NullPointerException when its eventFields is read. The field array
    // itself is passed on unchecked.
    com.prilenor.one.component.event.idl.IEventFieldListHelper.write (ostream, value.eventFields);
  }

}
