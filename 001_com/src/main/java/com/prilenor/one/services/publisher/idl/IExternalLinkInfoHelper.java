/*
 * Marshals IExternalLinkInfo between CORBA streams and Any values and describes it with a
 * twelve-member struct TypeCode. write and read walk the members in one fixed order: four nested
 * structs through their own helpers, a string, two booleans, two shorts, two fields typed through
 * IUuidHelper, and a final string. That order must be the same in both methods and in type(),
 * because the stream carries no field names. insert sets the Any's type before writing its
 * contents, and extract refuses an Any whose TypeCode is not equal to type().
 */
package com.prilenor.one.services.publisher.idl;

public class IExternalLinkInfoHelper
{
  /**
   * Holds the TypeCode once it is built; the nested helpers' TypeCodes are pulled in at that time.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.publisher.idl.IExternalLinkInfo that)
  {
    // The type is set first so that the Any's TypeCode describes the bytes written next.
    a.type (type ());
    write (a.create_output_stream (), that);
  }
  public static com.prilenor.one.services.publisher.idl.IExternalLinkInfo extract(
      final org.omg.CORBA.Any a)
  {
    // Strict equal check: the repository id and member names must also match, unlike the
    // equivalent test the array helpers use.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The array length must equal the number of members assigned below: twelve here, indices 0
      // through 11.
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [12];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      // Nested struct members take their TypeCodes from the matching helpers, so building this
      // TypeCode also builds theirs.
      _tcOf_members0 = com.prilenor.one.services.publisher.idl.IBaseObjectInfoHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
          "baseInfo",
          _tcOf_members0,
          null);
      _tcOf_members0 = com.prilenor.one.services.publisher.idl.IKeywordInfoHelper.type ();
      _members0[1] = new org.omg.CORBA.StructMember (
          "keywords",
          _tcOf_members0,
          null);
      _tcOf_members0 = com.prilenor.one.services.publisher.idl.IMoveableInfoHelper.type ();
      _members0[2] = new org.omg.CORBA.StructMember (
          "moveTo",
          _tcOf_members0,
          null);
      _tcOf_members0 = com.prilenor.one.services.publisher.idl.ILinkableInfoHelper.type ();
      _members0[3] = new org.omg.CORBA.StructMember (
          "linkTo",
          _tcOf_members0,
          null);
      _tcOf_members0 = com.prilenor.one.services.publisher.idl.IStringHelper.type ();
      _members0[4] = new org.omg.CORBA.StructMember (
          "externalForm",
          _tcOf_members0,
          null);
      // Boolean and short members use the ORB's built-in primitive TypeCodes.
      _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
      _members0[5] = new org.omg.CORBA.StructMember (
          "externalWindow",
          _tcOf_members0,
          null);
      _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
      _members0[6] = new org.omg.CORBA.StructMember (
          "fullWindow",
          _tcOf_members0,
          null);
      _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
      _members0[7] = new org.omg.CORBA.StructMember (
          "iconHeight",
          _tcOf_members0,
          null);
      _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
      _members0[8] = new org.omg.CORBA.StructMember (
          "iconWidth",
          _tcOf_members0,
          null);
      // icon and urltype are described with the IUuidHelper TypeCode although the Java fields are
      // plain String, and read and write also route them through that helper.
      _tcOf_members0 = com.prilenor.one.services.publisher.idl.IUuidHelper.type ();
      _members0[9] = new org.omg.CORBA.StructMember (
          "icon",
          _tcOf_members0,
          null);
      _tcOf_members0 = com.prilenor.one.services.publisher.idl.IUuidHelper.type ();
      _members0[10] = new org.omg.CORBA.StructMember (
          "urltype",
          _tcOf_members0,
          null);
      _tcOf_members0 = com.prilenor.one.services.publisher.idl.IStringHelper.type ();
      _members0[11] = new org.omg.CORBA.StructMember (
          "url",
          _tcOf_members0,
          null);
      // The struct TypeCode combines the repository id, the struct name and the ordered member
      // list.
      __typeCode = _orb().create_struct_tc (com.prilenor.one.services.publisher.idl.IExternalLinkInfoHelper.id (),"IExternalLinkInfo",_members0);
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
      "IDL:com/prilenor/one/services/publisher/idl/IExternalLinkInfo:1.0";

  public static com.prilenor.one.services.publisher.idl.IExternalLinkInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    // The fresh instance is filled field by field; any change to the field order here must also be
    // made in write and type().
    com.prilenor.one.services.publisher.idl.IExternalLinkInfo value = new com.prilenor.one.services.publisher.idl.IExternalLinkInfo ();
    value.baseInfo = com.prilenor.one.services.publisher.idl.IBaseObjectInfoHelper.read (istream);
    value.keywords = com.prilenor.one.services.publisher.idl.IKeywordInfoHelper.read (istream);
    value.moveTo = com.prilenor.one.services.publisher.idl.IMoveableInfoHelper.read (istream);
    value.linkTo = com.prilenor.one.services.publisher.idl.ILinkableInfoHelper.read (istream);
    value.externalForm = com.prilenor.one.services.publisher.idl.IStringHelper.read (istream);
    value.externalWindow = istream.read_boolean ();
    value.fullWindow = istream.read_boolean ();
    // iconHeight precedes iconWidth on the wire, as in write.
    value.iconHeight = istream.read_short ();
    value.iconWidth = istream.read_short ();
    value.icon = com.prilenor.one.services.publisher.idl.IUuidHelper.read (istream);
    value.urltype = com.prilenor.one.services.publisher.idl.IUuidHelper.read (istream);
    value.url = com.prilenor.one.services.publisher.idl.IStringHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.publisher.idl.IExternalLinkInfo value)
  {
    com.prilenor.one.services.publisher.idl.IBaseObjectInfoHelper.write (ostream,value.baseInfo);
    com.prilenor.one.services.publisher.idl.IKeywordInfoHelper.write (ostream,value.keywords);
    com.prilenor.one.services.publisher.idl.IMoveableInfoHelper.write (ostream,value.moveTo);
    com.prilenor.one.services.publisher.idl.ILinkableInfoHelper.write (ostream,value.linkTo);
    com.prilenor.one.services.publisher.idl.IStringHelper.write (ostream,value.externalForm);
    ostream.write_boolean (value.externalWindow);
    ostream.write_boolean (value.fullWindow);
    // Shorts are 16-bit, so icon dimensions travel as values from -32768 to 32767.
    ostream.write_short (value.iconHeight);
    ostream.write_short (value.iconWidth);
    com.prilenor.one.services.publisher.idl.IUuidHelper.write (ostream,value.icon);
    com.prilenor.one.services.publisher.idl.IUuidHelper.write (ostream,value.urltype);
    com.prilenor.one.services.publisher.idl.IStringHelper.write (ostream,value.url);
  }

}
