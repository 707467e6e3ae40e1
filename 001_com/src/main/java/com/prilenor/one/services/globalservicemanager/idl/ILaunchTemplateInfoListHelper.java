/*
 * Marshals arrays of ILaunchTemplateInfo as the ILaunchTemplateInfoList type, an alias of an
 * unbounded sequence. The array is encoded as an unsigned count followed by each struct, written
 * and read through ILaunchTemplateInfoHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class ILaunchTemplateInfoListHelper
{
  private static String  _id = "IDL:com/prilenor/one/services/globalservicemanager/idl/ILaunchTemplateInfoList:1.0";

  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo[] that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo[] extract (org.omg.CORBA.Any a)
  {
    // Accepts any Any whose TypeCode is equivalent, so typedef aliases that resolve to the same
    // sequence also pass.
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
      org.omg.CORBA.TypeCode _oval = com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfoHelper.type ();
      // A bound of 0 makes the sequence unbounded.
      _oval = _orb().create_sequence_tc (0, _oval);
      // Wrapping the sequence in an alias gives the list its own repository ID and name.
      __typeCode = _orb().create_alias_tc(com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfoListHelper.id (), "ILaunchTemplateInfoList", _oval);
    }
    return __typeCode;
  }

  public static org.omg.CORBA.ORB _orb()
  {
      return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
    return _id;
  }

  public static com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo[] read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo value[] = null;
    // The wire count is unsigned but read into an int; a count above Integer.MAX_VALUE becomes
    // negative, and creating the array then throws NegativeArraySizeException.
    int _len0 = istream.read_ulong ();
    value = new com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo[_len0];
    try {
      type().content_type();
      for (int _o1 = 0;_o1 < value.length; ++_o1)
        value[_o1] = com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfoHelper.read (istream);
    } catch( org.omg.CORBA.TypeCodePackage.BadKind ex ) {
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo[] value)
  {
    // Reads `value.length` first, so the array must not be null; an empty array writes a count of
    // 0 and no elements.
    ostream.write_ulong (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfoHelper.write (ostream, value[_i0]);
  }

}
