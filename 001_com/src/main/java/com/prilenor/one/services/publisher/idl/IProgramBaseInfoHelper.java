/*
 * Converts IProgramBaseInfo structs to and from CORBA streams and Any values. type() builds the
 * struct TypeCode once and caches it, and insert, extract and the holder class all rely on it.
 * read() and write() walk the eighteen fields in one fixed order that matches the StructMember
 * list in type(). All three must be changed together, or a peer will misread every field after the
 * first mismatch. Nested fields go to the helpers of their own IDL types, while booleans and
 * integers are read and written on the stream directly.
 */
package com.prilenor.one.services.publisher.idl;

//
//          Base Program Creation/Update Information
//

public class IProgramBaseInfoHelper
{
  /**
   * Tags the Any with this struct's TypeCode before the fields are written, so a later extract()
   * can check the tag. The fields pass through write(), so a null struct throws
   * NullPointerException on its first field.
   */
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.publisher.idl.IProgramBaseInfo that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.services.publisher.idl.IProgramBaseInfo extract (org.omg.CORBA.Any a)
  {
    // Uses equal(), an exact TypeCode match, so an Any holding any other struct, even one with the
    // same members under another repository id, is rejected with BAD_TYPECODE before any bytes are
    // read.
    if (!a.type ().equal (type ()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    }
    return read (a.create_input_stream ());
  }

  /**
   * Cached TypeCode; it is null until the first type() call, then set and reused by every later
   * call.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built lazily on first use; each nested member TypeCode comes from its field helper's own
    // type(), so those helpers build their TypeCodes during this first call as well.
    if (__typeCode == null)
    {
      // Member order here is the wire order: the n-th StructMember describes the n-th value that
      // read() and write() handle, and these names are the field names peers see in the TypeCode.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.prilenor.one.services.publisher.idl.IProgramBaseInfoHelper.id (), "IProgramBaseInfo", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember (
                "dbConnect",
                com.prilenor.one.services.publisher.idl.IStringHelper.type (),
                null),
            new org.omg.CORBA.StructMember (
                "dbPassword",
                com.prilenor.one.services.publisher.idl.IEncryptedTextHelper.type (),
                null),
            new org.omg.CORBA.StructMember (
                "dbUser",
                com.prilenor.one.services.publisher.idl.IStringHelper.type (),
                null),
            new org.omg.CORBA.StructMember (
                "flags",
                com.prilenor.one.services.publisher.idl.IStringHelper.type (),
                null),
            new org.omg.CORBA.StructMember (
                "htmlLayout",
                com.prilenor.one.services.publisher.idl.IStringArrayHelper.type (),
                null),
            new org.omg.CORBA.StructMember (
                "parms",
                com.prilenor.one.services.publisher.idl.IParameterArrayHelper.type (),
                null),
            new org.omg.CORBA.StructMember (
                "uid",
                org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
                null),
            new org.omg.CORBA.StructMember (
                "showparms",
                org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
                null),
            new org.omg.CORBA.StructMember (
                "showdefaults",
                org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
                null),
            new org.omg.CORBA.StructMember (
                "rerun",
                org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
                null),
            new org.omg.CORBA.StructMember (
                "outputautodel",
                org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
                null),
            new org.omg.CORBA.StructMember (
                "promptDBInfo",
                org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
                null),
            new org.omg.CORBA.StructMember (
                "outputlifespan",
                org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong),
                null),
            new org.omg.CORBA.StructMember (
                "outputumask",
                org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
                null),
            new org.omg.CORBA.StructMember (
                "jobCycles",
                com.prilenor.one.services.publisher.idl.IJobCycleInfoArrayHelper.type (),
                null),
            new org.omg.CORBA.StructMember (
                "customForms",
                com.prilenor.one.services.publisher.idl.IUuidArrayHelper.type (),
                null),
            new org.omg.CORBA.StructMember (
                "htmlToc",
                org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
                null),
            new org.omg.CORBA.StructMember (
                "outputRoles",
                com.prilenor.one.services.publisher.idl.IUuidArrayHelper.type (),
                null)
      });
    }
    return __typeCode;
  }

  public static org.omg.CORBA.ORB _orb ()
  {
    // ORB.init() with no arguments returns the process-wide singleton ORB, so no new ORB is
    // created per call.
    return org.omg.CORBA.ORB.init ();
  }

  public static String id ()
  {
    // Repository id carried in this struct's TypeCode; extract() fails for an Any whose TypeCode
    // carries a different id.
    return "IDL:com/prilenor/one/services/publisher/idl/IProgramBaseInfo:1.0";
  }

  public static com.prilenor.one.services.publisher.idl.IProgramBaseInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    // Starts from a struct with default field values and fills it in stream order; each step
    // consumes exactly the bytes the matching write() step produced, so this sequence must mirror
    // write().
    com.prilenor.one.services.publisher.idl.IProgramBaseInfo value = new com.prilenor.one.services.publisher.idl.IProgramBaseInfo ();
    value.dbConnect = com.prilenor.one.services.publisher.idl.IStringHelper.read (istream);
    value.dbPassword = com.prilenor.one.services.publisher.idl.IEncryptedTextHelper.read (istream);
    value.dbUser = com.prilenor.one.services.publisher.idl.IStringHelper.read (istream);
    value.flags = com.prilenor.one.services.publisher.idl.IStringHelper.read (istream);
    value.htmlLayout = com.prilenor.one.services.publisher.idl.IStringArrayHelper.read (istream);
    value.parms = com.prilenor.one.services.publisher.idl.IParameterArrayHelper.read (istream);
    // The six flags are single-octet booleans read back to back, so none of them needs alignment
    // padding.
    value.uid = istream.read_boolean ();
    value.showparms = istream.read_boolean ();
    value.showdefaults = istream.read_boolean ();
    value.rerun = istream.read_boolean ();
    value.outputautodel = istream.read_boolean ();
    value.promptDBInfo = istream.read_boolean ();
    // outputlifespan is a 64-bit IDL long long, which CDR aligns to an 8-byte boundary, so padding
    // may sit between the last boolean and this value; outputumask after it is a 32-bit IDL long.
    value.outputlifespan = istream.read_longlong ();
    value.outputumask = istream.read_long ();
    value.jobCycles = com.prilenor.one.services.publisher.idl.IJobCycleInfoArrayHelper.read (istream);
    value.customForms = com.prilenor.one.services.publisher.idl.IUuidArrayHelper.read (istream);
    // htmlToc is a boolean placed after customForms rather than with the other flags; it must keep
    // this position to match type() and write().
    value.htmlToc = istream.read_boolean ();
    value.outputRoles = com.prilenor.one.services.publisher.idl.IUuidArrayHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.publisher.idl.IProgramBaseInfo value)
  {
    // Mirrors read() field for field; value must be non-null, because the field access here throws
    // NullPointerException otherwise.
    com.prilenor.one.services.publisher.idl.IStringHelper.write (ostream, value.dbConnect);
    com.prilenor.one.services.publisher.idl.IEncryptedTextHelper.write (ostream, value.dbPassword);
    com.prilenor.one.services.publisher.idl.IStringHelper.write (ostream, value.dbUser);
    com.prilenor.one.services.publisher.idl.IStringHelper.write (ostream, value.flags);
    com.prilenor.one.services.publisher.idl.IStringArrayHelper.write (ostream, value.htmlLayout);
    com.prilenor.one.services.publisher.idl.IParameterArrayHelper.write (ostream, value.parms);
    ostream.write_boolean (value.uid);
    ostream.write_boolean (value.showparms);
    ostream.write_boolean (value.showdefaults);
    ostream.write_boolean (value.rerun);
    ostream.write_boolean (value.outputautodel);
    ostream.write_boolean (value.promptDBInfo);
    ostream.write_longlong (value.outputlifespan);
    ostream.write_long (value.outputumask);
    com.prilenor.one.services.publisher.idl.IJobCycleInfoArrayHelper.write (ostream, value.jobCycles);
    com.prilenor.one.services.publisher.idl.IUuidArrayHelper.write (ostream, value.customForms);
    // Written between customForms and outputRoles, matching its slot in the TypeCode and in
    // read().
    ostream.write_boolean (value.htmlToc);
    com.prilenor.one.services.publisher.idl.IUuidArrayHelper.write (ostream, value.outputRoles);
  }

}
