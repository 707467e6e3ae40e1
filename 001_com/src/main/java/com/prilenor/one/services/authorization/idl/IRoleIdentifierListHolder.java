/*
 * Mutable holder that lets an IRoleIdentifier array be passed as a CORBA out or inout argument;
 * its Streamable methods delegate reading, writing and the type code to IRoleIdentifierListHelper.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IRoleIdentifierListHolder
  implements Streamable
{
  public IRoleIdentifier[] value;

  public IRoleIdentifierListHolder()
  {
  }

  public IRoleIdentifierListHolder(IRoleIdentifier[] initialValue) {
    this.value = initialValue;
  }

  public void _read(InputStream i) {
    this.value = IRoleIdentifierListHelper.read(i);
  }

  public void _write(OutputStream o) {
    IRoleIdentifierListHelper.write(o, this.value);
  }

  public TypeCode _type() {
    return IRoleIdentifierListHelper.type();
  }
}
