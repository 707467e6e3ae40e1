/*
 * Converts IBQYSectionInfo to and from CORBA streams and Any values. write emits the sixteen
 * fields in declaration order, handing strings, the password, the document id, the section kind
 * and the bounds to their own helpers and writing ints and flags directly. read consumes them in
 * the same order into a fresh object. type() describes the same layout as a struct TypeCode, built
 * on first use and kept in a static field, which insert and extract use to tag or check an Any.
 * The three lists must stay in the same order, or data shifts into the wrong fields.
 */
package com.prilenor.one.services.publisher.idl;

public class IBQYSectionInfoHelper
{
  /**
   * Cache for type(); it stays null until the first call builds the struct TypeCode. The check and
   * the store are not synchronized, so concurrent first calls may each build one, and the last
   * store wins.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, IBQYSectionInfo that)
  {
    // Tags the Any with this struct's TypeCode before writing the fields into a stream the Any
    // creates.
    a.type (type ());
    write (a.create_output_stream (), that);
  }
  public static IBQYSectionInfo extract (org.omg.CORBA.Any a)
  {
    // Uses equal, so an Any carrying any other TypeCode makes this throw BAD_TYPECODE before any
    // field is read.
    if (!a.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    
    return read (a.create_input_stream());
  }
  /**
   * Each member TypeCode comes from another helper's type() call, so the first call also makes
   * those helpers build theirs.
   */
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      String _id = "IDL:com/prilenor/one/services/publisher/idl/IBQYSectionInfo:1.0";
      
      // One entry for each field, sixteen in all, at the same index as the field's position in
      // read and write.
      org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[16];
        
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      // The three string fields take their TypeCode from IStringHelper, so they are described by
      // that type, not by a plain string kind.
      _tcOf_members0 = com.prilenor.one.services.publisher.idl.IStringHelper.type ();
      _members[0] = new org.omg.CORBA.StructMember (
                                                    "query",
                                                    _tcOf_members0,
                                                    null);
        
      org.omg.CORBA.TypeCode _tcOf_members1 = null;
      _tcOf_members1 = com.prilenor.one.services.publisher.idl.IStringHelper.type ();
      _members[1] = new org.omg.CORBA.StructMember (
                                                    "dbUserName",
                                                    _tcOf_members1,
                                                    null);
        
      org.omg.CORBA.TypeCode _tcOf_members2 = null;
      _tcOf_members2 = com.prilenor.one.services.publisher.idl.IEncryptedTextHelper.type ();
      _members[2] = new org.omg.CORBA.StructMember (
                                                    "dbPassword",
                                                    _tcOf_members2,
                                                    null);
        
      org.omg.CORBA.TypeCode _tcOf_members3 = null;
      // oceDocument is a Java String, yet both its TypeCode and its streaming come from
      // IUuidHelper, so it travels as that type.
      _tcOf_members3 = com.prilenor.one.services.publisher.idl.IUuidHelper.type ();
      _members[3] = new org.omg.CORBA.StructMember (
                                                    "oceDocument",
                                                    _tcOf_members3,
                                                    null);
        
      org.omg.CORBA.TypeCode _tcOf_members4 = null;
      // tk_long is the 32-bit IDL integer, matching the Java int fields promptDBInfo, pregenPages
      // and sectionAttribute.
      _tcOf_members4 = (org.omg.CORBA.TypeCode)_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
      _members[4] = new org.omg.CORBA.StructMember (
                                                    "promptDBInfo",
                                                    _tcOf_members4,
                                                    null);
        
      org.omg.CORBA.TypeCode _tcOf_members5 = null;
      _tcOf_members5 = com.prilenor.one.services.publisher.idl.IBQYSectionTypeHelper.type ();
      _members[5] = new org.omg.CORBA.StructMember (
                                                    "sectionType",
                                                    _tcOf_members5,
                                                    null);
        
      org.omg.CORBA.TypeCode _tcOf_members6 = null;
      _tcOf_members6 = com.prilenor.one.services.publisher.idl.IDimensionInfoHelper.type ();
      _members[6] = new org.omg.CORBA.StructMember (
                                                    "bounds",
                                                    _tcOf_members6,
                                                    null);
        
      org.omg.CORBA.TypeCode _tcOf_members7 = null;
      // tk_boolean matches each Java boolean flag.
      _tcOf_members7 = (org.omg.CORBA.TypeCode)_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
      _members[7] = new org.omg.CORBA.StructMember (
                                                    "isPregenerated",
                                                    _tcOf_members7,
                                                    null);
        
      org.omg.CORBA.TypeCode _tcOf_members8 = null;
      _tcOf_members8 = (org.omg.CORBA.TypeCode)_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
      _members[8] = new org.omg.CORBA.StructMember (
                                                    "pregenPages",
                                                    _tcOf_members8,
                                                    null);
        
      org.omg.CORBA.TypeCode _tcOf_members9 = null;
      _tcOf_members9 = (org.omg.CORBA.TypeCode)_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
      _members[9] = new org.omg.CORBA.StructMember (
                                                    "isExportable",
                                                    _tcOf_members9,
                                                    null);
        
      org.omg.CORBA.TypeCode _tcOf_members10 = null;
      _tcOf_members10 = (org.omg.CORBA.TypeCode)_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
      _members[10] = new org.omg.CORBA.StructMember (
                                                    "isOCEEnabled",
                                                    _tcOf_members10,
                                                    null);
        
