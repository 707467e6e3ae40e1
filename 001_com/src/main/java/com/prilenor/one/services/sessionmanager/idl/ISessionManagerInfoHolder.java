/*
 * Holds one ISessionManagerInfo in the public value field so it can travel as a CORBA Streamable:
 * _read replaces value with what ISessionManagerInfoHelper reads, _write marshals the current
 * value, and _type reports the helper's TypeCode.
 */
package com.prilenor.one.services.sessionmanager.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ISessionManagerInfoHolder implements Streamable {
  public ISessionManagerInfo value;

  public ISessionManagerInfoHolder() {}

  public ISessionManagerInfoHolder(ISessionManagerInfo paramISessionManagerInfo) {
    this.value = paramISessionManagerInfo;
  }

  public void _read(InputStream paramInputStream) {
    this.value = ISessionManagerInfoHelper.read(paramInputStream);
  }

  public void _write(OutputStream paramOutputStream) {
    ISessionManagerInfoHelper.write(paramOutputStream, this.value);
  }

  public TypeCode _type() {
    return ISessionManagerInfoHelper.type();
  }
}
