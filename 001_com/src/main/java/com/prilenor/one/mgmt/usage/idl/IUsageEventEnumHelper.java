/*
 * Moves IUsageEventEnum values through CORBA streams and Any values as an unsigned long holding
 * value(). It builds the matching enum TypeCode once and caches it in _type. insert and extract
 * both use type(), so extract rejects an Any that carries another TypeCode with BAD_TYPECODE.
 */
package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.ORB;

public class IUsageEventEnumHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, IUsageEventEnum that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static IUsageEventEnum extract (org.omg.CORBA.Any a)
  {
    if ( !a.type ().equal (type ()) )
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null) {
      // Member names follow the int codes 0 to 13 in order, because an enum TypeCode numbers its
      // members by their position in this array.
      String _members[] = {
        "CLOSE_BQY",
        "DATABASE_LOGIN",
        "FOUNDATION_LOGIN",
        "OPEN_BQY_DOC",
        "OPEN_STANDARD_DOC",
        "PROCESS_BQY_DOC",
        "PROCESS_QUERY",
        "RUN_BQY_JOB",
        "RUN_GENERIC_JOB",
        "RUN_SQR_JOB",
        "TIMED_QUERY",
        "VIEW_BQY_OUTPUT",
        "VIEW_GENERIC_OUTPUT",
        "VIEW_SQR_OUTPUT",
      };
      _type = _orb ().create_enum_tc (com.prilenor.one.mgmt.usage.idl.IUsageEventEnumHelper.id (), "IUsageEventEnum", _members);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb ()
  {
    return ORB.init();
  }
  public static String id ()
  {
    return "IDL:com/prilenor/one/mgmt/usage/idl/IUsageEventEnum:1.0";
  }

  public static IUsageEventEnum read (org.omg.CORBA.portable.InputStream istream)
  {
    // Through from_int, a code outside 0 to 13 comes back as IT_ENUM_MAX rather than an error.
    return IUsageEventEnum.from_int (istream.read_ulong ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IUsageEventEnum value)
  {
    ostream.write_ulong (value.value ());
  }

}
