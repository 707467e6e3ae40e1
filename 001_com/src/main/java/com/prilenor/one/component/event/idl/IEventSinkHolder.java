/*
 * Wraps an IEventSink reference for out and inout parameters. It reads and writes the reference
 * through IEventSinkHelper and reports the interface TypeCode.
 */
package com.prilenor.one.component.event.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IEventSinkHolder
  implements Streamable
{
  /**
   * The reference filled by _read; it can be null, because narrow maps a nil reference to null.
   */
  public IEventSink value;

  public IEventSinkHolder()
  {
  }

  public IEventSinkHolder(IEventSink initialValue)
  {
    this.value = initialValue;
  }

  public void _read(InputStream i) {
    this.value = IEventSinkHelper.read(i);
  }

  public void _write(OutputStream o) {
    IEventSinkHelper.write(o, this.value);
  }

  public TypeCode _type() {
    return IEventSinkHelper.type();
  }
}
