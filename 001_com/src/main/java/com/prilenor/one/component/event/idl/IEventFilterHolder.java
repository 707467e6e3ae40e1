package com.prilenor.one.component.event.idl;

/**
 * Wraps one IEventFilter in a public value field for out and inout arguments, delegating stream
 * reads and writes and the TypeCode to IEventFilterHelper; value is null until it is set.
 */
public final class IEventFilterHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.component.event.idl.IEventFilter value;
  public IEventFilterHolder ()
  {
  }
  public IEventFilterHolder (com.prilenor.one.component.event.idl.IEventFilter initial)
  {
    value = initial;
  }
   public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IEventFilterHelper.read (i);
  }

   public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IEventFilterHelper.write (o, value);
  }

   public org.omg.CORBA.TypeCode _type ()
  {
    return IEventFilterHelper.type ();
  }

}
