/*
 * Marshals IActionItemView to and from CORBA streams and Any values. write emits the sixteen
 * fields in declaration order, and read consumes them in that same order. int fields go as 32-bit
 * tk_long, long fields as 64-bit tk_longlong, and strings through IStringHelper. type lazily
 * builds and caches the struct TypeCode whose members mirror that order, and insert and extract
 * use it to tag and verify Any values. IActionItemViewListHelper calls read, write and type for
 * each array element.
 */
package com.brinera.changemgmt.transformer.service.idl;

public class IActionItemViewHelper
{
  /**
   * Repository ID placed in the struct TypeCode and returned by id().
   */
  private static String  _id = "IDL:com/brinera/changemgmt/transformer/service/idl/IActionItemView:1.0";

  public static void insert (org.omg.CORBA.Any a, com.brinera.changemgmt.transformer.service.idl.IActionItemView that)
  {
    // The Any's type is set before marshalling, and read_value then loads the encoded struct into
    // the Any under that TypeCode.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.brinera.changemgmt.transformer.service.idl.IActionItemView extract (org.omg.CORBA.Any a)
  {
    // Uses equal, so an Any built for IActionItemViewList or any other struct is refused with
    // BAD_TYPECODE.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Created once and cached in the static field; later calls return the same TypeCode object.
    if (__typeCode == null)
    {
      // Members are listed in marshalling order; each StructMember gives a field name and its
      // kind, and the trailing null is the unused IDLType argument. String members take
      // IStringHelper's TypeCode so they match how read and write encode them.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.brinera.changemgmt.transformer.service.idl.IActionItemViewHelper.id (), "IActionItemView", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember (
              "requestType",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
              null),
            new org.omg.CORBA.StructMember (
              "requestId",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong),
              null),
            new org.omg.CORBA.StructMember (
              "subjectName",
              com.brinera.changemgmt.transformer.service.idl.IStringHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "timeSubmitted",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong),
              null),
            new org.omg.CORBA.StructMember (
              "priority",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
              null),
            new org.omg.CORBA.StructMember (
              "description",
              com.brinera.changemgmt.transformer.service.idl.IStringHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "actionType",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
              null),
            new org.omg.CORBA.StructMember (
              "actionId",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong),
              null),
            new org.omg.CORBA.StructMember (
              "scriptUuid",
              com.brinera.changemgmt.transformer.service.idl.IStringHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "scriptVersion",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
              null),
            new org.omg.CORBA.StructMember (
              "scriptName",
              com.brinera.changemgmt.transformer.service.idl.IStringHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "serviceInstanceName",
              com.brinera.changemgmt.transformer.service.idl.IStringHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "status",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
              null),
            new org.omg.CORBA.StructMember (
              "duration",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
              null),
            new org.omg.CORBA.StructMember (
              "timeCompleted",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong),
              null),
            new org.omg.CORBA.StructMember (
              "revision",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
              null)
          });
    } // if
    return __typeCode;
  } // type

  public static org.omg.CORBA.ORB _orb ()
  {
    // ORB.init() with no arguments returns the singleton ORB.
    return org.omg.CORBA.ORB.init ();
  }

  public static String id ()
  {
    return _id;
  } // id

  public static com.brinera.changemgmt.transformer.service.idl.IActionItemView read (org.omg.CORBA.portable.InputStream istream)
  {
    com.brinera.changemgmt.transformer.service.idl.IActionItemView value = new com.brinera.changemgmt.transformer.service.idl.IActionItemView ();
    // Each read matches one write below in kind and position; e.g. requestType takes 4 bytes via
    // read_long before requestId takes 8 via read_longlong.
    value.requestType = istream.read_long ();
    value.requestId = istream.read_longlong ();
    // Strings go through IStringHelper, the same helper write uses, so both sides agree on the
    // encoding.
    value.subjectName = com.brinera.changemgmt.transformer.service.idl.IStringHelper.read (istream);
    value.timeSubmitted = istream.read_longlong ();
    value.priority = istream.read_long ();
    value.description = com.brinera.changemgmt.transformer.service.idl.IStringHelper.read (istream);
    value.actionType = istream.read_long ();
    value.actionId = istream.read_longlong ();
    value.scriptUuid = com.brinera.changemgmt.transformer.service.idl.IStringHelper.read (istream);
    value.scriptVersion = istream.read_long ();
    value.scriptName = com.brinera.changemgmt.transformer.service.idl.IStringHelper.read (istream);
    value.serviceInstanceName = com.brinera.changemgmt.transformer.service.idl.IStringHelper.read (istream);
    value.status = istream.read_long ();
    value.duration = istream.read_long ();
    value.timeCompleted = istream.read_longlong ();
    // revision is the last member. Adding a field means adding it to type, read and write at the
    // same position.
    value.revision = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.brinera.changemgmt.transformer.service.idl.IActionItemView value)
  {
    // Emission order is the contract with read and with the TypeCode; changing it breaks any peer
    // that decodes in the existing order.
    ostream.write_long (value.requestType);
    ostream.write_longlong (value.requestId);
    com.brinera.changemgmt.transformer.service.idl.IStringHelper.write (ostream, value.subjectName);
    ostream.write_longlong (value.timeSubmitted);
    ostream.write_long (value.priority);
    com.brinera.changemgmt.transformer.service.idl.IStringHelper.write (ostream, value.description);
    ostream.write_long (value.actionType);
    ostream.write_longlong (value.actionId);
    com.brinera.changemgmt.transformer.service.idl.IStringHelper.write (ostream, value.scriptUuid);
    ostream.write_long (value.scriptVersion);
    com.brinera.changemgmt.transformer.service.idl.IStringHelper.write (ostream, value.scriptName);
    com.brinera.changemgmt.transformer.service.idl.IStringHelper.write (ostream, value.serviceInstanceName);
    ostream.write_long (value.status);
    ostream.write_long (value.duration);
    ostream.write_longlong (value.timeCompleted);
    ostream.write_long (value.revision);
  }

}
