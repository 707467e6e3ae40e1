/*
 * Holder for an ISubjectManager reference, used where IDL out or inout parameters need a mutable
 * container; reading and writing go through ISubjectManagerHelper.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ISubjectManagerHolder implements Streamable {
  /**
   * Null until it is assigned or read from a stream.
   */
  public ISubjectManager value;
  
  public ISubjectManagerHolder() {
  }
  
  public ISubjectManagerHolder(ISubjectManager value) {
    this.value = value;
  }
  
  public void _read(InputStream input) {
    value = ISubjectManagerHelper.read(input);
  }
  
  public void _write(OutputStream output) {
    ISubjectManagerHelper.write(output, value);
  }
  
  public TypeCode _type() {
    return ISubjectManagerHelper.type();
  }
}
