package com.prilenor.one.component.event.idl;

/**
 * Wraps one IEventMask in a public value field so it can be passed as an out or inout argument;
 * streaming and the TypeCode are delegated to IEventMaskHelper.
 */
public final class IEventMaskHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.component.event.idl.IEventMask value;
  public IEventMaskHolder ()
  {
  }
  public IEventMaskHolder (com.prilenor.one.component.event.idl.IEventMask initial)
  {
    value = initial;
  }
   public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IEventMaskHelper.read (i);
  }

   public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IEventMaskHelper.write (o, value);
  }

   public org.omg.CORBA.TypeCode _type ()
  {
    return IEventMaskHelper.type ();
  }

}
