/*
 * Streamable wrapper holding one IPropertyLocator reference; _read replaces value with a reference
 * narrowed by IPropertyLocatorHelper, and _write and _type delegate to that helper.
 */
package com.prilenor.one.services.authentication.idl;

final public class IPropertyLocatorHolder implements org.omg.CORBA.portable.Streamable
{
  public IPropertyLocator value = null;

  public IPropertyLocatorHolder()
  {
  }

  public IPropertyLocatorHolder(IPropertyLocator initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream in)
  {
    value = IPropertyLocatorHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out)
  {
    IPropertyLocatorHelper.write(out,value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IPropertyLocatorHelper.type();
  }

}
