/*
 * Marshals IEventBody arrays as an unbounded sequence named by the IEventBodyList alias TypeCode.
 * On the wire the array is an unsigned long count followed by each body in IEventBodyHelper's
 * layout, and read and write must keep that order.
 */
package com.prilenor.one.component.event.idl;

import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCodePackage.BadKind;

public class IEventBodyListHelper
{
  private static String  _id = "IDL:com/prilenor/one/component/event/idl/IEventBodyList:1.0";

  public static void insert (org.omg.CORBA.Any any, com.prilenor.one.component.event.idl.IEventBody[] that)
  {
    any.type (type ());
    write (any.create_output_stream (), that);
  }

  public static com.prilenor.one.component.event.idl.IEventBody[] extract (org.omg.CORBA.Any any)
  {
    // Unlike the single-body helper, this uses equivalent, which looks through alias TypeCodes, so
    // an Any typed with the plain sequence also passes.
    if (!any.type ().equivalent (type ()))
      throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (any.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = com.prilenor.one.component.event.idl.IEventBodyHelper.type ();
      _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (com.prilenor.one.component.event.idl.IEventBodyListHelper.id (), "IEventBodyList", _tcOf_members0);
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

  public static com.prilenor.one.component.event.idl.IEventBody[] read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.component.event.idl.IEventBody value[] = null;
    // A count of 3, for example, allocates three slots and reads three bodies in turn, and a count
    // of 0 gives an empty array.
    int _len0 = istream.read_ulong ();
    value = new com.prilenor.one.component.event.idl.IEventBody[_len0];
    try {
      type().content_type();
      for (int _o2 = 0;_o2 < value.length; ++_o2)
        value[_o2] = com.prilenor.one.component.event.idl.IEventBodyHelper.read (istream);
    } catch ( BadKind ex ) {}
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.component.event.idl.IEventBody[] value)
  {
    // The count written is the array length. A null array throws NullPointerException before
    // anything is written.
    ostream.write_ulong (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      com.prilenor.one.component.event.idl.IEventBodyHelper.write (ostream, value[_i0]);
  }

}
