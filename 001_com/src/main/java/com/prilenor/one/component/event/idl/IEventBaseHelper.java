/*
 * Moves IEventBase object references across CORBA streams and Any values, and turns a generic
 * CORBA Object into an IEventBase. read takes an object reference off the stream and passes it
 * through narrow, while write puts the reference itself. type() is an interface TypeCode built
 * once, on first use.
 */
package com.prilenor.one.component.event.idl;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;

public class IEventBaseHelper
{
  private static String  _id = "IDL:com/prilenor/one/component/event/idl/IEventBase:1.0";

  public static void insert (org.omg.CORBA.Any any, com.prilenor.one.component.event.idl.IEventBase that)
  {
    any.type (type ());
    write (any.create_output_stream (), that);
  }

  public static com.prilenor.one.component.event.idl.IEventBase extract (org.omg.CORBA.Any any)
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
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.prilenor.one.component.event.idl.IEventBaseHelper.id (), "IEventBase");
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

  public static com.prilenor.one.component.event.idl.IEventBase read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.component.event.idl.IEventBase value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * A null reference maps to null, and an object that already implements IEventBase is returned as
   * is. One whose _is_a check fails raises BAD_PARAM. Otherwise a new _IEventBaseStub is made that
   * shares the object's delegate, so calls on the stub reach the same target.
   */
  public static com.prilenor.one.component.event.idl.IEventBase narrow (org.omg.CORBA.Object obj) throws BAD_PARAM
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.prilenor.one.component.event.idl.IEventBase)
      return (com.prilenor.one.component.event.idl.IEventBase)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      _IEventBaseStub stub = new _IEventBaseStub ();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
      return stub;
    }
  }

}
