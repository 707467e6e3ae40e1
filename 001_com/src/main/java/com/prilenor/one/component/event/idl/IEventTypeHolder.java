/*
 * Holds an IEventType for out and inout parameters, delegating streaming and the struct TypeCode
 * to IEventTypeHelper.
 */
package com.prilenor.one.component.event.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IEventTypeHolder
  implements Streamable
{
  /**
   * Replaced entirely by _read; it is null until assigned.
   */
  public IEventType value;

  public IEventTypeHolder()
  {
  }

  public IEventTypeHolder(IEventType initialValue)
  {
    this.value = initialValue;
  }

  public void _read(InputStream i) {
    this.value = IEventTypeHelper.read(i);
  }

  public void _write(OutputStream o) {
    IEventTypeHelper.write(o, this.value);
  }

  public TypeCode _type() {
    return IEventTypeHelper.type();
  }
}
