/*
 * Marshals IHostInfo arrays as an unbounded CORBA sequence aliased as IHostInfoArray. write emits
 * the length as an unsigned long and then each host through IHostInfoHelper; read takes the
 * length, allocates the array and fills it in the same order. insert and extract wrap these
 * methods for Any values, and extract accepts any equivalent TypeCode.
 */
package com.prilenor.one.services.publisher.idl;

public class IHostInfoArrayHelper
{
  /**
   * Alias TypeCode, cached after the first type() call.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.publisher.idl.IHostInfo[] that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }
  public static com.prilenor.one.services.publisher.idl.IHostInfo[] extract(
      final org.omg.CORBA.Any a)
  {
    // equivalent disregards names and alias wrappers, so a plain sequence of IHostInfo also
    // passes.
    if (!a.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = com.prilenor.one.services.publisher.idl.IHostInfoHelper.type ();
      // A length bound of zero marks an unbounded sequence.
      _tcOf_members0 = _orb().create_sequence_tc (0, _tcOf_members0);
      __typeCode = _orb().create_alias_tc (com.prilenor.one.services.publisher.idl.IHostInfoArrayHelper.id (), "IHostInfoArray", _tcOf_members0);
    }
    return __typeCode;
  }
  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static String id()
  {
    return _id;
  }

  private final static String  _id =
      "IDL:com/prilenor/one/services/publisher/idl/IHostInfoArray:1.0";

  public static com.prilenor.one.services.publisher.idl.IHostInfo[] read (org.omg.CORBA.portable.InputStream istream)
  {
    // For a count of 2 the array gets length 2 and the loop reads exactly two IHostInfo values.
    int _len0 = istream.read_ulong ();
    com.prilenor.one.services.publisher.idl.IHostInfo[] value = new com.prilenor.one.services.publisher.idl.IHostInfo[_len0];
    {
      try {
      type ().content_type ();
      for (int i = 0; i < value.length; i++)
        value[i] = com.prilenor.one.services.publisher.idl.IHostInfoHelper.read (istream);
      } catch (org.omg.CORBA.TypeCodePackage.BadKind bk) { }
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.publisher.idl.IHostInfo[] value)
  {
    // An empty array writes only a zero count.
    ostream.write_ulong (value.length);
    for (int i = 0; i < value.length; i++)
      com.prilenor.one.services.publisher.idl.IHostInfoHelper.write (ostream, value[i]);
  }

}
