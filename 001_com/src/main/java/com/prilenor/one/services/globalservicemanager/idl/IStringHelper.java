/*
 * Aliases the common package's IString type under this package's repository id. type() wraps the
 * common TypeCode once and caches it. read() and write() delegate to the common helper, so values
 * stream exactly as the common type does.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IStringHelper
{
  private static TypeCode _type;

  public IStringHelper() {}

  public static void insert(Any any, String vArg)
  {
    any.type(type());
    write(any.create_output_stream(), vArg);
  }

  public static String extract(Any any)
  {
    // Because equivalent() ignores aliases, an Any typed with the common IString TypeCode also
    // passes.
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
      // The fully qualified name is needed since this class has the same simple name as the common
      // helper.
      temp = com.prilenor.one.common.idl.IStringHelper.type();
      _type = _orb().create_alias_tc(id(), "IString", temp);
    }

    return _type;
  }

  public static ORB _orb() { return ORB.init(); }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/globalservicemanager/idl/IString:1.0";
  }

  public static String read(InputStream uArg) {
    return com.prilenor.one.common.idl.IStringHelper.read(uArg);
  }

  public static void write(OutputStream os, String vArg) {
    com.prilenor.one.common.idl.IStringHelper.write(os, vArg);
  }
}
