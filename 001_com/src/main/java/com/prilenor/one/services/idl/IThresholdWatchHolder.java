/*
 * Streamable box for an IThresholdWatch, used where the struct travels as an out or inout
 * argument. _read replaces value with a freshly read struct, and _write marshals the current
 * value, both through IThresholdWatchHelper.
 */
package com.prilenor.one.services.idl;

public final class IThresholdWatchHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.services.idl.IThresholdWatch value = null;

  public IThresholdWatchHolder ()
  {
  }

  public IThresholdWatchHolder (com.prilenor.one.services.idl.IThresholdWatch initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.idl.IThresholdWatchHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.idl.IThresholdWatchHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.idl.IThresholdWatchHelper.type ();
  }

}
