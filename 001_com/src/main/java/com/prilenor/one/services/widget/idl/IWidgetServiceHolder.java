/*
 * Carries a widget-service reference for out and inout parameters, reading, writing and typing it
 * through IWidgetServiceHelper.
 */
package com.prilenor.one.services.widget.idl;

public final class IWidgetServiceHolder implements org.omg.CORBA.portable.Streamable
{
  public IWidgetService value;

  public IWidgetServiceHolder()
  {
  }

  public IWidgetServiceHolder(IWidgetService initial)
  {
    value = initial;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = IWidgetServiceHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    IWidgetServiceHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IWidgetServiceHelper.type();
  }

}
