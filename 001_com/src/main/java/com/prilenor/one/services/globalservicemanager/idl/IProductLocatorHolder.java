/*
 * Holds one IProductLocator reference as a Streamable, with reading, writing and the type code
 * handed to IProductLocatorHelper, so reads come back narrowed to the locator type.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public final class IProductLocatorHolder
    implements org.omg.CORBA.portable.Streamable
{
  public IProductLocator value;

  public IProductLocatorHolder() {}

  public IProductLocatorHolder(IProductLocator value) {
    this.value = value;
  }

  public void _read(org.omg.CORBA.portable.InputStream istream) {
    value = IProductLocatorHelper.read(istream);

  }

  public void _write(org.omg.CORBA.portable.OutputStream ostream) {
    IProductLocatorHelper.write(ostream,value);

  }

  public org.omg.CORBA.TypeCode _type() {
    return IProductLocatorHelper.type();

  }
}
