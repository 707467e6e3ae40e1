/*
 * Marshals IStringList, an alias of an unbounded sequence of IString, as a Java String array. On
 * the wire the list is an unsigned long count followed by that many wstrings, each handled by
 * IStringHelper. read rebuilds the array in the same order. type() wraps the cached IString
 * TypeCode in a sequence and then in an alias.
 */
package com.prilenor.one.common.idl;

public class IStringListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, String[] that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static String[] extract (org.omg.CORBA.Any a)
  {
    if (!a.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.TypeCode _disc_tc1 = com.prilenor.one.common.idl.IStringHelper.type ();
      // A bound of 0 makes the sequence unbounded.
      _disc_tc1 = _orb().create_sequence_tc(0, _disc_tc1);
      _type = _orb().create_alias_tc (com.prilenor.one.common.idl.IStringListHelper.id (), "IStringList", _disc_tc1);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/common/idl/IStringList:1.0";
  }

  public static String[] read (org.omg.CORBA.portable.InputStream istream)
  {
    String value[] = null;
    // The count arrives as an unsigned long but is stored in a Java int. A count above
    // Integer.MAX_VALUE reads as negative, and the array allocation then throws
    // NegativeArraySizeException.
    int _len0 = istream.read_ulong ();
    value = new String[((int)_len0)];
    try {
        com.prilenor.one.common.idl.IStringListHelper.type ().content_type ();
        for( int _o1 = 0; _o1 < value.length; ++_o1) {
          value[_o1] = com.prilenor.one.common.idl.IStringHelper.read (istream);
        }
    } catch (org.omg.CORBA.TypeCodePackage.BadKind ex1)
    {
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, String[] value)
  {
    // For example, {"a","b"} writes 2, then "a", then "b"; a null array throws
    // NullPointerException here.
    ostream.write_ulong (value.length);
    for (int i = 0; i < value.length; i++)
      com.prilenor.one.common.idl.IStringHelper.write (ostream, value[i]);

  }

}
