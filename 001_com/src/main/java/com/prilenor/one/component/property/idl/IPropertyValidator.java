/*
 * Plain data struct for a validator: an id and a name, a list of allowed values, minimum and
 * maximum bounds held as strings, a bundle name and a property type id. Every field starts as
 * null.
 */
package com.prilenor.one.component.property.idl;

public final class IPropertyValidator implements org.omg.CORBA.portable.IDLEntity
   {
   public String id = null;

   public String name = null;

   public String[] allowedValues = null;

   public String minValue = null;

   public String maxValue = null;

   public String bundleName = null;

   public String propertyTypeId = null;

   public IPropertyValidator()
      {
      } // ctor

   public IPropertyValidator(String _id, String _name, String[] _allowedValues, String _minValue, String _maxValue,
         String _bundleName, String _propertyTypeId)
      {
      id = _id;
      name = _name;
      // The caller's array is stored by reference, not copied, so later changes to it show through
      // this field.
      allowedValues = _allowedValues;
      minValue = _minValue;
      maxValue = _maxValue;
      bundleName = _bundleName;
      propertyTypeId = _propertyTypeId;
      } // ctor
   } // class IPropertyValidator
