/*
 * Marshals a single IFunctionDescriptorInfo to and from CORBA streams and Any values. write sends
 * miniInfo through IBaseObjectMiniInfoHelper, then argumentCount as a short, hasEditMasks as a
 * boolean, and sampleEditMasks through IStringArrayHelper; read consumes the same sequence. type()
 * lists the members in that order in its struct TypeCode. IFunctionDescriptorInfoArrayHelper calls
 * read and write once per element and builds its sequence TypeCode on top of type().
 */
package com.prilenor.one.services.publisher.idl;

public class IFunctionDescriptorInfoHelper
{
  /**
   * Cached struct TypeCode, created on the first type() call.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }
  public static com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo extract(
      final org.omg.CORBA.Any a)
  {
    // equal requires a matching repository id and matching member names, which is stricter than
    // the equivalent test used for the array form.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Four members, one for each field of IFunctionDescriptorInfo; this count must change
      // whenever a field is added to the struct.
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfoHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
          "miniInfo",
          _tcOf_members0,
          null);
      // argumentCount uses the ORB's primitive short TypeCode.
      _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
      _members0[1] = new org.omg.CORBA.StructMember (
          "argumentCount",
          _tcOf_members0,
          null);
      _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
      _members0[2] = new org.omg.CORBA.StructMember (
          "hasEditMasks",
          _tcOf_members0,
          null);
      // sampleEditMasks reuses the TypeCode from IStringArrayHelper, matching the helper that read
      // and write use for it.
      _tcOf_members0 = com.prilenor.one.services.publisher.idl.IStringArrayHelper.type ();
      _members0[3] = new org.omg.CORBA.StructMember (
          "sampleEditMasks",
          _tcOf_members0,
          null);
      __typeCode = _orb().create_struct_tc (com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfoHelper.id (),"IFunctionDescriptorInfo",_members0);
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
      "IDL:com/prilenor/one/services/publisher/idl/IFunctionDescriptorInfo:1.0";

  public static com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo value = new com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo ();
    value.miniInfo = com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfoHelper.read (istream);
    // The count and flag are read before the masks; a different order here than in write would
    // misread every later byte.
    value.argumentCount = istream.read_short ();
    value.hasEditMasks = istream.read_boolean ();
    value.sampleEditMasks = com.prilenor.one.services.publisher.idl.IStringArrayHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo value)
  {
    com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfoHelper.write (ostream,value.miniInfo);
    // Written in the order read expects: count, flag, then masks.
    ostream.write_short (value.argumentCount);
    ostream.write_boolean (value.hasEditMasks);
    com.prilenor.one.services.publisher.idl.IStringArrayHelper.write (ostream,value.sampleEditMasks);
  }

}
