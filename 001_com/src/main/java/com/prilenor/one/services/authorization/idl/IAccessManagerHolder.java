/*
 * Holds a mutable IAccessManager reference so it can serve as an out or inout CORBA parameter;
 * reading, writing and the type all delegate to IAccessManagerHelper.
 */
package com.prilenor.one.services.authorization.idl;

public final class IAccessManagerHolder implements org.omg.CORBA.portable.Streamable {
  public IAccessManager value;

  public IAccessManagerHolder() {
    this(null);
  }

  public IAccessManagerHolder(IAccessManager value) {
    this.value = value;
  }

  public void _read(final org.omg.CORBA.portable.InputStream is) {
    value = IAccessManagerHelper.read(is);
  }

  public void _write(final org.omg.CORBA.portable.OutputStream os) {
    IAccessManagerHelper.write(os, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return IAccessManagerHelper.type();
  }
}
