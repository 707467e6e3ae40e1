/*
 * Marshals IFileDescriptionView arrays as an unbounded sequence aliased to the list repository id.
 * On the wire this is an unsigned-long element count followed by each element through
 * IFileDescriptionViewHelper; write produces it and read consumes it in the same order. type
 * builds the alias over a sequence of the element type code once and caches it. insert and extract
 * reuse write and read to move arrays into and out of an Any.
 */
package com.brinera.changemgmt.transformer.service.idl;

public class IFileDescriptionViewListHelper
{
  private static String  _id = "IDL:com/brinera/changemgmt/transformer/service/idl/IFileDescriptionViewList:1.0";

  public static void insert (org.omg.CORBA.Any a, IFileDescriptionView[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static IFileDescriptionView[] extract (org.omg.CORBA.Any a)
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
      __typeCode = IFileDescriptionViewHelper.type ();
      __typeCode = _orb().create_sequence_tc (0, __typeCode);
      __typeCode = _orb().create_alias_tc (IFileDescriptionViewListHelper.id (), "IFileDescriptionViewList", __typeCode);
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

  public static IFileDescriptionView[] read (org.omg.CORBA.portable.InputStream istream)
  {
    IFileDescriptionView value[] = null;
    // read_ulong returns a Java int, so a count above Integer.MAX_VALUE turns negative and the
    // array allocation throws NegativeArraySizeException.
    int _len0 = istream.read_ulong ();
    value = new IFileDescriptionView[_len0];
    try
    {
      type().content_type();
      for (int _o1 = 0;_o1 < value.length; ++_o1)
      {
        value[_o1] = IFileDescriptionViewHelper.read (istream);
      }
    }
    catch (org.omg.CORBA.TypeCodePackage.BadKind ex)
    {
	}
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IFileDescriptionView[] value)
  {
    // A null array throws NullPointerException here, before anything is written.
    ostream.write_ulong (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
    {
      IFileDescriptionViewHelper.write (ostream, value[_i0]);
    }
  }

}
