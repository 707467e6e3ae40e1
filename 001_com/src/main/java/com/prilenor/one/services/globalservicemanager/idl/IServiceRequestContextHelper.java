/*
 * Gives the common IServiceRequestContext type a second repository id in this package by wrapping
 * its TypeCode in an alias. read() and write() hand straight to the common package's helper, so
 * the wire bytes are identical; only the TypeCode placed in an Any differs.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IServiceRequestContext;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IServiceRequestContextHelper
{
  private static TypeCode _type;

  public IServiceRequestContextHelper() {}

  public static void insert(Any any, IServiceRequestContext vArg)
  {
    any.type(type());
    write(any.create_output_stream(), vArg);
  }

  public static IServiceRequestContext extract(Any any)
  {
    // equivalent() strips alias layers, so an Any typed with the common package's TypeCode is
    // accepted here as well.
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
      // Uses the fully qualified common helper because this class shares its simple name.
      temp = com.prilenor.one.common.idl.IServiceRequestContextHelper.type();
      _type = _orb().create_alias_tc(id(), "IServiceRequestContext", temp);
    }

    return _type;
  }

  public static ORB _orb() { return ORB.init(); }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/globalservicemanager/idl/IServiceRequestContext:1.0";
  }

  public static IServiceRequestContext read(InputStream uArg) {
    return com.prilenor.one.common.idl.IServiceRequestContextHelper.read(uArg);
  }

  public static void write(OutputStream os, IServiceRequestContext vArg) {
    com.prilenor.one.common.idl.IServiceRequestContextHelper.write(os, vArg);
  }
}
