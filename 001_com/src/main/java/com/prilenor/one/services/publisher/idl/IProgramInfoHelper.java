/*
 * Marshals IProgramInfo structs. type() caches a two-member struct TypeCode, and read() and
 * write() stream versioned and then product in that order. insert and extract use the same
 * TypeCode to move a value into and out of a CORBA Any.
 */
package com.prilenor.one.services.publisher.idl;

//
//          Full Program Creation/Update Information
//

public class IProgramInfoHelper
{
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.publisher.idl.IProgramInfo that)
  {
    // Encodes into a separate scratch stream first; read_value then loads those bytes back into
    // the Any under this TypeCode, so the Any holds the encoded struct.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.prilenor.one.services.publisher.idl.IProgramInfo extract (org.omg.CORBA.Any a)
  {
    // Requires an exact TypeCode match; a mismatched Any throws BAD_TYPECODE and nothing is read.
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
      // The product member is typed with IUuidHelper's TypeCode even though the Java field is a
      // String.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.prilenor.one.services.publisher.idl.IProgramInfoHelper.id (), "IProgramInfo", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember (
                "versioned",
                com.prilenor.one.services.publisher.idl.IVersionedDocumentInfoHelper.type (),
                null),
            new org.omg.CORBA.StructMember (
                "product",
                com.prilenor.one.services.publisher.idl.IUuidHelper.type (),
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
    return "IDL:com/prilenor/one/services/publisher/idl/IProgramInfo:1.0";
  }

  public static com.prilenor.one.services.publisher.idl.IProgramInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.services.publisher.idl.IProgramInfo value = new com.prilenor.one.services.publisher.idl.IProgramInfo ();
    value.versioned = com.prilenor.one.services.publisher.idl.IVersionedDocumentInfoHelper.read (istream);
    // product is a plain String on the Java side but passes through IUuidHelper, which keeps it
    // consistent with the IUuid member TypeCode declared in type().
    value.product = com.prilenor.one.services.publisher.idl.IUuidHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.publisher.idl.IProgramInfo value)
  {
    // Write order must match read(); a null value throws NullPointerException as soon as versioned
    // is accessed.
    com.prilenor.one.services.publisher.idl.IVersionedDocumentInfoHelper.write (ostream, value.versioned);
    com.prilenor.one.services.publisher.idl.IUuidHelper.write (ostream, value.product);
  }

}
