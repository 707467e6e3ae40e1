/*
 * Marshals IString, an alias of the CORBA wide string type, as a Java String. read and write each
 * move one wstring, and type() builds and caches the alias TypeCode that names IString over
 * tk_wstring.
 */
package com.prilenor.one.common.idl;

//
// <p>
// <h4>Title</h4>
// <b><i>IString</i></b> is defined as simple alias type for a string
//
public class IStringHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, String that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static String extract (org.omg.CORBA.Any a)
  {
    // equivalent() looks through aliases, so an Any typed as a plain wstring, or as another alias
    // of wstring, is also accepted.
    if (!a.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The primitive wstring TypeCode is unbounded, so the alias imposes no length limit.
      org.omg.CORBA.TypeCode _disc_tc2 = org.omg.CORBA.ORB.init ().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring);
      _type = _orb().create_alias_tc (com.prilenor.one.common.idl.IStringHelper.id (), "IString", _disc_tc2);
    }
    return _type;
  }

  /**
   * Returns the singleton ORB from the no-argument ORB.init(), which is used here only as a
   * TypeCode factory.
   */
  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/common/idl/IString:1.0";
  }

  public static String read (org.omg.CORBA.portable.InputStream istream)
  {
    String value = null;
    value = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, String value)
  {
    ostream.write_wstring (value);
  }

}
