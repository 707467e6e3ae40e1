/*
 * Converts IParameterDescription to and from CORBA streams and Any values. write sends the eight
 * fields in declaration order: strings go through IStringHelper, the two arrays through
 * IStringListHelper and inputTypeId as a 32-bit long. read rebuilds a fresh struct in exactly that
 * order. The struct type code built in type lists the members in the same order and is cached
 * after the first call. insert and extract reuse write and read, and extract demands an Any whose
 * type code is equal to this one.
 */
package com.brinera.changemgmt.transformer.service.idl;

public class IParameterDescriptionHelper
{
  private static String  _id = "IDL:com/brinera/changemgmt/transformer/service/idl/IParameterDescription:1.0";

  public static void insert (org.omg.CORBA.Any a, IParameterDescription that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static IParameterDescription extract (org.omg.CORBA.Any a)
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
      // inputTypeId uses the primitive long type code to match the write_long and read_long calls;
      // each member type here must match the helper used for that field in read and write.
      __typeCode = _orb().create_struct_tc (IParameterDescriptionHelper.id (), "IParameterDescription", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("name", IStringHelper.type (), null), new org.omg.CORBA.StructMember("inputTypeId", _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_long), null), new org.omg.CORBA.StructMember("description", IStringHelper.type (), null), new org.omg.CORBA.StructMember("i18nDescriptions", IStringListHelper.type (), null), new org.omg.CORBA.StructMember("defaultValue", IStringHelper.type (), null), new org.omg.CORBA.StructMember("userPrefKey", IStringHelper.type (), null), new org.omg.CORBA.StructMember("comboValues", IStringListHelper.type (), null), new org.omg.CORBA.StructMember("mimeType", IStringHelper.type (), null)});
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

  public static IParameterDescription read (org.omg.CORBA.portable.InputStream istream)
  {
    IParameterDescription value = new IParameterDescription ();
    value.name = IStringHelper.read (istream);
    value.inputTypeId = istream.read_long ();
    value.description = IStringHelper.read (istream);
    // The two list fields sit between strings, so any change in IStringListHelper's wire form
    // shifts every later field.
    value.i18nDescriptions = IStringListHelper.read (istream);
    value.defaultValue = IStringHelper.read (istream);
    value.userPrefKey = IStringHelper.read (istream);
    value.comboValues = IStringListHelper.read (istream);
    value.mimeType = IStringHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IParameterDescription value)
  {
    IStringHelper.write (ostream, value.name);
    ostream.write_long (value.inputTypeId);
    IStringHelper.write (ostream, value.description);
    IStringListHelper.write (ostream, value.i18nDescriptions);
    IStringHelper.write (ostream, value.defaultValue);
    IStringHelper.write (ostream, value.userPrefKey);
    IStringListHelper.write (ostream, value.comboValues);
    IStringHelper.write (ostream, value.mimeType);
  }
}
