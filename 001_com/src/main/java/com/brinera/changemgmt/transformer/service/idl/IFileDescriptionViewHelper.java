/*
 * Converts IFileDescriptionView values to and from CORBA streams and Any values. read and write
 * handle three strings, uuid, name and description, in that fixed order through IStringHelper,
 * which matches the member order of the struct type code. type builds that code once and caches
 * it. insert and extract route Any values through the same read and write, and extract rejects any
 * Any whose type code is not equal.
 */
package com.brinera.changemgmt.transformer.service.idl;

public class IFileDescriptionViewHelper
{
  private static String  _id = "IDL:com/brinera/changemgmt/transformer/service/idl/IFileDescriptionView:1.0";

  public static void insert (org.omg.CORBA.Any a, IFileDescriptionView that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The value is first written to a scratch stream and then loaded into the Any with the struct
    // type code, so the Any holds its own marshalled form.
    a.read_value (out.create_input_stream (), type ());
  }

  public static IFileDescriptionView extract (org.omg.CORBA.Any a)
  {
    if (!a.type ().equal (type ()))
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
      __typeCode = _orb().create_struct_tc (IFileDescriptionViewHelper.id (), "IFileDescriptionView", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("uuid", IStringHelper.type (), null), new org.omg.CORBA.StructMember("name", IStringHelper.type (), null), new org.omg.CORBA.StructMember("description", IStringHelper.type (), null)});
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

  public static IFileDescriptionView read (org.omg.CORBA.portable.InputStream istream)
  {
    IFileDescriptionView value = new IFileDescriptionView ();
    value.uuid = IStringHelper.read (istream);
    value.name = IStringHelper.read (istream);
    value.description = IStringHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IFileDescriptionView value)
  {
    IStringHelper.write (ostream, value.uuid);
    IStringHelper.write (ostream, value.name);
    IStringHelper.write (ostream, value.description);
  }

}
