/*
 * Streamable holder for an IPropertyType array, letting the whole list pass as an out or inout
 * parameter; all three methods delegate to IPropertyTypeListHelper.
 */
package com.prilenor.one.component.property.idl;

public final class IPropertyTypeListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts as null; _write needs a non-null array, since the helper writes its length first.
   */
  public com.prilenor.one.component.property.idl.IPropertyType value[] = null;

  public IPropertyTypeListHolder ()
  {
  }

  public IPropertyTypeListHolder (com.prilenor.one.component.property.idl.IPropertyType[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Always replaces the array; an incoming count of zero yields an empty array, not null.
    value = com.prilenor.one.component.property.idl.IPropertyTypeListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.component.property.idl.IPropertyTypeListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.component.property.idl.IPropertyTypeListHelper.type ();
  }

}
