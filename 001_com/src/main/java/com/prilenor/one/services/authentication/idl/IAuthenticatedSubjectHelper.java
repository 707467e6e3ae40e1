/*
 * Converts IAuthenticatedSubject to and from CORBA streams and Any values, and builds its type
 * code. read and write handle the two fields in one fixed order, subject then cssToken, each
 * through that field's own helper. insert and extract are built on read and write, and type() is
 * assembled once from the two member type codes and then reused.
 */
package com.prilenor.one.services.authentication.idl;

public class IAuthenticatedSubjectHelper
{
  /**
   * Cached struct type code; null until type() first runs.
   */
  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any any,
    com.prilenor.one.services.authentication.idl.IAuthenticatedSubject s)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    // The Any's type is set before the value is loaded so read_value interprets the stream as this
    // struct.
    any.type(type());
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  public static com.prilenor.one.services.authentication.idl.IAuthenticatedSubject extract(org.omg.CORBA.Any any)
  {
    // A mismatched type code fails fast with BAD_TYPECODE instead of misreading the stream.
    if (!any.type().equal(type())) { throw new org.omg.CORBA.BAD_TYPECODE(
      "Error inserting/extracting value from typecode."); }
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
      org.omg.CORBA.TypeCode _tc = null;
      _tc = com.prilenor.one.services.authentication.idl.ISubjectHelper.type();
      members[0] = new org.omg.CORBA.StructMember("subject", _tc, null);
      _tc = com.prilenor.one.common.idl.IEncryptedTextHelper.type();
      members[1] = new org.omg.CORBA.StructMember("cssToken", _tc, null);
      // Member order here must match read and write, otherwise the type code would describe a
      // layout the streams do not use.
      _type = _orb().create_struct_tc(id(), "IAuthenticatedSubject", members);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/authentication/idl/IAuthenticatedSubject:1.0";
  }

  public static com.prilenor.one.services.authentication.idl.IAuthenticatedSubject read(org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.services.authentication.idl.IAuthenticatedSubject value = new com.prilenor.one.services.authentication.idl.IAuthenticatedSubject();
    value.subject = com.prilenor.one.services.authentication.idl.ISubjectHelper.read(istream);
    value.cssToken = com.prilenor.one.common.idl.IEncryptedTextHelper.read(istream);
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream,
    com.prilenor.one.services.authentication.idl.IAuthenticatedSubject value)
  {
    com.prilenor.one.services.authentication.idl.ISubjectHelper.write(ostream, value.subject);
    com.prilenor.one.common.idl.IEncryptedTextHelper.write(ostream, value.cssToken);
  }

}
