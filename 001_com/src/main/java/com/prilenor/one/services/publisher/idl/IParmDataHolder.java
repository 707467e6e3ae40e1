/*
 * Holds an IParmData in a public mutable field so it can be passed as an out or inout argument;
 * streaming and the TypeCode are handled by IParmDataHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IParmDataHolder implements Streamable {
  public IParmData value;

  public IParmDataHolder() {
  }

  public IParmDataHolder(IParmData initialValue) {
    value = initialValue;
  }

  public void _read(InputStream istream) {
    value = IParmDataHelper.read(istream);
  }

  public void _write(OutputStream ostream) {
    IParmDataHelper.write(ostream, value);
  }

  public TypeCode _type() {
    return IParmDataHelper.type();
  }

}
