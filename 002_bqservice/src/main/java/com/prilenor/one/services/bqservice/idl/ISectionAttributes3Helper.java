/*
 * Marshalling support for ISectionAttributes3, built like the other section helpers. It keeps a
 * cached two-member TypeCode, and its read and write hand the nested ISectionAttributes2 to that
 * struct's helper and then handle IsHidden.
 */
package com.prilenor.one.services.bqservice.idl;

//
// IDL:com/prilenor/one/services/bqservice/idl/ISectionAttributes3:1.0
//
public class ISectionAttributes3Helper
{
  private static org.omg.CORBA.TypeCode _type;
  //
  // Write IDL Type into an Any
  //
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.bqservice.idl.ISectionAttributes3 that)
  {
     a.type (type ());
     write (a.create_output_stream (), that);
  }

  //
  // Extract IDL Type from Any
  //
  public static com.prilenor.one.services.bqservice.idl.ISectionAttributes3 extract (org.omg.CORBA.Any a)
  {
    // Only an Any whose TypeCode equals this struct's is accepted; any other raises BAD_TYPECODE.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  //
  // Typecode definition
  //
  public static org.omg.CORBA.TypeCode type ()
  {
      // The first call also builds and caches ISectionAttributes2's TypeCode, and through it the
      // TypeCode of ISectionAttributes.
      if (_type == null) {
          org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
          org.omg.CORBA.TypeCode _atco = null;
          _atco = com.prilenor.one.services.bqservice.idl.ISectionAttributes2Helper.type();
          _members[0] = new org.omg.CORBA.StructMember("baseInfo2", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[1] = new org.omg.CORBA.StructMember("IsHidden", _atco, null); 
          org.omg.CORBA.TypeCode tc = _orb().create_struct_tc(id(),"ISectionAttributes3",_members);
          _type = tc;
      }
      return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
     // The no-argument init gives the singleton ORB, used here only to make TypeCodes.
     return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
     return "IDL:com/prilenor/one/services/bqservice/idl/ISectionAttributes3:1.0";
  }

  //
  // Write IDL Type to a CDR stream
  //
  public static void write (org.omg.CORBA.portable.OutputStream out, com.prilenor.one.services.bqservice.idl.ISectionAttributes3 that)
  {
     // A full value takes 24 members on the wire: 13 from ISectionAttributes, 10 added by
     // ISectionAttributes2, then IsHidden last.
     com.prilenor.one.services.bqservice.idl.ISectionAttributes2Helper.write( out, that.baseInfo2 );
     out.write_boolean(that.IsHidden);
  }

  //
  // Read IDL Type from CDR stream
  //
  public static com.prilenor.one.services.bqservice.idl.ISectionAttributes3 read (org.omg.CORBA.portable.InputStream in)
  {
     // Mirrors write: the nested read consumes all 23 inherited members, and only then is the
     // final boolean taken as IsHidden.
     com.prilenor.one.services.bqservice.idl.ISectionAttributes3 _value =  new com.prilenor.one.services.bqservice.idl.ISectionAttributes3();
     _value.baseInfo2 = com.prilenor.one.services.bqservice.idl.ISectionAttributes2Helper.read( in );
     _value.IsHidden = in.read_boolean();
     return _value;
  }

}
