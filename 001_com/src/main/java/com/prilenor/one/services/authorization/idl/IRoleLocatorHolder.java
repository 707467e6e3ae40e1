/*
 * Holder for an IRoleLocator reference so it can be used as a CORBA out or inout argument; its
 * Streamable methods delegate to IRoleLocatorHelper.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IRoleLocatorHolder
  implements Streamable
{
  public IRoleLocator value;

  public IRoleLocatorHolder()
  {
  }

  public IRoleLocatorHolder(IRoleLocator initialValue) {
    this.value = initialValue;
  }

  public void _read(InputStream i) {
    this.value = IRoleLocatorHelper.read(i);
  }

  public void _write(OutputStream o) {
    IRoleLocatorHelper.write(o, this.value);
  }

  public TypeCode _type() {
    return IRoleLocatorHelper.type();
  }
}
