/*
 * Marshals IUuidKeyValueList, an alias of an unbounded sequence of IUuidKeyValue structs, as a
 * Java array. The wire form is an unsigned long count followed by each struct's key and value,
 * handled by IUuidKeyValueHelper. read rebuilds the array in the same order. type() wraps the
 * cached struct TypeCode in a sequence and then in an alias.
 */
package com.prilenor.one.common.idl;

public class IUuidKeyValueListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.common.idl.IUuidKeyValue[] that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.common.idl.IUuidKeyValue[] extract (org.omg.CORBA.Any a)
  {
    // equivalent() looks through the alias, so an Any typed as the bare sequence of IUuidKeyValue
    // also passes.
    if (!a.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.TypeCode _disc_tc2 = com.prilenor.one.common.idl.IUuidKeyValueHelper.type ();
      _disc_tc2 = _orb().create_sequence_tc(0, _disc_tc2);
      _type = _orb().create_alias_tc (com.prilenor.one.common.idl.IUuidKeyValueListHelper.id (), "IUuidKeyValueList", _disc_tc2);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/common/idl/IUuidKeyValueList:1.0";
  }

  public static com.prilenor.one.common.idl.IUuidKeyValue[] read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.common.idl.IUuidKeyValue value[] = null;
    int _len0 = istream.read_ulong ();
    // A count above Integer.MAX_VALUE reads as negative, and this allocation then throws
    // NegativeArraySizeException; a count of 0 yields an empty array.
    value = new com.prilenor.one.common.idl.IUuidKeyValue[((int)_len0)];
    try {
        com.prilenor.one.common.idl.IUuidKeyValueListHelper.type ().content_type ();
        for( int _o1 = 0; _o1 < value.length; ++_o1) {
          value[_o1] = com.prilenor.one.common.idl.IUuidKeyValueHelper.read (istream);
        }
    } catch (org.omg.CORBA.TypeCodePackage.BadKind ex1)
    {
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IUuidKeyValue[] value)
  {
    // For example, two pairs write 2, then key1, value1, key2, value2. A null element throws
    // NullPointerException inside IUuidKeyValueHelper.write.
    ostream.write_ulong (value.length);
    for (int i = 0; i < value.length; i++)
      com.prilenor.one.common.idl.IUuidKeyValueHelper.write (ostream, value[i]);

  }

}
