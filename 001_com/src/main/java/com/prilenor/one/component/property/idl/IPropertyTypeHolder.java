/*
 * Streamable holder for one IPropertyType, used for out and inout parameters. _read and _write
 * delegate to IPropertyTypeHelper, and _type returns that helper's cached TypeCode.
 */
package com.prilenor.one.component.property.idl;

public final class IPropertyTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.component.property.idl.IPropertyType value = null;

  public IPropertyTypeHolder ()
  {
  }

  public IPropertyTypeHolder (com.prilenor.one.component.property.idl.IPropertyType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a newly built struct rather than filling in the existing one.
    value = com.prilenor.one.component.property.idl.IPropertyTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.component.property.idl.IPropertyTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.component.property.idl.IPropertyTypeHelper.type ();
  }

}
