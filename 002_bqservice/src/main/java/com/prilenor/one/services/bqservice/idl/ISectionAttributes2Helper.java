/*
 * Static marshalling support for ISectionAttributes2. type() builds and caches the struct's
 * TypeCode, write and read move its eleven members through a CDR stream, and extract takes the
 * struct out of an Any after checking the TypeCode. The nested baseInfo is handed to
 * ISectionAttributesHelper throughout, so its thirteen members sit inline ahead of the ten fields
 * added here. The member list in type(), the write order and the read order must agree with each
 * other and with every peer, because CDR carries no field names.
 */
package com.prilenor.one.services.bqservice.idl;

//
// IDL:com/prilenor/one/services/bqservice/idl/ISectionAttributes2:1.0
//
public class ISectionAttributes2Helper
{
  private static org.omg.CORBA.TypeCode _type;
  //
  // Write IDL Type into an Any
  //
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.bqservice.idl.ISectionAttributes2 that)
  {
     a.type (type ());
     write (a.create_output_stream (), that);
  }

  //
  // Extract IDL Type from Any
  //
  public static com.prilenor.one.services.bqservice.idl.ISectionAttributes2 extract (org.omg.CORBA.Any a)
  {
    // Any other TypeCode is refused with BAD_TYPECODE before anything is read, including the
    // TypeCode of the nested ISectionAttributes alone.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  //
  // Typecode definition
  //
  public static org.omg.CORBA.TypeCode type ()
  {
      // Built on first use and reused afterwards. Building it calls
      // ISectionAttributesHelper.type(), which caches the nested TypeCode as well.
      if (_type == null) {
          org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[11];
          org.omg.CORBA.TypeCode _atco = null;
          _atco = com.prilenor.one.services.bqservice.idl.ISectionAttributesHelper.type();
          _members[0] = new org.omg.CORBA.StructMember("baseInfo", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[1] = new org.omg.CORBA.StructMember("IncludedInProcessAll", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[2] = new org.omg.CORBA.StructMember("IsMaxXAxisChecked", _atco, null); 
          // IDL long is 32 bits, matching the Java int field and the write_long and read_long
          // calls for this member.
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[3] = new org.omg.CORBA.StructMember("MaxXAxisBarsDisplayed", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[4] = new org.omg.CORBA.StructMember("IsMaxZAxisChecked", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[5] = new org.omg.CORBA.StructMember("MaxZAxisBarsDisplayed", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[6] = new org.omg.CORBA.StructMember("IsVerticalBreakChecked", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[7] = new org.omg.CORBA.StructMember("IsHorizontalBreakChecked", _atco, null); 
          // The horizontal units reuse the enum TypeCode that ISectionAttributes uses for its own
          // BoundingRectUnits.
          _atco = com.prilenor.one.services.bqservice.idl.IBoundingUnitEnumHelper.type();
          _members[8] = new org.omg.CORBA.StructMember("HorizontalBoundingRectUnits", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[9] = new org.omg.CORBA.StructMember("IsBoundaries", _atco, null); 
          _atco = com.prilenor.one.services.bqservice.idl.IStringHelper.type();
          _members[10] = new org.omg.CORBA.StructMember("MasterDMSectionName", _atco, null); 
          // All eleven slots are filled above, in the order write uses, and the TypeCode also
          // carries id() and the struct name.
          org.omg.CORBA.TypeCode tc = _orb().create_struct_tc(id(),"ISectionAttributes2",_members);
          _type = tc;
      }
      return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
     // The no-argument ORB.init() gives the process-wide singleton ORB, which serves here only as
     // a TypeCode factory.
     return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
     // Repository id of the struct, matching its IDL comment; peers that compare TypeCodes need
     // the same string.
     return "IDL:com/prilenor/one/services/bqservice/idl/ISectionAttributes2:1.0";
  }

  //
  // Write IDL Type to a CDR stream
  //
  public static void write (org.omg.CORBA.portable.OutputStream out, com.prilenor.one.services.bqservice.idl.ISectionAttributes2 that)
  {
     // No length or marker precedes the nested struct. Its thirteen members are written inline, so
     // a reader must consume exactly those before IncludedInProcessAll.
     com.prilenor.one.services.bqservice.idl.ISectionAttributesHelper.write( out, that.baseInfo );
     out.write_boolean(that.IncludedInProcessAll);
     out.write_boolean(that.IsMaxXAxisChecked);
     out.write_long(that.MaxXAxisBarsDisplayed);
     out.write_boolean(that.IsMaxZAxisChecked);
     out.write_long(that.MaxZAxisBarsDisplayed);
     out.write_boolean(that.IsVerticalBreakChecked);
     out.write_boolean(that.IsHorizontalBreakChecked);
     com.prilenor.one.services.bqservice.idl.IBoundingUnitEnumHelper.write( out, that.HorizontalBoundingRectUnits );
     out.write_boolean(that.IsBoundaries);
     com.prilenor.one.services.bqservice.idl.IStringHelper.write( out, that.MasterDMSectionName );
  }

  //
  // Read IDL Type from CDR stream
  //
  public static com.prilenor.one.services.bqservice.idl.ISectionAttributes2 read (org.omg.CORBA.portable.InputStream in)
  {
     // Fields are read back in write's order. Swapping two reads, such as IncludedInProcessAll and
     // IsMaxXAxisChecked, would put each flag's value into the other.
     com.prilenor.one.services.bqservice.idl.ISectionAttributes2 _value =  new com.prilenor.one.services.bqservice.idl.ISectionAttributes2();
     // Reads exactly the thirteen base members, which leaves the stream at IncludedInProcessAll.
     _value.baseInfo = com.prilenor.one.services.bqservice.idl.ISectionAttributesHelper.read( in );
     _value.IncludedInProcessAll = in.read_boolean();
     _value.IsMaxXAxisChecked = in.read_boolean();
     _value.MaxXAxisBarsDisplayed = in.read_long();
     _value.IsMaxZAxisChecked = in.read_boolean();
     _value.MaxZAxisBarsDisplayed = in.read_long();
     _value.IsVerticalBreakChecked = in.read_boolean();
     _value.IsHorizontalBreakChecked = in.read_boolean();
     _value.HorizontalBoundingRectUnits = com.prilenor.one.services.bqservice.idl.IBoundingUnitEnumHelper.read( in );
     _value.IsBoundaries = in.read_boolean();
     _value.MasterDMSectionName = com.prilenor.one.services.bqservice.idl.IStringHelper.read( in );
     return _value;
  }

}
