/*
 * Converts arrays of IBQYSectionInfo to and from CORBA streams and Any values, described as a
 * named alias of an unbounded sequence. read and write put a length count before the elements and
 * pass each element to IBQYSectionInfoHelper. type() builds the alias TypeCode once and caches it
 * in a static field.
 */
package com.prilenor.one.services.publisher.idl;

public class IBQYSectionInfoArrayHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, IBQYSectionInfo[] that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }
  public static IBQYSectionInfo[] extract (org.omg.CORBA.Any a)
  {
    // Uses equivalent rather than equal, so an Any typed with the bare sequence, without the
    // alias, is also accepted.
    if (!a.type().equivalent(type()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    
    return read (a.create_input_stream());
  }
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      String _id = "IDL:com/prilenor/one/services/publisher/idl/IBQYSectionInfoArray:1.0";
      org.omg.CORBA.TypeCode member_type = com.prilenor.one.services.publisher.idl.IBQYSectionInfoHelper.type ();
      
      // A bound of 0 makes the sequence unbounded.
      org.omg.CORBA.TypeCode typedef_type = _orb ().create_sequence_tc (0, member_type);

      _type = _orb ().create_alias_tc (_id, "IBQYSectionInfoArray", typedef_type);
    }
    return _type;
  }
  public static org.omg.CORBA.ORB _orb ()
  {
      return org.omg.CORBA.ORB.init();
  }
  public static String id()
  {
    return "IDL:com/prilenor/one/services/publisher/idl/IBQYSectionInfoArray:1.0";
  }

  public static IBQYSectionInfo[] read (org.omg.CORBA.portable.InputStream istream)
  {
    IBQYSectionInfo value[] = null;
    // The count arrives as an unsigned long in a Java int, so a count of 2^31 or more turns
    // negative and the allocation throws NegativeArraySizeException.
    int _len0 = istream.read_ulong ();
    value = new IBQYSectionInfo[_len0];
    try {
      type().content_type();
      for (int _o0 = 0; _o0 < value.length; ++_o0)
        value[_o0] = com.prilenor.one.services.publisher.idl.IBQYSectionInfoHelper.read (istream);
    } catch (org.omg.CORBA.TypeCodePackage.BadKind ex) {}
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IBQYSectionInfo[] value)
  {
    // value must not be null; an empty array writes only a count of 0.
    ostream.write_ulong (value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0)
      com.prilenor.one.services.publisher.idl.IBQYSectionInfoHelper.write (ostream, value[_i0]);
  }

}
