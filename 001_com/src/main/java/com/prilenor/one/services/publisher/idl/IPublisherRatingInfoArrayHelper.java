/*
 * Streams arrays of IPublisherRatingInfo as an aliased, unbounded CORBA sequence. The encoding is
 * a ulong element count followed by each struct in index order, with each struct encoded by
 * IPublisherRatingInfoHelper. type() caches the alias TypeCode that insert and extract use.
 */
package com.prilenor.one.services.publisher.idl;

public class IPublisherRatingInfoArrayHelper
{
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.publisher.idl.IPublisherRatingInfo[] that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.services.publisher.idl.IPublisherRatingInfo[] extract (org.omg.CORBA.Any a)
  {
    if (!a.type ().equivalent (type ()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    }
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = com.prilenor.one.services.publisher.idl.IPublisherRatingInfoHelper.type ();
      // Bound 0 makes an unbounded sequence of rating structs; the next line aliases it under this
      // array's repository id.
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (com.prilenor.one.services.publisher.idl.IPublisherRatingInfoArrayHelper.id (), "IPublisherRatingInfoArray", __typeCode);
    }
    return __typeCode;
  }

  public static org.omg.CORBA.ORB _orb ()
  {
    return org.omg.CORBA.ORB.init ();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/services/publisher/idl/IPublisherRatingInfoArray:1.0";
  }

  public static com.prilenor.one.services.publisher.idl.IPublisherRatingInfo[] read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.services.publisher.idl.IPublisherRatingInfo value[] = null;
    // The count is an unsigned 32-bit value stored in an int; a count above Integer.MAX_VALUE
    // turns negative and the allocation throws NegativeArraySizeException, while a count of 0
    // gives an empty array and no elements are read.
    int _len0 = istream.read_ulong ();
    value = new com.prilenor.one.services.publisher.idl.IPublisherRatingInfo[_len0];
    try
    {
      // if the content type cannot be obtained the elements are left unread
      type ().content_type ();
      // Elements are read in index order, each one a complete struct; a count of 2, for example,
      // reads two miniInfo, value and icon groups.
      for (int _o1 = 0; _o1 < value.length; ++_o1)
        value[_o1] = com.prilenor.one.services.publisher.idl.IPublisherRatingInfoHelper.read(istream);
    } catch (org.omg.CORBA.TypeCodePackage.BadKind ex) {}
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.publisher.idl.IPublisherRatingInfo[] value)
  {
    // Writes the length prefix first, then every element in order; a null array throws
    // NullPointerException here, and a null element throws NullPointerException inside the struct
    // helper.
    ostream.write_ulong (value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0)
    {
      com.prilenor.one.services.publisher.idl.IPublisherRatingInfoHelper.write (ostream, value[_i0]);
    }
  }

}
