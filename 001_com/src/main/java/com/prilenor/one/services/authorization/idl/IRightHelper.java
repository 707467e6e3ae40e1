/*
 * Encodes an IRight access-right record as a CORBA struct with three members in fixed order. The
 * method id comes first as an IUuid, then the allowed and the denied role lists as IUuidList.
 * read, write and the struct type code all use this same order, and insert and extract wrap the
 * encoding in an Any.
 */
package com.prilenor.one.services.authorization.idl;

// структура записи о праве доступа
public class IRightHelper
{
  private static String  _id = "IDL:com/prilenor/one/services/authorization/idl/IRight:1.0";

  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.authorization.idl.IRight that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
  }

  public static com.prilenor.one.services.authorization.idl.IRight extract (org.omg.CORBA.Any a)
  {
    // Uses strict equal, so only an Any whose type code matches this struct's exactly is read; any
    // other gets BAD_TYPECODE.
    if ( !a.type().equal( type() ) )
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The member order here must match the order in read and write, because Any contents are
      // interpreted by walking the type code over the bytes.
      __typeCode = _orb ().create_struct_tc (com.prilenor.one.services.authorization.idl.IRightHelper.id (), "IRight", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember (
                "methodId",
                com.prilenor.one.services.authorization.idl.IUuidHelper.type (),
                null),
            new org.omg.CORBA.StructMember (
                "allowRoles",
                com.prilenor.one.services.authorization.idl.IUuidListHelper.type (),
                null),
            new org.omg.CORBA.StructMember (
                "denyRoles",
                com.prilenor.one.services.authorization.idl.IUuidListHelper.type (),
                null)
          });
    }
    return __typeCode;
  }

  public static org.omg.CORBA.ORB _orb () {
    return org.omg.CORBA.ORB.init ();
  }

  public static String id ()
  {
    return _id;
  }

  public static com.prilenor.one.services.authorization.idl.IRight read (org.omg.CORBA.portable.InputStream istream)
  {
    // Fields are filled one after another from the stream. For example, a right with one allowed
    // role and none denied reads an id, then a list of one id, then an empty list.
    com.prilenor.one.services.authorization.idl.IRight value = new com.prilenor.one.services.authorization.idl.IRight ();
    value.methodId = com.prilenor.one.services.authorization.idl.IUuidHelper.read (istream);
    value.allowRoles = com.prilenor.one.services.authorization.idl.IUuidListHelper.read (istream);
    value.denyRoles = com.prilenor.one.services.authorization.idl.IUuidListHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.authorization.idl.IRight value)
  {
    com.prilenor.one.services.authorization.idl.IUuidHelper.write (ostream, value.methodId);
    com.prilenor.one.services.authorization.idl.IUuidListHelper.write (ostream, value.allowRoles);
    com.prilenor.one.services.authorization.idl.IUuidListHelper.write (ostream, value.denyRoles);
  }

}
