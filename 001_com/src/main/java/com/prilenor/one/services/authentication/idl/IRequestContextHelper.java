/*
 * Re-exports the common IRequestContext type under an alias in the authentication package. The
 * alias TypeCode is built on first use and cached in _type, while read and write delegate to the
 * common helper, so the encoding is unchanged.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IRequestContext;

public class IRequestContextHelper
{
  public static org.omg.CORBA.ORB _orb() 
  {
    return org.omg.CORBA.ORB.init();
  }

  
  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any any, IRequestContext s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static IRequestContext extract(org.omg.CORBA.Any that)
  {
    // A TypeCode that does not resolve to the same underlying type raises BAD_TYPECODE, and the
    // stream is not read.
    if (that.type().equivalent(type())) {
      return read(that.create_input_stream());
    }
    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
  }

  public static org.omg.CORBA.TypeCode type()
  {
    // Created on the first call; every later call returns the cached alias TypeCode.
    if (_type == null)
    {
      org.omg.CORBA.TypeCode before_alias = com.prilenor.one.common.idl.IRequestContextHelper.type();
      _type = _orb().create_alias_tc(id(),"IRequestContext",before_alias);
    }

    return _type;
  }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/authentication/idl/IRequestContext:1.0";
  }

  public static IRequestContext read(org.omg.CORBA.portable.InputStream in)
  {
    IRequestContext s;
    s = com.prilenor.one.common.idl.IRequestContextHelper.read(in);
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, IRequestContext s)
  {
    com.prilenor.one.common.idl.IRequestContextHelper.write(out, s);
  }
}
