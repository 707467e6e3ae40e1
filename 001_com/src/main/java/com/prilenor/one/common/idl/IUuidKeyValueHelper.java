/*
 * Marshals IUuidKeyValue as a struct of two IUuid wide strings, key then value. write sends the
 * fields in that order through IUuidHelper. read creates a fresh instance and fills the fields in
 * the same order, so the two methods must stay in step. type() caches a struct TypeCode that uses
 * the IUuid alias TypeCode for both members, and insert and extract use it to type an Any.
 */
package com.prilenor.one.common.idl;

//
// <h4>Class</h4>
// <b><i>IUuidKeyValue</i></b> is defined as container class that
// stores pair of values: a key and its value.<p>
//
public class IUuidKeyValueHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.common.idl.IUuidKeyValue that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.common.idl.IUuidKeyValue extract (org.omg.CORBA.Any a)
  {
    // equal() requires this exact struct TypeCode, so an Any typed with an alias of it fails.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Member order in this array must match the field order used by read and write.
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = com.prilenor.one.common.idl.IUuidHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
              "key",
              _tcOf_members0,
              null);
      _tcOf_members0 = com.prilenor.one.common.idl.IUuidHelper.type ();
      _members0[1] = new org.omg.CORBA.StructMember (
              "value",
              _tcOf_members0,
              null);
      _type = _orb().create_struct_tc (com.prilenor.one.common.idl.IUuidKeyValueHelper.id (), "IUuidKeyValue", _members0);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/common/idl/IUuidKeyValue:1.0";
  }

  public static com.prilenor.one.common.idl.IUuidKeyValue read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.common.idl.IUuidKeyValue value = new com.prilenor.one.common.idl.IUuidKeyValue ();
    value.key = com.prilenor.one.common.idl.IUuidHelper.read (istream);
    value.value = com.prilenor.one.common.idl.IUuidHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IUuidKeyValue value)
  {
    // A null value argument throws NullPointerException on this field access.
    com.prilenor.one.common.idl.IUuidHelper.write (ostream, value.key);
    com.prilenor.one.common.idl.IUuidHelper.write (ostream, value.value);
  }

}
