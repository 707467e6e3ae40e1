/*
 * Carries one IPlatformInfo in a mutable field for out and inout parameters; IPlatformInfoHelper
 * does the streaming and supplies the TypeCode.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IPlatformInfoHolder implements Streamable {
  public IPlatformInfo value;

  public IPlatformInfoHolder() {
  }

  public IPlatformInfoHolder(IPlatformInfo initialValue) {
    value = initialValue;
  }

  /**
   * Overwrites value with a newly decoded struct.
   */
  public void _read(InputStream istream) {
    value = IPlatformInfoHelper.read(istream);
  }

  public void _write(OutputStream ostream) {
    IPlatformInfoHelper.write(ostream, value);
  }

  public TypeCode _type() {
    return IPlatformInfoHelper.type();
  }

}
