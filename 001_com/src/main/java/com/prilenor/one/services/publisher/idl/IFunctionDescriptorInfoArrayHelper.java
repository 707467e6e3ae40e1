/*
 * Marshals arrays of IFunctionDescriptorInfo as a CORBA sequence. write sends the element count as
 * an unsigned long and then each element through IFunctionDescriptorInfoHelper, and read reverses
 * those steps. type() wraps an unbounded sequence TypeCode in an alias named
 * IFunctionDescriptorInfoArray and caches the result.
 */
package com.prilenor.one.services.publisher.idl;

public class IFunctionDescriptorInfoArrayHelper
{
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo[] that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }
  public static com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo[] extract(
      final org.omg.CORBA.Any a)
  {
    // equivalent ignores names and strips aliases, so an Any typed as a bare sequence of the same
    // element type is also accepted.
    if (!a.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfoHelper.type ();
      // A bound of 0 makes the sequence unbounded.
      _tcOf_members0 = _orb().create_sequence_tc (0, _tcOf_members0);
      __typeCode = _orb().create_alias_tc (com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfoArrayHelper.id (), "IFunctionDescriptorInfoArray", _tcOf_members0);
    }
    return __typeCode;
  }
  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static String id()
  {
    return _id;
  }

  private final static String  _id =
      "IDL:com/prilenor/one/services/publisher/idl/IFunctionDescriptorInfoArray:1.0";

  public static com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo[] read (org.omg.CORBA.portable.InputStream istream)
  {
    // The count comes first: for a stream holding 3 elements this allocates a length-3 array and
    // the loop reads three structs. read_ulong returns a Java int, so a count above 2^31-1 arrives
    // negative and the allocation throws.
    int _len0 = istream.read_ulong ();
    com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo[] value = new com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo[_len0];
    {
      try {
      type ().content_type ();
      for (int i = 0; i < value.length; i++)
        value[i] = com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfoHelper.read (istream);
      } catch (org.omg.CORBA.TypeCodePackage.BadKind bk) { }
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo[] value)
  {
    // The array must be non-null because its length is read here; an empty array writes a count of
    // zero and no elements.
    ostream.write_ulong (value.length);
    for (int i = 0; i < value.length; i++)
      com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfoHelper.write (ostream, value[i]);
  }

}
