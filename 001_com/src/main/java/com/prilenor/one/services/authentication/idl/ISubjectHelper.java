/*
 * Marshals ISubject structs and describes them to the ORB. write emits ten members in a fixed
 * order, from identityInfo through allGroups, each through its own helper or as a boolean. read
 * rebuilds a new ISubject from the same sequence. type builds the matching struct type code once
 * and caches it, and insert and extract use it to tag and check Any values.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ISubjectHelper
{

  public static void insert (Any a, ISubject that)
  {
    // The Any's type code is set first. The struct is then written to an output stream obtained
    // from the Any.
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static ISubject extract (Any a)
  {
    // A type mismatch throws BAD_TYPECODE before any fields are read.
    if (!a.type ().equal (type ()))
      throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static TypeCode __typeCode = null;
  public static TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Ten entries, one per struct field, indexed 0 to 9 in wire order.
      StructMember[] _members0 = new StructMember [10];
      TypeCode _tcOf_members0 = null;
      _tcOf_members0 = IIdentityInfoHelper.type ();
      _members0[0] = new StructMember (
        "identityInfo",
        _tcOf_members0,
        null);
      // Each nested type code comes from that member's helper. fullName, providerName and
      // ntlmDomain share IStringHelper's type, and both dates use IDateHelper's.
      _tcOf_members0 = IStringHelper.type ();
      _members0[1] = new StructMember (
        "fullName",
        _tcOf_members0,
        null);
      // isActive is the only member built from a primitive type code.
      _tcOf_members0 = _orb().get_primitive_tc (TCKind.tk_boolean);
      _members0[2] = new StructMember (
        "isActive",
        _tcOf_members0,
        null);
      _tcOf_members0 = IDateHelper.type ();
      _members0[3] = new StructMember (
        "creationDate",
        _tcOf_members0,
        null);
      _tcOf_members0 = IDateHelper.type ();
      _members0[4] = new StructMember (
        "lastUpdateDate",
        _tcOf_members0,
        null);
      _tcOf_members0 = IUuidHelper.type ();
      _members0[5] = new StructMember (
        "authenticationSystem",
        _tcOf_members0,
        null);
      _tcOf_members0 = IStringHelper.type ();
      _members0[6] = new StructMember (
        "providerName",
        _tcOf_members0,
        null);
      _tcOf_members0 = IStringHelper.type ();
      _members0[7] = new StructMember (
        "ntlmDomain",
        _tcOf_members0,
        null);
      // groups and allGroups use different list helpers: IPartialSubjectGroupListHelper for groups
      // and IMiniSubjectGroupListHelper for allGroups.
      _tcOf_members0 = IPartialSubjectGroupListHelper.type ();
      _members0[8] = new StructMember (
        "groups",
        _tcOf_members0,
        null);
      _tcOf_members0 = IMiniSubjectGroupListHelper.type ();
      _members0[9] = new StructMember (
        "allGroups",
        _tcOf_members0,
        null);
      // Cached after the first call, so this method calls the member helpers' type methods only
      // once.
      __typeCode = _orb().create_struct_tc (ISubjectHelper.id (), "ISubject", _members0);
    }
    return __typeCode;
  }

  public static ORB _orb()
  {
    return ORB.init();
  }

  public static java.lang.String id ()
  {
    return "IDL:com/prilenor/one/services/authentication/idl/ISubject:1.0";
  }

  public static ISubject read (InputStream istream)
  {
    // Fields are filled in exactly the order write emits them. Reading any of them out of order
    // would shift every later field in the stream.
    ISubject value = new ISubject ();
    value.identityInfo = IIdentityInfoHelper.read (istream);
    value.fullName = IStringHelper.read (istream);
    value.isActive = istream.read_boolean ();
    value.creationDate = IDateHelper.read (istream);
    value.lastUpdateDate = IDateHelper.read (istream);
    value.authenticationSystem = IUuidHelper.read (istream);
    value.providerName = IStringHelper.read (istream);
    value.ntlmDomain = IStringHelper.read (istream);
    value.groups = IPartialSubjectGroupListHelper.read (istream);
    value.allGroups = IMiniSubjectGroupListHelper.read (istream);
    return value;
  }

  public static void write (OutputStream ostream, ISubject value)
  {
    // A null member is passed straight to its helper, since this method makes no null checks of
    // its own.
    IIdentityInfoHelper.write (ostream, value.identityInfo);
    IStringHelper.write (ostream, value.fullName);
    ostream.write_boolean (value.isActive);
    IDateHelper.write (ostream, value.creationDate);
    IDateHelper.write (ostream, value.lastUpdateDate);
    IUuidHelper.write (ostream, value.authenticationSystem);
    IStringHelper.write (ostream, value.providerName);
    IStringHelper.write (ostream, value.ntlmDomain);
    IPartialSubjectGroupListHelper.write (ostream, value.groups);
    IMiniSubjectGroupListHelper.write (ostream, value.allGroups);
  }

}
