/*
 * Wraps an IPlatformInfo array in a mutable field for out and inout parameters, and leaves
 * streaming and the TypeCode to IPlatformInfoArrayHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IPlatformInfoArrayHolder implements Streamable {
  public IPlatformInfo[] value;

  public IPlatformInfoArrayHolder() {
  }

  public IPlatformInfoArrayHolder(IPlatformInfo[] initialValue) {
    value = initialValue;
  }

  /**
   * Replaces value with a new array sized from the stream's length prefix.
   */
  public void _read(InputStream istream) {
    value = IPlatformInfoArrayHelper.read(istream);
  }

  public void _write(OutputStream ostream) {
    IPlatformInfoArrayHelper.write(ostream, value);
  }

  public TypeCode _type() {
    return IPlatformInfoArrayHelper.type();
  }

}
