/*
 * Holder that carries an IRoleInfo array for CORBA out and inout arguments; _read, _write and
 * _type all delegate to IRoleInfoListHelper.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IRoleInfoListHolder
  implements Streamable
{
  public IRoleInfo[] value;

  public IRoleInfoListHolder()
  {
  }

  public IRoleInfoListHolder(IRoleInfo[] initialValue) {
    this.value = initialValue;
  }

  public void _read(InputStream i) {
    this.value = IRoleInfoListHelper.read(i);
  }

  public void _write(OutputStream o) {
    IRoleInfoListHelper.write(o, this.value);
  }

  public TypeCode _type() {
    return IRoleInfoListHelper.type();
  }
}
