/*
 * Streamable holder carrying an IJobActionInfo as a CORBA out or inout argument, with _read,
 * _write and _type all forwarding to IJobActionInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IJobActionInfoHolder implements Streamable {
  public IJobActionInfo value;

  public IJobActionInfoHolder() {
  }

  public IJobActionInfoHolder(IJobActionInfo val) {
    value = val;
  }

  public void _read(InputStream is) {
    value = IJobActionInfoHelper.read(is);
  }

  /**
   * value must be set first; a null value fails in the helper when it reads its fields.
   */
  public void _write(OutputStream os) {
    IJobActionInfoHelper.write(os, value);
  }

  public TypeCode _type() {
    return IJobActionInfoHelper.type();
  }

}
