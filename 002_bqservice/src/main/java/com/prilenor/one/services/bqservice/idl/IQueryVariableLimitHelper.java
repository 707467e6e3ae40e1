/*
 * Converts IQueryVariableLimit values between Java objects, CDR streams and Any containers. type()
 * lays out the seventeen struct members once and caches the result. write and read then handle the
 * same seventeen fields in that same order. They call the stream directly for Position and the
 * five flags, and delegate the strings, string lists and enums to their helpers. The member order
 * in the type code, the writes and the reads must stay in step, because the stream holds bare
 * values one after another with no field names.
 */
package com.prilenor.one.services.bqservice.idl;

//
// IDL:com/prilenor/one/services/bqservice/idl/IQueryVariableLimit:1.0
//
public class IQueryVariableLimitHelper
{
  private static org.omg.CORBA.TypeCode _type;
  //
  // Write IDL Type into an Any
  //
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.bqservice.idl.IQueryVariableLimit that)
  {
     // The Any's type code is set first, and the value is then encoded into an output stream
     // created by that same Any, so the Any ends up holding both the description and the bytes.
     a.type (type ());
     write (a.create_output_stream (), that);
  }

  //
  // Extract IDL Type from Any
  //
  public static com.prilenor.one.services.bqservice.idl.IQueryVariableLimit extract (org.omg.CORBA.Any a)
  {
    // Any type code that is not exactly this struct is rejected with BAD_TYPECODE before a single
    // byte is read.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  //
  // Typecode definition
  //
  public static org.omg.CORBA.TypeCode type ()
  {
      // The type code is built only while _type is null; later calls return the cached object.
      if (_type == null) {
          // There is one slot per field of IQueryVariableLimit, and a slot's index is its place on
          // the wire, from LimitName at 0 to ParentQueryName at 16.
          org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[17];
          // A scratch variable, reused to hold each member's type code before it goes into a new
          // StructMember.
          org.omg.CORBA.TypeCode _atco = null;
          _atco = com.prilenor.one.services.bqservice.idl.IStringHelper.type();
          _members[0] = new org.omg.CORBA.StructMember("LimitName", _atco, null); 
          _atco = com.prilenor.one.services.bqservice.idl.IStringHelper.type();
          _members[1] = new org.omg.CORBA.StructMember("SectionName", _atco, null); 
          // tk_long is the 32-bit signed IDL integer, which pairs with write_long and read_long
          // for Position below.
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[2] = new org.omg.CORBA.StructMember("Position", _atco, null); 
          _atco = com.prilenor.one.services.bqservice.idl.IStringHelper.type();
          _members[3] = new org.omg.CORBA.StructMember("CustomSQL", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[4] = new org.omg.CORBA.StructMember("Ignore", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[5] = new org.omg.CORBA.StructMember("IncludeNulls", _atco, null); 
          _atco = com.prilenor.one.services.bqservice.idl.ILimitValueTypeEnumHelper.type();
          _members[6] = new org.omg.CORBA.StructMember("LimitValueType", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[7] = new org.omg.CORBA.StructMember("Negate", _atco, null); 
          _atco = com.prilenor.one.services.bqservice.idl.ILimitOperatorEnumHelper.type();
          _members[8] = new org.omg.CORBA.StructMember("LimitOperator", _atco, null); 
          _atco = com.prilenor.one.services.bqservice.idl.IDataTypeEnumHelper.type();
          _members[9] = new org.omg.CORBA.StructMember("LimitDataType", _atco, null); 
          _atco = com.prilenor.one.services.bqservice.idl.IStringHelper.type();
          _members[10] = new org.omg.CORBA.StructMember("Prompt", _atco, null); 
          _atco = com.prilenor.one.services.bqservice.idl.IStringListHelper.type();
          _members[11] = new org.omg.CORBA.StructMember("SelectedValues", _atco, null); 
          _atco = com.prilenor.one.services.bqservice.idl.IStringListHelper.type();
          _members[12] = new org.omg.CORBA.StructMember("AvailableValues", _atco, null); 
          _atco = com.prilenor.one.services.bqservice.idl.IStringListHelper.type();
          _members[13] = new org.omg.CORBA.StructMember("CustomValues", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[14] = new org.omg.CORBA.StructMember("IsUnionQuery", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[15] = new org.omg.CORBA.StructMember("IsSubQuery", _atco, null); 
          _atco = com.prilenor.one.services.bqservice.idl.IStringHelper.type();
          _members[16] = new org.omg.CORBA.StructMember("ParentQueryName", _atco, null); 
          // The repository id from id() and the short name are built into the struct type code,
          // and the equal test in extract compares both along with every member.
          org.omg.CORBA.TypeCode tc = _orb().create_struct_tc(id(),"IQueryVariableLimit",_members);
          _type = tc;
      }
      return _type;
  }

  /**
   * ORB.init() with no arguments returns the singleton ORB, which can serve as a factory for type
   * codes such as the primitive ones fetched above.
   */
  public static org.omg.CORBA.ORB _orb()
  {
     return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
     return "IDL:com/prilenor/one/services/bqservice/idl/IQueryVariableLimit:1.0";
  }

  //
  // Write IDL Type to a CDR stream
  //
  public static void write (org.omg.CORBA.portable.OutputStream out, com.prilenor.one.services.bqservice.idl.IQueryVariableLimit that)
  {
      // All seventeen fields are written in member order. The five strings, three string lists and
      // three enums go through their helpers, Position goes as a 4-byte long, and the five flags
      // go as one octet each. If that is null, NullPointerException is thrown at the first field
      // access, before anything is written.
      com.prilenor.one.services.bqservice.idl.IStringHelper.write( out, that.LimitName );
      com.prilenor.one.services.bqservice.idl.IStringHelper.write( out, that.SectionName );
     out.write_long(that.Position);
      com.prilenor.one.services.bqservice.idl.IStringHelper.write( out, that.CustomSQL );
     out.write_boolean(that.Ignore);
     out.write_boolean(that.IncludeNulls);
      com.prilenor.one.services.bqservice.idl.ILimitValueTypeEnumHelper.write( out, that.LimitValueType );
     out.write_boolean(that.Negate);
      com.prilenor.one.services.bqservice.idl.ILimitOperatorEnumHelper.write( out, that.LimitOperator );
      com.prilenor.one.services.bqservice.idl.IDataTypeEnumHelper.write( out, that.LimitDataType );
      com.prilenor.one.services.bqservice.idl.IStringHelper.write( out, that.Prompt );
      com.prilenor.one.services.bqservice.idl.IStringListHelper.write( out, that.SelectedValues );
      com.prilenor.one.services.bqservice.idl.IStringListHelper.write( out, that.AvailableValues );
      com.prilenor.one.services.bqservice.idl.IStringListHelper.write( out, that.CustomValues );
     out.write_boolean(that.IsUnionQuery);
     out.write_boolean(that.IsSubQuery);
      com.prilenor.one.services.bqservice.idl.IStringHelper.write( out, that.ParentQueryName );
  }

  //
  // Read IDL Type from CDR stream
  //
  public static com.prilenor.one.services.bqservice.idl.IQueryVariableLimit read (org.omg.CORBA.portable.InputStream in)
  {
         // A blank object is created and filled field by field in write's order. Any field added
         // to the struct needs a matching line here, in write, and in type().
         com.prilenor.one.services.bqservice.idl.IQueryVariableLimit _value =  new com.prilenor.one.services.bqservice.idl.IQueryVariableLimit();
         _value.LimitName = com.prilenor.one.services.bqservice.idl.IStringHelper.read( in );
         _value.SectionName = com.prilenor.one.services.bqservice.idl.IStringHelper.read( in );
      // CDR aligns a long to a 4-byte boundary, so the stream itself may skip padding bytes after
      // SectionName before it returns Position.
      _value.Position = in.read_long();
         _value.CustomSQL = com.prilenor.one.services.bqservice.idl.IStringHelper.read( in );
      _value.Ignore = in.read_boolean();
      _value.IncludeNulls = in.read_boolean();
         _value.LimitValueType = com.prilenor.one.services.bqservice.idl.ILimitValueTypeEnumHelper.read( in );
      _value.Negate = in.read_boolean();
         _value.LimitOperator = com.prilenor.one.services.bqservice.idl.ILimitOperatorEnumHelper.read( in );
         _value.LimitDataType = com.prilenor.one.services.bqservice.idl.IDataTypeEnumHelper.read( in );
         _value.Prompt = com.prilenor.one.services.bqservice.idl.IStringHelper.read( in );
         _value.SelectedValues = com.prilenor.one.services.bqservice.idl.IStringListHelper.read( in );
         _value.AvailableValues = com.prilenor.one.services.bqservice.idl.IStringListHelper.read( in );
         _value.CustomValues = com.prilenor.one.services.bqservice.idl.IStringListHelper.read( in );
      _value.IsUnionQuery = in.read_boolean();
      _value.IsSubQuery = in.read_boolean();
         _value.ParentQueryName = com.prilenor.one.services.bqservice.idl.IStringHelper.read( in );
     return _value;
  }

}
