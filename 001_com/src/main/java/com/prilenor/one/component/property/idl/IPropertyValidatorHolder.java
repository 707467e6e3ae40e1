/*
 * Streamable holder around a single IPropertyValidator for out and inout parameters. Reading,
 * writing and TypeCode lookup all go through IPropertyValidatorHelper, so the holder adds no
 * marshalling of its own.
 */
package com.prilenor.one.component.property.idl;

public final class IPropertyValidatorHolder implements org.omg.CORBA.portable.Streamable
   {
   /**
    * Null until it is set or read; _write on a null value fails inside the helper when it reads
    * the fields.
    */
   public com.prilenor.one.component.property.idl.IPropertyValidator value = null;

   public IPropertyValidatorHolder()
      {
      } // ctor

   public IPropertyValidatorHolder(com.prilenor.one.component.property.idl.IPropertyValidator initialValue)
      {
      value = initialValue;
      } // ctor

   public void _read(org.omg.CORBA.portable.InputStream i)
      {
      // Swaps in a freshly read instance instead of updating the current one.
      value = com.prilenor.one.component.property.idl.IPropertyValidatorHelper.read(i);
      } // _read

   public void _write(org.omg.CORBA.portable.OutputStream o)
      {
      com.prilenor.one.component.property.idl.IPropertyValidatorHelper.write(o, value);
      } // _write

   public org.omg.CORBA.TypeCode _type()
      {
      return com.prilenor.one.component.property.idl.IPropertyValidatorHelper.type();
      } // _type

   } // class IPropertyValidatorHolder
