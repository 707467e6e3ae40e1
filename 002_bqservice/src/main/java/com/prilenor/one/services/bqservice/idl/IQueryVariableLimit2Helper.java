/*
 * Converts IQueryVariableLimit2 values to and from CDR streams and Any containers. type() builds a
 * struct type code once and caches it. Its four members are the base limit's type code, a string
 * and two booleans. write and read walk the same four fields in the same order, and hand the
 * nested base limit to IQueryVariableLimitHelper. insert pairs type() with write, and extract
 * checks the Any's type code before calling read.
 */
package com.prilenor.one.services.bqservice.idl;

//
// IDL:com/prilenor/one/services/bqservice/idl/IQueryVariableLimit2:1.0
//
public class IQueryVariableLimit2Helper
{
  private static org.omg.CORBA.TypeCode _type;
  //
  // Write IDL Type into an Any
  //
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2 that)
  {
     a.type (type ());
     write (a.create_output_stream (), that);
  }

  //
  // Extract IDL Type from Any
  //
  public static com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2 extract (org.omg.CORBA.Any a)
  {
    // equal demands an exact match, member names and repository id included. By contrast, the list
    // helpers use the looser equivalent test.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  //
  // Typecode definition
  //
  public static org.omg.CORBA.TypeCode type ()
  {
      // Only the first call builds the type code; later calls return the cached object. The call
      // to IQueryVariableLimitHelper.type() inside also caches on its own side.
      if (_type == null) {
          org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[4];
          org.omg.CORBA.TypeCode _atco = null;
          _atco = com.prilenor.one.services.bqservice.idl.IQueryVariableLimitHelper.type();
          _members[0] = new org.omg.CORBA.StructMember("baseInfo", _atco, null); 
          _atco = com.prilenor.one.services.bqservice.idl.IStringHelper.type();
          _members[1] = new org.omg.CORBA.StructMember("processingSection", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[2] = new org.omg.CORBA.StructMember("IsDataModel", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[3] = new org.omg.CORBA.StructMember("IsDerivedTable", _atco, null); 
          org.omg.CORBA.TypeCode tc = _orb().create_struct_tc(id(),"IQueryVariableLimit2",_members);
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
     return "IDL:com/prilenor/one/services/bqservice/idl/IQueryVariableLimit2:1.0";
  }

  //
  // Write IDL Type to a CDR stream
  //
  public static void write (org.omg.CORBA.portable.OutputStream out, com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2 that)
  {
      // Field order here must match read and the member order in type(), because the stream
      // carries no names. If two writes were swapped, a peer would decode IsDataModel from bytes
      // that belong to another field.
      com.prilenor.one.services.bqservice.idl.IQueryVariableLimitHelper.write( out, that.baseInfo );
      com.prilenor.one.services.bqservice.idl.IStringHelper.write( out, that.processingSection );
     out.write_boolean(that.IsDataModel);
     out.write_boolean(that.IsDerivedTable);
  }

  //
  // Read IDL Type from CDR stream
  //
  public static com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2 read (org.omg.CORBA.portable.InputStream in)
  {
         com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2 _value =  new com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2();
         _value.baseInfo = com.prilenor.one.services.bqservice.idl.IQueryVariableLimitHelper.read( in );
         _value.processingSection = com.prilenor.one.services.bqservice.idl.IStringHelper.read( in );
      // Each boolean is one octet on the stream, taken back in the order the writer emitted them:
      // IsDataModel first, then IsDerivedTable.
      _value.IsDataModel = in.read_boolean();
      _value.IsDerivedTable = in.read_boolean();
     return _value;
  }

}
