/*
 * Holds an IEventMask array for out and inout parameters. Every read, write and type query goes to
 * IEventMaskListHelper. The array is kept by reference and starts as null.
 */
package com.prilenor.one.component.event.idl;

public final class IEventMaskListHolder implements org.omg.CORBA.portable.Streamable
{
  public IEventMask value[] = null;

  public IEventMaskListHolder ()
  {
  }

  public IEventMaskListHolder (IEventMask[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IEventMaskListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IEventMaskListHelper.write (o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IEventMaskListHelper.type ();
  }

}
