/*
 * Converts IQueryDefinitionInfo query structs to and from CORBA streams and Any values, and builds
 * the matching struct TypeCode. write and read walk the same 26 fields in the same order as the
 * StructMember array in type(), so all three lists must change together or the bytes stop lining
 * up with the fields on the other side. Nested string arrays, the uuid, queryText, the age filter
 * and the query mode go through their own helpers, while booleans and shorts go straight to the
 * stream. The Holder class reuses read, write and type from here.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public class IQueryDefinitionInfoHelper {
  // Fields
  private static TypeCode _type;

  /**
   * Marshals s into a fresh stream taken from the Any, then read_value loads those bytes back into
   * the Any under the struct TypeCode, so the Any holds the values s had at the time of the call
   * and later changes to s are not seen.
   */
  public static void insert(org.omg.CORBA.Any a, IQueryDefinitionInfo s) {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, s);
    a.read_value(out.create_input_stream(), type());
  }

  /**
   * Uses equal rather than the equivalent check found in the alias helpers, so the Any's TypeCode
   * must be equal to this struct's TypeCode; anything else raises BAD_TYPECODE before any byte is
   * read.
   */
  public static IQueryDefinitionInfo extract(org.omg.CORBA.Any a) {
    if (!a.type().equal(type())) {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }

    return read(a.create_input_stream());
  }

  /**
   * Builds the TypeCode on the first call and caches it in the static _type, so later calls return
   * that same object.
   */
  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      // One slot per struct field; indexes 0 to 25 follow the field order used by read and write.
      StructMember members[] = new StructMember[26];

      org.omg.CORBA.TypeCode field_tc;
      field_tc = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[0] = new StructMember("andingURLPatterns", field_tc, null);


      field_tc = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[1] = new StructMember("matchURLPatterns", field_tc, null);


      // String arrays, the uuid and queryText take their TypeCodes from the matching helpers
      // rather than from a primitive kind.
      field_tc = IStringArrayHelper.type();
      members[2] = new StructMember("informationSources", field_tc, null);


      field_tc = IStringArrayHelper.type();
      members[3] = new StructMember("mimeTypes", field_tc, null);


      field_tc = IStringArrayHelper.type();
      members[4] = new StructMember("urlPatterns", field_tc, null);


      field_tc = IUuidHelper.type();
      members[5] = new StructMember("categoryRoot", field_tc, null);


      field_tc = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[6] = new StructMember("jobs", field_tc, null);


      field_tc = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[7] = new StructMember("joboutputs", field_tc, null);


      field_tc = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[8] = new StructMember("externalLinks", field_tc, null);


      field_tc = IStringHelper.type();
      members[9] = new StructMember("queryText", field_tc, null);


      field_tc = _orb().get_primitive_tc(TCKind.tk_short);
      members[10] = new StructMember("ageLimit", field_tc, null);


      field_tc = IAgeFilterHelper.type();
      members[11] = new StructMember("ageFilter", field_tc, null);


      field_tc = _orb().get_primitive_tc(TCKind.tk_short);
      members[12] = new StructMember("maxVersions", field_tc, null);


      field_tc = _orb().get_primitive_tc(TCKind.tk_short);
      members[13] = new StructMember("maxDocuments", field_tc, null);


      field_tc = _orb().get_primitive_tc(TCKind.tk_short);
      members[14] = new StructMember("maxJobRuns", field_tc, null);


      // The member is named getQueryType to match the Java field, and read and write fill it
      // through IQueryModeHelper.
      field_tc = IQueryModeHelper.type();
      members[15] = new StructMember("getQueryType", field_tc, null);


      field_tc = _orb().get_primitive_tc(TCKind.tk_short);
      members[16] = new StructMember("relevanceThreshold", field_tc, null);


      field_tc = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[17] = new StructMember("exceptionSearch", field_tc, null);


      field_tc = _orb().get_primitive_tc(TCKind.tk_short);
      members[18] = new StructMember("ratingThreshold", field_tc, null);


      field_tc = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[19] = new StructMember("requiredFiles", field_tc, null);


      field_tc = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[20] = new StructMember("resolveCollections", field_tc, null);


      field_tc = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[21] = new StructMember("resolveLinks", field_tc, null);


      field_tc = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[22] = new StructMember("returnHTMLObjects", field_tc, null);


      field_tc = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[23] = new StructMember("returnSPFOutputs", field_tc, null);


      field_tc = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[24] = new StructMember("sortByDate", field_tc, null);


      field_tc = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[25] = new StructMember("returnSummary", field_tc, null);


      // Combines the repository id from id(), the struct name and the 26 members into the cached
      // TypeCode.
      _type = _orb().create_struct_tc(id(), "IQueryDefinitionInfo", members);
    }
    return _type;
  }

  /**
   * ORB.init() with no arguments returns the singleton ORB, which serves here only as a TypeCode
   * factory.
   */
  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  /**
   * Repository id that names this struct inside TypeCodes and in the extract check; the trailing
   * 1.0 is its version tag.
   */
  public static String id() {
    return "IDL:com/prilenor/one/services/publisher/idl/IQueryDefinitionInfo:1.0";
  }

  /**
   * Each read consumes exactly the bytes the matching write call produced, so this sequence must
   * mirror write field by field. For example, the first two booleans decode as andingURLPatterns
   * and then matchURLPatterns, ahead of the three string arrays.
   */
  public static IQueryDefinitionInfo read(org.omg.CORBA.portable.InputStream _in) {
    IQueryDefinitionInfo result = new IQueryDefinitionInfo();
    result.andingURLPatterns = _in.read_boolean();
    result.matchURLPatterns = _in.read_boolean();
    result.informationSources = com.prilenor.one.services.publisher.idl.IStringArrayHelper.read(_in);
    result.mimeTypes = com.prilenor.one.services.publisher.idl.IStringArrayHelper.read(_in);
    result.urlPatterns = com.prilenor.one.services.publisher.idl.IStringArrayHelper.read(_in);
    result.categoryRoot = com.prilenor.one.services.publisher.idl.IUuidHelper.read(_in);
    result.jobs = _in.read_boolean();
    result.joboutputs = _in.read_boolean();
    result.externalLinks = _in.read_boolean();
    result.queryText = com.prilenor.one.services.publisher.idl.IStringHelper.read(_in);
    result.ageLimit = _in.read_short();
    result.ageFilter = com.prilenor.one.services.publisher.idl.IAgeFilterHelper.read(_in);
    result.maxVersions = _in.read_short();
    result.maxDocuments = _in.read_short();
    result.maxJobRuns = _in.read_short();
    result.getQueryType = com.prilenor.one.services.publisher.idl.IQueryModeHelper.read(_in);
    result.relevanceThreshold = _in.read_short();
    result.exceptionSearch = _in.read_boolean();
    result.ratingThreshold = _in.read_short();
    result.requiredFiles = _in.read_boolean();
    result.resolveCollections = _in.read_boolean();
    result.resolveLinks = _in.read_boolean();
    result.returnHTMLObjects = _in.read_boolean();
    result.returnSPFOutputs = _in.read_boolean();
    result.sortByDate = _in.read_boolean();
    result.returnSummary = _in.read_boolean();
    return result;
  }

  /**
   * Reads each field of _s directly, so _s must be non-null; null arrays, strings or enum fields
   * are handed on to the nested helpers as they are.
   */
  public static void write(org.omg.CORBA.portable.OutputStream _out, IQueryDefinitionInfo _s) {
    _out.write_boolean(_s.andingURLPatterns);
    _out.write_boolean(_s.matchURLPatterns);
    com.prilenor.one.services.publisher.idl.IStringArrayHelper.write(_out, _s.informationSources);
    com.prilenor.one.services.publisher.idl.IStringArrayHelper.write(_out, _s.mimeTypes);
    com.prilenor.one.services.publisher.idl.IStringArrayHelper.write(_out, _s.urlPatterns);
    com.prilenor.one.services.publisher.idl.IUuidHelper.write(_out, _s.categoryRoot);
    _out.write_boolean(_s.jobs);
    _out.write_boolean(_s.joboutputs);
    _out.write_boolean(_s.externalLinks);
    com.prilenor.one.services.publisher.idl.IStringHelper.write(_out, _s.queryText);
    _out.write_short(_s.ageLimit);
    com.prilenor.one.services.publisher.idl.IAgeFilterHelper.write(_out, _s.ageFilter);
    _out.write_short(_s.maxVersions);
    _out.write_short(_s.maxDocuments);
    _out.write_short(_s.maxJobRuns);
    com.prilenor.one.services.publisher.idl.IQueryModeHelper.write(_out, _s.getQueryType);
    _out.write_short(_s.relevanceThreshold);
    _out.write_boolean(_s.exceptionSearch);
    _out.write_short(_s.ratingThreshold);
    _out.write_boolean(_s.requiredFiles);
    _out.write_boolean(_s.resolveCollections);
    _out.write_boolean(_s.resolveLinks);
    _out.write_boolean(_s.returnHTMLObjects);
    _out.write_boolean(_s.returnSPFOutputs);
    _out.write_boolean(_s.sortByDate);
    _out.write_boolean(_s.returnSummary);
  }
}
