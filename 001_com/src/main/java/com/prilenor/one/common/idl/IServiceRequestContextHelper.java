/*
 * Converts IServiceRequestContext values to and from the CORBA wire form and to and from CORBA Any
 * containers. The struct is encoded as its rc field followed by its serviceCredential field, and
 * each field is handled by that field's own helper. read decodes the fields in the same order.
 * type() builds the struct TypeCode once from those helpers' TypeCodes and caches it, and insert
 * and extract use it to stamp or check an Any.
 */
package com.prilenor.one.common.idl;

public class IServiceRequestContextHelper
{
  /**
   * Built on the first type() call and reused afterwards; null until then.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.common.idl.IServiceRequestContext that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Loads the bytes just encoded back into the Any, so the Any holds the value under the struct
    // TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.prilenor.one.common.idl.IServiceRequestContext extract (org.omg.CORBA.Any a)
  {
    // equal() compares the full TypeCode, so an Any typed with a different struct, or with an
    // alias of this one, is rejected.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = com.prilenor.one.common.idl.IRequestContextHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
              "rc",
              _tcOf_members0,
              null);
      _tcOf_members0 = com.prilenor.one.common.idl.IEncryptedTextHelper.type ();
      _members0[1] = new org.omg.CORBA.StructMember (
              "serviceCredential",
              _tcOf_members0,
              null);
      _type = _orb().create_struct_tc (com.prilenor.one.common.idl.IServiceRequestContextHelper.id (), "IServiceRequestContext", _members0);
    }
    return _type;
  }

  /**
   * Returns the singleton ORB from the no-argument ORB.init(), which is used here only as a
   * TypeCode factory.
   */
  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/common/idl/IServiceRequestContext:1.0";
  }

  public static com.prilenor.one.common.idl.IServiceRequestContext read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.common.idl.IServiceRequestContext value = new com.prilenor.one.common.idl.IServiceRequestContext ();
    // Field order here must mirror write(): rc first, then serviceCredential.
    value.rc = com.prilenor.one.common.idl.IRequestContextHelper.read (istream);
    value.serviceCredential = com.prilenor.one.common.idl.IEncryptedTextHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IServiceRequestContext value)
  {
    com.prilenor.one.common.idl.IRequestContextHelper.write (ostream, value.rc);
    com.prilenor.one.common.idl.IEncryptedTextHelper.write (ostream, value.serviceCredential);
  }

}
