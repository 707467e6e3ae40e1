/*
 * Defines the logging module's string-list type as an alias of the common string list. Its
 * marshalling delegates entirely to the common helper, so the wire format is identical and only
 * the repository id differs.
 */
package com.prilenor.one.services.mgmt.logging.idl;

public class IStringListHelper
{
  /**
   * Built on the first call to type() and reused after that.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, String[] that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static String[] extract (org.omg.CORBA.Any a)
  {
    // Extraction needs a typecode equivalent to this alias and throws BAD_TYPECODE otherwise.
    if (!a.type ().equivalent (type ()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    }
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.TypeCode _orig = com.prilenor.one.common.idl.IStringListHelper.type ();
      _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/mgmt/logging/idl/IStringList:1.0", "IStringList", _orig);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb() {
    // The no-argument ORB.init returns the singleton ORB, which is used here only to create
    // typecodes.
    return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/services/mgmt/logging/idl/IStringList:1.0";
  }

  public static String[] read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.prilenor.one.common.idl.IStringListHelper.read(istream);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, String[] value)
  {
    com.prilenor.one.common.idl.IStringListHelper.write(ostream,value);
  }

}
