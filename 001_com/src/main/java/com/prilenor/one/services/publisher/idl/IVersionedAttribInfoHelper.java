/*
 * Marshals IVersionedAttribInfo structs field by field in a fixed order: three nested structs
 * through their own helpers, two shorts, the version array, then two more shorts. read builds a
 * fresh struct and fills it in that same order, so reader and writer must stay in step; reordering
 * either side misaligns every later field. type() lazily builds a struct TypeCode whose eight
 * members follow that order and reuses the nested helpers' TypeCodes. insert and extract wrap the
 * encoding in an Any, and extract rejects any Any whose TypeCode is not equal to this one.
 */
package com.prilenor.one.services.publisher.idl;

public class IVersionedAttribInfoHelper
{
  private static org.omg.CORBA.TypeCode _type;

  public static void insert (org.omg.CORBA.Any any, IVersionedAttribInfo value)
  {
    any.type(type());
    write(any.create_output_stream(), value);
  }

  public static IVersionedAttribInfo extract (org.omg.CORBA.Any any)
  {
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
// Slots follow the wire order used by read and write, so members[i] must describe the i-th field
// written.
org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[8];
        org.omg.CORBA.TypeCode tmptype = null;
          tmptype = com.prilenor.one.services.publisher.idl.IKeywordInfoHelper.type();
          members[0] = new org.omg.CORBA.StructMember("keywords", tmptype, null);
          tmptype = com.prilenor.one.services.publisher.idl.IMoveableInfoHelper.type();
          members[1] = new org.omg.CORBA.StructMember("moveTo", tmptype, null);
          tmptype = com.prilenor.one.services.publisher.idl.ILinkableInfoHelper.type();
          members[2] = new org.omg.CORBA.StructMember("linkTo", tmptype, null);
          // Each short field uses the ORB's primitive tk_short TypeCode, matching the read_short
          // and write_short calls below.
          tmptype = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
          members[3] = new org.omg.CORBA.StructMember("versionCount", tmptype, null);
          tmptype = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
          members[4] = new org.omg.CORBA.StructMember("activeVersion", tmptype, null);
          tmptype = com.prilenor.one.services.publisher.idl.IVersionInfoArrayHelper.type();
          members[5] = new org.omg.CORBA.StructMember("versions", tmptype, null);
          tmptype = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
          members[6] = new org.omg.CORBA.StructMember("publisherRating", tmptype, null);
          tmptype = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
          members[7] = new org.omg.CORBA.StructMember("maxVersions", tmptype, null);
        // Combines the repository id from id(), the struct name and the eight members; the result
        // is cached in _type for later calls.
        _type = _orb().create_struct_tc(id(), "IVersionedAttribInfo", members);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb ()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static java.lang.String id ()
  {
    return "IDL:com/prilenor/one/services/publisher/idl/IVersionedAttribInfo:1.0";
  }

  /**
   * Nothing is checked after reading; e.g. an activeVersion larger than versionCount is kept
   * exactly as received.
   */
  public static IVersionedAttribInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    IVersionedAttribInfo value = new IVersionedAttribInfo();
    value.keywords = com.prilenor.one.services.publisher.idl.IKeywordInfoHelper.read(istream);
    value.moveTo = com.prilenor.one.services.publisher.idl.IMoveableInfoHelper.read(istream);
    value.linkTo = com.prilenor.one.services.publisher.idl.ILinkableInfoHelper.read(istream);
    value.versionCount = istream.read_short();
    value.activeVersion = istream.read_short();
    value.versions = com.prilenor.one.services.publisher.idl.IVersionInfoArrayHelper.read(istream);
    value.publisherRating = istream.read_short();
    value.maxVersions = istream.read_short();
    return value;
  }

  /**
   * Passes the nested fields to their helpers unchanged; a null value throws NullPointerException
   * at the first field access.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, IVersionedAttribInfo value)
  {
    com.prilenor.one.services.publisher.idl.IKeywordInfoHelper.write(ostream, value.keywords);
    com.prilenor.one.services.publisher.idl.IMoveableInfoHelper.write(ostream, value.moveTo);
    com.prilenor.one.services.publisher.idl.ILinkableInfoHelper.write(ostream, value.linkTo);
    ostream.write_short(value.versionCount);
    ostream.write_short(value.activeVersion);
    com.prilenor.one.services.publisher.idl.IVersionInfoArrayHelper.write(ostream, value.versions);
    ostream.write_short(value.publisherRating);
    ostream.write_short(value.maxVersions);
  }

} // class IVersionedAttribInfoHelper
