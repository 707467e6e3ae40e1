/*
 * Holds an IProductInfo array as a Streamable, handing its stream handling and type code to
 * IProductInfoListHelper so the list's wire format lives in one place.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public final class IProductInfoListHolder
    implements org.omg.CORBA.portable.Streamable
{
  public IProductInfo[] value;

  public IProductInfoListHolder() {}

  public IProductInfoListHolder(IProductInfo[] value) {
    this.value = value;
  }

  public void _read(org.omg.CORBA.portable.InputStream istream) {
    value = IProductInfoListHelper.read(istream);
  }

  public void _write(org.omg.CORBA.portable.OutputStream ostream) {
    IProductInfoListHelper.write(ostream,value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return IProductInfoListHelper.type();
  }
}
