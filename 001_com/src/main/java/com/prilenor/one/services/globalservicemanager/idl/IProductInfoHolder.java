/*
 * Holds one IProductInfo as a Streamable, handing reading, writing and the type code to
 * IProductInfoHelper so the encoding is defined in one place.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public final class IProductInfoHolder
    implements org.omg.CORBA.portable.Streamable
{
  public IProductInfo value;

  public IProductInfoHolder() {}

  public IProductInfoHolder(IProductInfo value) {
    this.value = value;
  }

  public void _read(org.omg.CORBA.portable.InputStream istream) {
    value = IProductInfoHelper.read(istream);
  }

  public void _write(org.omg.CORBA.portable.OutputStream ostream) {
    IProductInfoHelper.write(ostream,value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return IProductInfoHelper.type();
  }
}
