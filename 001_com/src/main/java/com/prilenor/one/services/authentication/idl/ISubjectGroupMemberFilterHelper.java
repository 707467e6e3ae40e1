/*
 * Converts ISubjectGroupMemberFilter to and from the CORBA wire format and Any values. write sends
 * the numeric value as an unsigned long, and read maps it back through from_int. type builds an
 * enum type code whose three member names are listed in the order of their numeric values 0, 1 and
 * 2. insert and extract tag and check Any values with that type code.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ISubjectGroupMemberFilterHelper
{

  public static void insert (Any a, ISubjectGroupMemberFilter that)
  {
    OutputStream out = a.create_output_stream ();
    // The type code is set first. The value is then written, and read_value loads those bytes back
    // into the Any under the same type code.
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static ISubjectGroupMemberFilter extract (Any a)
  {
    // Rejects an Any with a different type code before any bytes are read.
    if (!a.type ().equal (type ()))
      throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static TypeCode __typeCode = null;
  public static TypeCode type ()
  {
    // Built on the first call and cached in the static field, so later calls return the same
    // object.
    if (__typeCode == null)
    {
      int i = 0;
      java.lang.String[] _members0 = new java.lang.String [3];
        _members0[i++] = "SUBJECTS_ONLY";
        _members0[i++] = "SUBJECT_GROUPS_ONLY";
        _members0[i++] = "ALL";
      // Position in _members0 is the enum's wire value, so reordering these names would change
      // their meaning on the wire.
      __typeCode = _orb().create_enum_tc (ISubjectGroupMemberFilterHelper.id (), "ISubjectGroupMemberFilter", _members0);
    }
    return __typeCode;
  }

  public static ORB _orb()
  {
    // ORB.init() with no arguments returns the singleton ORB, which is enough to create type
    // codes.
    return ORB.init();
  }

  public static java.lang.String id ()
  {
    return "IDL:com/prilenor/one/services/authentication/idl/ISubjectGroupMemberFilter:1.0";
  }

  public static ISubjectGroupMemberFilter read (InputStream istream)
  {
    // A value outside 0 to 2 read here becomes IT_ENUM_MAX instead of raising an exception.
    return ISubjectGroupMemberFilter.from_int (istream.read_ulong ());
  }

  public static void write (OutputStream ostream, ISubjectGroupMemberFilter value)
  {
    ostream.write_ulong (value.value ());
  }

}
