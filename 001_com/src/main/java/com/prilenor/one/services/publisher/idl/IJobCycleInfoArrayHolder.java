/*
 * Streamable holder that passes an IJobCycleInfo array as a CORBA out or inout argument; reading,
 * writing and the TypeCode all come from IJobCycleInfoArrayHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IJobCycleInfoArrayHolder implements Streamable {
  public IJobCycleInfo[] value;

  public IJobCycleInfoArrayHolder() {
  }

  public IJobCycleInfoArrayHolder(IJobCycleInfo[] val) {
    value = val;
  }

  /**
   * Replaces value with a new array sized by the count on the stream.
   */
  public void _read(InputStream is) {
    value = IJobCycleInfoArrayHelper.read(is);
  }

  public void _write(OutputStream os) {
    IJobCycleInfoArrayHelper.write(os, value);
  }

  public TypeCode _type() {
    return IJobCycleInfoArrayHelper.type();
  }

}
