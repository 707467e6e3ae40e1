/*
 * Marshals ICodePageEnum values as a CORBA enum. type() builds, once, an enum type code whose
 * member names are listed in ordinal order. write sends value() as an unsigned long, and read
 * turns the received number back into a shared instance through from_int. insert and extract wrap
 * the same steps for a CORBA Any.
 */
package com.prilenor.one.services.analyticbridge.idl;

public class ICodePageEnumHelper
{
  private static String  _id = "IDL:com/prilenor/one/services/analyticbridge/idl/ICodePageEnum:1.0";

  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.analyticbridge.idl.ICodePageEnum that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.services.analyticbridge.idl.ICodePageEnum extract (org.omg.CORBA.Any a)
  {
    // Uses strict equal rather than equivalent, so an Any must carry exactly this enum type code.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // The type code is built on first use and then cached.
    if (__typeCode == null)
    {
      // Each name's position in this array is its ordinal, so the order must match the int
      // constants in ICodePageEnum: index 15 is CODEPAGE_UTF_8, whose constant is 15.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.prilenor.one.services.analyticbridge.idl.ICodePageEnumHelper.id (), "ICodePageEnum", new String[] { "CODEPAGE_874_DOSThai", "CODEPAGE_932_ShiftJIS", "CODEPAGE_936_GBK", "CODEPAGE_949_UnifiedHangul", "CODEPAGE_950_Big5", "CODEPAGE_1250_WinLatin2", "CODEPAGE_1251_WinCyrillic", "CODEPAGE_1252_WinLatin1", "CODEPAGE_1253_WinGreek", "CODEPAGE_1254_WinTurkish", "CODEPAGE_1255_WinHebrew", "CODEPAGE_1256_WinArabic", "CODEPAGE_1257_WinBaltic", "CODEPAGE_1258_WinVietnamese", "CODEPAGE_US_ASCII", "CODEPAGE_UTF_8", "CODEPAGE_UTF_16"} );
    }
    return __typeCode;
  }

  public static org.omg.CORBA.ORB _orb ()
  {
    return org.omg.CORBA.ORB.init ();
  }

  public static String id ()
  {
    return _id;
  }

  public static com.prilenor.one.services.analyticbridge.idl.ICodePageEnum read (org.omg.CORBA.portable.InputStream istream)
  {
    // The Java int from read_ulong goes through from_int, so an unknown number, including one
    // above Integer.MAX_VALUE that arrives negative, becomes IT_ENUM_MAX.
    return com.prilenor.one.services.analyticbridge.idl.ICodePageEnum.from_int (istream.read_ulong ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.analyticbridge.idl.ICodePageEnum value)
  {
    // A null value throws NullPointerException here.
    ostream.write_ulong (value.value ());
  }

}
