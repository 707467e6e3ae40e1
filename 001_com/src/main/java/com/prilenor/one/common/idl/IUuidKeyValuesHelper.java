/*
 * Marshals IUuidKeyValues as a struct of one IUuid key followed by a list of values. write sends
 * key through IUuidHelper and valueList through IUuidListHelper. read fills a fresh instance in
 * that same order. type() caches a struct TypeCode built from those two helpers' TypeCodes, and
 * insert and extract use it to type or check an Any.
 */
package com.prilenor.one.common.idl;

public class IUuidKeyValuesHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.common.idl.IUuidKeyValues that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.common.idl.IUuidKeyValues extract (org.omg.CORBA.Any a)
  {
    // equal() demands this exact struct TypeCode, so an Any typed with an alias of it is rejected.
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
      _tcOf_members0 = com.prilenor.one.common.idl.IUuidHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
              "key",
              _tcOf_members0,
              null);
      // valueList is a String array whose TypeCode comes from IUuidListHelper, so this struct
      // nests that helper's TypeCode.
      _tcOf_members0 = com.prilenor.one.common.idl.IUuidListHelper.type ();
      _members0[1] = new org.omg.CORBA.StructMember (
              "valueList",
              _tcOf_members0,
              null);
      _type = _orb().create_struct_tc (com.prilenor.one.common.idl.IUuidKeyValuesHelper.id (), "IUuidKeyValues", _members0);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/common/idl/IUuidKeyValues:1.0";
  }

  public static com.prilenor.one.common.idl.IUuidKeyValues read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.common.idl.IUuidKeyValues value = new com.prilenor.one.common.idl.IUuidKeyValues ();
    value.key = com.prilenor.one.common.idl.IUuidHelper.read (istream);
    // Must follow the key read, matching the order that write uses.
    value.valueList = com.prilenor.one.common.idl.IUuidListHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IUuidKeyValues value)
  {
    com.prilenor.one.common.idl.IUuidHelper.write (ostream, value.key);
    // A null value argument throws NullPointerException on these field accesses.
    com.prilenor.one.common.idl.IUuidListHelper.write (ostream, value.valueList);
  }

}
