/*
 * Marshals IActionItemResultPage to and from CORBA streams and Any values. write puts the two
 * flags, the two action ID bounds and then the item list onto the stream. read takes them back in
 * the same order and hands the array to IActionItemViewListHelper. type builds the matching struct
 * TypeCode once and caches it, and insert and extract use it to tag and check Any contents.
 */
package com.brinera.changemgmt.transformer.service.idl;

public class IActionItemResultPageHelper
{
  /**
   * Repository ID shared by id() and the struct TypeCode; extract compares TypeCodes, so both ends
   * need the same string.
   */
  private static String  _id = "IDL:com/brinera/changemgmt/transformer/service/idl/IActionItemResultPage:1.0";

  public static void insert (org.omg.CORBA.Any a, com.brinera.changemgmt.transformer.service.idl.IActionItemResultPage that)
  {
    // The Any's type is set first. The value is then marshalled into a stream taken from the Any
    // and loaded back with read_value under the same TypeCode.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.brinera.changemgmt.transformer.service.idl.IActionItemResultPage extract (org.omg.CORBA.Any a)
  {
    // equal requires an exact TypeCode match, so an Any holding any other type fails with
    // BAD_TYPECODE before anything is read.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built on first call and kept in the static field. Member order and kinds must match read and
    // write: tk_boolean for the flags and tk_longlong for the 64-bit IDs.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.brinera.changemgmt.transformer.service.idl.IActionItemResultPageHelper.id (), "IActionItemResultPage", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember (
              "hasPreviousPage",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
              null),
            new org.omg.CORBA.StructMember (
              "hasNextPage",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
              null),
            new org.omg.CORBA.StructMember (
              "minTransformerActionId",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong),
              null),
            new org.omg.CORBA.StructMember (
              "maxTransformerActionId",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong),
              null),
            new org.omg.CORBA.StructMember (
              "actionItemViews",
              com.brinera.changemgmt.transformer.service.idl.IActionItemViewListHelper.type (),
              null)
          });
    } // if
    return __typeCode;
  } // type

  public static org.omg.CORBA.ORB _orb ()
  {
    // ORB.init() with no arguments returns the singleton ORB, which is enough for building
    // TypeCodes.
    return org.omg.CORBA.ORB.init ();
  }

  public static String id ()
  {
    return _id;
  } // id

  public static com.brinera.changemgmt.transformer.service.idl.IActionItemResultPage read (org.omg.CORBA.portable.InputStream istream)
  {
    com.brinera.changemgmt.transformer.service.idl.IActionItemResultPage value = new com.brinera.changemgmt.transformer.service.idl.IActionItemResultPage ();
    // Fields are read in the exact order write emits them; swapping two lines would misread the
    // stream, e.g. a boolean taken from the bytes of a longlong.
    value.hasPreviousPage = istream.read_boolean ();
    value.hasNextPage = istream.read_boolean ();
    value.minTransformerActionId = istream.read_longlong ();
    value.maxTransformerActionId = istream.read_longlong ();
    value.actionItemViews = com.brinera.changemgmt.transformer.service.idl.IActionItemViewListHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.brinera.changemgmt.transformer.service.idl.IActionItemResultPage value)
  {
    ostream.write_boolean (value.hasPreviousPage);
    ostream.write_boolean (value.hasNextPage);
    ostream.write_longlong (value.minTransformerActionId);
    ostream.write_longlong (value.maxTransformerActionId);
    // The item array goes last, as a count followed by each element.
    com.brinera.changemgmt.transformer.service.idl.IActionItemViewListHelper.write (ostream, value.actionItemViews);
  }

}
