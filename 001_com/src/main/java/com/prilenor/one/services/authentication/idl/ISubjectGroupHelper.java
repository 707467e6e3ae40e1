/*
 * Maps ISubjectGroup to and from CORBA streams and Anys. type() describes the struct as six
 * members in declaration order, and read() and write() walk the fields in that same order. All
 * three must stay aligned: adding, removing or reordering a field in one place and not the others
 * shifts the decoding of every later field.
 */
package com.prilenor.one.services.authentication.idl;

public class ISubjectGroupHelper
{
  public static org.omg.CORBA.ORB _orb() 
  {
    return org.omg.CORBA.ORB.init();
  }

  
  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any any, ISubjectGroup s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static com.prilenor.one.services.authentication.idl.ISubjectGroup extract(org.omg.CORBA.Any that)
  {
    // Unlike the alias helpers, equal() is used here, so the Any's TypeCode must match this struct
    // TypeCode exactly rather than merely resolve to it.
    if (that.type().equal(type())) {
      return read(that.create_input_stream());
    }
    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // The array length must equal the six members filled in below.
      org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[6];

      org.omg.CORBA.TypeCode _member_identityInfo = IIdentityInfoHelper.type();
      members[0] = new org.omg.CORBA.StructMember("identityInfo",_member_identityInfo,null);
      org.omg.CORBA.TypeCode _member_isActive = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
      members[1] = new org.omg.CORBA.StructMember("isActive",_member_isActive,null);
      org.omg.CORBA.TypeCode _member_lastUpdateDate = IDateHelper.type();
      members[2] = new org.omg.CORBA.StructMember("lastUpdateDate",_member_lastUpdateDate,null);
      // authenticationSystem is a String in the Java struct, but its member type and its encoding
      // both come from IUuidHelper rather than IStringHelper.
      org.omg.CORBA.TypeCode _member_authenticationSystem = IUuidHelper.type();
      members[3] = new org.omg.CORBA.StructMember("authenticationSystem",_member_authenticationSystem,null);
      org.omg.CORBA.TypeCode _member_providerName = IStringHelper.type();
      members[4] = new org.omg.CORBA.StructMember("providerName",_member_providerName,null);
      org.omg.CORBA.TypeCode _member_ntlmDomain = IStringHelper.type();
      members[5] = new org.omg.CORBA.StructMember("ntlmDomain",_member_ntlmDomain,null);
      _type = _orb().create_struct_tc(id(),"ISubjectGroup",members);
    }

    return _type;
  }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/authentication/idl/ISubjectGroup:1.0";
  }

  public static com.prilenor.one.services.authentication.idl.ISubjectGroup read(org.omg.CORBA.portable.InputStream in)
  {
    // Fields are filled in stream order: identity, active flag, update date, authentication
    // system, provider, domain.
    com.prilenor.one.services.authentication.idl.ISubjectGroup s = new com.prilenor.one.services.authentication.idl.ISubjectGroup();
    s.identityInfo = IIdentityInfoHelper.read(in);
    // The boolean is read straight off the stream; every other field goes through its own helper.
    s.isActive = in.read_boolean();
    s.lastUpdateDate = IDateHelper.read(in);
    s.authenticationSystem = IUuidHelper.read(in);
    s.providerName = IStringHelper.read(in);
    s.ntlmDomain = IStringHelper.read(in);
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.services.authentication.idl.ISubjectGroup s)
  {
    // s must be non-null. Each field is written in the exact order read() consumes it, so a value
    // written here decodes back into equal field values.
    IIdentityInfoHelper.write(out, s.identityInfo);
    out.write_boolean(s.isActive);
    IDateHelper.write(out, s.lastUpdateDate);
    IUuidHelper.write(out, s.authenticationSystem);
    IStringHelper.write(out, s.providerName);
    IStringHelper.write(out, s.ntlmDomain);
  }
}
