/*
 * Lazily builds and caches a CORBA alias type code over the common INetAddress type code, and
 * pairs that alias with Any values. insert sets the alias type code on the Any before writing.
 * extract checks the type code before reading. read and write pass the stream straight to the
 * common helper, so no field handling happens here.
 */
package com.prilenor.one.mgmt.usage.idl;


/**
 * Helper for the INetAddress alias in this package. Values use the same encoding as
 * com.prilenor.one.common.idl.INetAddress. Only the type code and repository id differ.
 */
public class INetAddressHelper
{
  private static org.omg.CORBA.TypeCode _type;

  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.common.idl.INetAddress that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.common.idl.INetAddress extract (org.omg.CORBA.Any a)
  {
    // equivalent looks through aliases, unlike equal, so an Any typed with the common INetAddress
    // type code passes this check as well as one typed with the alias.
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
      // The alias name is cut from the repository id rather than written out: first the text after
      // the first colon, minus the last three characters, then whatever follows the final slash.
      String original_name = id.substring(name_frm_id_index+1,id.length()-3);
      String simple_name = original_name.substring(original_name.lastIndexOf('/')+1);
      _type = org.omg.CORBA.ORB.init().create_alias_tc (id(), simple_name,
          com.prilenor.one.common.idl.INetAddressHelper.type());
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static String id()
  {
    return "IDL:com/prilenor/one/mgmt/usage/idl/INetAddress:1.0";
  }

  public static com.prilenor.one.common.idl.INetAddress read (org.omg.CORBA.portable.InputStream istream)
  {
      return com.prilenor.one.common.idl.INetAddressHelper.read( istream );
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.INetAddress value)
  {
    com.prilenor.one.common.idl.INetAddressHelper.write( ostream, value );
  }

}
