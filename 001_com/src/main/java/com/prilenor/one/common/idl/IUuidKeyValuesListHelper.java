/*
 * Marshals IUuidKeyValuesList, an alias of an unbounded sequence of IUuidKeyValues structs, as a
 * Java array. The wire form is an unsigned long count followed by each struct's key and value
 * list, handled by IUuidKeyValuesHelper. read rebuilds the array in the same order. type() wraps
 * the cached struct TypeCode in a sequence and then in an alias.
 */
package com.prilenor.one.common.idl;

public class IUuidKeyValuesListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.common.idl.IUuidKeyValues[] that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.common.idl.IUuidKeyValues[] extract (org.omg.CORBA.Any a)
  {
    // equivalent() looks through the alias, so an Any typed as the bare sequence of IUuidKeyValues
    // also passes.
    if (!a.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.TypeCode _disc_tc2 = com.prilenor.one.common.idl.IUuidKeyValuesHelper.type ();
      _disc_tc2 = _orb().create_sequence_tc(0, _disc_tc2);
      _type = _orb().create_alias_tc (com.prilenor.one.common.idl.IUuidKeyValuesListHelper.id (), "IUuidKeyValuesList", _disc_tc2);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/common/idl/IUuidKeyValuesList:1.0";
  }

  public static com.prilenor.one.common.idl.IUuidKeyValues[] read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.common.idl.IUuidKeyValues value[] = null;
    int _len0 = istream.read_ulong ();
    // A count above Integer.MAX_VALUE reads as negative, and this allocation then throws
    // NegativeArraySizeException; a count of 0 yields an empty array.
    value = new com.prilenor.one.common.idl.IUuidKeyValues[((int)_len0)];
    try {
        com.prilenor.one.common.idl.IUuidKeyValuesListHelper.type ().content_type ();
        for( int _o1 = 0; _o1 < value.length; ++_o1) {
          value[_o1] = com.prilenor.one.common.idl.IUuidKeyValuesHelper.read (istream);
        }
    } catch (org.omg.CORBA.TypeCodePackage.BadKind ex1)
    {
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IUuidKeyValues[] value)
  {
    // For example, one entry with key k writes 1, then k, then its valueList as IUuidListHelper
    // encodes it. A null array throws NullPointerException here.
    ostream.write_ulong (value.length);
    for (int i = 0; i < value.length; i++)
      com.prilenor.one.common.idl.IUuidKeyValuesHelper.write (ostream, value[i]);

  }

}
