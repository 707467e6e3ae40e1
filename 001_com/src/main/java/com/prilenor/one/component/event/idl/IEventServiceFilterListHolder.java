/*
 * Carries an IEventServiceFilter array as an out or inout parameter. The ORB fills or sends value
 * in place, and streaming and the TypeCode are delegated to IEventServiceFilterListHelper.
 */
package com.prilenor.one.component.event.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IEventServiceFilterListHolder
  implements Streamable
{
  /**
   * The array that _read replaces and _write sends; it is null until assigned.
   */
  public IEventServiceFilter[] value;

  public IEventServiceFilterListHolder()
  {
  }

  public IEventServiceFilterListHolder(IEventServiceFilter[] initialValue) {
    this.value = initialValue;
  }

  public void _read(InputStream i) {
    this.value = IEventServiceFilterListHelper.read(i);
  }

  public void _write(OutputStream o) {
    IEventServiceFilterListHelper.write(o, this.value);
  }

  public TypeCode _type() {
    return IEventServiceFilterListHelper.type();
  }
}
