/*
 * Marshals IFavoriteInfo, a struct whose only member, subjects, is encoded as an IUuidArray. read
 * and write simply delegate to IUuidArrayHelper, and insert, extract and the holder all rely on
 * them and on the cached one-member struct TypeCode from type(). extract rejects any Any whose
 * TypeCode is not equal to this one.
 */
package com.prilenor.one.services.publisher.idl;

public class IFavoriteInfoHelper
{
  /**
   * Built on the first type() call and reused afterwards.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.publisher.idl.IFavoriteInfo that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }
  public static com.prilenor.one.services.publisher.idl.IFavoriteInfo extract(
      final org.omg.CORBA.Any a)
  {
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [1];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      // subjects is a String[] in Java but is described and marshalled as IUuidArray, so its
      // layout comes from that helper.
      _tcOf_members0 = com.prilenor.one.services.publisher.idl.IUuidArrayHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
          "subjects",
          _tcOf_members0,
          null);
      __typeCode = _orb().create_struct_tc (com.prilenor.one.services.publisher.idl.IFavoriteInfoHelper.id (),"IFavoriteInfo",_members0);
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
      "IDL:com/prilenor/one/services/publisher/idl/IFavoriteInfo:1.0";

  public static com.prilenor.one.services.publisher.idl.IFavoriteInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.services.publisher.idl.IFavoriteInfo value = new com.prilenor.one.services.publisher.idl.IFavoriteInfo ();
    // The single array is the struct's whole content, so reading it completes the read.
    value.subjects = com.prilenor.one.services.publisher.idl.IUuidArrayHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.publisher.idl.IFavoriteInfo value)
  {
    com.prilenor.one.services.publisher.idl.IUuidArrayHelper.write (ostream,value.subjects);
  }

}
