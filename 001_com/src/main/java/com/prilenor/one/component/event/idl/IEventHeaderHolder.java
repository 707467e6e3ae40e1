package com.prilenor.one.component.event.idl;

/**
 * Carries one IEventHeader in a public value field for out and inout parameters, with stream
 * reading and writing and the TypeCode all handled by IEventHeaderHelper.
 */
public final class IEventHeaderHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.component.event.idl.IEventHeader value;
  /**
   * value is null until it is assigned.
   */
  public IEventHeaderHolder ()
  {
  }
  public IEventHeaderHolder (com.prilenor.one.component.event.idl.IEventHeader initial)
  {
    value = initial;
  }
   public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IEventHeaderHelper.read (i);
  }

   public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IEventHeaderHelper.write (o, value);
  }

   public org.omg.CORBA.TypeCode _type ()
  {
    return IEventHeaderHelper.type ();
  }

}
