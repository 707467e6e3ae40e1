/*
 * Marshals IPropertyValidator structs. type() lazily builds a struct TypeCode with seven members;
 * read fills a new instance from a stream and write sends one, both in that member order. insert
 * and extract route read and write through an Any. id and propertyTypeId go through IUuidHelper,
 * allowedValues through IStringListHelper and the other four through IStringHelper. Changing the
 * order in any one of type(), read or write without the other two breaks exchange with peers.
 */
package com.prilenor.one.component.property.idl;

public class IPropertyValidatorHelper
   {

   /**
    * Cached after the first type() call and reused by IPropertyValidatorListHelper as its element
    * TypeCode.
    */
   private static org.omg.CORBA.TypeCode _type;

   public static void insert(org.omg.CORBA.Any a, com.prilenor.one.component.property.idl.IPropertyValidator that)
      {
      // The TypeCode is attached before marshalling, so the Any is typed as this struct.
      a.type(type());
      write(a.create_output_stream(), that);
      }

   public static com.prilenor.one.component.property.idl.IPropertyValidator extract(org.omg.CORBA.Any a)
      {
      // Strict equal check: an Any carrying another struct, or an alias of this one, gets
      // BAD_TYPECODE and nothing is read.
      if(!a.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE(
            "Error inserting/extracting value from typecode.");
      else
         return read(a.create_input_stream());
      }

   public static org.omg.CORBA.TypeCode type()
      {
      if(_type == null)
         {
         // Seven members, indexed 0 to 6 in exactly the order that read and write use.
         org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[7];
         _members[0] = new org.omg.CORBA.StructMember();
         _members[0].name = "id";
         _members[0].type = com.prilenor.one.component.property.idl.IUuidHelper.type();
         _members[1] = new org.omg.CORBA.StructMember();
         _members[1].name = "name";
         _members[1].type = com.prilenor.one.component.property.idl.IStringHelper.type();
         _members[2] = new org.omg.CORBA.StructMember();
         _members[2].name = "allowedValues";
         // allowedValues is the only nested sequence member, and its TypeCode comes from
         // IStringListHelper.
         _members[2].type = com.prilenor.one.component.property.idl.IStringListHelper.type();
         _members[3] = new org.omg.CORBA.StructMember();
         _members[3].name = "minValue";
         _members[3].type = com.prilenor.one.component.property.idl.IStringHelper.type();
         _members[4] = new org.omg.CORBA.StructMember();
         _members[4].name = "maxValue";
         _members[4].type = com.prilenor.one.component.property.idl.IStringHelper.type();
         _members[5] = new org.omg.CORBA.StructMember();
         _members[5].name = "bundleName";
         _members[5].type = com.prilenor.one.component.property.idl.IStringHelper.type();
         _members[6] = new org.omg.CORBA.StructMember();
         _members[6].name = "propertyTypeId";
         // propertyTypeId is the last member, so on the wire it follows bundleName.
         _members[6].type = com.prilenor.one.component.property.idl.IUuidHelper.type();
         // Runs only when the cache is empty; the repository id must match the one peers use for
         // this struct.
         _type = _orb().create_struct_tc(id(), "IPropertyValidator", _members);
         }
      return _type;
      }

   public static org.omg.CORBA.ORB _orb()
      {
      // The singleton ORB returned by the no-argument init serves only to create TypeCodes.
      return org.omg.CORBA.ORB.init();
      }

   public static String id()
      {
      return "IDL:com/prilenor/one/component/property/idl/IPropertyValidator:1.0";
      }

   public static com.prilenor.one.component.property.idl.IPropertyValidator read(org.omg.CORBA.portable.InputStream istream)
      {
      // Begins with a default instance whose fields are all null and overwrites each one in member
      // order.
      com.prilenor.one.component.property.idl.IPropertyValidator value = new com.prilenor.one.component.property.idl.IPropertyValidator();
      value.id = com.prilenor.one.component.property.idl.IUuidHelper.read(istream);
      value.name = com.prilenor.one.component.property.idl.IStringHelper.read(istream);
      // The string list is read between name and minValue; if its length prefix is misread, every
      // later field is read from the wrong bytes.
      value.allowedValues = com.prilenor.one.component.property.idl.IStringListHelper.read(istream);
      value.minValue = com.prilenor.one.component.property.idl.IStringHelper.read(istream);
      value.maxValue = com.prilenor.one.component.property.idl.IStringHelper.read(istream);
      value.bundleName = com.prilenor.one.component.property.idl.IStringHelper.read(istream);
      value.propertyTypeId = com.prilenor.one.component.property.idl.IUuidHelper.read(istream);
      return value;
      }

   public static void write(org.omg.CORBA.portable.OutputStream ostream,
         com.prilenor.one.component.property.idl.IPropertyValidator value)
      {
      // value must be non-null, and so must its fields wherever the called helpers need them.
      com.prilenor.one.component.property.idl.IUuidHelper.write(ostream, value.id);
      com.prilenor.one.component.property.idl.IStringHelper.write(ostream, value.name);
      com.prilenor.one.component.property.idl.IStringListHelper.write(ostream, value.allowedValues);
      com.prilenor.one.component.property.idl.IStringHelper.write(ostream, value.minValue);
      com.prilenor.one.component.property.idl.IStringHelper.write(ostream, value.maxValue);
      com.prilenor.one.component.property.idl.IStringHelper.write(ostream, value.bundleName);
      com.prilenor.one.component.property.idl.IUuidHelper.write(ostream, value.propertyTypeId);
      }

   } // class IPropertyValidatorHelper
