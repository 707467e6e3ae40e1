/*
 * Marshals ISubjectGroupSearchResults structs. write emits resultType as a CORBA short, then
 * totalMatches, totalCount and startIndex as CORBA longs, then the group list through
 * ISubjectGroupListHolderHelper. read consumes the same sequence into a new struct. type builds a
 * struct type code listing those five members in that order, and insert and extract use it to wrap
 * and unwrap Any values.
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

public class ISubjectGroupSearchResultsHelper
{

  public static void insert (Any a, ISubjectGroupSearchResults that)
  {
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The struct is written first, and read_value then copies those marshalled bytes into the Any
    // along with its type code.
    a.read_value (out.create_input_stream (), type ());
  }

  public static ISubjectGroupSearchResults extract (Any a)
  {
    // Type codes are compared structurally with equal, not by reference.
    if (!a.type ().equal (type ()))
      throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static TypeCode __typeCode = null;
  public static TypeCode type ()
  {
    // Built once and then cached. The nested group-list type code comes from its own helper.
    if (__typeCode == null)
    {
      StructMember[] _members0 = new StructMember [5];
      TypeCode _tcOf_members0 = null;
      _tcOf_members0 = _orb().get_primitive_tc (TCKind.tk_short);
      _members0[0] = new StructMember (
        "resultType",
        _tcOf_members0,
        null);
      // A CORBA long is 32 bits and maps to a Java int, which matches the int fields.
      _tcOf_members0 = _orb().get_primitive_tc (TCKind.tk_long);
      _members0[1] = new StructMember (
        "totalMatches",
        _tcOf_members0,
        null);
      _tcOf_members0 = _orb().get_primitive_tc (TCKind.tk_long);
      _members0[2] = new StructMember (
        "totalCount",
        _tcOf_members0,
        null);
      _tcOf_members0 = _orb().get_primitive_tc (TCKind.tk_long);
      _members0[3] = new StructMember (
        "startIndex",
        _tcOf_members0,
        null);
      _tcOf_members0 = ISubjectGroupListHolderHelper.type ();
      _members0[4] = new StructMember (
        "groupList",
        _tcOf_members0,
        null);
      // The member names and order here must match the field sequence in read and write.
      // Otherwise, a receiver decoding by type code would misread the stream.
      __typeCode = _orb().create_struct_tc (ISubjectGroupSearchResultsHelper.id (), "ISubjectGroupSearchResults", _members0);
    }
    return __typeCode;
  }

  public static ORB _orb()
  {
    return ORB.init();
  }

  public static java.lang.String id ()
  {
    return "IDL:com/prilenor/one/services/authentication/idl/ISubjectGroupSearchResults:1.0";
  }

  public static ISubjectGroupSearchResults read (InputStream istream)
  {
    // Starts from the default constructor, and every field is then overwritten from the stream.
    ISubjectGroupSearchResults value = new ISubjectGroupSearchResults ();
    value.resultType = istream.read_short ();
    value.totalMatches = istream.read_long ();
    value.totalCount = istream.read_long ();
    value.startIndex = istream.read_long ();
    value.groupList = ISubjectGroupListHolderHelper.read (istream);
    return value;
  }

  public static void write (OutputStream ostream, ISubjectGroupSearchResults value)
  {
    // The order must mirror read exactly: one short, three longs, then the list.
    ostream.write_short (value.resultType);
    ostream.write_long (value.totalMatches);
    ostream.write_long (value.totalCount);
    ostream.write_long (value.startIndex);
    ISubjectGroupListHolderHelper.write (ostream, value.groupList);
  }

}
