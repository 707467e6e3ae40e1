/*
 * Aliases the common IServiceRequestContext under this package's repository id. type() caches an
 * alias built over the common helper's TypeCode. The stream methods pass their arguments unchanged
 * to the common helper, so both names share a single wire format.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IServiceRequestContext;

public class IServiceRequestContextHelper
{
  public static org.omg.CORBA.ORB _orb() 
  {
    return org.omg.CORBA.ORB.init();
  }

  
  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any any, IServiceRequestContext s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static IServiceRequestContext extract(org.omg.CORBA.Any that)
  {
    // The comparison ignores alias wrapping, so a match on the underlying type is enough to
    // decode.
    if (that.type().equivalent(type())) {
      return read(that.create_input_stream());
    }
    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // The underlying TypeCode comes from the common-package helper; the alias contributes only
      // the id and the name "IString"-style label for this type.
      org.omg.CORBA.TypeCode before_alias = com.prilenor.one.common.idl.IServiceRequestContextHelper.type();
      _type = _orb().create_alias_tc(id(),"IServiceRequestContext",before_alias);
    }

    return _type;
  }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/authentication/idl/IServiceRequestContext:1.0";
  }

  public static IServiceRequestContext read(org.omg.CORBA.portable.InputStream in)
  {
    IServiceRequestContext s;
    s = com.prilenor.one.common.idl.IServiceRequestContextHelper.read(in);
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, IServiceRequestContext s)
  {
    com.prilenor.one.common.idl.IServiceRequestContextHelper.write(out, s);
  }
}
