/*
 * Streamable wrapper that lets an int array travel as a CORBA out or inout parameter, delegating
 * each stream and TypeCode operation to IIntArrayHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IIntArrayHolder implements Streamable {
  public int[] value;

  public IIntArrayHolder() {
  }

  public IIntArrayHolder(int[] val) {
    value = val;
  }

  /**
   * Replaces value with a newly read array.
   */
  public void _read(InputStream is) {
    value = IIntArrayHelper.read(is);
  }

  public void _write(OutputStream os) {
    IIntArrayHelper.write(os, value);
  }

  public TypeCode _type() {
    return IIntArrayHelper.type();
  }

}
