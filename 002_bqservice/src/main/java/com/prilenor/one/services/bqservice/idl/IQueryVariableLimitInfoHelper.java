/*
 * Encodes IQueryVariableLimitInfo for CORBA streams and Any values. Its struct type code has two
 * members, taken from IQueryVariableLimit2Helper and IQueryVariableLimitPreferencesHelper, and is
 * created on first use and then kept in _type. write and read handle Limit and then Preferences,
 * each through its own helper, so the bytes are the limit's encoding followed directly by the
 * preferences' encoding.
 */
package com.prilenor.one.services.bqservice.idl;

//
// IDL:com/prilenor/one/services/bqservice/idl/IQueryVariableLimitInfo:1.0
//
public class IQueryVariableLimitInfoHelper
{
  private static org.omg.CORBA.TypeCode _type;
  //
  // Write IDL Type into an Any
  //
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.bqservice.idl.IQueryVariableLimitInfo that)
  {
     a.type (type ());
     write (a.create_output_stream (), that);
  }

  //
  // Extract IDL Type from Any
  //
  public static com.prilenor.one.services.bqservice.idl.IQueryVariableLimitInfo extract (org.omg.CORBA.Any a)
  {
    // The match must be exact, so an Any holding another struct with the same members but a
    // different repository id is rejected with BAD_TYPECODE.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  //
  // Typecode definition
  //
  public static org.omg.CORBA.TypeCode type ()
  {
      // On first use, building this type code also builds the nested limit type codes, through
      // IQueryVariableLimit2Helper.type().
      if (_type == null) {
          org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
          org.omg.CORBA.TypeCode _atco = null;
          _atco = com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2Helper.type();
          _members[0] = new org.omg.CORBA.StructMember("Limit", _atco, null); 
          _atco = com.prilenor.one.services.bqservice.idl.IQueryVariableLimitPreferencesHelper.type();
          _members[1] = new org.omg.CORBA.StructMember("Preferences", _atco, null); 
          org.omg.CORBA.TypeCode tc = _orb().create_struct_tc(id(),"IQueryVariableLimitInfo",_members);
          _type = tc;
      }
      return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
     return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
     return "IDL:com/prilenor/one/services/bqservice/idl/IQueryVariableLimitInfo:1.0";
  }

  //
  // Write IDL Type to a CDR stream
  //
  public static void write (org.omg.CORBA.portable.OutputStream out, com.prilenor.one.services.bqservice.idl.IQueryVariableLimitInfo that)
  {
      // If Limit is null, IQueryVariableLimit2Helper.write throws NullPointerException at its
      // first field access, so nothing of this struct, Preferences included, reaches the stream.
      com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2Helper.write( out, that.Limit );
      com.prilenor.one.services.bqservice.idl.IQueryVariableLimitPreferencesHelper.write( out, that.Preferences );
  }

  //
  // Read IDL Type from CDR stream
  //
  public static com.prilenor.one.services.bqservice.idl.IQueryVariableLimitInfo read (org.omg.CORBA.portable.InputStream in)
  {
         com.prilenor.one.services.bqservice.idl.IQueryVariableLimitInfo _value =  new com.prilenor.one.services.bqservice.idl.IQueryVariableLimitInfo();
         _value.Limit = com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2Helper.read( in );
         _value.Preferences = com.prilenor.one.services.bqservice.idl.IQueryVariableLimitPreferencesHelper.read( in );
     return _value;
  }

}
