/*
 * Streams a Java String as the IDL alias IUrl, defined over a wide string. type() builds and
 * caches the alias TypeCode, and insert() and extract() pair it with an Any. read() and write()
 * use the stream's wstring calls directly.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IUrlHelper
{
  private static TypeCode _type;

  public IUrlHelper() {}

  public static void insert(Any any, String vArg)
  {
    any.type(type());
    write(any.create_output_stream(), vArg);
  }

  public static String extract(Any any)
  {
    if (!any.type().equivalent(type())) {
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    return read(any.create_input_stream());
  }

  public static TypeCode type()
  {
    if (_type == null)
    {
      TypeCode temp = null;
      // Wide string rather than string, so read() and write() must use the wstring calls; mixing
      // the two would corrupt the stream.
      temp = _orb().get_primitive_tc(TCKind.tk_wstring);
      _type = _orb().create_alias_tc(id(), "IUrl", temp);
    }

    return _type;
  }

  public static ORB _orb() { return ORB.init(); }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/globalservicemanager/idl/IUrl:1.0";
  }

  public static String read(InputStream uArg) {
    String vArg = uArg.read_wstring();
    return vArg;
  }

  public static void write(OutputStream os, String vArg) {
    os.write_wstring(vArg);
  }
}
