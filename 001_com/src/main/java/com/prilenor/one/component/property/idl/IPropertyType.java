/*
 * Carries a property type's id, name, description and numeric type as public fields. The
 * four-argument constructor sets all of them at once.
 */
package com.prilenor.one.component.property.idl;

/**
 * Plain IDL struct for a property type, and every field starts null (type 0). id travels as
 * IUuid.
 */
public final class IPropertyType implements org.omg.CORBA.portable.IDLEntity
   {
   public String id = null;

   public String name = null;

   public String desc = null;

   public int type = (int) 0;

   public IPropertyType()
      {
      } // ctor

   public IPropertyType(String _id, String _name, String _desc, int _type)
      {
      id = _id;
      name = _name;
      desc = _desc;
      type = _type;
      } // ctor
   } // class IPropertyType
