/*
 * Marshals IEventMinorFilterList, a sequence of the short-valued IEventMinorFilter, as a length
 * prefix followed by the elements. type() wraps the element type code in a sequence and then an
 * alias, and caches the result on first use.
 */
package com.prilenor.one.component.event.idl;

public class IEventMinorFilterListHelper
{
  private static org.omg.CORBA.TypeCode _type;
  public IEventMinorFilterListHelper() {}
  public static void insert(org.omg.CORBA.Any a, short[] that) {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write (out, that);
  }

  public static short[] extract(org.omg.CORBA.Any a) {
    if (!a.type().equivalent(type())) {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    org.omg.CORBA.portable.InputStream in = a.create_input_stream();
    return read (in);
  }

  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null)
    {
                    org.omg.CORBA.TypeCode _member = IEventMinorFilterHelper.type();

                    // A bound of 0 makes the sequence unbounded.
                    org.omg.CORBA.TypeCode _sequence = _orb().create_sequence_tc (0, _member);

                    _type = _orb().create_alias_tc (IEventMinorFilterListHelper.id (), "IEventMinorFilterList", _sequence);

    }

    return _type;
  }

  public static String id() {
    return "IDL:com/prilenor/one/component/event/idl/IEventMinorFilterList:1.0";
  }

  public static short[] read (org.omg.CORBA.portable.InputStream in) {
    // The count comes first, as an unsigned long read into an int, and then that many shorts are
    // read in one block. For example, a stream holding 2, 3, 7 returns {3, 7}.
    int _len0 = in.read_ulong ();
    short that[] = new short[_len0];
    in.read_short_array (that, 0, _len0);
    return that;
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, short[] that) {
    // A null array fails here with NullPointerException. An empty array writes only the count 0.
    out.write_ulong (that.length);
    out.write_short_array (that, 0, that.length);
  }

}
