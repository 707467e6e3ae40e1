/*
 * Holder that lets an IRoleInfo be passed as a CORBA out or inout argument, delegating its
 * Streamable read, write and type code to IRoleInfoHelper.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IRoleInfoHolder
  implements Streamable
{
  public IRoleInfo value;

  public IRoleInfoHolder()
  {
  }

  public IRoleInfoHolder(IRoleInfo initialValue) {
    this.value = initialValue;
  }

  public void _read(InputStream i) {
    this.value = IRoleInfoHelper.read(i);
  }

  public void _write(OutputStream o) {
    IRoleInfoHelper.write(o, this.value);
  }

  public TypeCode _type() {
    return IRoleInfoHelper.type();
  }
}
