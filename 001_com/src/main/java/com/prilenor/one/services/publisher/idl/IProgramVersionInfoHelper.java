/*
 * Marshals IProgramVersionInfo, a struct made of a document version record followed by the base
 * program information. read() and write() stream docInfo and then pgmBaseInfo, delegating each to
 * its own helper, so the whole IProgramBaseInfo layout is nested inside this one. type() caches
 * the struct TypeCode, and insert and extract use it to move values through an Any.
 */
package com.prilenor.one.services.publisher.idl;

//
//          Full Program Creation/Update information, including
//          Basic Versioning Information and Base Program Information
//

public class IProgramVersionInfoHelper
{
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.publisher.idl.IProgramVersionInfo that)
  {
    // Encodes into a separate output stream, then read_value loads those bytes into the Any under
    // this TypeCode.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.prilenor.one.services.publisher.idl.IProgramVersionInfo extract (org.omg.CORBA.Any a)
  {
    // Uses equal(), so only an Any tagged with exactly this struct TypeCode is accepted; any other
    // throws BAD_TYPECODE.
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
      // The pgmBaseInfo member TypeCode comes from IProgramBaseInfoHelper.type(), so the first
      // call here also builds and caches that helper's TypeCode.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.prilenor.one.services.publisher.idl.IProgramVersionInfoHelper.id (), "IProgramVersionInfo", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember (
                "docInfo",
                com.prilenor.one.services.publisher.idl.IDocumentVersionInfoHelper.type (),
                null),
            new org.omg.CORBA.StructMember (
                "pgmBaseInfo",
                com.prilenor.one.services.publisher.idl.IProgramBaseInfoHelper.type (),
                null)
      });
    }
    return __typeCode;
  }

  public static org.omg.CORBA.ORB _orb ()
  {
    return org.omg.CORBA.ORB.init ();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/services/publisher/idl/IProgramVersionInfo:1.0";
  }

  public static com.prilenor.one.services.publisher.idl.IProgramVersionInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.services.publisher.idl.IProgramVersionInfo value = new com.prilenor.one.services.publisher.idl.IProgramVersionInfo ();
    // docInfo is read first because write() emits it first; swapping the two lines would make each
    // helper parse the other's bytes.
    value.docInfo = com.prilenor.one.services.publisher.idl.IDocumentVersionInfoHelper.read (istream);
    value.pgmBaseInfo = com.prilenor.one.services.publisher.idl.IProgramBaseInfoHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.publisher.idl.IProgramVersionInfo value)
  {
    com.prilenor.one.services.publisher.idl.IDocumentVersionInfoHelper.write (ostream, value.docInfo);
    // A null pgmBaseInfo throws NullPointerException inside IProgramBaseInfoHelper.write, which
    // reads the struct's fields directly.
    com.prilenor.one.services.publisher.idl.IProgramBaseInfoHelper.write (ostream, value.pgmBaseInfo);
  }

}
