/*
 * Marshals IAuthenticationSystem values: write and read stream the seven fields in declaration
 * order, and type builds the matching struct TypeCode. insert and extract move values into and out
 * of a CORBA Any by way of those three. The member order in type must match the order in write and
 * read, or values would decode into the wrong fields.
 */
package com.prilenor.one.services.authentication.idl;

public class IAuthenticationSystemHelper 
{
 
  /**
   * Writes the value to a scratch stream created by the Any, then reads it back with read_value,
   * which stores it in the Any under the struct TypeCode.
   */
  public static void insert(org.omg.CORBA.Any a, com.prilenor.one.services.authentication.idl.IAuthenticationSystem s) 
  {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, s);
    a.read_value(out.create_input_stream(), type());
  }

  public static com.prilenor.one.services.authentication.idl.IAuthenticationSystem extract(org.omg.CORBA.Any a) 
  {
    // Rejects an Any of any other type, comparing TypeCodes structurally with equal, before
    // decoding its contents.
    if (!a.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(a.create_input_stream());
  }

  /**
   * Struct TypeCode, built on the first call to type() and cached afterwards.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type() 
  {
    if (_type == null) {
      // Seven members in field order. The nested types come from their own helpers, and each of
      // the five flags uses the primitive boolean TypeCode.
      org.omg.CORBA.StructMember [] members = new org.omg.CORBA.StructMember[7];
      org.omg.CORBA.TypeCode typecode_for_IIdentityInfo = IIdentityInfoHelper.type();
      members[0] = new org.omg.CORBA.StructMember(
            "identityInfo",
            typecode_for_IIdentityInfo, null);
      org.omg.CORBA.TypeCode typecode_for_IAuthenticationScheme = com.prilenor.one.services.authentication.idl.IAuthenticationSchemeHelper.type();
      members[1] = new org.omg.CORBA.StructMember(
            "scheme",
            typecode_for_IAuthenticationScheme, null);
      org.omg.CORBA.TypeCode typecode_for_boolean = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
      members[2] = new org.omg.CORBA.StructMember(
            "isSystem",
            typecode_for_boolean, null);
      org.omg.CORBA.TypeCode typecode_for_boolean1 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
      members[3] = new org.omg.CORBA.StructMember(
            "isExternal",
            typecode_for_boolean1, null);
      org.omg.CORBA.TypeCode typecode_for_boolean2 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
      members[4] = new org.omg.CORBA.StructMember(
            "isDefault",
            typecode_for_boolean2, null);
      org.omg.CORBA.TypeCode typecode_for_boolean3 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
      members[5] = new org.omg.CORBA.StructMember(
            "areExternalUsersAutomaticallySubjects",
            typecode_for_boolean3, null);
      org.omg.CORBA.TypeCode typecode_for_boolean4 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
      members[6] = new org.omg.CORBA.StructMember(
            "isUsingExternalGroups",
            typecode_for_boolean4, null);
      _type = _orb().create_struct_tc(id(), "IAuthenticationSystem", members);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb() { 
    // ORB.init() without arguments returns the singleton ORB, which is enough for building
    // TypeCodes.
    return org.omg.CORBA.ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/services/authentication/idl/IAuthenticationSystem:1.0";
  }

  /**
   * Returns a new instance each call, reading the fields in exactly the order write emits them:
   * identity info, then scheme, then the five flags.
   */
  public static com.prilenor.one.services.authentication.idl.IAuthenticationSystem read(org.omg.CORBA.portable.InputStream istream) 
  {
    com.prilenor.one.services.authentication.idl.IAuthenticationSystem new_one = new com.prilenor.one.services.authentication.idl.IAuthenticationSystem();
    new_one.identityInfo = IIdentityInfoHelper.read(istream);
    new_one.scheme = com.prilenor.one.services.authentication.idl.IAuthenticationSchemeHelper.read(istream);
    new_one.isSystem = istream.read_boolean();
    new_one.isExternal = istream.read_boolean();
    new_one.isDefault = istream.read_boolean();
    new_one.areExternalUsersAutomaticallySubjects = istream.read_boolean();
    new_one.isUsingExternalGroups = istream.read_boolean();
    return new_one;
  }

  /**
   * value must not be null, since its fields are read directly. The five flags go out as single
   * booleans, in declaration order, after the two nested structures.
   */
  public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.authentication.idl.IAuthenticationSystem value) 
  {
    IIdentityInfoHelper.write(ostream, value.identityInfo);
    com.prilenor.one.services.authentication.idl.IAuthenticationSchemeHelper.write(ostream, value.scheme);
    ostream.write_boolean(value.isSystem);
    ostream.write_boolean(value.isExternal);
    ostream.write_boolean(value.isDefault);
    ostream.write_boolean(value.areExternalUsersAutomaticallySubjects);
    ostream.write_boolean(value.isUsingExternalGroups);
  }

}
