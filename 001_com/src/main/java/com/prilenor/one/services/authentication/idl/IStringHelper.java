/*
 * Aliases the common IString type for the authentication package. String values are encoded by the
 * common IStringHelper, and this helper only supplies its own cached alias TypeCode and repository
 * id. ISubjectGroupHelper uses it for the providerName and ntlmDomain fields.
 */
package com.prilenor.one.services.authentication.idl;

public class IStringHelper
{
  public static org.omg.CORBA.ORB _orb() 
  {
    return org.omg.CORBA.ORB.init();
  }

  
  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any any, String s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static String extract(org.omg.CORBA.Any that)
  {
    // Example: an Any built by this insert() passes this check, because its TypeCode is the same
    // alias.
    if (that.type().equivalent(type())) {
      return read(that.create_input_stream());
    }
    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      org.omg.CORBA.TypeCode before_alias = com.prilenor.one.common.idl.IStringHelper.type();
      _type = _orb().create_alias_tc(id(),"IString",before_alias);
    }

    return _type;
  }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/authentication/idl/IString:1.0";
  }

  public static String read(org.omg.CORBA.portable.InputStream in)
  {
    String s;
    s = com.prilenor.one.common.idl.IStringHelper.read(in);
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, String s)
  {
    com.prilenor.one.common.idl.IStringHelper.write(out, s);
  }
}
