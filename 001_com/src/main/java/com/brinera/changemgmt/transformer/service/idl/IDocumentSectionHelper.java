/*
 * Converts IDocumentSection to and from CORBA streams and Any values. read and write walk the five
 * fields in one fixed order, sending the four strings through IStringHelper and version as a
 * 32-bit long. That order must match the struct type code built in type. The type code is created
 * on the first call and cached, and extract accepts only an Any whose type code is equal to it.
 */
package com.brinera.changemgmt.transformer.service.idl;

public class IDocumentSectionHelper
{
  private static String  _id = "IDL:com/brinera/changemgmt/transformer/service/idl/IDocumentSection:1.0";

  public static void insert (org.omg.CORBA.Any a, IDocumentSection that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static IDocumentSection extract (org.omg.CORBA.Any a)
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
      // Member order here mirrors read and write; moving a member in one place without the others
      // would misalign every field after it.
      __typeCode = _orb().create_struct_tc (IDocumentSectionHelper.id (), "IDocumentSection", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("documentUuid", IStringHelper.type (), null), new org.omg.CORBA.StructMember("path", IStringHelper.type (), null), new org.omg.CORBA.StructMember("document", IStringHelper.type (), null), new org.omg.CORBA.StructMember("version", _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_long), null), new org.omg.CORBA.StructMember("sectionName", IStringHelper.type (), null)});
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

  public static IDocumentSection read (org.omg.CORBA.portable.InputStream istream)
  {
    IDocumentSection value = new IDocumentSection ();
    value.documentUuid = IStringHelper.read (istream);
    value.path = IStringHelper.read (istream);
    value.document = IStringHelper.read (istream);
    // IDL long maps to a Java int, so version round-trips every 32-bit value unchanged.
    value.version = istream.read_long ();
    value.sectionName = IStringHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IDocumentSection value)
  {
    IStringHelper.write (ostream, value.documentUuid);
    IStringHelper.write (ostream, value.path);
    IStringHelper.write (ostream, value.document);
    ostream.write_long (value.version);
    IStringHelper.write (ostream, value.sectionName);
  }

}
