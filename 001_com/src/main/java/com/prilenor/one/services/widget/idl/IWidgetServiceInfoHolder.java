/*
 * Wraps a widget service info for out and inout parameters. _read replaces the held value with a
 * freshly unmarshalled struct, and _write sends the current value through
 * IWidgetServiceInfoHelper.
 */
package com.prilenor.one.services.widget.idl;

public final class IWidgetServiceInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public IWidgetServiceInfo value;

  public IWidgetServiceInfoHolder()
  {
  }

  public IWidgetServiceInfoHolder(IWidgetServiceInfo initial)
  {
    value = initial;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = IWidgetServiceInfoHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    IWidgetServiceInfoHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IWidgetServiceInfoHelper.type();
  }

}
