package com.prilenor.one.services.bqservice.idl;

//
// IDL:com/prilenor/one/services/bqservice/idl/ISectionAttributes:1.0
//
public class ISectionAttributesHelper
{
  private static org.omg.CORBA.TypeCode _type;
  //
  // Write IDL Type into an Any
  //
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.bqservice.idl.ISectionAttributes that)
  {
     a.type (type ());
     org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
     write (out, that);
     a.read_value (out.create_input_stream (), type ());
  }

  //
  // Extract IDL Type from Any
  //
  public static com.prilenor.one.services.bqservice.idl.ISectionAttributes extract (org.omg.CORBA.Any a)
  {
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  //
  // Typecode definition
  //
  public static org.omg.CORBA.TypeCode type ()
  {
      if (_type == null) {
          org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[13];
          org.omg.CORBA.TypeCode _atco = null;
          _atco = com.prilenor.one.services.bqservice.idl.IStringHelper.type();
          _members[0] = new org.omg.CORBA.StructMember("SectionName", _atco, null); 
          _atco = com.prilenor.one.services.bqservice.idl.ISectionTypeEnumHelper.type();
          _members[1] = new org.omg.CORBA.StructMember("SectionType", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[2] = new org.omg.CORBA.StructMember("IsExportable", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[3] = new org.omg.CORBA.StructMember("IsTCEnabled", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[4] = new org.omg.CORBA.StructMember("IsProcessable", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[5] = new org.omg.CORBA.StructMember("IsOCEEnabled", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[6] = new org.omg.CORBA.StructMember("BoundingRectWidth", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[7] = new org.omg.CORBA.StructMember("BoundingRectHeight", _atco, null); 
          _atco = com.prilenor.one.services.bqservice.idl.IBoundingUnitEnumHelper.type();
          _members[8] = new org.omg.CORBA.StructMember("BoundingRectUnits", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[9] = new org.omg.CORBA.StructMember("PreGeneratePageCount", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[10] = new org.omg.CORBA.StructMember("GenerateAllPages", _atco, null); 
          _atco = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[11] = new org.omg.CORBA.StructMember("UseCascadingLimits", _atco, null); 
          _atco = com.prilenor.one.services.bqservice.idl.IUuidHelper.type();
          _members[12] = new org.omg.CORBA.StructMember("OCEUuid", _atco, null); 
          org.omg.CORBA.TypeCode tc = _orb().create_struct_tc(id(),"ISectionAttributes",_members);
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
     return "IDL:com/prilenor/one/services/bqservice/idl/ISectionAttributes:1.0";
  }

  //
  // Write IDL Type to a CDR stream
  //
  public static void write (org.omg.CORBA.portable.OutputStream out, com.prilenor.one.services.bqservice.idl.ISectionAttributes that)
  {
     com.prilenor.one.services.bqservice.idl.IStringHelper.write( out, that.SectionName );
     com.prilenor.one.services.bqservice.idl.ISectionTypeEnumHelper.write( out, that.SectionType );
     out.write_boolean(that.IsExportable);
     out.write_boolean(that.IsTCEnabled);
     out.write_boolean(that.IsProcessable);
     out.write_boolean(that.IsOCEEnabled);
     out.write_long(that.BoundingRectWidth);
     out.write_long(that.BoundingRectHeight);
     com.prilenor.one.services.bqservice.idl.IBoundingUnitEnumHelper.write( out, that.BoundingRectUnits );
     out.write_long(that.PreGeneratePageCount);
     out.write_boolean(that.GenerateAllPages);
     out.write_boolean(that.UseCascadingLimits);
     com.prilenor.one.services.bqservice.idl.IUuidHelper.write( out, that.OCEUuid );
  }

  //
  // Read IDL Type from CDR stream
  //
  public static com.prilenor.one.services.bqservice.idl.ISectionAttributes read (org.omg.CORBA.portable.InputStream in)
  {
     com.prilenor.one.services.bqservice.idl.ISectionAttributes _value =  new com.prilenor.one.services.bqservice.idl.ISectionAttributes();
     _value.SectionName = com.prilenor.one.services.bqservice.idl.IStringHelper.read( in );
     _value.SectionType = com.prilenor.one.services.bqservice.idl.ISectionTypeEnumHelper.read( in );
     _value.IsExportable = in.read_boolean();
     _value.IsTCEnabled = in.read_boolean();
     _value.IsProcessable = in.read_boolean();
     _value.IsOCEEnabled = in.read_boolean();
     _value.BoundingRectWidth = in.read_long();
     _value.BoundingRectHeight = in.read_long();
     _value.BoundingRectUnits = com.prilenor.one.services.bqservice.idl.IBoundingUnitEnumHelper.read( in );
     _value.PreGeneratePageCount = in.read_long();
     _value.GenerateAllPages = in.read_boolean();
     _value.UseCascadingLimits = in.read_boolean();
     _value.OCEUuid = com.prilenor.one.services.bqservice.idl.IUuidHelper.read( in );
     return _value;
  }

}
