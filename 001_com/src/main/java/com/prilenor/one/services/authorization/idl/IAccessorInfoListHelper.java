/*
 * Encodes arrays of IAccessorInfo as a CORBA sequence: a length followed by each element in index
 * order, with each element encoded by IAccessorInfoHelper. Its TypeCode is a named alias over an
 * unbounded sequence of the struct type.
 */
package com.prilenor.one.services.authorization.idl;

public class IAccessorInfoListHelper
{
  private static String  _id = "IDL:com/prilenor/one/services/authorization/idl/IAccessorInfoList:1.0";

  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.authorization.idl.IAccessorInfo[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.prilenor.one.services.authorization.idl.IAccessorInfo[] extract (org.omg.CORBA.Any a)
  {
    // equivalent compares types with aliases resolved, so an Any typed as the plain sequence also
    // passes this check.
    if (!a.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = com.prilenor.one.services.authorization.idl.IAccessorInfoHelper.type ();
      // A bound of 0 makes the sequence unbounded; the alias wrapped around it gives the list its
      // own repository id.
      __typeCode = _orb().create_sequence_tc (0, __typeCode);
      __typeCode = _orb().create_alias_tc (com.prilenor.one.services.authorization.idl.IAccessorInfoListHelper.id (), "IAccessorInfoList", __typeCode);
    }
    return __typeCode;
  }

  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
    return _id;
  }

  public static com.prilenor.one.services.authorization.idl.IAccessorInfo[] read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.services.authorization.idl.IAccessorInfo value[] = null;
    // read_ulong returns a Java int, so a count above Integer.MAX_VALUE arrives negative and
    // creating the array throws NegativeArraySizeException.
    int _len0 = istream.read_ulong ();
    value = new com.prilenor.one.services.authorization.idl.IAccessorInfo[_len0];
    try
    {
      // The try block exists because content_type declares BadKind; if that were raised, the loop
      // would be skipped and an array of null elements returned.
      type ().content_type();
      for (int _o1 = 0;_o1 < value.length; ++_o1)
        value[_o1] = com.prilenor.one.services.authorization.idl.IAccessorInfoHelper.read (istream);
    } catch (org.omg.CORBA.TypeCodePackage.BadKind bk) {
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.authorization.idl.IAccessorInfo[] value)
  {
    // An empty array writes only the count 0; a null array fails on value.length.
    ostream.write_ulong (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      com.prilenor.one.services.authorization.idl.IAccessorInfoHelper.write (ostream, value[_i0]);
  }

}
