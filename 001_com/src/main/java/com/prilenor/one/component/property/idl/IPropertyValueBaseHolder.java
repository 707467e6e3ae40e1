/*
 * Streamable holder for one IPropertyValueBase, used for out and inout parameters. Marshalling and
 * TypeCode lookup all delegate to IPropertyValueBaseHelper.
 */
package com.prilenor.one.component.property.idl;

public final class IPropertyValueBaseHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is set or read; _write with a null value fails in the helper, which reads every
   * field.
   */
  public com.prilenor.one.component.property.idl.IPropertyValueBase value = null;

  public IPropertyValueBaseHolder ()
  {
  }

  public IPropertyValueBaseHolder (com.prilenor.one.component.property.idl.IPropertyValueBase initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a newly read struct rather than filling in the current one.
    value = com.prilenor.one.component.property.idl.IPropertyValueBaseHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.component.property.idl.IPropertyValueBaseHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.component.property.idl.IPropertyValueBaseHelper.type ();
  }

}