      org.omg.CORBA.TypeCode _tcOf_members11 = null;
      _tcOf_members11 = (org.omg.CORBA.TypeCode)_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
      _members[11] = new org.omg.CORBA.StructMember (
                                                    "isProcessable",
                                                    _tcOf_members11,
                                                    null);
        
      org.omg.CORBA.TypeCode _tcOf_members12 = null;
      _tcOf_members12 = (org.omg.CORBA.TypeCode)_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
      _members[12] = new org.omg.CORBA.StructMember (
                                                    "isTCEnabled",
                                                    _tcOf_members12,
                                                    null);
        
      org.omg.CORBA.TypeCode _tcOf_members13 = null;
      _tcOf_members13 = (org.omg.CORBA.TypeCode)_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
      _members[13] = new org.omg.CORBA.StructMember (
                                                    "isCascadingLimit",
                                                    _tcOf_members13,
                                                    null);
        
      org.omg.CORBA.TypeCode _tcOf_members14 = null;
      _tcOf_members14 = (org.omg.CORBA.TypeCode)_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
      _members[14] = new org.omg.CORBA.StructMember (
                                                    "sectionAttribute",
                                                    _tcOf_members14,
                                                    null);
        
      org.omg.CORBA.TypeCode _tcOf_members15 = null;
      _tcOf_members15 = com.prilenor.one.services.publisher.idl.IStringHelper.type ();
      _members[15] = new org.omg.CORBA.StructMember (
                                                    "masterDataModel",
                                                    _tcOf_members15,
                                                    null);
        
      // id() returns the same repository id string that is passed here.
      _type = _orb ().create_struct_tc (_id, "IBQYSectionInfo", _members);
    }
    return _type;
  }
  public static org.omg.CORBA.ORB _orb ()
  {
      // ORB.init() with no arguments returns the process-wide singleton ORB, which is used here
      // only to create TypeCodes.
      return org.omg.CORBA.ORB.init();
  }
  public static String id()
  {
    return "IDL:com/prilenor/one/services/publisher/idl/IBQYSectionInfo:1.0";
  }

  public static IBQYSectionInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    // Starts from a default object; every field below is then overwritten from the stream, so no
    // field keeps its default.
    IBQYSectionInfo value = new IBQYSectionInfo ();
    value.query = com.prilenor.one.services.publisher.idl.IStringHelper.read (istream);
    value.dbUserName = com.prilenor.one.services.publisher.idl.IStringHelper.read (istream);
    // Each call consumes exactly one field, so any change to order or type here must be matched in
    // write and in type().
    value.dbPassword = com.prilenor.one.services.publisher.idl.IEncryptedTextHelper.read (istream);
    value.oceDocument = com.prilenor.one.services.publisher.idl.IUuidHelper.read (istream);
    value.promptDBInfo = istream.read_long ();
    value.sectionType = com.prilenor.one.services.publisher.idl.IBQYSectionTypeHelper.read (istream);
    value.bounds = com.prilenor.one.services.publisher.idl.IDimensionInfoHelper.read (istream);
    // Flags are single booleans on the wire. isPregenerated comes before pregenPages, and the
    // other five flags follow in declaration order.
    value.isPregenerated = istream.read_boolean ();
    value.pregenPages = istream.read_long ();
    value.isExportable = istream.read_boolean ();
    value.isOCEEnabled = istream.read_boolean ();
    value.isProcessable = istream.read_boolean ();
    value.isTCEnabled = istream.read_boolean ();
    value.isCascadingLimit = istream.read_boolean ();
    value.sectionAttribute = istream.read_long ();
    // masterDataModel is last, so afterwards the stream sits just past this struct, ready for the
    // next value, such as the following element in IBQYSectionInfoArrayHelper.read.
    value.masterDataModel = com.prilenor.one.services.publisher.idl.IStringHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IBQYSectionInfo value)
  {
    // value must not be null, and each field goes out at the position where read expects it.
    com.prilenor.one.services.publisher.idl.IStringHelper.write (ostream, value.query);
    com.prilenor.one.services.publisher.idl.IStringHelper.write (ostream, value.dbUserName);
    com.prilenor.one.services.publisher.idl.IEncryptedTextHelper.write (ostream, value.dbPassword);
    com.prilenor.one.services.publisher.idl.IUuidHelper.write (ostream, value.oceDocument);
    ostream.write_long (value.promptDBInfo);
    // sectionType must be set, because its helper calls value() on it.
    com.prilenor.one.services.publisher.idl.IBQYSectionTypeHelper.write (ostream, value.sectionType);
    com.prilenor.one.services.publisher.idl.IDimensionInfoHelper.write (ostream, value.bounds);
    ostream.write_boolean (value.isPregenerated);
    ostream.write_long (value.pregenPages);
    ostream.write_boolean (value.isExportable);
    ostream.write_boolean (value.isOCEEnabled);
    ostream.write_boolean (value.isProcessable);
    ostream.write_boolean (value.isTCEnabled);
    ostream.write_boolean (value.isCascadingLimit);
    ostream.write_long (value.sectionAttribute);
    com.prilenor.one.services.publisher.idl.IStringHelper.write (ostream, value.masterDataModel);
  }

}
