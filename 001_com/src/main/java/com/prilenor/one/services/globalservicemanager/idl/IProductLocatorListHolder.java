/*
 * Holds an array of IProductLocator references as a Streamable, passing its reads, writes and type
 * code to IProductLocatorListHelper so the array keeps a single encoding.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public final class IProductLocatorListHolder
    implements org.omg.CORBA.portable.Streamable
{
  public IProductLocator[] value;

  public IProductLocatorListHolder() {}

  public IProductLocatorListHolder(IProductLocator[] value) {
    this.value = value;
  }

  public void _read(org.omg.CORBA.portable.InputStream istream) {
    value = IProductLocatorListHelper.read(istream);
  }

  public void _write(org.omg.CORBA.portable.OutputStream ostream) {
    IProductLocatorListHelper.write(ostream,value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return IProductLocatorListHelper.type();
  }
}
