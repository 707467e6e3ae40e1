/*
 * Wraps an IEventSource reference for out and inout parameters. It streams the reference through
 * IEventSourceHelper and reports the interface TypeCode to the ORB.
 */
package com.prilenor.one.component.event.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IEventSourceHolder
  implements Streamable
{
  /**
   * The reference filled by _read; it can be null, because narrow maps a nil reference to null.
   */
  public IEventSource value;

  public IEventSourceHolder()
  {
  }

  public IEventSourceHolder(IEventSource initialValue)
  {
    this.value = initialValue;
  }

  public void _read(InputStream i) {
    this.value = IEventSourceHelper.read(i);
  }

  public void _write(OutputStream o) {
    IEventSourceHelper.write(o, this.value);
  }

  public TypeCode _type() {
    return IEventSourceHelper.type();
  }
}
