/*
 * Encodes arrays of IRight as an unbounded sequence: an unsigned 32-bit count, then each element
 * in IRightHelper's struct encoding. The type code is an alias named IRightList over that
 * sequence. It is built once and shared by insert, extract and the holder.
 */
package com.prilenor.one.services.authorization.idl;

// список записей о правах доступа
public class IRightListHelper
{
  private static String  _id = "IDL:com/prilenor/one/services/authorization/idl/IRightList:1.0";

  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.authorization.idl.IRight[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
  }

  public static com.prilenor.one.services.authorization.idl.IRight[] extract (org.omg.CORBA.Any a)
  {
    // Uses equivalent, which looks through aliases, so an Any typed as a bare sequence of IRight
    // is accepted too.
    if ( !a.type().equivalent( type() ) )
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.TypeCode _memberTypeCode = com.prilenor.one.services.authorization.idl.IRightHelper.type ();
      // A bound of 0 makes the sequence unbounded.
      org.omg.CORBA.TypeCode _sequenceTypeCode = _orb ().create_sequence_tc (0, _memberTypeCode);
      __typeCode = _orb ().create_alias_tc (com.prilenor.one.services.authorization.idl.IRightListHelper.id (), "IRightList", _sequenceTypeCode);
    }
    return __typeCode;
  }

  public static org.omg.CORBA.ORB _orb () {
    return org.omg.CORBA.ORB.init ();
  }

  public static String id ()
  {
    return _id;
  }

  public static com.prilenor.one.services.authorization.idl.IRight[] read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.services.authorization.idl.IRight value[] = null;
    // A count of 0 yields an empty array and no element reads; a count of 3 reads three structs in
    // order.
    int _len0 = istream.read_ulong ();
    value = new com.prilenor.one.services.authorization.idl.IRight[_len0];
    try {
    type ().content_type ();

    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = com.prilenor.one.services.authorization.idl.IRightHelper.read (istream);
    } catch (org.omg.CORBA.TypeCodePackage.BadKind ex) {/* do nothing*/}
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.authorization.idl.IRight[] value)
  {
    // The array must not be null, because its length is written first. For two rights the stream
    // holds 2, then both structs.
    ostream.write_ulong (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      com.prilenor.one.services.authorization.idl.IRightHelper.write (ostream, value[_i0]);
  }

}
