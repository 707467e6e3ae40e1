/*
 * Marshals ISearchCriteria to and from streams and Any values and builds its nine-member struct
 * TypeCode. write emits the two paging longs, searchAttribute, the search string, the string
 * search type, the domain id, the domain search type, the active type and then resultType. read
 * consumes the fields in exactly that order, and the member list in type() follows it too. Enum
 * members delegate to their own helpers, so changing any of those helpers changes this struct's
 * encoding.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/** 
 * Helper for IDL struct "ISearchCriteria"
 */


public class ISearchCriteriaHelper
{
  /**
   * Cached after the first construction, so type() returns the same instance on later calls.
   */
  private static TypeCode _type;

  public static void insert(Any any, ISearchCriteria that) {
    // The output stream is taken from the Any before its type is set; the bytes are then read back
    // into the Any with this struct's TypeCode, which makes the written struct the Any's value.
    OutputStream out = any.create_output_stream();
    any.type(type());
    write(out, that);
    any.read_value(out.create_input_stream(), type());
  }

  public static ISearchCriteria extract(
                    Any any) {
    // Requires the Any's TypeCode to be equal to this struct's, and throws BAD_TYPECODE otherwise.
    if (!any.type().equal(type()))
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
   if (_type == null) {
    {
   // create the struct member array
   StructMember[] members = new StructMember[9];  
   TypeCode member_type;
   // startIndex and numberOfObjects are 32-bit IDL longs, matching Java int.
   member_type = _orb().get_primitive_tc(TCKind.tk_long);
   members[0] = new StructMember("startIndex", member_type, null);
   member_type = _orb().get_primitive_tc(TCKind.tk_long);
   members[1] = new StructMember("numberOfObjects", member_type, null);
   member_type = _orb().get_primitive_tc(TCKind.tk_short);
   members[2] = new StructMember("searchAttribute", member_type, null);
   member_type = IStringHelper.type();
   members[3] = new StructMember("searchString", member_type, null);
   member_type = IStringSearchTypeHelper.type();
   members[4] = new StructMember("stringSearchType", member_type, null);
   // domainId is typed through IUuidHelper, while searchString uses IStringHelper.
   member_type = IUuidHelper.type();
   members[5] = new StructMember("domainId", member_type, null);
   member_type = IDomainSearchTypeHelper.type();
   members[6] = new StructMember("domainSearchType", member_type, null);
   member_type = IActiveTypeHelper.type();
   members[7] = new StructMember("activeType", member_type, null);
   member_type = _orb().get_primitive_tc(TCKind.tk_short);
   members[8] = new StructMember("resultType", member_type, null);
   _type = _orb().create_struct_tc(id(), "ISearchCriteria", members);
    }
  }
  return _type;
  } // type

  public static ORB _orb()
  {
   return ORB.init();
  } // _orb

  public static String id() {
    return "IDL:com/prilenor/one/common/idl/ISearchCriteria:1.0";
  } // id

  public static ISearchCriteria read(
                    InputStream stream) {
    ISearchCriteria result = new ISearchCriteria();
    result.startIndex = stream.read_long();
    result.numberOfObjects = stream.read_long();
    result.searchAttribute = stream.read_short();
    result.searchString = IStringHelper.read(stream);
    result.stringSearchType = IStringSearchTypeHelper.read(stream);
    result.domainId = IUuidHelper.read(stream);
    result.domainSearchType = IDomainSearchTypeHelper.read(stream);
    result.activeType = IActiveTypeHelper.read(stream);
    // resultType is read last, matching its position as the final member.
    result.resultType = stream.read_short();
    return result;
  } // read

  public static void write(OutputStream stream, ISearchCriteria value) {
    stream.write_long(value.startIndex);
    stream.write_long(value.numberOfObjects);
    stream.write_short(value.searchAttribute);
    IStringHelper.write(stream, value.searchString);
    IStringSearchTypeHelper.write(stream, value.stringSearchType);
    IUuidHelper.write(stream, value.domainId);
    IDomainSearchTypeHelper.write(stream, value.domainSearchType);
    IActiveTypeHelper.write(stream, value.activeType);
    stream.write_short(value.resultType);
  } // write

} // class ISearchCriteriaHelper
