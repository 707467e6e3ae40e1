/*
 * Streamable holder carrying one IJobCycleInfo as a CORBA out or inout argument, forwarding _read,
 * _write and _type to IJobCycleInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IJobCycleInfoHolder implements Streamable {
  public IJobCycleInfo value;

  /**
   * Leaves value null; _read or the other constructor supplies it.
   */
  public IJobCycleInfoHolder() {
  }

  public IJobCycleInfoHolder(IJobCycleInfo val) {
    value = val;
  }

  public void _read(InputStream is) {
    value = IJobCycleInfoHelper.read(is);
  }

  public void _write(OutputStream os) {
    IJobCycleInfoHelper.write(os, value);
  }

  public TypeCode _type() {
    return IJobCycleInfoHelper.type();
  }

}
