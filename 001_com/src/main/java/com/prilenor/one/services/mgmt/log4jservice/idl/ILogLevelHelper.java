/*
 * Marshals ILogLevel as its ordinal in a single ulong and decodes it through ILogLevel.from_int,
 * so callers receive the shared constants. type() caches an enum TypeCode whose member names are
 * listed in ordinal order.
 */
package com.prilenor.one.services.mgmt.log4jservice.idl;

public class ILogLevelHelper
{
  private static org.omg.CORBA.TypeCode _type;
  public static void insert (org.omg.CORBA.Any any, com.prilenor.one.services.mgmt.log4jservice.idl.ILogLevel s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static com.prilenor.one.services.mgmt.log4jservice.idl.ILogLevel extract (org.omg.CORBA.Any any)
  {
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
      {
	// These names must stay in the order of the ordinals 0 to 5 defined in ILogLevel, because an
	// enum TypeCode identifies each member by its position.
	_type = _orb().create_enum_tc(id(),"ILogLevel",new String[] {
		"ALWAYS",
		"FATAL",
		"ERROR",
		"WARN",
		"INFO",
		"DEBUG"
	});
      }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }
  public static String id () { return "IDL:com/prilenor/one/services/mgmt/log4jservice/idl/ILogLevel:1.0";}

  public static com.prilenor.one.services.mgmt.log4jservice.idl.ILogLevel read (org.omg.CORBA.portable.InputStream istream)
  {
    // An ordinal outside 0 to 5 decodes to IT_ENUM_MAX instead of failing.
    return com.prilenor.one.services.mgmt.log4jservice.idl.ILogLevel.from_int(istream.read_ulong());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.mgmt.log4jservice.idl.ILogLevel s)
  {
    // Writes only the ordinal; WARN, for example, goes on the wire as 3.
    ostream.write_ulong(s.value());
  }

}
