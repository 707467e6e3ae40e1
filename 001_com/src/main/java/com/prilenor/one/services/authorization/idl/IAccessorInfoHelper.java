/*
 * Encodes IAccessorInfo values to CORBA streams and Any containers, decodes them again, and
 * describes their structure as a struct TypeCode. read, write and the TypeCode members all use the
 * same field order: accessorId, accessorType, useDefaultAccess, roleList, opList. Changing that
 * order in one place alone breaks decoding of data written by the others.
 */
package com.prilenor.one.services.authorization.idl;

public class IAccessorInfoHelper
{
  private static String  _id = "IDL:com/prilenor/one/services/authorization/idl/IAccessorInfo:1.0";

  /**
   * Sets the Any's type, writes the value to a new stream, and has the Any read it back under this
   * TypeCode, so the Any holds the encoded form.
   */
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.authorization.idl.IAccessorInfo that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.prilenor.one.services.authorization.idl.IAccessorInfo extract (org.omg.CORBA.Any a)
  {
    // An Any whose TypeCode is not equal to this struct's is refused with BAD_TYPECODE before any
    // bytes are read.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // The TypeCode is built on the first call and kept in the static field; the id and the two
    // uuid fields reuse the uuid helpers' TypeCodes.
    if (__typeCode == null)
    {
      __typeCode = _orb().create_struct_tc (com.prilenor.one.services.authorization.idl.IAccessorInfoHelper.id (), "IAccessorInfo", new org.omg.CORBA.StructMember[] {
        new org.omg.CORBA.StructMember (
            "accessorId",
            com.prilenor.one.services.authorization.idl.IUuidHelper.type (),
            null),
        new org.omg.CORBA.StructMember (
            "accessorType",
            _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_short),
            null),
        new org.omg.CORBA.StructMember (
            "useDefaultAccess",
            _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null),
        new org.omg.CORBA.StructMember (
            "roleList",
            com.prilenor.one.services.authorization.idl.IUuidListHelper.type (),
            null),
        new org.omg.CORBA.StructMember (
            "opList",
            com.prilenor.one.services.authorization.idl.IUuidListHelper.type (),
            null)
      });
    }
    return __typeCode;
  }

  public static org.omg.CORBA.ORB _orb() {
    // ORB.init() with no arguments returns the process-wide singleton ORB, which is used only to
    // build TypeCodes.
    return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
    return _id;
  }

  public static com.prilenor.one.services.authorization.idl.IAccessorInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    // A new record is filled field by field straight from the stream, so a truncated stream fails
    // partway through a field instead of returning a partial record.
    com.prilenor.one.services.authorization.idl.IAccessorInfo value = new com.prilenor.one.services.authorization.idl.IAccessorInfo ();
    value.accessorId = com.prilenor.one.services.authorization.idl.IUuidHelper.read (istream);
    value.accessorType = istream.read_short ();
    value.useDefaultAccess = istream.read_boolean ();
    value.roleList = com.prilenor.one.services.authorization.idl.IUuidListHelper.read (istream);
    value.opList = com.prilenor.one.services.authorization.idl.IUuidListHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.authorization.idl.IAccessorInfo value)
  {
    // value must not be null, because each field is read from it directly.
    com.prilenor.one.services.authorization.idl.IUuidHelper.write (ostream, value.accessorId);
    ostream.write_short (value.accessorType);
    ostream.write_boolean (value.useDefaultAccess);
    com.prilenor.one.services.authorization.idl.IUuidListHelper.write (ostream, value.roleList);
    com.prilenor.one.services.authorization.idl.IUuidListHelper.write (ostream, value.opList);
  }

}
