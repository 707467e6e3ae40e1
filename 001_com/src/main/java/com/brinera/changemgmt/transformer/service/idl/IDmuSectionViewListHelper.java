/*
 * Marshals arrays of IDmuSectionView as a CORBA sequence aliased under the list repository id.
 * write sends the element count as an unsigned long and then each element through
 * IDmuSectionViewHelper, and read consumes that same layout in the same order. insert and extract
 * move an array into and out of an Any through this read and write pair. type builds the alias
 * type code on its first call and caches it.
 */
package com.brinera.changemgmt.transformer.service.idl;

public class IDmuSectionViewListHelper
{
  private static String  _id = "IDL:com/brinera/changemgmt/transformer/service/idl/IDmuSectionViewList:1.0";

  public static void insert (org.omg.CORBA.Any a, IDmuSectionView[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static IDmuSectionView[] extract (org.omg.CORBA.Any a)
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
      __typeCode = IDmuSectionViewHelper.type ();
      // Bound 0 makes the sequence unbounded, so the type code accepts any array length.
      __typeCode = _orb().create_sequence_tc (0, __typeCode);
      __typeCode = _orb().create_alias_tc (IDmuSectionViewListHelper.id (), "IDmuSectionViewList", __typeCode);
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

  public static IDmuSectionView[] read (org.omg.CORBA.portable.InputStream istream)
  {
    IDmuSectionView value[] = null;
    // A count of 0 yields an empty array with no element reads, and a count of 3 reads exactly
    // three elements in stream order.
    int _len0 = istream.read_ulong ();
    value = new IDmuSectionView[_len0];
    try
    {
      type().content_type();
      for (int _o1 = 0;_o1 < value.length; ++_o1)
      {
        value[_o1] = IDmuSectionViewHelper.read (istream);
      }
    }
    catch (org.omg.CORBA.TypeCodePackage.BadKind ex)
    {
	}
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IDmuSectionView[] value)
  {
    ostream.write_ulong (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
    {
      IDmuSectionViewHelper.write (ostream, value[_i0]);
    }
  }

}
