/*
 * Marshals IPropertyType structs for CORBA. type() builds and caches a struct TypeCode with the
 * members id, name, desc and a long type. read and write move those four fields over a stream in
 * that same order, and insert and extract wrap read and write around an Any. The member order in
 * type(), read and write must stay identical, because the stream carries values only and no field
 * names.
 */
package com.prilenor.one.component.property.idl;

public class IPropertyTypeHelper
{

/**
 * Built by the first type() call and returned on every later one, including when
 * IPropertyTypeListHelper nests it as its element type.
 */
private static org.omg.CORBA.TypeCode _type;

public static void insert(org.omg.CORBA.Any a, com.prilenor.one.component.property.idl.IPropertyType that)
   {
   // Sets the Any's TypeCode before the value is marshalled into an output stream that the Any
   // creates.
   a.type(type());
   write(a.create_output_stream(), that);
   }

public static com.prilenor.one.component.property.idl.IPropertyType extract(org.omg.CORBA.Any a)
   {
   // equal is a strict comparison, so an Any whose TypeCode differs in name or member names is
   // rejected with BAD_TYPECODE before any bytes are read.
   if(!a.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
   else
      return read(a.create_input_stream());
   }

public static org.omg.CORBA.TypeCode type()
   {
   if(_type == null)
      {
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[4];
      _members[0] = new org.omg.CORBA.StructMember();
      _members[0].name = "id";
      _members[0].type = com.prilenor.one.component.property.idl.IUuidHelper.type();
      _members[1] = new org.omg.CORBA.StructMember();
      _members[1].name = "name";
      _members[1].type = com.prilenor.one.component.property.idl.IStringHelper.type();
      _members[2] = new org.omg.CORBA.StructMember();
      _members[2].name = "desc";
      _members[2].type = com.prilenor.one.component.property.idl.IStringHelper.type();
      _members[3] = new org.omg.CORBA.StructMember();
      _members[3].name = "type";
      // The type member is a 32-bit CORBA long, which maps to a Java int.
      _members[3].type = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
      // The repository id from id() is what a peer ORB matches against, so it must stay the same
      // on both sides.
      _type = _orb().create_struct_tc(id(), "IPropertyType", _members);
      }
   return _type;
   }

public static org.omg.CORBA.ORB _orb()
   {
   // The no-argument init returns the singleton ORB, which is used here only as a TypeCode
   // factory.
   return org.omg.CORBA.ORB.init();
   }

public static String id()
   {
   return "IDL:com/prilenor/one/component/property/idl/IPropertyType:1.0";
   }

public static com.prilenor.one.component.property.idl.IPropertyType read(org.omg.CORBA.portable.InputStream istream)
   {
   // Starts from a fresh instance and fills each field in member order, so a peer writing a
   // different order would shift every field.
   com.prilenor.one.component.property.idl.IPropertyType value = new com.prilenor.one.component.property.idl.IPropertyType();
   value.id = com.prilenor.one.component.property.idl.IUuidHelper.read(istream);
   value.name = com.prilenor.one.component.property.idl.IStringHelper.read(istream);
   value.desc = com.prilenor.one.component.property.idl.IStringHelper.read(istream);
   value.type = istream.read_long();
   return value;
   }

public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.component.property.idl.IPropertyType value)
   {
   // value must be non-null, since each field is read from it directly.
   com.prilenor.one.component.property.idl.IUuidHelper.write(ostream, value.id);
   com.prilenor.one.component.property.idl.IStringHelper.write(ostream, value.name);
   com.prilenor.one.component.property.idl.IStringHelper.write(ostream, value.desc);
   ostream.write_long(value.type);
   }

}
