/*
 * Streamable holder for an IJSValidation, used where CORBA calls need an out or inout argument;
 * each method forwards to IJSValidationHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IJSValidationHolder implements Streamable {
  public IJSValidation value;

  public IJSValidationHolder() {
  }

  public IJSValidationHolder(IJSValidation val) {
    value = val;
  }

  /**
   * Overwrites any previous value with a fresh struct read from the stream.
   */
  public void _read(InputStream is) {
    value = IJSValidationHelper.read(is);
  }

  public void _write(OutputStream os) {
    IJSValidationHelper.write(os, value);
  }

  public TypeCode _type() {
    return IJSValidationHelper.type();
  }

}
