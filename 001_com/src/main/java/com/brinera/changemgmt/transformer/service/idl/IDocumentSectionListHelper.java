/*
 * Marshals IDocumentSection arrays as an unbounded CORBA sequence under an alias repository id.
 * Each array goes out as an unsigned-long count followed by every element through
 * IDocumentSectionHelper, and read consumes the same layout in the same order. insert round-trips
 * an array through a temporary stream into an Any. extract first checks the Any's type code with
 * equivalent, which under CORBA rules ignores alias and member names, and then reads.
 */
package com.brinera.changemgmt.transformer.service.idl;

public class IDocumentSectionListHelper
{
  private static String  _id = "IDL:com/brinera/changemgmt/transformer/service/idl/IDocumentSectionList:1.0";

  public static void insert (org.omg.CORBA.Any a, IDocumentSection[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static IDocumentSection[] extract (org.omg.CORBA.Any a)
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
      __typeCode = IDocumentSectionHelper.type ();
      __typeCode = _orb().create_sequence_tc (0, __typeCode);
      // The alias wraps the sequence so that the type code carries this list's repository id and
      // name.
      __typeCode = _orb().create_alias_tc (IDocumentSectionListHelper.id (), "IDocumentSectionList", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  /**
   * 获取ORB
   */
  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static IDocumentSection[] read (org.omg.CORBA.portable.InputStream istream)
  {
    IDocumentSection value[] = null;
    // For example, a count of 2 allocates a two-slot array and then reads two structs back to
    // back, while a count of 0 returns an empty array.
    int _len0 = istream.read_ulong ();
    value = new IDocumentSection[_len0];
    try
    {
      type().content_type();
      for (int _o1 = 0;_o1 < value.length; ++_o1)
      {
        value[_o1] = IDocumentSectionHelper.read (istream);
      }
    }
    catch (org.omg.CORBA.TypeCodePackage.BadKind ex)
    {
	}
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IDocumentSection[] value)
  {
    ostream.write_ulong (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
    {
      IDocumentSectionHelper.write (ostream, value[_i0]);
    }
  }

}
