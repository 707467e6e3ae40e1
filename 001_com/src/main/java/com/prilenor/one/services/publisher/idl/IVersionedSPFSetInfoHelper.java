/*
 * Marshals IVersionedSPFSetInfo as three consecutive parts: the versioned document info, the SPF
 * set info and the member array. Each part is passed to its own helper, in the same order on read
 * and write. type() lazily builds a three-member struct TypeCode from those helpers' TypeCodes and
 * caches it. insert and extract wrap the encoding in an Any, and extract throws BAD_TYPECODE
 * unless the Any's TypeCode is equal to this one.
 */
package com.prilenor.one.services.publisher.idl;

public class IVersionedSPFSetInfoHelper
{
  private static org.omg.CORBA.TypeCode _type;

  public static void insert (org.omg.CORBA.Any any, IVersionedSPFSetInfo value)
  {
    any.type(type());
    write(any.create_output_stream(), value);
  }

  public static IVersionedSPFSetInfo extract (org.omg.CORBA.Any any)
  {
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // This local array holds TypeCode descriptors and is unrelated to the struct's own members
      // field, whose descriptor goes into slot 2.
      org.omg.CORBA.StructMember members[] = new org.omg.CORBA.StructMember[3];
        org.omg.CORBA.TypeCode _versionedInfo = null;
          _versionedInfo = com.prilenor.one.services.publisher.idl.IVersionedDocumentInfoHelper.type();
          members[0] = new org.omg.CORBA.StructMember("versionedInfo", _versionedInfo, null);
        org.omg.CORBA.TypeCode _spfInfo = null;
          _spfInfo = com.prilenor.one.services.publisher.idl.ISPFSetHelper.type();
          members[1] = new org.omg.CORBA.StructMember("spfInfo", _spfInfo, null);
        org.omg.CORBA.TypeCode _members = null;
          // The string array is described by IUuidArrayHelper's TypeCode, so its wire form is
          // whatever that helper produces rather than a sequence defined here.
          _members = com.prilenor.one.services.publisher.idl.IUuidArrayHelper.type();
          members[2] = new org.omg.CORBA.StructMember("members", _members, null);
        _type = _orb().create_struct_tc(id(), "IVersionedSPFSetInfo", members);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb ()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static java.lang.String id ()
  {
    return "IDL:com/prilenor/one/services/publisher/idl/IVersionedSPFSetInfo:1.0";
  }

  /**
   * Reads the fields in declaration order, which relies on write emitting exactly these three
   * parts with nothing between them.
   */
  public static IVersionedSPFSetInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    IVersionedSPFSetInfo value = new IVersionedSPFSetInfo();
    value.versionedInfo = com.prilenor.one.services.publisher.idl.IVersionedDocumentInfoHelper.read(istream);
    value.spfInfo = com.prilenor.one.services.publisher.idl.ISPFSetHelper.read(istream);
    value.members = com.prilenor.one.services.publisher.idl.IUuidArrayHelper.read(istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IVersionedSPFSetInfo value)
  {
    // Each nested helper receives its field unchanged, so a null field reaches that helper as
    // null.
    com.prilenor.one.services.publisher.idl.IVersionedDocumentInfoHelper.write(ostream, value.versionedInfo);
    com.prilenor.one.services.publisher.idl.ISPFSetHelper.write(ostream, value.spfInfo);
    com.prilenor.one.services.publisher.idl.IUuidArrayHelper.write(ostream, value.members);
  }

} // class IVersionedSPFSetInfoHelper
