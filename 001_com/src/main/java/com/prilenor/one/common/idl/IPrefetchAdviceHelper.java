/*
 * Marshals IPrefetchAdvice as its numeric value and builds the matching enum TypeCode. The label
 * order in type() must match the numbers 0 to 3 used by IPrefetchAdvice, because only the index
 * crosses the wire.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IPrefetchAdviceHelper
{
  private static TypeCode _type;

  public static void insert(Any any, IPrefetchAdvice that) {
    any.type(type());
    write(any.create_output_stream(), that);
  }

  public static IPrefetchAdvice extract(
                    Any any) {
    if (!any.type().equal(type()))
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
   if (_type == null) {
  // Labels are positional: NONE is index 0, MINIMAL 1, PARTIAL 2 and FULL 3.
  _type = _orb().create_enum_tc(
        IPrefetchAdviceHelper.id(),
        "IPrefetchAdvice",
        new String[] {
                "NONE"		,
                "MINIMAL"		,
                "PARTIAL"		,
                "FULL"		}
        );
  }
  return _type;
  } // type

  public static ORB _orb()
  {
   return ORB.init();
  } // _orb

  public static String id() {
    return "IDL:com/prilenor/one/common/idl/IPrefetchAdvice:1.0";
  } // id

  public static IPrefetchAdvice read(InputStream stream) {
    // An unsigned value above 3, or one of 2^31 or more that reads back as a negative int, comes
    // back as IT_ENUM_MAX.
    return IPrefetchAdvice.from_int(stream.read_ulong());
  } // read

  public static void write(OutputStream stream, IPrefetchAdvice value) {
        stream.write_ulong(value.value());
  } // write

} // class IPrefetchAdviceHelper
