/*
 * Marshals an array of IEventServiceFilter as an unbounded CORBA sequence, aliased under the
 * IEventServiceFilterList repository id. insert and extract wrap write and read around an Any, and
 * both check against type(). type() builds the TypeCode once from the element TypeCode and caches
 * it in a static field. On the wire the sequence is a ulong count followed by each element in
 * order, each encoded by IEventServiceFilterHelper.
 */
package com.prilenor.one.component.event.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IEventServiceFilterListHelper
{
  /**
   * Cached alias TypeCode; it stays null until the first call to type().
   */
  private static TypeCode _type;

  public static void insert(Any a, IEventServiceFilter[] that)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
  }

  public static IEventServiceFilter[] extract(Any a) {
    // equivalent compares after removing aliases, so an Any typed with the bare sequence TypeCode
    // is accepted as well as one typed with the alias.
    if (!a.type().equivalent(type()))
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    org.omg.CORBA.portable.InputStream in = a.create_input_stream();
    return read(in);
  }

  public static TypeCode type()
  {
    if (_type == null) {
      TypeCode tmp0 = IEventServiceFilterHelper.type();
      // A bound of 0 makes the sequence unbounded, so the length prefix alone sets the element
      // count.
      TypeCode tmp1 = _orb().create_sequence_tc(0, tmp0);
      _type = _orb().create_alias_tc("IDL:com/prilenor/one/component/event/idl/IEventServiceFilterList:1.0", "IEventServiceFilterList", tmp1);
    }
    return _type;
  }

  public static ORB _orb() {
    return ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/component/event/idl/IEventServiceFilterList:1.0";
  }

  public static IEventServiceFilter[] read(InputStream in)
  {
    // The length prefix sizes the array exactly. A count of 0 yields an empty array and reads no
    // elements.
    int len = in.read_ulong();
    IEventServiceFilter[] that = new IEventServiceFilter[len];
    try
    {
      type().content_type();
      for (int i = 0; i < len; ++i)
        that[i] = IEventServiceFilterHelper.read(in);
    } catch (BadKind ex) {
    }
    return that;
  }

  public static void write(OutputStream out, IEventServiceFilter[] that)
  {
    // The count goes first so that read can allocate the array before decoding the elements.
    out.write_ulong(that.length);
    for (int i = 0; i < that.length; ++i) {
      IEventServiceFilterHelper.write(out, that[i]);
    }
  }
}
