package com.prilenor.one.component.property.idl;

/**
 * Streamable holder for an IPropertyValidator array, so the list can travel as an out or inout
 * parameter. _read, _write and _type all delegate to IPropertyValidatorListHelper.
 */
public final class IPropertyValidatorListHolder implements org.omg.CORBA.portable.Streamable
   {
   /**
    * Null until it is assigned; _write requires a non-null array, because the helper writes its
    * length.
    */
   public com.prilenor.one.component.property.idl.IPropertyValidator[] value = null;

   public IPropertyValidatorListHolder()
      {
      } // ctor

   public IPropertyValidatorListHolder(com.prilenor.one.component.property.idl.IPropertyValidator[] initialValue)
      {
      value = initialValue;
      } // ctor

   public void _read(org.omg.CORBA.portable.InputStream i)
      {
      // Replaces the array with one sized from the incoming count, so a count of zero leaves an
      // empty array rather than null.
      value = com.prilenor.one.component.property.idl.IPropertyValidatorListHelper.read(i);
      } // _read

   public void _write(org.omg.CORBA.portable.OutputStream o)
      {
      com.prilenor.one.component.property.idl.IPropertyValidatorListHelper.write(o, value);
      } // _write

   public org.omg.CORBA.TypeCode _type()
      {
      return com.prilenor.one.component.property.idl.IPropertyValidatorListHelper.type();
      } // _type

   } // class IPropertyValidatorListHolder
