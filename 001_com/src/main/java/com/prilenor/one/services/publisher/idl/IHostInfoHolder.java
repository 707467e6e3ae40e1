/*
 * Wraps an IHostInfo in a Streamable so it can be passed as a CORBA out or inout parameter; _read,
 * _write and _type each hand off to IHostInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IHostInfoHolder implements Streamable {
  public IHostInfo value;

  public IHostInfoHolder() {
  }

  public IHostInfoHolder(IHostInfo val) {
    value = val;
  }

  public void _read(InputStream is) {
    value = IHostInfoHelper.read(is);
  }

  public void _write(OutputStream os) {
    IHostInfoHelper.write(os, value);
  }

  public TypeCode _type() {
    return IHostInfoHelper.type();
  }

}
