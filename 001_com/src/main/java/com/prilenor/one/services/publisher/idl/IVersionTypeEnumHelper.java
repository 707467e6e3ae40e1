/*
 * Marshals IVersionTypeEnum values over CORBA streams and Any containers as a single unsigned long
 * holding the enum's int code, and lazily builds the matching enum TypeCode. insert and extract
 * both go through type(), write and read. extract first checks that the Any's TypeCode is equal to
 * this one and throws BAD_TYPECODE on a mismatch.
 */
package com.prilenor.one.services.publisher.idl;

public class IVersionTypeEnumHelper
{
  /**
   * Cached TypeCode; it is null until the first type() call builds it.
   */
  private static org.omg.CORBA.TypeCode _type;

  public static void insert (org.omg.CORBA.Any any, IVersionTypeEnum value)
  {
    any.type(type());
    write(any.create_output_stream(), value);
  }

  public static IVersionTypeEnum extract (org.omg.CORBA.Any any)
  {
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
// Names are listed in code order, so position i in this array describes the constant whose int
// code is i.
java.lang.String members[] = {
                                     "DOCUMENTVERSIONTYPE",
                                     "PROGRAMVERSIONTYPE",
                                     "COLLECTIONVERSIONTYPE",
                                     "SPFCOLLECTIONVERSIONTYPE",
                                     "BQYVERSIONTYPE",
                                     "OCEVERSIONTYPE",
                                     "JOBVERSIONTYPE",
                                     "SQRVERSIONTYPE",
                                     "BQYJOBVERSIONTYPE"
                                    };
        _type = _orb().create_enum_tc(id(), "IVersionTypeEnum", members);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb ()
  {
    // ORB.init() with no arguments returns the singleton ORB, which these helpers use only as a
    // TypeCode factory.
    return org.omg.CORBA.ORB.init();
  }

  public static java.lang.String id ()
  {
    return "IDL:com/prilenor/one/services/publisher/idl/IVersionTypeEnum:1.0";
  }

  public static IVersionTypeEnum read (org.omg.CORBA.portable.InputStream istream)
  {
    // Unknown codes from the stream map to IT_ENUM_MAX through from_int rather than throwing.
    return IVersionTypeEnum.from_int(istream.read_ulong());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IVersionTypeEnum value)
  {
    ostream.write_ulong(value.value());
  }

} // class IVersionTypeEnumHelper
