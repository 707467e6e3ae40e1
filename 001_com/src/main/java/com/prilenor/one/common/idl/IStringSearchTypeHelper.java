/*
 * Marshals IStringSearchType as a CORBA enum. write sends the instance's int code as an unsigned
 * long, and read maps the code back through from_int. type() caches an enum TypeCode whose label
 * order (EQUALS, CONTAINS, HAS_PREFIX, HAS_SUFFIX) matches codes 0 to 3.
 */
package com.prilenor.one.common.idl;

public class IStringSearchTypeHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.common.idl.IStringSearchType that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.common.idl.IStringSearchType extract (org.omg.CORBA.Any a)
  {
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Label positions must stay in step with the _EQUALS to _HAS_SUFFIX codes, because the wire
      // value is the label's position.
      _type = _orb().create_enum_tc(com.prilenor.one.common.idl.IStringSearchTypeHelper.id(), "IStringSearchType", new String[]{"EQUALS","CONTAINS","HAS_PREFIX","HAS_SUFFIX"});
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/common/idl/IStringSearchType:1.0";
  }

  public static com.prilenor.one.common.idl.IStringSearchType read (org.omg.CORBA.portable.InputStream istream)
  {
    // An unknown code, such as 9, comes back as IT_ENUM_MAX rather than raising an error.
    return com.prilenor.one.common.idl.IStringSearchType.from_int (istream.read_ulong ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IStringSearchType value)
  {
    ostream.write_ulong (value.value ());
  }

}
