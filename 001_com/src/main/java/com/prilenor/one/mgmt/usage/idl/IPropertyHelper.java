/*
 * Defines a local alias of the common IProperty type and marshals its values through the common
 * helper, so both types share one wire encoding. type builds the alias type code on first use and
 * caches it. insert and extract use it with an Any, while read and write only forward the stream.
 */
package com.prilenor.one.mgmt.usage.idl;


public class IPropertyHelper
{
  private static org.omg.CORBA.TypeCode _type;

  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.common.idl.IProperty that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.common.idl.IProperty extract (org.omg.CORBA.Any a)
  {
    // equivalent resolves aliases, so an Any typed with the common IProperty type code is accepted
    // too.
    if (!a.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      String id = id();
      int name_frm_id_index = id.indexOf(":");
      // Derives the alias name from the repository id: it drops the text up to the first colon and
      // the final three characters, then keeps what follows the last slash.
      String original_name = id.substring(name_frm_id_index+1,id.length()-3);
      String simple_name = original_name.substring(original_name.lastIndexOf('/')+1);
      _type = org.omg.CORBA.ORB.init().create_alias_tc (id(), simple_name,
          com.prilenor.one.common.idl.IPropertyHelper.type());
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static String id()
  {
    return "IDL:com/prilenor/one/mgmt/usage/idl/IProperty:1.0";
  }

  public static com.prilenor.one.common.idl.IProperty read (org.omg.CORBA.portable.InputStream istream)
  {
      return com.prilenor.one.common.idl.IPropertyHelper.read( istream );
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IProperty value)
  {
    com.prilenor.one.common.idl.IPropertyHelper.write( ostream, value );
  }

}
