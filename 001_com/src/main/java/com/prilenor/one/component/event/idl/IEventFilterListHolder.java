package com.prilenor.one.component.event.idl;

/**
 * Holds an IEventFilter array in a public value field so a filter list can travel as an out or
 * inout argument, with reading, writing and the TypeCode delegated to IEventFilterListHelper.
 */
public final class IEventFilterListHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.component.event.idl.IEventFilter[] value;
  public IEventFilterListHolder ()
  {
  }
  public IEventFilterListHolder (com.prilenor.one.component.event.idl.IEventFilter[] initial)
  {
    value = initial;
  }
   public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IEventFilterListHelper.read (i);
  }

   public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IEventFilterListHelper.write (o, value);
  }

   public org.omg.CORBA.TypeCode _type ()
  {
    return IEventFilterListHelper.type ();
  }

}
