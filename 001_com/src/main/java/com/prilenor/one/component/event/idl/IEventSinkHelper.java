/*
 * Converts IEventSink references to and from CORBA streams and Any values, and narrows generic
 * object references to IEventSink. read takes a raw object reference from the stream and passes it
 * through narrow. narrow returns the object unchanged when it already implements IEventSink. When
 * the object reports the IEventSink repository id, narrow wraps the object's delegate in an
 * _IEventSinkStub. The interface TypeCode is created on first use and cached.
 */
package com.prilenor.one.component.event.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class IEventSinkHelper
{
  private static TypeCode _type;

  public static void insert(Any a, IEventSink that)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
  }

  public static IEventSink extract(Any a) {
    // extract uses equal rather than equivalent, so an Any carrying an aliased TypeCode does not
    // match.
    if (!a.type().equal(type()))
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    org.omg.CORBA.portable.InputStream in = a.create_input_stream();
    return read(in);
  }

  public static TypeCode type() {
    if (_type == null) {
      _type = _orb().create_interface_tc(id(), "IEventSink");
    }
    return _type;
  }

  public static ORB _orb() {
    return ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/component/event/idl/IEventSink:1.0";
  }

  public static IEventSink read(InputStream in) {
    return narrow(in.read_Object());
  }

  public static void write(OutputStream out, IEventSink that) {
    out.write_Object(that);
  }

  public static IEventSink narrow(org.omg.CORBA.Object that)
    throws BAD_PARAM
  {
    if (that == null)
      return null;
    if (that instanceof IEventSink)
      return (IEventSink)that;
    // _is_a can be answered by the remote object, so narrowing a stub may involve a round trip.
    if (that._is_a(id())) {
      _IEventSinkStub stub = new _IEventSinkStub();
      // The new stub shares the original reference's delegate, so its calls reach the same target.
      stub._set_delegate(((ObjectImpl)that)._get_delegate());
      return stub;
    }

    // A non-null reference of any other type ends here.
    throw new BAD_PARAM();
  }
}
