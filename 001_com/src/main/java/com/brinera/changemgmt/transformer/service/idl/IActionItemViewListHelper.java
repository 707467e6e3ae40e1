/*
 * Marshals arrays of IActionItemView as the IDL sequence alias IActionItemViewList. write sends
 * the element count as an unsigned long and then each element through IActionItemViewHelper. read
 * reads the count, allocates an array of that size and fills it in order. type wraps the element
 * struct TypeCode in an unbounded sequence and then in a named alias, and caches the result.
 */
package com.brinera.changemgmt.transformer.service.idl;

public class IActionItemViewListHelper
{
  private static String  _id = "IDL:com/brinera/changemgmt/transformer/service/idl/IActionItemViewList:1.0";

  public static void insert (org.omg.CORBA.Any a, com.brinera.changemgmt.transformer.service.idl.IActionItemView[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.brinera.changemgmt.transformer.service.idl.IActionItemView[] extract (org.omg.CORBA.Any a)
  {
    // equivalent rather than equal, because this TypeCode is an alias; equivalent looks through
    // aliases, so a plain sequence of the same element type is also accepted.
    if (!a.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Built in three steps: the element struct, then a sequence with bound 0 (unbounded), then
      // an alias carrying the list's repository ID.
      __typeCode = com.brinera.changemgmt.transformer.service.idl.IActionItemViewHelper.type ();
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (com.brinera.changemgmt.transformer.service.idl.IActionItemViewListHelper.id (), "IActionItemViewList", __typeCode);
    }
    return __typeCode;
  }

  public static org.omg.CORBA.ORB _orb ()
  {
    return org.omg.CORBA.ORB.init ();
  }

  public static String id ()
  {
    return _id;
  }

  public static com.brinera.changemgmt.transformer.service.idl.IActionItemView[] read (org.omg.CORBA.portable.InputStream istream)
  {
    com.brinera.changemgmt.transformer.service.idl.IActionItemView value[] = null;
    // The count comes first on the wire; e.g. a count of 3 yields a three-slot array filled by
    // three element reads.
    int length = istream.read_ulong ();
    value = new com.brinera.changemgmt.transformer.service.idl.IActionItemView[length];
    try
    {
      // Elements are only read if the list type code exposes its content type
      type ().content_type ();
      for (int i = 0;i < length; ++i)
        value[i] = com.brinera.changemgmt.transformer.service.idl.IActionItemViewHelper.read (istream);
    }
    catch (org.omg.CORBA.TypeCodePackage.BadKind e)
    {
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.brinera.changemgmt.transformer.service.idl.IActionItemView[] value)
  {
    // value must be non-null; an empty array writes only the count 0 and no elements.
    ostream.write_ulong (value.length);
    for (int i = 0;i < value.length; ++i)
      com.brinera.changemgmt.transformer.service.idl.IActionItemViewHelper.write (ostream, value[i]);
  }

}
